/*
 * Adds a first-run guide on top of BaseActivity. Each onStart checks FirstRunChecker: on a first
 * run it loads the first-check list and shows a prompt dialog, otherwise it clears all first-run
 * prefs. The dialog's listeners share one click flag and this activity, and may call
 * showGuideView, which builds a tip popup over the subclass's target view. The popup is kept in a
 * field so onStop can dismiss it.
 */
package com.symenex.gprinter.ui.printer;

import android.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.base.BaseActivity;
import com.symenex.gprinter.ui.base.BaseViewModel;

import java.util.List;

import com.symenex.gprinter.model.FirstCheck;

import tool.TipPopup;
import tool.TipPopupBuilder;

import ui.common.FirstRunPrefs;
import ui.common.GuideStyle;

import utils.FirstRunChecker;

public abstract class UserGuideActivity<T extends BaseViewModel, K extends ViewDataBinding> extends BaseActivity<T, K> {
    public List<FirstCheck> firstChecks;
    View guideTarget;
    private TipPopup guideView;

    public abstract View getGuideTargetView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read on every onStart, after BaseActivity.onCreate has created the binding the subclass
        // may use.
        guideTarget = getGuideTargetView();
        if (FirstRunChecker.isFirstRun(this)) {
            firstChecks = FirstRunPrefs.getFirstChecks();
            showFirstCheckDialog();
        } else {
            FirstRunPrefs.clearAll();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // the guide only exists once showGuideView has run
        if (guideView != null) {
            guideView.dismiss();
        }
    }

    private void showFirstCheckDialog() {
        // A one-element array lets the button listeners and the dismiss listener share and change
        // the same flag.
        final boolean[] clickFlag = {false};
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getString(R.string.prompt));
        View v = View.inflate(this, R.layout.first_layout, null);
        CheckBox check = (CheckBox) v.findViewById(R.id.firstcheck);
        check.setOnCheckedChangeListener(new GuideCheckListener(this));
        dialog.setView(v);
        dialog.setPositiveButton(getString(R.string.need), new GuidePositiveListener(this, clickFlag))
                .setNegativeButton(getString(R.string.Need_not), new GuideNegativeListener(this, clickFlag));
        AlertDialog dia = dialog.create();
        dia.show();
        // Set after show(), so the listener sees the shown dialog and the shared click flag.
        dia.setOnDismissListener(new GuideDismissListener(this, clickFlag, dia));
    }

    public void showGuideView(View v) {
        TipPopupBuilder builder = new TipPopupBuilder();
        builder.setTargetView(v);
        builder.setOverlayAlpha(200);
        builder.setHighlightPadding(20);
        builder.setAutoDismiss(false);
        builder.setOutsideTouchable(true);
        builder.setCallback(new GuideStepCallback(this));
        builder.setStyle(new GuideStyle());
        // Stored so onStop can dismiss it; a second call replaces the earlier reference.
        guideView = builder.build();
        guideView.setCheckLocationInWindow(false);
        guideView.show(this);
    }


}
