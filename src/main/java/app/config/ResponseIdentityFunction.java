package app.config;

import com.symenex.gprinter.entity.http.response.LabelPrivate1Response;

import io.reactivex.rxjava3.functions.Function;

final class ResponseIdentityFunction implements Function {
    final LabelPrivate1Response response;

    ResponseIdentityFunction(LabelPrivate1Response response) {
        this.response = response;
    }

    /**
     * Ignores the count from the database write and passes the stored upload response on.
     */
    public final LabelPrivate1Response toResponse(int count) {
        return response;
    }

    @Override
    public Object apply(Object o) {
        return toResponse(((Number) o).intValue());
    }
}
