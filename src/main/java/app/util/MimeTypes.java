package app.util;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * MIME type of a file extension ("pdf", "xlsx", ...), for picking and opening files.
 */
public final class MimeTypes {
    public static final MimeTypes INSTANCE = new MimeTypes();

    private MimeTypes() {
    }

    /**
     * The platform's type for ext (any letter case), or any type when it has none.
     */
    public String getMimeType(String ext) {
        String type = ext == null ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase(Locale.ROOT));
        return type != null ? type : "*/*";
    }
}
