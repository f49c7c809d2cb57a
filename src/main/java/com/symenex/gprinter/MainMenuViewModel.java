/*
 * Backs the main menu: it holds the selected tab, opens the create-new sheet and sends each choice
 * to a screen, and starts the barcode scanner behind a camera permission check. onBarcodeScan
 * takes a result Intent, looks up the barcode in AppRepository off the main thread, and then shows
 * either the goods in a dialog or an error toast on the main thread. The owning screen must set
 * barcodeForResultLauncher before a scan is requested, or the request is dropped without feedback.
 * On the first resume only, it schedules a reconnect to the saved printer.
 */
package com.symenex.gprinter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.MutableLiveData;

import com.symenex.gprinter.entity.db.Goods;
import com.symenex.gprinter.ui.activity.BarcodeScanActivity;
import com.symenex.gprinter.ui.activity.FileSelectActivity;
import com.symenex.gprinter.ui.activity.GoodsLabelSelectActivity;
import com.symenex.gprinter.ui.activity.LoginActivity;
import com.symenex.gprinter.ui.activity.NewBoardActivity;
import com.symenex.gprinter.ui.activity.ScanLabelActivity;

import app.config.AppRepository;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.symenex.base.util.ContextUtilKt;
import app.util.LabelFieldMapper;

import aspect.PermissionAspect;

import kotlin.jvm.internal.Intrinsics;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import permission.NeedPermission;

import xyz.mxlei.mvvmx.base.BaseViewModel;

public final class MainMenuViewModel extends BaseViewModel {
    /**
     * Stays null until setBarcodeForResultLauncher is called, and while null
     * openBarcodeScanActivity_aroundBody0 does nothing.
     */
    private ActivityResultLauncher<Intent> barcodeForResultLauncher;
    /**
     * Describes openBarcodeScanActivity to the AspectJ runtime. It is built once in the static
     * initializer and read on every scan request.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Caches the NeedPermission annotation of openBarcodeScanActivity, read by reflection on the
     * first scan request.
     */
    private static Annotation ajc$anno$0;
    /**
     * Starts at tab 0, and switchTab replaces it.
     */
    private final MutableLiveData<Integer> selectedTab = new MutableLiveData<>(0);
    /**
     * Stays true until the first onResume ends, so the printer reconnect is scheduled only once
     * for each view model instance.
     */
    private boolean firstResume = true;

    static {
        // Must run before any call to openBarcodeScanActivity, because that method builds its join
        // point from ajc$tjp_0.
        ajc$preClinit();
    }

    /** Shows the goods found for a scanned barcode and offers to pick a label for it. */
    final class GoodsFoundConsumer implements Consumer {

        /**
         * Passes the goods to GoodsLabelSelectActivity as a Serializable under the key "goods".
         */
        private boolean onGoodsOkClicked(Goods goods, MainMenuViewModel mainMenuViewModel, MessageDialog dialog, View v) {
            Intrinsics.checkNotNullParameter(goods, "$goods");
            Intrinsics.checkNotNullParameter(mainMenuViewModel, "this$0");
            System.out.println("[DBG] onBarcodeScan: \u51c6\u5907\u8df3\u8f6c\u5230GoodsLabelSelectActivity");
            System.out.println("[DBG] onBarcodeScan: goods\u5bf9\u8c61=" + goods);
            Bundle bundle = new Bundle();
            bundle.putSerializable("goods", goods);
            mainMenuViewModel.startActivity(GoodsLabelSelectActivity.class, bundle);
            return false;
        }

        private boolean onGoodsCancelClicked(MessageDialog dialog, View v) {
            return false;
        }

