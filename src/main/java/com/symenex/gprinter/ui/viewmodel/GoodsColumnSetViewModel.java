package com.symenex.gprinter.ui.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableArrayList;

import com.symenex.gprinter.R;

import dialog.SelectDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import binding.ItemBinding;

import model.CommandHolder;

import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.binding.BindingCommand;

/**
 * Lists goods columns; tapping one offers the goods fields not yet used by any column and puts the
 * chosen field on that column.
 */
public final class GoodsColumnSetViewModel extends BaseViewModel {
    /**
     * Guard so only one selection dialog is open at a time. It is package-private so
     * DismissResetCallback can clear it.
     */
    boolean isOnClick;
    private String[] goodsFieldLocale;
    private final String TAG = "ZYW";

    private final ObservableArrayList<CommandHolder> items = new ObservableArrayList<>();
    private final ItemBinding<CommandHolder> itemBinding;
    private final BindingCommand<CommandHolder> itemClickListener = (view, holder) -> {
        view.getContext();
        // Taps while a dialog is showing are ignored.
        if (isOnClick) {
            return;
        }
        isOnClick = true;

        // offer only the fields that no column uses yet
        String[] list2 = goodsFieldLocale;
        List<String> list = new ArrayList<>();
        for (String item : list2) {
            // Despite its name, isExist stays true only when no column holds this field.
            boolean isExist = true;
            for (CommandHolder holder2 : items) {
                if (Objects.equals(holder2.getValue(), item)) {
                    isExist = false;
                    break;
                }
            }
            if (isExist)
                list.add(item);
        }
        SelectDialog.create()
                .setTitle(holder.getKey())
                .setItems(list)
                .prepare()
                .setSelection(-1)
                .setDismissCallback(new DismissResetCallback(this))
                .setOnItemSelected((dialog, dialogText, which) -> {
                    // Cleared on selection as well as on dismiss.
                    isOnClick = false;
                    CommandHolder newHolder = new CommandHolder(holder.getKey(), dialogText.toString());
                    // Replacing the holder makes ObservableArrayList notify, so the row rebinds.
                    // indexOf uses equals, so the first equal holder is replaced.
                    items.set(items.indexOf(holder), newHolder);
                    return false;
                })
                .show();
    };

    {
        itemBinding = ItemBinding.<CommandHolder>of(2, R.layout.list_item_good_column_set).bindExtra(3, itemClickListener);
    }


    public GoodsColumnSetViewModel(Application application) {
        super(application);
    }

    public ObservableArrayList<CommandHolder> getItems() {
        return items;
    }

    public ItemBinding<CommandHolder> getItemBinding() {
        return itemBinding;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Loaded once here, and read by every click.
        goodsFieldLocale = getApplication().getResources().getStringArray(R.array.goods_fields);
    }
}
