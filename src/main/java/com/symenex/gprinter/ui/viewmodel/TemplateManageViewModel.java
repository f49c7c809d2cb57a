/*
 * Drives a browser of shared label templates. onCreate loads the category list, publishes it, and
 * loads the first page of the first category. getLabel restarts paging at page 1 and replaces the
 * list in labelLiveData. getLabelMore asks for the page after the current one and posts only the
 * new records to labelMoreLiveData. deleteLabel removes a label on the server and, on success,
 * from the current list. Both loaders share one page counter, so getLabelMore continues from
 * wherever the last load left it, whatever category it is given.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;


import com.symenex.gprinter.entity.http.response.HttpResponse;
import com.symenex.gprinter.entity.http.response.LabelCategoryResponse;
import com.symenex.gprinter.entity.http.response.LabelCategoryResponse.LabelCategory;
import com.symenex.gprinter.entity.http.response.LabelPublicResponse;
import com.symenex.gprinter.entity.http.response.LabelPublicResponse.LabelPublic;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import app.config.AppRepository;

import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.utils.RxUtils;
import xyz.mxlei.mvvmx.utils.ToastUtils;

public final class TemplateManageViewModel extends BaseViewModel {
    /**
     * Records per request, fixed at 10 in the constructor.
     */
    private final int pageSize;
    /**
     * Last page loaded: 1 after getLabel, and raised by getLabelMore only when a page returns
     * records.
     */
    private int page = 1;
    /**
     * Observers attach to these LiveData instances, which the setters below can replace.
     */
    private MutableLiveData categoryLiveData = new MutableLiveData();
    private MutableLiveData labelLiveData = new MutableLiveData();
    private MutableLiveData labelMoreLiveData = new MutableLiveData();

    public TemplateManageViewModel(@NonNull Application application) {
        super(application);
        this.pageSize = 10;
    }

    @SuppressLint({"CheckResult"})
    public final void deleteLabel(final LabelPublic label) {
        // A null label is ignored and no request is sent.
        if (label == null) {
            return;
        }
        AppRepository.INSTANCE.getHttpApi().deleteLabelPublic(label).compose(RxUtils.schedulersTransformer()).doOnNext(new Consumer() {
            public final void handleDeleteResult(HttpResponse response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // The server message is shown for every reply, success or not.
                ToastUtils.showShort(response.getMsg(), new Object[0]);
                if (response.getCode() == 200) {
                    // On success the label is removed with List.remove, which matches by equals,
                    // and the same list is set again so observers are notified. A null list means
                    // nothing was loaded, so nothing changes.
                    List list = (List) getLabelLiveData().getValue();
                    if (list != null) {
                        LabelPublic labelPublic = label;
                        TemplateManageViewModel templateManageViewModel = TemplateManageViewModel.this;
                        list.remove(labelPublic);
                        templateManageViewModel.getLabelLiveData().setValue(list);
                    }
                }
            }

            @Override
            public void accept(Object object) {
                handleDeleteResult((HttpResponse) object);
            }
        }).subscribe(new Consumer() {
            // All the work happens in doOnNext above, so onNext has nothing left to do.
            @Override
            public void accept(Object object) {
            }
        }, new Consumer() {
            // The error consumer only prints the trace, but its presence keeps RxJava from routing
            // the error to its global handler.
            @Override
            public void accept(Object object) {
                ((Throwable) object).printStackTrace();
            }
        });
    }

    public final MutableLiveData getCategoryLiveData() {
        return this.categoryLiveData;
    }

    @SuppressLint({"CheckResult"})
    public final void getLabel(long category) {
        // Resetting before the request means a later getLabelMore asks for page 2.
        page = 1;
        AppRepository.INSTANCE.getHttpApi().getLabelPublic(category, page, pageSize, "").compose(RxUtils.schedulersTransformer()).subscribe(new Consumer() {
            public final void handleLabelPage(LabelPublicResponse response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // A non-200 reply leaves the current list unchanged; only a stream error clears it
                // to null below.
                if (response.getCode() == 200) {
                    getLabelLiveData().setValue(response.getData().getRecords());
                }
            }

            @Override
            public void accept(Object object) {
                handleLabelPage((LabelPublicResponse) object);
            }
        }, new Consumer() {
            public final void handleLabelLoadError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "error");
                error.printStackTrace();
                // Null tells observers the load failed.
                TemplateManageViewModel.this.getLabelLiveData().setValue(null);
            }

            @Override
            public void accept(Object object) {
                handleLabelLoadError((Throwable) object);
            }
        });
    }

    public final MutableLiveData getLabelLiveData() {
        return this.labelLiveData;
    }

    @SuppressLint({"CheckResult"})
    public final void getLabelMore(long category) {
        // Requests page + 1 without changing page yet; the counter moves only after a reply that
        // has records.
        AppRepository.INSTANCE.getHttpApi().getLabelPublic(category, this.page + 1, this.pageSize, "").compose(RxUtils.schedulersTransformer()).subscribe(new Consumer() {
            public final void handleLabelMorePage(LabelPublicResponse response) {
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.getCode() == 200) {
                    // Example: with page at 1, a request for page 2 returns 10 records and page
                    // becomes 2. The next call asks for page 3; if that page is empty, page stays
                    // 2, so a retry asks for page 3 again.
                    if (response.getData().getRecords().size() > 0) {
                        page++;
                    }
                    // The records are posted even when the list is empty, so an empty list and
                    // null are distinct results: empty means no further records, null means a
                    // non-200 reply or an error.
                    getLabelMoreLiveData().setValue(response.getData().getRecords());
                    return;
                }
                getLabelMoreLiveData().setValue(null);
            }

            @Override
            public void accept(Object object) {
                handleLabelMorePage((LabelPublicResponse) object);
            }
        }, new Consumer() {
            public final void handleLabelLoadError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "error");
                error.printStackTrace();
                TemplateManageViewModel.this.getLabelMoreLiveData().setValue(null);
            }

            @Override
            public void accept(Object object) {
                handleLabelLoadError((Throwable) object);
            }
        });
    }

    public final MutableLiveData getLabelMoreLiveData() {
        return this.labelMoreLiveData;
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void onCreate() {
        super.onCreate();
        AppRepository.INSTANCE.getHttpApi().getLabelCategory().compose(RxUtils.schedulersTransformer()).subscribe(new Consumer() {
            public final void handleCategoryList(LabelCategoryResponse response) {
                Intrinsics.checkNotNullParameter(response, "response");
                List list = CategoryListMapper.INSTANCE.apply(response);
                // If the mapped list is empty, nothing is published and no labels load.
                if (!list.isEmpty()) {
                    getCategoryLiveData().setValue(list);
                    // The first category is loaded by default, using its id.
                    getLabel(((LabelCategory) list.get(0)).getId());
                }
            }

            @Override
            public void accept(Object object) {
                handleCategoryList((LabelCategoryResponse) object);
            }
        }, new Consumer() {
            // Category load failures are only printed; categoryLiveData keeps its previous value.
            @Override
            public void accept(Object object) {
                ((Throwable) object).printStackTrace();
            }
        });
    }

    /**
     * Replacing a LiveData cuts off observers attached to the old instance, which then stop
     * receiving values from this view model. The Kotlin check rejects null.
     */
    public final void setCategoryLiveData(MutableLiveData categoryLiveData) {
        Intrinsics.checkNotNullParameter(categoryLiveData, "<set-?>");
        this.categoryLiveData = categoryLiveData;
    }

    public final void setLabelLiveData(MutableLiveData labelLiveData) {
        Intrinsics.checkNotNullParameter(labelLiveData, "<set-?>");
        this.labelLiveData = labelLiveData;
    }

    public final void setLabelMoreLiveData(MutableLiveData labelMoreLiveData) {
        Intrinsics.checkNotNullParameter(labelMoreLiveData, "<set-?>");
        this.labelMoreLiveData = labelMoreLiveData;
    }
}