        /**
         * Builds one message line for each field name from LabelFieldMapper, reading the value by
         * reflection. A name that is not a declared field of the goods' runtime class throws
         * NoSuchFieldException, which leaves accept and no dialog is shown.
         */
        public final void showGoods(final Goods goods) throws IllegalAccessException, NoSuchFieldException {
            Intrinsics.checkNotNullParameter(goods, "goods");
            System.out.println("[DBG] onBarcodeScan: \u627e\u5230\u5546\u54c1\u4fe1\u606f");
            StringBuilder str = new StringBuilder();
            String[] fields = LabelFieldMapper.INSTANCE.getFieldNames();
            int i = 0;
            int count = fields.length;
            while (i < count) {
                String field = fields[i];
                // Read each listed field of the goods by reflection
                Field f = goods.getClass().getDeclaredField(field);
                f.setAccessible(true);
                Object value = f.get(goods);
                // A null value and an empty string both skip the field, so the dialog lists only
                // filled fields.
                CharSequence text = value != null ? value.toString() : null;
                if (text != null && text.length() > 0) {
                    str.append(LabelFieldMapper.INSTANCE.getLocalizedName(MainMenuViewModel.this.getApplication(), field)).append(": ").append(text).append("\n");
                }
                i++;
            }
            // Drops the trailing newline. For example, two filled fields give "A: x\nB: y\n",
            // which becomes "A: x\nB: y". With no filled fields the message stays empty.
            if (str.length() > 0) {
                str.deleteCharAt(str.length() - 1);
            }
            MessageDialog dialog = MessageDialog.build().setTitle(2131820904).setMessage(str);
            final MainMenuViewModel mainMenuViewModel = MainMenuViewModel.this;
            dialog.setOkButton(2131820906, (baseDialog, view) -> onGoodsOkClicked(goods, mainMenuViewModel, (MessageDialog) baseDialog, view))
                    .setCancelButton(android.R.string.cancel, (baseDialog, view) -> onGoodsCancelClicked((MessageDialog) baseDialog, view))
                    .show();
        }

        @Override
        public void accept(Object o) throws IllegalAccessException, NoSuchFieldException {
            // Called from doOnSuccess, which comes after observeOn, so the dialog is built on the
            // main thread.
            showGoods((Goods) o);
        }
    }

    static final void openBarcodeScanActivity_aroundBody0(MainMenuViewModel this_apply, Context $context, JoinPoint it) {
        ActivityResultLauncher<Intent> launcher = this_apply.barcodeForResultLauncher;
        if (launcher != null) {
            // The scanner's result goes to the callback registered with this launcher, not to this
            // method.
            launcher.launch(new Intent($context, BarcodeScanActivity.class));
        }
    }

    public MainMenuViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final ActivityResultLauncher<Intent> getBarcodeForResultLauncher() {
        return this.barcodeForResultLauncher;
    }

    public final void setBarcodeForResultLauncher(ActivityResultLauncher<Intent> barcodeForResultLauncher) {
        this.barcodeForResultLauncher = barcodeForResultLauncher;
    }

    public final void onBarcodeScan(Intent data) {
        // A null Intent is handled the same as a missing or empty "barcode_result" extra: nothing
        // happens.
        String barcode = data != null ? data.getStringExtra("barcode_result") : null;
        if (barcode == null || barcode.length() == 0) {
            return;
        }
        // The lookup runs on the io scheduler. observeOn comes before the doOn hooks, so both the
        // goods dialog and the error toast run on the main thread. The work happens in those
        // hooks, and the empty error callback keeps RxJava from sending the error on to its global
        // error handler.
        AppRepository.INSTANCE.findByCode(barcode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new GoodsFoundConsumer()).doOnError(ErrorConsumer.INSTANCE).subscribe(value -> { }, error -> { });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.firstResume) {
            // Reconnect the last printer shortly after the first start
            Disposable subscribe = Observable.just(0).delay(2L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).subscribe(ConnectDeviceConsumer.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
            addSubscribe(subscribe);
        }
        // Cleared after every resume, so later resumes skip the reconnect.
        this.firstResume = false;
    }

