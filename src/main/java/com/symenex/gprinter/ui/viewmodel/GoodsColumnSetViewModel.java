/*
 * Keeps a bound list of pairs and lets the user change the second value of any row. A row click
 * opens a single-choice bottom menu listing the entries of the string array loaded in onCreate,
 * minus any entry already used as some pair's second value. Choosing an entry replaces that row
 * with a new pair that keeps the first value. The isOnClick flag stops a second menu from opening
 * while one is showing; it is cleared on selection, or by DismissResetCallback when the menu is
 * dismissed. onCreate must run before any click, because the array is null until then.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableArrayList;

import com.symenex.gprinter.R;

import com.kongzue.dialogx.dialogs.BottomMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import kotlin.Pair;

import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.binding.BindingCommand;

public final class GoodsColumnSetViewModel extends BaseViewModel {
    boolean isOnClick;
    private String[] goodsFieldLocale;
    private final String TAG = "ZYW";

    private final ObservableArrayList<Pair> items = new ObservableArrayList<>();
    private final ItemBinding<Pair> itemBinding;
    private final BindingCommand<Pair> itemClickListener = (view, holder) -> {
        view.getContext();
        // Ignores taps while a menu from an earlier tap is still open.
        if (isOnClick) {
            return;
        }
        isOnClick = true;

        // offer only the fields that no column uses yet
        List<String> list = new ArrayList<>();
        // For example, with entries A, B and C, and a pair whose second value is B, the menu
        // offers only A and C.
        for (String item : goodsFieldLocale) {
            boolean isExist = true;
            for (Pair column : items) {
                if (Objects.equals(column.getSecond(), item)) {
                    isExist = false;
                    break;
                }
            }
            if (isExist)
                list.add(item);
        }
        BottomMenu.build()
                .setTitle((CharSequence) holder.getFirst())
                .setMenuStringList(list)
                .setSingleSelection()
                .setSelection(-1)
                .setDialogLifecycleCallback(new DismissResetCallback(this))
                .setOnMenuItemClickListener((dialog, dialogText, which) -> {
                    isOnClick = false;
                    Pair newHolder = new Pair(holder.getFirst(), dialogText.toString());
                    // indexOf matches by equality, so the first pair equal to the clicked one is
                    // replaced. Setting the new pair into the observable list makes the row
                    // redraw.
                    items.set(items.indexOf(holder), newHolder);
                    return false;
                })
                .show();
    };

    {
        // Every row gets the same click command as a binding extra, and receives its own pair as
        // the command argument.
        itemBinding = ItemBinding.<Pair>of(2, R.layout.list_item_good_column_set).bindExtra(3, itemClickListener);
    }


    public GoodsColumnSetViewModel(Application application) {
        super(application);
    }

    public ObservableArrayList<Pair> getItems() {
        return items;
    }

    public ItemBinding<Pair> getItemBinding() {
        return itemBinding;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The array is read here, not in the constructor, so the click handler depends on onCreate
        // having run first.
        goodsFieldLocale = getApplication().getResources().getStringArray(R.array.goods_fields);
    }
}
