/*
 * Checks and sends user feedback with a phone number, then shows the result as a toast and by
 * showing or hiding a thank-you view.
 */
package com.symenex.setting

import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import com.symenex.data.DataRepository
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.utils.RxUtils
import xyz.mxlei.mvvmx.utils.ToastUtils

/**
 * 意见反馈
 *
 */
class FeedbackViewModel(application: Application) : BaseViewModel(application) {
    val feedback: ObservableField<String> = ObservableField()
    val phone: ObservableField<String> = ObservableField()
    /**
     * Starts hidden. Only a response with code 200 makes it visible.
     */
    val thankVisible: ObservableField<Int> = ObservableField(View.GONE)

    fun addFeedback(){
        // The feedback text is checked before the phone, so when both are empty only the feedback
        // prompt is shown.
        if (feedback.get().isNullOrEmpty()){
            ToastUtils.showShort(R.string.setting_prompt_input_empty)
            return
        }
        if (phone.get().isNullOrEmpty()){
            ToastUtils.showShort(R.string.setting_prompt_input_phone_empty)
            return
        }

        // The `!!` operators cannot fail here, because both fields were checked as non-empty just
        // above.
        val disposable = DataRepository.addFeedback(feedback.get()!!, phone.get()!!)
            .compose(RxUtils.schedulersTransformer())
            .subscribe({
                // A null response changes nothing: no toast, and the visibility stays as it was.
                it?.apply {
                    if (code == 200){
                        thankVisible.set(View.VISIBLE)
                        ToastUtils.showShort(R.string.setting_send_success)
                    }else{
                        thankVisible.set(View.GONE)
                        ToastUtils.showShort(R.string.setting_error)
                    }
                }
            }, {
                // A failed request hides the thanks text and shows an error toast.
                thankVisible.set(View.GONE)
                ToastUtils.showShort(R.string.setting_error)
                it?.printStackTrace()
            })
        // The subscription is handed to the base view model, which tracks it with the view model's
        // other subscriptions.
        addSubscribe(disposable)
    }

}
