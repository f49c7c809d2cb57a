/*
 * Asks for an IPv4 address and checks it against a pattern; a valid address goes to the listener
 * with the fixed port, then the dialog closes.
 */
package app.printing;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.umeng.umzid.R;

import kotlin.text.Regex;

import xyz.mxlei.mvvmx.utils.ToastUtils;

/** 输入IP地址的对话框，端口固定为9100 */
public final class IpInputDialog extends AlertDialog implements View.OnClickListener {

	private EditText input;
	public interface OnIpConfirmListener {
		void onConfirm(String ip,int port);
	}
	private final Regex ipPattern = new Regex("((25[0-5]|2[0-4]\\d|[01]?\\d{1,2})\\.){3}(25[0-5]|2[0-4]\\d|[01]?\\d{1,2})");
	private OnIpConfirmListener listener;
	public IpInputDialog(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(2131492941, null);
		input = view.findViewById(R.id.edit1);
		view.findViewById(R.id.ok).setOnClickListener(this);
		setView(view);
	}
	public IpInputDialog setListener(OnIpConfirmListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ok) {
			String content = input.getText().toString().trim();
			// Invalid input only shows a toast and keeps the dialog open for editing.
			if(!ipPattern.matches(content)) {
				ToastUtils.showShort(2131820964);
				return;
			}
			// With no listener set, a valid address still closes the dialog.
			if(listener != null) {
				listener.onConfirm(content, 9100);

			}
			this.dismiss();
		}
	}
}
