/*
 * Removes the files a label board points to, as the map step that follows its row delete. apply
 * takes the delete count, runs the cleanup and returns that same count, so subscribers see the
 * delete result unchanged.
 */
package app.goods.dao;

import android.text.TextUtils;

import com.symenex.gprinter.entity.LabelBoard;
import com.symenex.gprinter.entity.LabelImage;
import com.symenex.gprinter.entity.db.LabelBoardEntity;

import io.reactivex.rxjava3.functions.Function;

import java.io.File;

import app.config.AppRepository;

final class LabelBoardFilesCleaner implements Function {

    /**
     * Captured before deletion; its JSON is the only source of the file paths once the row is
     * gone.
     */
    final LabelBoardEntity entity;

    LabelBoardFilesCleaner(final LabelBoardEntity entity) {
        this.entity = entity;
    }

    public final Integer deleteLabelBoardFiles(int index) {
        // 删除之前，先读取
        LabelBoard labelBoard = (LabelBoard) AppRepository.INSTANCE.getGson().fromJson(entity.getJson(), LabelBoard.class);

        if (!TextUtils.isEmpty(labelBoard.getPreviewUrl())) {
            File previewFile = new File(labelBoard.getPreviewUrl());
            if (previewFile.exists()) {
                previewFile.delete(); // 主动删除文件
            }
        }
        if (!TextUtils.isEmpty(labelBoard.getBackgroundUrl())) {
            File backgroundFile = new File(labelBoard.getBackgroundUrl());
            if (backgroundFile.exists()) {
                backgroundFile.delete(); // 主动删除文件
            }
        }
        if (labelBoard.getLabelImages().size() > 0) {
            for (LabelImage labelImage : labelBoard.getLabelImages()) {
                File file = new File(labelImage.getUrl());
                if (file.exists()) {
                    file.delete(); // 主动删除文件
                }
            }
        }
        // Returned as is, so a delete count of 1 reaches the subscriber as 1.
        return index;
    }

    @Override
    public Object apply(Object deletedCount) {
        return deleteLabelBoardFiles(((Number)deletedCount).intValue());
    }

}
