/*
 * Shows a file's name and size in a dialog; one view closes it and the other hands the dialog and
 * the file to the callback.
 */
package app.printing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractFormBinding;

import java.io.File;

import kotlin.jvm.functions.Function2;

/** 文件信息弹窗 */
public final class FileInfoDialog extends AlertDialog {
	private final Function2 callback;
	private final File file;
	public FileInfoDialog(Context context, File file, Function2 callback) {
		super(context);
		this.file = file;
		this.callback = callback;
		app.databinding.AbstractFormBinding binding = (AbstractFormBinding) DataBindingUtil.inflate(
				LayoutInflater.from(context), 2131492947, null, false);
		binding.firstInput.setText(file.getName());
		long fileSize = file.length();
		// Sizes above 1 MiB show in megabytes with one decimal, so 1,572,864 bytes gives 1.5m.
		// Smaller sizes show in whole kilobytes rounded down, so 1,500 bytes gives 1k and exactly
		// 1 MiB gives 1024k.
		binding.secondInput.setText(fileSize > 1024 * 1024 ? String.format("%.1fm", fileSize / 1024f / 1024f)
				: String.format("%dk", (int)(fileSize / 1024))
		);
		binding.titleView.setOnClickListener(this::onCloseClick);
		binding.subtitleView.setOnClickListener(this::onSaveClick);
		setView(binding.getRoot());
	}
	private void onCloseClick(View view) {
		this.dismiss();
	}
	/**
	 * Nothing dismisses the dialog here, so it stays open unless the callback closes it.
	 */
	private void onSaveClick(View view) {
		callback.invoke(this, file);
	}
}
