/*
 * Handles the latest-version response: when the server's version code is above the installed one
 * it sets the update flag and shows UpdateDialog, otherwise it clears the flag and shows a short
 * toast.
 */
package app.printing;

import android.content.Context;

import com.symenex.data.DataRepository;
import com.symenex.gprinter.entity.VersionInfo;
import com.symenex.gprinter.entity.http.response.BaseResponse;

import io.reactivex.rxjava3.functions.Consumer;

import xyz.mxlei.mvvmx.utils.ToastUtils;

final class CheckResponseConsumer implements Consumer {
	final long versionCode;
	final Context context;

	CheckResponseConsumer(long versionCode, Context context) {
		this.versionCode = versionCode;
		this.context = context;
	}

	public final void onResponse(BaseResponse<VersionInfo> it) {
		// Missing data counts as version code 0, so it is treated as no update.
		if ((it.getData() != null ? it.getData().getVersionCode() : 0) > versionCode) {
			// The Mine tab's new-version mark shows the result.
			DataRepository.INSTANCE.setHasNewUpdate(true);
			new UpdateDialog(context, it.getData()).show();
		} else {
			DataRepository.INSTANCE.setHasNewUpdate(false);
			ToastUtils.showShort(2131821131);
		}
	}

	@Override
	public void accept(Object t) {
		onResponse((BaseResponse<VersionInfo>) t);
	}
}
