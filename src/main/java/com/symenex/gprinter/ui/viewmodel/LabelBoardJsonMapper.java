/*
 * Parses each label board entity's stored JSON into a LabelBoard and attaches it to that same
 * entity. It returns the list it was given, so it can serve as an RxJava map step. A JSON parse
 * failure is printed and leaves that entity's label unchanged, so one bad record does not stop the
 * rest.
 */
package com.symenex.gprinter.ui.viewmodel;

import com.google.gson.JsonParseException;
import com.symenex.gprinter.entity.LabelBoard;
import com.symenex.gprinter.entity.db.LabelBoardEntity;

import app.config.AppRepository;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

final class LabelBoardJsonMapper implements Function<List<LabelBoardEntity>, List<LabelBoardEntity>> {

    /**
     * Holds no state, so a single shared instance is enough.
     */
    public static final LabelBoardJsonMapper INSTANCE = new LabelBoardJsonMapper();

    public final List<LabelBoardEntity> parseLabelBoards(List<LabelBoardEntity> list) {

        for (LabelBoardEntity item : list) {
            try {
                LabelBoard label = AppRepository.INSTANCE.getGson().fromJson(item.getJson(), LabelBoard.class);
                item.setLabel(label);

            } catch (JsonParseException ex) {
                ex.printStackTrace();
            }

        }
        return list;
    }

    @Override
    public List<LabelBoardEntity> apply(List<LabelBoardEntity> o) {
        return parseLabelBoards(o);
    }
}
