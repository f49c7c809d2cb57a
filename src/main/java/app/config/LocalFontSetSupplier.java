package app.config;

import app.state.AppSettings;

import collections.ext.CollectionUtils;
import collections.util.LambdaBase;

import com.symenex.gprinter.entity.Font;

import functions.ZeroArgFunction;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

final class LocalFontSetSupplier extends LambdaBase implements ZeroArgFunction {
    public static final LocalFontSetSupplier INSTANCE = new LocalFontSetSupplier();

    LocalFontSetSupplier() {
        super(0);
    }

    @Override
    public final HashSet invoke() {
        Iterable iterable = (Iterable) AppSettings.INSTANCE.getFonts();
        // 10 is only the initial capacity used when the size is unknown.
        Collection collection = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (Font font : (Iterable<Font>) iterable) {
            if (font.getDownUrl().length() > 0) {
                font.setExist(new File(font.getLocalUrl()).exists());
            } else {
                font.setExist(font.getId() == 1);
            }
            collection.add(font);
        }
        List list = CollectionUtils.toMutableList(collection);
        list.addAll((Collection) AppRepository.INSTANCE.getFile().listInstalledFonts());
        return CollectionUtils.toHashSet((Iterable) list);
    }
}