    private static void ajc$preClinit() {
        // The method name, declaring type and parameter type and name given here must match
        // openBarcodeScanActivity, or the join point describes the wrong method.
        Factory factory = new Factory("MainMenuViewModel.kt", MainMenuViewModel.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("12", "openBarcodeScanActivity", "com.symenex.gprinter.MainMenuViewModel", "android.content.Context", "context", "", "void"), 83);
    }

    /**
     * The body does not run directly. The call goes through PermissionAspect together with this
     * NeedPermission annotation, which names the CAMERA permission.
     */
    @NeedPermission(info = 2131820802, value = "android.permission.CAMERA")
    private final void openBarcodeScanActivity(Context context) throws NoSuchMethodException {
        JoinPoint.StaticPart staticPart = ajc$tjp_0;
        JoinPoint makeJoinPoint = Factory.makeJP(staticPart, this, this, context);
        PermissionAspect aspectRuntime = PermissionAspect.aspectOf();
        // The order here must match the casts in BarcodeScanInvocation.run: index 0 is this view
        // model, 1 is the context and 2 is the join point.
        Object[] objArr = {this, context, makeJoinPoint};
        ProceedingJoinPoint invocation = new BarcodeScanInvocation(objArr).linkClosureAndJoinPoint(69648);
        Annotation annotation = ajc$anno$0;
        // On the first call, reads the annotation from this method by reflection and caches it.
        // Renaming the method or changing its parameter makes this lookup throw
        // NoSuchMethodException.
        if (annotation == null) {
            annotation = MainMenuViewModel.class.getDeclaredMethod("openBarcodeScanActivity", Context.class).getAnnotation(NeedPermission.class);
            ajc$anno$0 = annotation;
        }
        // The aspect decides whether to go on, and the launch happens only if it proceeds through
        // invocation.
        aspectRuntime.checkPermission(invocation, (NeedPermission) annotation);
    }

    public final void openCreateNew(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        final MainMenuViewModel mainMenuViewModel = this;
        DialogFragment show = new CreateNewDialog().setListener(new Consumer() {
            @Override
            public void accept(Object obj) throws NoSuchMethodException {
                onCreateNewChosen(mainMenuViewModel, view, ((Integer) obj).intValue());
            }
        });
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The result of findActivity is cast to FragmentActivity. A missing activity fails at
        // checkNotNull, and an activity of another type fails at the cast.
        FragmentActivity activity = (FragmentActivity) ContextUtilKt.findActivity(context);
        Intrinsics.checkNotNull(activity);
        // The dialog's canonical class name is used as the fragment tag.
        show.show(activity.getSupportFragmentManager(), CreateNewDialog.class.getCanonicalName());
    }

    /**
     * Turns a code from CreateNewDialog into a screen. For example, code 3 while logged out opens
     * LoginActivity instead of the scanner, and code 2 while logged out does nothing. Codes
     * outside 0 to 3 are ignored.
     */
    private static final void onCreateNewChosen(MainMenuViewModel viewModel, View view, int type) throws NoSuchMethodException {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(view, "$view");
        switch (type) {
            case 0:
                viewModel.startActivity(NewBoardActivity.class);
                return;
            case 1:
                FileSelectActivity.Companion launcher = FileSelectActivity.Companion;
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The file picker is limited to the pdf extension.
                launcher.start(context, new String[]{"pdf"});
                return;
            case 2:
                if (!AppRepository.INSTANCE.isLoggedIn()) {
                    return;
                }
                viewModel.startActivity(ScanLabelActivity.class);
                return;
            case 3:
                if (AppRepository.INSTANCE.isLoggedIn()) {
                    Context scanContext = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(scanContext, "getContext(...)");
                    // Goes through the camera permission check, so the scanner may not open if the
                    // aspect does not proceed.
                    viewModel.openBarcodeScanActivity(scanContext);
                    return;
                }
                viewModel.startActivity(LoginActivity.class);
                return;
            default:
                return;
        }
    }

    public final void switchTab(int position) {
        // LiveData.setValue must be called on the main thread.
        this.selectedTab.setValue(Integer.valueOf(position));
    }
}
