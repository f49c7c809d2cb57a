/*
 * Lets the user map each spreadsheet column header to a goods field key. ColumnSetContract sends
 * the headers as a String array under EXTRA_COLUMNS, and initData adds one (header, null) pair per
 * header to the view model's items. On the toolbar OK item, the pairs become a HashMap from header
 * to field key, returned with RESULT_OK under the same extra name. parseResult hands that map back
 * to the caller, or an empty map otherwise.
 */
package com.symenex.gprinter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.contract.ActivityResultContract;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.GoodsColumnSetViewModel;

import app.util.LabelFieldMapper;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

import app.databinding.GoodsColumnSetBinding;

import xyz.mxlei.mvvmx.base.BaseActivity;

public final class GoodsColumnSetActivity extends BaseActivity<GoodsColumnSetBinding, GoodsColumnSetViewModel> {
    public static final Companion Companion = new Companion();
    public static final String EXTRA_COLUMNS = "columns";
    private final String TAG = "ZYW";

    public static final class Companion {
        private Companion() {}
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_goods_column_set;
    }

    @Override
    public void initData() {
        super.initData();
        String[] goodsFieldNames = getIntent().getStringArrayExtra(EXTRA_COLUMNS);
        if (goodsFieldNames != null) {
            for (String goodsFieldName : goodsFieldNames) {
                // The second element starts as null and is read as the chosen field name when the
                // user confirms.
                this.viewModel.getItems().add(new Pair<>(goodsFieldName, null));
            }
        }
        this.binding.toolbar.setOnMenuItemClickListener(menuItem -> onDoneMenuClick(this, menuItem));
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    private static boolean onDoneMenuClick(GoodsColumnSetActivity activity, MenuItem it) {
        if (it.getItemId() == R.id.ok) {
            HashMap result = new HashMap();
            for (Pair commandHolder : (Iterable<Pair>) activity.viewModel.getItems()) {
                // Headers with identical text collapse into one map entry, and the last pair wins.
                result.put(commandHolder.getFirst(), LabelFieldMapper.INSTANCE.getFieldKey(activity, (String) commandHolder.getSecond()));
            }
            // -1 is Activity.RESULT_OK; HashMap is Serializable, so it can travel as an extra.
            activity.setResult(-1, new Intent().putExtra(EXTRA_COLUMNS, result));
            activity.finish();
        }
        return true;
    }

    public static final class ColumnSetContract extends ActivityResultContract {
        @Override
        public Intent createIntent(Context context, Object obj) {
            return buildIntent(context, (List) obj);
        }

        public Intent buildIntent(Context context, List columns) {
            Intent intent = new Intent(context, GoodsColumnSetActivity.class);
            // The list must hold only Strings, or copying into a String[] throws
            // ArrayStoreException.
            intent.putExtra(GoodsColumnSetActivity.EXTRA_COLUMNS, (String[]) ((Collection) columns).toArray(new String[0]));
            return intent;
        }

        @Override
        public HashMap parseResult(int resultCode, Intent intent) {
            Serializable columns = null;
            // Any result other than RESULT_OK, a missing intent or an extra of another type yields
            // an empty map, so callers never receive null.
            if (resultCode == -1) {
                if (intent != null) {
                    columns = intent.getSerializableExtra(GoodsColumnSetActivity.EXTRA_COLUMNS);
                }
                if (columns instanceof HashMap) {
                    return (HashMap) columns;
                }
            }
            return new HashMap();
        }
    }
}
