/*
 * Publishes a locally stored label board as a public template. getLabelCategory fills
 * categoryLiveData with the server's categories so the view can offer a choice, and upload sends
 * the board's JSON with the chosen category id. upload shows a progress dialog that is dismissed
 * on both success and failure, toasts the server message, and finishes the screen only on code
 * 200.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.db.LabelBoardEntity;
import com.symenex.gprinter.entity.http.response.BaseResponse;
import com.symenex.gprinter.entity.http.response.LabelCategoryResponse;
import com.symenex.gprinter.entity.http.response.LabelPublicResponse.LabelPublic;

import io.reactivex.rxjava3.functions.Consumer;

import app.config.AppRepository;

import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.utils.RxUtils;
import xyz.mxlei.mvvmx.utils.ToastUtils;

public final class UploadLabelViewModel extends BaseViewModel {
    private final MutableLiveData categoryLiveData = new MutableLiveData();
    private final MutableLiveData uploadLiveData = new MutableLiveData();

    public final MutableLiveData<java.util.List<LabelCategoryResponse.LabelCategory>> getCategoryLiveData() {
        return this.categoryLiveData;
    }

    public final MutableLiveData<BaseResponse> getUploadLiveData() {
        return this.uploadLiveData;
    }

    /**
     * Publishes the records of every reply without checking its code, and swallows errors; the
     * Unit return carries no result.
     */
    public final Unit getLabelCategory() {
        AppRepository.INSTANCE.getHttpApi().getLabelCategory().compose(RxUtils.schedulersTransformer()).subscribe(new Consumer() {
            public final void handleCategoryResponse(LabelCategoryResponse response) {
                Intrinsics.checkNotNullParameter(response, "response");
                getCategoryLiveData().setValue(response.getData().getRecords());
            }

            @Override
            public void accept(Object object) {
                handleCategoryResponse((LabelCategoryResponse) object);
            }
        }, new Consumer() {
            // Even though it is empty, this error consumer keeps RxJava from sending the error to
            // its global handler.
            @Override
            public void accept(Object object) {
            }
        });
        return Unit.INSTANCE;
    }

    public UploadLabelViewModel(@NonNull Application application) {
        super(application);
    }

    public final void upload(LabelBoardEntity labelBoardEntity, long category, Context context) {
        Intrinsics.checkNotNullParameter(labelBoardEntity, "labelBoardEntity");
        Intrinsics.checkNotNullParameter(context, "context");
        // The dialog is shown before the request, and both doOnNext and doOnError dismiss it, so
        // it closes whether the call succeeds or fails.
        showDialog(context.getString(R.string.preview));
        LabelPublic labelPublic = new LabelPublic();
        // The label content is the board's JSON as stored, and categoryId is the value passed in.
        labelPublic.setContent(labelBoardEntity.getJson());
        labelPublic.setCategoryId(category);
        AppRepository.INSTANCE.publishPublicLabel(labelPublic).compose(RxUtils.schedulersTransformer()).doOnNext(new Consumer() {
            public final void handleUploadResult(BaseResponse response) {
                Intrinsics.checkNotNullParameter(response, "response");
                dismissDialog();
                ToastUtils.showShort(response.getMsg(), new Object[0]);
                // Only 200 closes the screen; any other reply leaves it open after the toast.
                if (response.getCode() == 200) {
                    finish();
                }
            }

            @Override
            public void accept(Object object) {
                handleUploadResult((BaseResponse) object);
            }
        }).doOnError(new Consumer() {
            public final void handleUploadError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "error");
                dismissDialog();
            }

            @Override
            public void accept(Object object) {
                handleUploadError((Throwable) object);
            }
        }).subscribe(new Consumer() {
            // The side effects sit in doOnNext and doOnError, so both subscribe consumers are
            // empty. The error consumer is still needed to keep errors away from RxJava's global
            // handler.
            @Override
            public void accept(Object object) {
            }
        }, new Consumer() {
            @Override
            public void accept(Object object) {
            }
        });
    }
}
