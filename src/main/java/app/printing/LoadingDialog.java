/*
 * An AlertDialog whose custom view, inflated in the constructor, holds one text line that
 * setMessageText fills or hides.
 */
package app.printing;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import xyz.mxlei.mvvmx.R;

public class LoadingDialog extends AlertDialog  {

	private TextView messageView;

	public LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		initView(context);
	}

	private void initView(Context context) {
		View view = LayoutInflater.from(context).inflate(2131492949, null, false);
		messageView = view.findViewById(R.id.text);
		setView(view);
	}
	public void setMessageText(CharSequence message) {
		// A null or empty message hides the text view with GONE and clears it, so no space is kept
		// for an empty line.
		if(message != null && message.length() > 0) {
			this.messageView.setVisibility(View.VISIBLE);
			this.messageView.setText(message);
		} else {
			this.messageView.setVisibility(View.GONE);
			this.messageView.setText("");
		}
	}
}
