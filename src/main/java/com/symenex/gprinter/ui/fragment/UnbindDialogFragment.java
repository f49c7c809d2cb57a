/*
 * Bottom-anchored dialog with two tappable rows, inflated through data binding in onCreateView.
 * onViewCreated wires the first row to close this dialog and ask for confirmation before running
 * unBindListener. It wires the second row to run nameClickListener. onStart fills the second row
 * with the storage folder name and sizes and positions the window. Each step first checks the
 * binding and its text views for null and skips its work if any is missing.
 */
package com.symenex.gprinter.ui.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.symenex.gprinter.R;

import app.config.AppRepository;

import app.databinding.ThreeTextBinding;

import com.kongzue.dialogx.dialogs.MessageDialog;

import kotlin.text.StringsKt;

import app.util.ResourceUtils;

public final class UnbindDialogFragment extends DialogFragment {
	private final Function0<Unit> unBindListener;
	private final Function0<Unit> nameClickListener;
	private ThreeTextBinding binding;

	public UnbindDialogFragment(
			final Function0<Unit> unBindListener,
			final Function0<Unit> nameClickListener
	) {
		super();
		this.unBindListener = unBindListener;
		this.nameClickListener = nameClickListener;
	}

	/** Used by the system when it recreates the fragment; a name tap then does nothing. */
	public UnbindDialogFragment() {
		this(ExcelDismissCallback.instance, () -> Unit.INSTANCE);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bind_excel, container, false);
		return binding != null ? binding.getRoot() : null;
	}

	@Override
	public void onStart() {
		super.onStart();

		if (binding != null && binding.secondText != null) {
			String path = AppRepository.INSTANCE.getFileStorage().getPath();
			// Shows the label string followed by the last path segment, so a path ending in
			// /Pictures/Labels shows Labels. A path with no slash is shown whole.
			binding.secondText.setText(getString(R.string.tv_pictures_location)
					+ (path != null ? StringsKt.substringAfterLast(path, "/", path) : null));
		}

		Dialog dialog = getDialog();
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window != null) {
				window.setWindowAnimations(R.style.AnimBottom);
				window.setBackgroundDrawableResource(R.drawable.shape_bg_white_radius_10dp);
				// Full screen width, BOTTOM gravity and y 0 pin the dialog to the lower edge.
				// setAttributes reapplies the edited attributes so the changes take effect.
				window.getAttributes().width = ResourceUtils.getScreenWidth(getContext());
				window.getAttributes().gravity = Gravity.BOTTOM;
				window.getAttributes().y = 0;
				window.setAttributes(window.getAttributes());
			}
		}
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (binding != null && binding.firstText != null) {
			binding.firstText.setOnClickListener(unused -> {
				// This dialog closes before the confirmation appears. Cancelling therefore leaves
				// neither dialog open, and the unbind callback does not run.
				UnbindDialogFragment.this.dismiss();

				MessageDialog.show(R.string.warning
						, R.string.reset_printer_warning
						, android.R.string.ok
						, android.R.string.cancel
				).setOkButtonClickListener(
						(dialog, v) -> {
							UnbindDialogFragment.this.unBindListener.invoke();
							// Returning false lets DialogX close the confirmation after the
							// callback has run.
							return false;
						}
				);
			});
		}
		if (binding != null && binding.secondText != null) {
			binding.secondText.setOnClickListener(unused -> UnbindDialogFragment.this.nameClickListener.invoke());
		}
	}
}
