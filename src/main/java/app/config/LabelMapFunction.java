/*
 * Turns a label-list response into a map from remote id to label, which is how the sync steps look
 * labels up.
 */
package app.config;

import com.symenex.gprinter.entity.http.response.BaseResponse;
import com.symenex.gprinter.entity.http.response.LabelPrivateResponse;

import io.reactivex.rxjava3.functions.Function;

import java.util.HashMap;
import java.util.List;

final class LabelMapFunction implements Function {
    public static final LabelMapFunction INSTANCE = new LabelMapFunction();

    public final HashMap toMap(BaseResponse it) {
        Object data = it.getData();
        // Null data gives an empty map, and duplicate ids keep the last label.
        int size = data == null ? 0 : ((List) data).size();
        HashMap map = new HashMap<>(size);
        List labels = (List) it.getData();
        if (labels != null) {
            for (LabelPrivateResponse.LabelPrivate label : (List<LabelPrivateResponse.LabelPrivate>) labels) {
                map.put(label.getId(), label);
            }
        }
        return map;
    }

    @Override
    public Object apply(Object o) {
        return toMap((BaseResponse) o);
    }
}
