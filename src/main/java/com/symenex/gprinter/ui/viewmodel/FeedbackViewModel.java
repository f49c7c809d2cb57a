/*
 * Collects a contact (phone or email) and feedback text, checks the network and the input, then
 * submits them through the repository and reflects the result in thankVisible and a toast. Each
 * failed check shows a toast and stops before any request is made; the request subscription is
 * registered with addSubscribe.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.http.response.HttpResponse;

import app.config.AppRepository;

import app.util.NetworkUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.regex.Pattern;

import com.symenex.base.util.ContextUtilKt;

import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.utils.RxUtils;
import xyz.mxlei.mvvmx.utils.ToastUtils;

public final class FeedbackViewModel extends BaseViewModel {
    /**
     * Starts at 8; a 200 response sets it to 0 and any failure puts it back to 8.
     */
    private final androidx.databinding.ObservableField thankVisible;
    private final androidx.databinding.ObservableField phone;
    private final androidx.databinding.ObservableField feedback;

    public FeedbackViewModel(Application application) {
        super(application);
        this.thankVisible = new androidx.databinding.ObservableField(8);
        this.phone = new androidx.databinding.ObservableField();
        this.feedback = new androidx.databinding.ObservableField();
    }

    private final boolean isValidEmail(String email) {
        return Pattern.matches("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$", email);
    }

    /**
     * Eleven digits in all, starting with 1 and then a digit from 3 to 9; a leading plus or
     * country code fails.
     */
    private final boolean isValidPhoneNumber(String phone) {
        return Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    public final void addFeedback(final View view) {
        Context contextUnwrapContext = ContextUtilKt.findActivity(view.getContext());
        // The network is checked through the activity found from the view's context, before any
        // input is validated.
        if (!NetworkUtils.isNetworkAvailable(contextUnwrapContext)) {
            ToastUtils.showShort(contextUnwrapContext != null ? contextUnwrapContext.getString(R.string.network_not_connected) : null);
            return;
        }
        CharSequence contact = (CharSequence) this.phone.get();
        if (contact == null || contact.length() == 0) {
            ToastUtils.showShort(R.string.contact_method_format_error);
            return;
        }
        // The one contact field accepts either form; it is rejected only when it matches neither
        // pattern.
        if (!isValidPhoneNumber((String) this.phone.get()) && !isValidEmail((String) this.phone.get())) {
            ToastUtils.showShort(R.string.contact_method_format_error);
            return;
        }
        CharSequence feedbackText = (CharSequence) this.feedback.get();
        if (feedbackText == null || feedbackText.length() == 0) {
            ToastUtils.showShort(R.string.feedback_error_empty);
            return;
        }
        // The feedback text is passed first and the contact second, both as their current field
        // values.
        Disposable disposableSubscribe = ((Observable<HttpResponse>) AppRepository.INSTANCE.submitFeedback((String) this.feedback.get(), (String) this.phone.get())).compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<HttpResponse>() {
            public final void accept(HttpResponse it) {
                FeedbackViewModel feedbackViewModel = FeedbackViewModel.this;
                if (it.getCode() == 200) {
                    feedbackViewModel.getThankVisible().set(0);
                    ToastUtils.showShort(R.string.feedback_success_tip);
                } else {
                    feedbackViewModel.getThankVisible().set(8);
                    ToastUtils.showShort(R.string.feedback_error_failed_tip);
                }
            }
        }, new Consumer<Throwable>() {
            // Failures reset the thank-you state, print the trace and show the failure message.
            public final void accept(Throwable it) {
                FeedbackViewModel.this.getThankVisible().set(8);
                ToastUtils.showShort(R.string.feedback_error_failed_tip);
                it.printStackTrace();
            }
        });
        addSubscribe(disposableSubscribe);
    }

    public final androidx.databinding.ObservableField getFeedback() {
        return this.feedback;
    }

    public final androidx.databinding.ObservableField getPhone() {
        return this.phone;
    }

    public final androidx.databinding.ObservableField getThankVisible() {
        return this.thankVisible;
    }
}
