/*
 * Converts a recognition response into plain text for the label, as the last mapping step before
 * the result consumer.
 */
package com.symenex.gprinter.ui.fragment;

import android.text.TextUtils;

import com.symenex.gprinter.entity.http.OcrResult;
import com.symenex.gprinter.entity.http.response.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

final class OcrTextExtractor implements Function<BaseResponse<OcrResult>, String> {
    static final OcrTextExtractor INSTANCE = new OcrTextExtractor();

    // Joins the recognized words, one per line
    private String extractText(BaseResponse<OcrResult> it) {
        StringBuilder text = new StringBuilder();
        OcrResult data = it.getData();
        // A null data object or a null word list yields an empty string.
        List<OcrResult.WordResult> words = data != null ? data.getWords_result() : null;
        int size = words != null ? words.size() : 0;
        if (words != null) {
            int index = 0;
            for (OcrResult.WordResult r : words) {
                // Null or empty entries are skipped, and a newline goes only between kept entries;
                // the words "A", "", "B" give A and B on two lines with no trailing newline.
                if (!TextUtils.isEmpty(r.getWords())) {
                    if (text.length() > 0) text.append("\n");
                    text.append(r.getWords());
                }
                index++;
            }
        }
        return text.toString();
    }

    @Override
    public String apply(BaseResponse<OcrResult> it) {
        return extractText(it);
    }
}
