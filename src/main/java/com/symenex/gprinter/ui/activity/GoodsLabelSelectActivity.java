/*
 * Opens the goods label selection screen for one goods record. initData reads a serialized Goods
 * from the EXTRA_GOODS extra and hands it to the view model; when the extra is absent, the view
 * model gets no goods.
 */
package com.symenex.gprinter.ui.activity;

import android.os.Bundle;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import com.symenex.gprinter.base.BaseActivity;
import com.symenex.gprinter.entity.db.Goods;
import com.symenex.gprinter.ui.viewmodel.GoodsLabelSelectViewModel;

import java.io.Serializable;

import app.databinding.GoodsLabelSelectBaseBinding;

public final class GoodsLabelSelectActivity extends BaseActivity<GoodsLabelSelectBaseBinding, GoodsLabelSelectViewModel> {
    public static final Companion Companion = new Companion();
    public static final String EXTRA_GOODS = "goods";

    public static final class Companion {
        private Companion() {}
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_goods_label_select;
    }

    @Override
    public void initData() {
        super.initData();
        Serializable extra = getIntent().getSerializableExtra(EXTRA_GOODS);
        if (extra != null) {
            // The extra must be a Goods; any other Serializable under this key fails the cast with
            // ClassCastException.
            this.viewModel.setGoods((Goods) extra);
        }
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
