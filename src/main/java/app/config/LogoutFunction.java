/*
 * Ignores the incoming response and switches the stream to AppRepository.logout, which clears the
 * local session first.
 */
package app.config;

import com.symenex.gprinter.entity.http.response.HttpResponse;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

final class LogoutFunction implements Function {
    public static final LogoutFunction INSTANCE = new LogoutFunction();

    public final ObservableSource logout(HttpResponse it) {
        return AppRepository.INSTANCE.logout();
    }

    @Override
    public Object apply(Object o) {
        return logout((HttpResponse) o);
    }
}
