/*
 * Sends a label whose content now holds the server file paths to the add-or-update endpoint. The
 * label's id is the local row's remote id.
 */
package app.config;

import com.symenex.gprinter.entity.http.response.LabelPrivateResponse;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

final class PrivateLabelUploadFunction implements Function {
    public static final PrivateLabelUploadFunction INSTANCE = new PrivateLabelUploadFunction();

    public final ObservableSource upload(LabelPrivateResponse.LabelPrivate label) {
        return AppRepository.INSTANCE.getHttpApi().addOrUpdateLabelPrivate(label);
    }

    @Override
    public Object apply(Object o) {
        return upload((LabelPrivateResponse.LabelPrivate) o);
    }
}
