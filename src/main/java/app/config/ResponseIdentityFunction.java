/*
 * Drops the database update count and re-emits the upload response, so uploadLabel emits a
 * LabelPrivateItemResponse on both the success and the failure path.
 */
package app.config;

import com.symenex.gprinter.entity.http.response.LabelPrivateItemResponse;

import io.reactivex.rxjava3.functions.Function;

final class ResponseIdentityFunction implements Function {
    final LabelPrivateItemResponse response;

    ResponseIdentityFunction(LabelPrivateItemResponse response) {
        this.response = response;
    }

    public final LabelPrivateItemResponse toResponse(int count) {
        return response;
    }

    @Override
    public Object apply(Object o) {
        return toResponse(((Number) o).intValue());
    }
}
