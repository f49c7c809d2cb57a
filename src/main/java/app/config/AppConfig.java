package app.config;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.text.Charsets;

import text.StringUtils;

public final class AppConfig {

    /**
     * Stays empty unless config.json supplies a non-empty serverUrl; the relative URLs below are
     * prefixed with this value.
     */
    private String serverUrl;
    private String officialSiteUrl;
    private String userProtocolUrl;
    private String privacyProtocolUrl;
    private String appUsageUrl;
    private String onlineServiceUrl;
    private String tutorialUrl;

    /**
     * Empty strings are assigned before the try block so that any failure inside it leaves the
     * getters returning "" rather than null. Such failures include a missing asset, malformed
     * JSON, or a value whose getAsString throws. Values parsed before the failure are kept.
     */
    public AppConfig(Context context) {
        this.serverUrl = "";
        this.officialSiteUrl = "";
        this.userProtocolUrl = "";
        this.privacyProtocolUrl = "";
        this.appUsageUrl = "";
        this.onlineServiceUrl = "";
        this.tutorialUrl = "";

        try {
            byte[] bytes;
            // Try-with-resources closes the asset stream before parsing starts. The whole file is
            // read into memory and decoded as UTF-8.
            try (InputStream inputStream = context.getAssets().open("config.json")) {
                bytes = ByteStreamsKt.readBytes(inputStream);
            }
            String config = new String(bytes, Charsets.UTF_8);
            JsonObject json = JsonParser.parseString(config).getAsJsonObject();
            JsonElement serverUrlElement = json.get("serverUrl");
            String serverUrl = null;
            if (serverUrlElement != null) {
                serverUrl = serverUrlElement.getAsString();
                // An empty serverUrl is ignored, so this.serverUrl stays "" and the relative
                // values below end up with no prefix.
                if (serverUrl.length() > 0) {
                    this.serverUrl = serverUrl;
                }
            }
            JsonElement officialSiteUrlElement = json.get("officialSiteUrl");
            if (officialSiteUrlElement != null) {
                String value = officialSiteUrlElement.getAsString();
                if (value.length() > 0) {
                    // Relative values are joined to serverUrl by plain concatenation with no
                    // separator handling. A value "/a.html" yields base + "/a.html", and a value
                    // without a leading slash gets no slash inserted.
                    if (!StringUtils.startsWith(value, "http://", false, 2, (Object) null) && !StringUtils.startsWith(value, "https://", false, 2, (Object) null)) {
                        value = this.serverUrl + value;
                    }

                    this.officialSiteUrl = value;
                }
            }

            JsonElement userProtocolUrlElement = json.get("userProtocolUrl");
            if (userProtocolUrlElement != null) {
                String value = userProtocolUrlElement.getAsString();
                if (value.length() > 0) {
                    if (!StringUtils.startsWith(value, "http://", false, 2, (Object) null) && !StringUtils.startsWith(value, "https://", false, 2, (Object) null)) {
                        value = this.serverUrl + value;
                    }

                    this.userProtocolUrl = value;
                }
            }

            JsonElement privacyProtocolUrlElement = json.get("privacyProtocolUrl");
            if (privacyProtocolUrlElement != null) {
                String value = privacyProtocolUrlElement.getAsString();
                if (value.length() > 0) {
                    if (!StringUtils.startsWith(value, "http://", false, 2, (Object) null) && !StringUtils.startsWith(value, "https://", false, 2, (Object) null)) {
                        value = this.serverUrl + value;
                    }

                    this.privacyProtocolUrl = value;
                }
            }
            JsonElement appUsageUrlElement = json.get("appUsageUrl");
            if (appUsageUrlElement != null) {
                String value = appUsageUrlElement.getAsString();
                if (value.length() > 0) {
                    if (!StringUtils.startsWith(value, "http://", false, 2, (Object) null) && !StringUtils.startsWith(value, "https://", false, 2, (Object) null)) {
                        value = this.serverUrl + value;
                    }

                    this.appUsageUrl = value;
                }
            }
            JsonElement onlineServiceUrlElement = json.get("onlineServiceUrl");
            if (onlineServiceUrlElement != null) {
                String value = onlineServiceUrlElement.getAsString();
                if (value.length() > 0) {
                    if (!StringUtils.startsWith(value, "http://", false, 2, (Object) null) && !StringUtils.startsWith(value, "https://", false, 2, (Object) null)) {
                        value = this.serverUrl + value;
                    }

                    this.onlineServiceUrl = value;
                }
            }

            // Built from serverUrl alone rather than read from config.json. When serverUrl is
            // empty, this is just the path starting with /static. It is reached only if every
            // earlier step succeeded.
            this.tutorialUrl = this.serverUrl + "/static/tutorial-android/how_to_import_excel.html";

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the appUsageUrl value read from config.json, not the tutorialUrl field.
     */
    public final String getTutorialUrl() {
        return this.appUsageUrl;
    }

    /**
     * Returns the tutorial page path derived from serverUrl at construction.
     */
    public final String getVideoUrl() {
        return this.tutorialUrl;
    }

    public final String getOfficialSiteUrl() {
        return this.officialSiteUrl;
    }

    public final String getOnlineServiceUrl() {
        return this.onlineServiceUrl;
    }

    public final String getPrivacyProtocolUrl() {
        return this.privacyProtocolUrl;
    }

    public final String getBaseUrl() {
        return this.serverUrl;
    }

    public final String getUserProtocolUrl() {
        return this.userProtocolUrl;
    }

    @Override
    public String toString() {
        // Prints the six values taken from config.json; the derived tutorialUrl is not included.
        return "AppConfig(serverUrl='" + this.serverUrl + '\'' + ", officialSiteUrl='" + this.officialSiteUrl + '\'' + ", userProtocolUrl='" + this.userProtocolUrl + '\'' + ", privacyProtocolUrl='" + this.privacyProtocolUrl + '\'' + ", appUsageUrl='" + this.appUsageUrl + '\'' + ", onlineServiceUrl='" + this.onlineServiceUrl + '\'' + ')';
    }

}
