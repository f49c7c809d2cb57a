/*
 * Receives the unsynced label boards from AccountViewModel.logout and shows one of two dialogs.
 * For an empty list, OK logs out: the remote chain clears the local boards and posts a change
 * event, while the screen switches to login at once without waiting for that chain. For a
 * non-empty list, OK starts a sync behind a progress dialog, which closes on completion or error.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.symenex.gprinter.entity.event.LabelBoardLocalChangedEvent;
import com.symenex.gprinter.ui.activity.LoginActivity;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.config.AppRepository;

import xyz.mxlei.mvvmx.bus.RxBus;
import xyz.mxlei.mvvmx.utils.RxUtils;
import xyz.mxlei.mvvmx.utils.ToastUtils;

final class DeleteConfirmConsumer implements Consumer {
  final View view;
  final AccountViewModel model;

  // With unsynced boards left, offers to sync them; otherwise confirms the logout.
  public final void showDeleteConfirm(List it) {
    OnDialogButtonClickListener listener;
    int okButtonTextId;
    Intrinsics.checkNotNullParameter(it, "it");
    MessageDialog dialog;
    // The double negation means this branch runs only for an empty list.
    if (!(!((Collection) it).isEmpty())) {
      dialog = MessageDialog.build().setTitle(2131820589).setMessage(2131820590);
      listener = (baseDialog, v) -> onLogoutConfirmed(model, (MessageDialog) baseDialog, v);
      okButtonTextId = 2131820589;
    } else {
      String template = this.view.getContext().getString(2131820583);
      Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
      Object[] args = {it.size()};
      // The list size fills the template, so three unsynced boards put 3 into the message.
      String message = String.format(template, Arrays.copyOf(args, args.length));
      Intrinsics.checkNotNullExpressionValue(message, "format(this, *args)");
      dialog = MessageDialog.build().setTitle(2131820581).setMessage(message);
      listener = (baseDialog, v) -> onSyncConfirmed(view, model, (MessageDialog) baseDialog, v);
      okButtonTextId = 2131820610;
    }
    dialog.setOkButton(okButtonTextId, listener).show();
  }

  private static final boolean onSyncConfirmed(final View view, final AccountViewModel model, MessageDialog dialog, View it) {
    Intrinsics.checkNotNullParameter(model, "this$0");
    Intrinsics.checkNotNullParameter(view, "$view");
    model.showDialog(view.getContext().getString(2131820598));
    // delay holds emitted items and completion back by three seconds, while errors pass through at
    // once by default. onErrorComplete after the error handler keeps the bare subscribe() from
    // receiving an error.
    AppRepository.INSTANCE.syncLabels(true)
      .delay(3L, TimeUnit.SECONDS)
      .compose(RxUtils.schedulersTransformer())
      .doOnComplete(() -> onSyncCompleted(model))
      .doOnError(new DeleteAccountErrorHandler(model))
      .onErrorComplete()
      .subscribe();
    return false;
  }

  private static final void onSyncCompleted(AccountViewModel model) {
    Intrinsics.checkNotNullParameter(model, "this$0");
    model.dismissDialog();
    RxBus.getDefault().post(new LabelBoardLocalChangedEvent());
    ToastUtils.showShort(2131820584);
  }

  private static final boolean onLogoutConfirmed(AccountViewModel model, MessageDialog dialog, View it) {
    Intrinsics.checkNotNullParameter(model, "this$0");
    // onErrorComplete turns a failed logout into completion, so the bare subscribe() gets no
    // error. The login screen starts and the model finishes right away, not after this chain ends.
    AppRepository.INSTANCE.logout()
      .flatMap(LogoutFlatMapper.instance)
      .compose(RxUtils.schedulersTransformer())
      .doOnNext(LocalChangedPoster.instance).onErrorComplete().subscribe();
    model.startActivity(LoginActivity.class);
    model.finish();
    return false;
  }

  DeleteConfirmConsumer(View view, AccountViewModel accountViewModel) {
    this.view = view;
    this.model = accountViewModel;
  }

  @Override
  public void accept(Object obj) {
    showDeleteConfirm((List) obj);
  }
}
