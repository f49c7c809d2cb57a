/*
 * Backs an account screen. It holds the signed-in user in LiveData and lets the user change
 * gender, nickname, password and avatar, delete the account, and log out. Gender and nickname
 * edits are written into the cached user object first; updateUserInfo then sends them, and
 * UserInfoUpdater commits them to AppRepository only on a 200 reply. Avatar picking splits by SDK
 * level: Android 11 and later needs all-files access first, while older versions go through
 * PermissionAspect before the gallery opens. onCreate must run before the dialog and preview
 * methods, which require loginUser to hold a value.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import aspect.PermissionAspect;

import kotlin.jvm.internal.Intrinsics;

import com.symenex.gprinter.entity.http.response.HttpStringResponse;
import com.symenex.gprinter.entity.http.response.LoginResponse;
import com.symenex.gprinter.ui.activity.PhotoViewActivity;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.symenex.gprinter.ui.activity.ResetPasswordActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import permission.NeedPermission;

import com.symenex.base.util.ContextUtilKt;

import app.config.AppRepository;

import com.symenex.base.util.GalleryPickUtil;

import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.utils.RxUtils;

public final class AccountViewModel extends BaseViewModel {
  /**
   * Holds the LoginSysUserVo shown on screen. The LiveData is raw, so every reader casts. onCreate
   * seeds it with the saved user or an empty one.
   */
  private MutableLiveData loginUser;
  /**
   * Static join-point descriptor for openSelectAvatorLowSdk, built once by ajc$preClinit in the
   * static initializer.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  /**
   * Caches the NeedPermission annotation after its first reflective lookup.
   */
  private static Annotation ajc$anno$0;

  /**
   * The clicked menu index becomes the gender value as is: index 0 stores gender 0 and index 1
   * stores gender 1. The cached user is changed in place before the request is sent.
   */
  private static final boolean onGenderChanged(AccountViewModel model, BottomMenu dialog, CharSequence t, int which) {
    Intrinsics.checkNotNullParameter(model, "this$0");
    LoginResponse.LoginSysUserVo value = (LoginResponse.LoginSysUserVo) model.loginUser.getValue();
    if (value != null) {
      value.setGender(which);
    }
    // Reads the value again after the change; checkNotNull throws if loginUser is empty.
    Object nickUser = model.loginUser.getValue();
    Intrinsics.checkNotNull(nickUser);
    String nick = ((LoginResponse.LoginSysUserVo) nickUser).getNickname();
    Object genderUser = model.loginUser.getValue();
    Intrinsics.checkNotNull(genderUser);
    model.updateUserInfo(nick, ((LoginResponse.LoginSysUserVo) genderUser).getGender());
    return false;
  }

  private static final boolean onNicknameChanged(AccountViewModel model, InputDialog dialog, View v, String text) {
    Intrinsics.checkNotNullParameter(model, "this$0");
    // Null or empty input sends no request and leaves the nickname unchanged.
    if (true ^ (text == null || text.length() == 0)) {
      Object loginUserValue = model.loginUser.getValue();
      Intrinsics.checkNotNull(loginUserValue);
      ((LoginResponse.LoginSysUserVo) loginUserValue).setNickname(String.valueOf(text));
      Object nickUser = model.loginUser.getValue();
      Intrinsics.checkNotNull(nickUser);
      String nick = ((LoginResponse.LoginSysUserVo) nickUser).getNickname();
      Object genderUser = model.loginUser.getValue();
      Intrinsics.checkNotNull(genderUser);
      model.updateUserInfo(nick, ((LoginResponse.LoginSysUserVo) genderUser).getGender());
    }
    return false;
  }

  private static final boolean confirmDeleteAccount(AccountViewModel model, MessageDialog dialog, View v) {
    Intrinsics.checkNotNullParameter(model, "this$0");
    // Runs checkSession on an io thread. On the main thread, DeleteAccountFinisher finishes the
    // screen for each emitted response, and errors are only printed. The disposable joins the
    // model's subscriptions.
    Disposable result = AppRepository.INSTANCE.checkSession()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(new DeleteAccountFinisher(model))
      .subscribe(ignored -> { }, ErrorPrinter.instance);
    Intrinsics.checkNotNullExpressionValue(result, "subscribe(...)");
    model.addSubscribe(result);
    return false;
  }

  /**
   * Body that the permission aspect proceeds into. It opens the gallery picker with request code
   * 100, the same code the Android 11+ path uses.
   */
  static final void openSelectAvatorLowSdk_aroundBody0(AccountViewModel accountViewModel, View view, JoinPoint joinPoint) {
    Context context = view.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    GalleryPickUtil.INSTANCE.pickImage(ContextUtilKt.getActivity(context), 100);
  }

  public AccountViewModel(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    this.loginUser = new MutableLiveData();
  }

  private final void openSelectAvatorHighSdk(View view) {
    Context context = view.getContext();
    // Without all-files access, this path sends the user to that system settings page for this
    // package and returns. The picker opens only on a later tap, once access is held.
    boolean hasStorage = Environment.isExternalStorageManager();
    if (!hasStorage) {
      Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
      String packageName = context.getPackageName();
      Uri uri = Uri.parse("package:" + packageName);
      intent.setData(uri);
      context.startActivity(intent);
      return;
    }
    Context pickerContext = view.getContext();
    Intrinsics.checkNotNullExpressionValue(pickerContext, "getContext(...)");
    GalleryPickUtil.INSTANCE.pickImage(ContextUtilKt.getActivity(pickerContext), 100);
  }

  /**
   * The aspect reads this annotation to learn which permission to check; the info resource id is
   * passed along unchanged.
   */
  @NeedPermission(info = 2131820805, value = "android.permission.READ_EXTERNAL_STORAGE")
  private final void openSelectAvatorLowSdk(View view) {
    try {
      // The body runs through the permission aspect, which proceeds once the permission is granted.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      PermissionAspect permissionAspect = PermissionAspect.aspectOf();
      Object[] args = {this, view, joinPoint};
      // Wraps this, the view and the join point in a closure, so the aspect can proceed into
      // openSelectAvatorLowSdk_aroundBody0.
      ProceedingJoinPoint proceedingJoinPoint = new OpenAvatarSelectorAction(args).linkClosureAndJoinPoint(69648);
      Annotation annotation = ajc$anno$0;
      // The first call looks the annotation up by reflection, and later calls reuse the cached
      // value.
      if (annotation == null) {
        annotation = AccountViewModel.class.getDeclaredMethod("openSelectAvatorLowSdk", View.class)
          .getAnnotation(NeedPermission.class);
        ajc$anno$0 = annotation;
      }
      permissionAspect.checkPermission(proceedingJoinPoint, (NeedPermission) annotation);
    } catch (Throwable thrown) {
      // Any throwable, including checked ones from reflection or the aspect, escapes unchecked
      // through rethrow.
      throw rethrow(thrown);
    }
  }

  private final void updateUserInfo(String nickname, int gender) {
    // Both transformers apply the model's threading and lifecycle binding. UserInfoUpdater
    // receives the reply along with the values sent, so it can store exactly those on success.
    AppRepository.INSTANCE.updateUserInfo(nickname, gender).compose(RxUtils.schedulersTransformer())
      .compose(RxUtils.bindToLifecycle(this.getLifecycleProvider()))
      .subscribe(new UserInfoUpdater(nickname, gender, this), ErrorPrinter.instance);
  }

  public final void changeGender(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // The items are listed in index order, so the clicked index doubles as the gender value that
    // onGenderChanged stores.
    String[] items = new String[]{context.getString(2131820578), context.getString(2131820591)};
    BottomMenu dialog = BottomMenu.build()
      .setTitle(2131820572)
      .setMenuList(items)
      .setOnMenuItemClickListener((baseDialog, text, which) -> {
        return onGenderChanged(AccountViewModel.this, (BottomMenu) baseDialog, text, which);
      });
    LoginResponse.LoginSysUserVo value = (LoginResponse.LoginSysUserVo) this.loginUser.getValue();
    Intrinsics.checkNotNull(value);
    // Preselects the current gender; checkNotNull throws if onCreate has not filled loginUser.
    Integer gender = value.getGender();
    dialog.setSelection(gender).setCancelButton("").show();
  }

  public final void changeNickname(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    InputDialog dialog = InputDialog.build()
      .setTitle(2131820573);
    LoginResponse.LoginSysUserVo value = (LoginResponse.LoginSysUserVo) this.loginUser.getValue();
    Intrinsics.checkNotNull(value);
    // Prefills the input with the current nickname; its OK handler ignores empty text.
    dialog.setInputText(value.getNickname())
      .setOkButton(android.R.string.ok, (baseDialog, v, input) -> {
        return onNicknameChanged(AccountViewModel.this, (InputDialog) baseDialog, v, input);
      })
      .show();
  }

  public final void changePassword() {
    startActivity(ResetPasswordActivity.class);
  }

  public final void deleteAccount(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    MessageDialog.build()
      .setTitle(2131820575).setMessage(2131820577)
      .setCancelButton(android.R.string.cancel).setOkButton(2131820576, (baseDialog, v) -> {
        return confirmDeleteAccount(AccountViewModel.this, (MessageDialog) baseDialog, v);
      })
      .show();
  }

  public final MutableLiveData getLoginUser() {
    return this.loginUser;
  }

  public final void logout(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Loads every label board, keeps the unsynced ones, and hands that list to
    // DeleteConfirmConsumer on the main thread. That consumer shows either a sync prompt or the
    // logout confirmation. Errors are logged, then swallowed by the empty error handler.
    AppRepository.INSTANCE.getDatabase().getAllLabelBoards().map(UnsyncedBoardFilter.instance)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnError(ErrorLogger.instance)
      .doOnSuccess(new DeleteConfirmConsumer(view, this))
      .subscribe(ignored -> { }, throwable -> { });
  }

  @Override
  public void onCreate() {
    super.onCreate();
    MutableLiveData loginUser = this.loginUser;
    LoginResponse.LoginSysUserVo savedUser = AppRepository.INSTANCE.getLoginUser();
    if (savedUser == null) {
      // Falls back to an empty user, so loginUser holds a value after onCreate and the not-null
      // checks elsewhere pass.
      savedUser = new LoginResponse.LoginSysUserVo();
    }
    loginUser.setValue(savedUser);
  }

  public final void openPreviewAvatar(View v) {
    Intrinsics.checkNotNullParameter(v, "v");
    PhotoViewActivity.Companion companion = PhotoViewActivity.Companion;
    Context context = v.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    LoginResponse.LoginSysUserVo value = (LoginResponse.LoginSysUserVo) this.loginUser.getValue();
    Intrinsics.checkNotNull(value);
    companion.launch(context, value.getHead());
  }

  public final void openSelectAvator(View v) {
    Intrinsics.checkNotNullParameter(v, "v");
    // Build.VERSION_CODES.R is API 30; that level and above take the all-files-access path.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      openSelectAvatorHighSdk(v);
    } else {
      openSelectAvatorLowSdk(v);
    }
  }

  public final void setLoginUser(MutableLiveData loginUser) {
    Intrinsics.checkNotNullParameter(loginUser, "<set-?>");
    // Replaces the LiveData object itself, so observers attached to the old instance see no later
    // values.
    this.loginUser = loginUser;
  }

  public final void updateUserProfile(String path) {
    // A null or empty path, or a file that does not exist, returns without uploading.
    if (path == null || path.length() == 0) {
      return;
    }
    File file = new File(path);
    if (!file.exists()) {
      return;
    }
    AppRepository.INSTANCE.uploadFile(file)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(RxUtils.bindToLifecycle(this.getLifecycleProvider()))
      .subscribe(new Consumer() {
        public final void onUploaded(HttpStringResponse response) {
          // Only a 200 reply is applied. The returned data becomes the head, which is written to
          // the repository and the LiveData, and then the local file is deleted. If neither source
          // holds a user, nothing is stored and the file is kept.
          if (response.getCode() == 200) {
            LoginResponse.LoginSysUserVo value = (LoginResponse.LoginSysUserVo) AccountViewModel.this.getLoginUser()
              .getValue();
            if (value == null) {
              value = AppRepository.INSTANCE.getLoginUser();
            }
            if (value != null) {
              value.setHead(response.getData());
              AppRepository.INSTANCE.updateLoginUser(value);
              AccountViewModel.this.getLoginUser().setValue(value);
              // The uploaded local image is no longer needed.
              if (file.exists()) {
                file.delete();
              }
            }
          }
        }

        @Override
        public void accept(Object o) {
          onUploaded((HttpStringResponse) o);
        }
      }, ErrorPrinter.instance);
  }

  private static void ajc$preClinit() {
    // Builds the static join-point part at class load. The static block below runs it before any
    // instance can reach openSelectAvatorLowSdk.
    Factory factory = new Factory("AccountViewModel.kt", AccountViewModel.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("12", "openSelectAvatorLowSdk", "com.symenex.gprinter.ui.viewmodel.AccountViewModel", "android.view.View", "v", "", "void"), 234);
  }

  static {
    ajc$preClinit();
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
