package app.printing;

import android.content.Context;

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
		if ((it.getData() != null ? it.getData().getVersionCode() : 0) > versionCode) {
			new UpdateDialog(context, it.getData()).show();
		} else {
			ToastUtils.showShort(2131821131);
		}
	}

	@Override
	public void accept(Object t) {
		onResponse((BaseResponse<VersionInfo>) t);
	}
}
