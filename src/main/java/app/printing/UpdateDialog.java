/*
 * Shows a new version's name and notes. On the update tap it either opens the app's store page or
 * downloads the package and starts the installer. The store is tried only when a published market
 * entry names the device's vendor, and a missing store app also falls back to downloading.
 * Companion.checkForUpdate fetches the latest version and lets CheckResponseConsumer decide
 * whether to show this dialog.
 */
package app.printing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.content.pm.PackageInfoCompat;

import app.config.AppRepository;
import app.databinding.ImagePickerBinding;
import app.util.VendorUtils;

import com.symenex.gprinter.entity.VersionInfo;
import com.umeng.umzid.R;

import java.io.File;

import xyz.mxlei.mvvmx.utils.RxUtils;
import xyz.mxlei.mvvmx.utils.ToastUtils;

public final class UpdateDialog extends AlertDialog {
	private final VersionInfo versionInfo;
	public UpdateDialog(Context context, VersionInfo versionInfo) {
		super(context, 2131886092);
		this.versionInfo = versionInfo;
	}

	private ImagePickerBinding binding;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager.LayoutParams attr = getWindow() != null ? getWindow().getAttributes() : null;
		if (attr != null) {
			// Sets the dialog to 90% of the screen width, so a 1080 px display gives 972 px.
			attr.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9);
		}
		if (getWindow() != null) {
			getWindow().setAttributes(attr);
		}
		setCanceledOnTouchOutside(false);
		binding = ImagePickerBinding.inflate(getLayoutInflater());
		binding.secondText.setText(getContext().getString(R.string.app_name) + " " + versionInfo.getVersionName());
		binding.thirdText.setText(versionInfo.getContent());
		binding.firstImage.setOnClickListener(this::onCancelClick);
		binding.button.setOnClickListener(this::onUpdateClick);
		setContentView(binding.getRoot());
	}
	private void onCancelClick(View view) {
		dismiss();
	}
	private void onUpdateClick(View view) {
		// True when any market entry is published and its name equals the vendor string.
		boolean isPublished = versionInfo.getMarketList().stream().anyMatch(it -> it.getPublished() && getVendorName().equals(it.getMarketName()));
		if(isPublished) {
			openMarket();
		} else {
			downloadApk();
		}
	}

	@SuppressLint("CheckResult")
	private void downloadApk() {
		String file = AppRepository.INSTANCE.getFileStorage().getCacheDir() + "/update.apk";
		// Saves to update.apk in the cache directory. Each emitted progress value is shown on the
		// button followed by %. An error shows its message and closes the dialog. Completion
		// closes the dialog and opens the installer on the same path. The empty error callback in
		// subscribe stops RxJava from raising an unhandled-error exception, since doOnError
		// already reacts.
		AppRepository.INSTANCE.download(versionInfo.getDownUrl(), file)
			.compose(RxUtils.schedulersTransformer())
			.doOnSubscribe(it -> {
				binding.firstLayout.setVisibility(View.GONE);
			})
			.doOnNext(it -> {
				binding.button.setText(it + "%");
			})
			.doOnError(it -> {
				ToastUtils.showShort(((Throwable) it).getMessage());
				dismiss();
			})
			.doOnComplete(() -> {
				this.dismiss();
				installFromFile(new File(file));
			})
			.subscribe(it -> {}, it -> {});
	}
	private String getVendorName() {
		if (VendorUtils.isXiaomi()) {
			return "xiaomi";
		} else if (VendorUtils.isHuawei()) {
			return "huawei";
		} else if (VendorUtils.isOppo()) {
			return "oppo";
		} else if (VendorUtils.isVivo()) {
			return "vivo";
		} else if (VendorUtils.isMeizu()) {
			return "meizu";
		}
		// Other vendors get an empty name, which matches a market entry only if that entry's name
		// is empty too.
		return "";
	}

	private void openMarket() {
		Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// If no activity can handle the market link, the package is downloaded instead.
		ResolveInfo resolveInfo = getContext().getPackageManager().resolveActivity(intent, 0);
		if (resolveInfo != null) {
			getContext().startActivity(intent);
			this.dismiss();
		} else {
			downloadApk();
		}
	}

	private void installFromFile(File file) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Uri apkURI;
			// From Android N a plain file URI cannot be handed to another app, so the file is
			// shared through a FileProvider whose authority is the package name plus
			// .FileProvider.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
				apkURI = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName()+".FileProvider", file);
			} else {
				apkURI = Uri.fromFile(file);
			}
			intent.setDataAndType(apkURI, "application/vnd.android.package-archive");
			ResolveInfo resolveInfo = getContext().getPackageManager().resolveActivity(intent, 0);
			// The installer is started only when some activity handles the package type; otherwise
			// nothing happens.
			if (resolveInfo != null) {
				getContext().startActivity(intent);
			}
		} catch (Exception e) {
			// Any failure, such as a file outside the provider's configured paths, is shown as a
			// toast instead of crashing.
			e.printStackTrace();
			ToastUtils.showShort(e.getMessage());
		}

	}
	public final static Companion companion = new Companion();
	public static final class Companion {

		@SuppressLint("CheckResult")
		public final void checkForUpdate(Context context) {
			try {
				// PackageInfoCompat gives the installed version as a long, which is compared with
				// the server's version code.
				long versionCode = PackageInfoCompat.getLongVersionCode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
				AppRepository.INSTANCE.getHttpApi().getLatestVersion()
					.compose(RxUtils.schedulersTransformer())
					.doOnNext(new CheckResponseConsumer(versionCode, context))
					.subscribe(it -> {}, it -> ((Throwable) it).printStackTrace());
			} catch (PackageManager.NameNotFoundException e) {
				throw rethrow(e);
			}
		}

		private Companion() {
		}

		// Rethrows a checked exception without wrapping it
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
