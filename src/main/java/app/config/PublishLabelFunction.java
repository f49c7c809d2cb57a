/*
 * Publishes a public label whose asset paths have already been replaced, through the add endpoint,
 * and emits that endpoint's response.
 */
package app.config;

import com.symenex.gprinter.entity.http.response.LabelPublicResponse;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

final class PublishLabelFunction implements Function {
    public static final PublishLabelFunction INSTANCE = new PublishLabelFunction();

    public final ObservableSource publish(LabelPublicResponse.LabelPublic label) {
        return AppRepository.INSTANCE.getHttpApi().addLabelPublic(label);
    }

    @Override
    public Object apply(Object o) {
        return publish((LabelPublicResponse.LabelPublic) o);
    }
}
