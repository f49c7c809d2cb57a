/*
 * Maps the server font list to Font records and marks each one present when its file exists under
 * the font directory. It saves the list to settings before returning it.
 */
package app.config;

import app.state.AppSettings;

import com.symenex.gprinter.entity.Font;
import com.symenex.gprinter.entity.http.response.FontResponse;

import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.util.List;

import text.StringUtils;

final class FontListFunction implements Function {
    public static final FontListFunction INSTANCE = new FontListFunction();

    public final List toFonts(FontResponse it) {
        for (Font font : it.getData().getRecords()) {
            if (font.getDownUrl().length() > 0) {
                font.setLocalUrl(AppRepository.INSTANCE.getFileStorage().getFontDir() + "/"
                        + StringUtils.substringAfterLast$default(font.getDownUrl(), "/", null, 2, null));
                font.setExist(new File(font.getLocalUrl()).exists());
            } else {
                // A font with no download url counts as present only when its id is 1.
                font.setExist(font.getId() == 1);
            }
        }
        AppSettings.INSTANCE.setFonts(it.getData().getRecords());
        return it.getData().getRecords();
    }

    @Override
    public Object apply(Object o) {
        return toFonts((FontResponse) o);
    }
}
