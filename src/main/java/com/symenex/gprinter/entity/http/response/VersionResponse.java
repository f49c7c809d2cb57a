/*
 * Holds the reply to the latest-version request: the HttpResponse base plus a nested Version
 * record with a version name and code, download site and URL, a force-update flag, release text
 * and an md5 string. Every field starts with a default, so an object made by the default
 * constructor reads as empty text, zero or false, while any setter can still store null.
 */
package com.symenex.gprinter.entity.http.response;

public final class VersionResponse extends HttpResponse{

    /**
     * Starts as an empty Version, so getData() on a fresh response never returns null until
     * setData(null) is called.
     */
    private Version data = new Version();

    public final Version getData() {
        return this.data;
    }

    public final void setData(Version data) {
        this.data = data;
    }

    public static final class Version {
        /**
         * The id defaults to 1, while versionCode defaults to 0 and the strings default to empty
         * text.
         */
        private long id = 1L;
        private String versionName = "";
        private int versionCode = 0;
        private String downSite = "";
        private String downUrl = "";
        private boolean forceUpdate = false;
        private String content = "";
        private String md5 = "";

        public final String getContent() {
            return this.content;
        }

        public final String getDownSite() {
            return this.downSite;
        }

        public final String getDownUrl() {
            return this.downUrl;
        }

        public final boolean getForceUpdate() {
            return this.forceUpdate;
        }

        public final long getId() {
            return this.id;
        }

        public final String getMd5() {
            return this.md5;
        }

        public final int getVersionCode() {
            return this.versionCode;
        }

        public final String getVersionName() {
            return this.versionName;
        }

        public final void setContent(String content) {
            this.content = content;
        }

        public final void setDownSite(String downSite) {
            this.downSite = downSite;
        }

        public final void setDownUrl(String downUrl) {
            this.downUrl = downUrl;
        }

        public final void setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public final void setId(long id) {
            this.id = id;
        }

        public final void setMd5(String md5) {
            this.md5 = md5;
        }

        public final void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public final void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }
}
