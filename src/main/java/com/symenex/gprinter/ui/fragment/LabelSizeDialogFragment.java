/*
 * Dialog for editing a label's width and height. initView fills two inputs with the constructor's
 * values, and the action button checks both before passing them on. Width is accepted from 10 to
 * 220 and height from 10 to 9999. An empty, unparsable or out-of-range field shows a toast and
 * leaves the dialog open. Valid input calls sizeListener with width then height and dismisses the
 * dialog.
 */
package com.symenex.gprinter.ui.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.view.Window;

import com.symenex.gprinter.R;
import com.symenex.gprinter.base.BaseDialogFragment;

import app.databinding.AbstractTwoEditBinding;

import xyz.mxlei.mvvmx.utils.ToastUtils;

/**
 * 功能模块：编辑标签尺寸布局
 */

public final class LabelSizeDialogFragment extends BaseDialogFragment {
	private final int width;
	private final int height;
	private final Function2<Integer, Integer, Unit> sizeListener;

	public LabelSizeDialogFragment(final int width, final int height, final Function2<Integer, Integer, Unit> sizeListener) {
		super();

		this.width = width;
		this.height = height;
		this.sizeListener = sizeListener;
	}
	@Override
	public int getLayoutId() {
		return R.layout.dialog_change_label_size;
	}
	@Override
	public void initView() {
		if (getDialog() != null) {
			Window window = getDialog().getWindow();
			if (window != null) {
				// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the dialog spans
				// the window width and fits its content vertically.
				window.setLayout(-1, -2);
			}
		}

		((AbstractTwoEditBinding) getBinding()).secondInput.setText(String.valueOf(width));
		((AbstractTwoEditBinding) getBinding()).firstInput.setText(String.valueOf(height));

		((AbstractTwoEditBinding) getBinding()).actionButton.setOnClickListener(unused -> {
			// Width is read from secondInput and height from firstInput, the same pairing initView
			// used when it filled them.
			String widthStr = null;
			if (((AbstractTwoEditBinding) getBinding()).secondInput.getText() != null) {
				widthStr = ((AbstractTwoEditBinding) getBinding()).secondInput.getText().toString();
			}
			String heightStr = null;
			if (((AbstractTwoEditBinding) getBinding()).firstInput.getText() != null) {
				heightStr = ((AbstractTwoEditBinding) getBinding()).firstInput.getText().toString();
			}

			if (widthStr == null || widthStr.isEmpty() || heightStr == null || heightStr.isEmpty()) {
				ToastUtils.showShort(LabelSizeDialogFragment.this.getString(R.string.str_width_height));
				return;
			}

			int widthInt;
			try {
				widthInt = Integer.parseInt(widthStr);
			} catch (NumberFormatException e) {
				// Unparsable text such as "12a" becomes 0, which the range check below rejects
				// like any other out-of-range value.
				widthInt = 0;
			}
			// Valid widths are 10 through 220 inclusive, since the upper test rejects anything
			// from 221 up.
			if (10 > widthInt || widthInt >= 221) {
				String toastStr = String.format(unused.getContext().getString(R.string.str_width_script), 10, 220);
				ToastUtils.showShort(toastStr);
				return;
			}

			int heightInt;
			try {
				heightInt = Integer.parseInt(heightStr);
			} catch (NumberFormatException e) {
				heightInt = 0;
			}
			if (10 > heightInt || heightInt >= 10000) {
				String toastStr = String.format(unused.getContext().getString(R.string.str_height_script), 10, 9999);
				ToastUtils.showShort(toastStr);
				return;
			}

			sizeListener.invoke(Integer.parseInt(widthStr), Integer.parseInt(heightStr));

			LabelSizeDialogFragment.this.dismiss();
		});
	}
}
