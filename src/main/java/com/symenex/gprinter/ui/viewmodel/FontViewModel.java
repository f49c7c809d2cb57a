/*
 * Lists the fonts known to the repository, sorted by id, and lets the user download a missing one
 * from its row. Tapping a font that is not on the device opens a confirmation dialog; confirming
 * shows a loading dialog and subscribes to the repository download, feeding its progress, error
 * and completion to that dialog. The list is filled in onCreate and can be rebuilt with
 * refreshLocalFont.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableArrayList;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.Font;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import app.config.AppRepository;

import com.kongzue.dialogx.dialogs.MessageDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Action;

import java.util.Collection;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import kotlin.collections.CollectionsKt;

import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.binding.BindingCommand;
import xyz.mxlei.mvvmx.utils.ToastUtils;

public final class FontViewModel extends BaseViewModel {
    private final BindingCommand itemClickListener;
    private final ObservableArrayList<Font> items;
    private final ItemBinding itemBinding;

    public final ItemBinding getItemBinding() {
        return this.itemBinding;
    }

    public FontViewModel(Application application) {
        super(application);
        this.itemClickListener = new BindingCommand() {
            public void onItemClick(View v, Font font) {
                // Fonts already on the device do nothing on tap.
                if (font.isExist()) {
                    return;
                }
                // Offers to download a font that is not present yet
                MessageDialog.build().setTitle(R.string.font_dialog_download_message).setCancelButton(android.R.string.cancel).setOkButton(android.R.string.ok).setOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public final boolean onClick(BaseDialog baseDialog, View button) {
                        // The loading dialog opens before the download starts, and its text is
                        // then replaced by each progress value as a percentage.
                        FontViewModel.this.showDialog(v.getContext().getString(2131821089));
                        // Progress and error handling live in the two consumer classes; all
                        // callbacks run on the main thread because of observeOn.
                        AppRepository.INSTANCE.downloadFont(font).observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(new FontDownloadProgressConsumer(FontViewModel.this))
                                .doOnError(new FontDownloadErrorConsumer(FontViewModel.this))
                                .doOnComplete(new Action() {
                                    @Override
                                    public final void run() {
                                        FontViewModel.this.dismissDialog();
                                        ToastUtils.showShort(2131821088);
                                        // Setting the same object back at its index makes the
                                        // ObservableArrayList report a change so the bound row is
                                        // redrawn; if the font is no longer in the list nothing is
                                        // set.
                                        int indexOf = FontViewModel.this.getItems().indexOf(font);
                                        if (indexOf >= 0) {
                                            FontViewModel.this.getItems().set(indexOf, font);
                                        }
                                    }
                                }).subscribe(progress -> { }, throwable -> { });
                        return false;
                    }
                }).show();
            }

            @Override
            public void call(View view, Object obj) {
                onItemClick(view, (Font) obj);
            }
        };
        this.items = new ObservableArrayList<>();
        // The row layout gets the click command as an extra binding variable.
        ItemBinding itemBindingBB = ItemBinding.of(2, 2131493007).bindExtra(3, this.itemClickListener);
        this.itemBinding = itemBindingBB;
    }

    public final ObservableArrayList<Font> getItems() {
        return this.items;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Loads the list once the base view model's onCreate has run.
        refreshLocalFont();
    }

    public final void refreshLocalFont() {
        this.items.clear();
        // The repository set is copied into a new list sorted by ascending id, replacing the
        // previous contents.
        this.items.addAll((Collection) CollectionsKt.sortedWith(AppRepository.INSTANCE.getFontSet(), new FontIdComparator()));
    }
}
