/*
 * Captures List<? extends Font> as the type Gson uses to read the fonts preference.
 */
package app.state;

import com.symenex.gprinter.entity.Font;

import java.util.List;

import app.reflect.CapturedType;

public final class FontListTypeToken extends CapturedType<List<? extends Font>> {
    FontListTypeToken() {
    }
}
