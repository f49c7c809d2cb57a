/*
 * Builds the initial in-memory font set from the saved fonts, with each font's presence re-checked
 * on disk, plus the fonts found installed in file storage. The hash set drops entries that are
 * equal by Font's equality.
 */
package app.config;

import app.state.AppSettings;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

import com.symenex.gprinter.entity.Font;

import kotlin.jvm.functions.Function0;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

final class LocalFontSetSupplier extends Lambda implements Function0 {
    public static final LocalFontSetSupplier INSTANCE = new LocalFontSetSupplier();

    LocalFontSetSupplier() {
        super(0);
    }

    @Override
    public final HashSet invoke() {
        Iterable iterable = (Iterable) AppSettings.INSTANCE.getFonts();
        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Font font : (Iterable<Font>) iterable) {
            if (font.getDownUrl().length() > 0) {
                font.setExist(new File(font.getLocalUrl()).exists());
            } else {
                // Matches FontListFunction: a font without a download url is present only when its
                // id is 1.
                font.setExist(font.getId() == 1);
            }
            collection.add(font);
        }
        List list = CollectionsKt.toMutableList(collection);
        list.addAll((Collection) AppRepository.INSTANCE.getFileStorage().listInstalledFonts());
        return CollectionsKt.toHashSet((Iterable) list);
    }
}
