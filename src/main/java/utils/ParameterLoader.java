package utils;

import android.content.Context;

import com.dd.plist.PropertyListFormatException;
import com.symenex.gprinter.model.PrinterParameter;
import com.symenex.gprinter.util.TemplateParser;

import org.xml.sax.SAXException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;

import javax.xml.parsers.ParserConfigurationException;

/**
 * Loads the template shown by a template page, and keeps copies of downloaded template pictures
 * in the app's storage folder (external files, else internal files).
 */
public class ParameterLoader {

    public static PrinterParameter load(Context context, String path) throws IOException,
            PropertyListFormatException, ParseException, ParserConfigurationException, SAXException {
        return TemplateParser.parse(context, path);
    }

    public static PrinterParameter loadParameter(Context context, String path) throws IOException,
            PropertyListFormatException, ParseException, ParserConfigurationException, SAXException {
        return TemplateParser.parse(context, path);
    }

    public static File getStorageDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    public static void copyFile(Context context, String source, String destination) throws IOException {
        File target = new File(destination);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        InputStream in = new FileInputStream(source);
        OutputStream out = null;
        try {
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            if (out != null) {
                out.close();
            }
        }
    }
}
