package utils;

import android.content.Context;

import java.io.File;

/**
 * Where the font manager keeps downloaded fonts: the "Font" folder of the app's storage folder, each font
 * under the file name it is served under (http://fontserver.example:8082/Font/&lt;name&gt;).
 */
public class FontDownloader {

    public static File getFontFile(Context context, String fontName) {
        return new File(new File(ParameterLoader.getStorageDir(context), "Font"), fontName);
    }
}
