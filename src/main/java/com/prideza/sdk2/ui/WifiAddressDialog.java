package com.prideza.sdk2.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 输入网络打印机的 IP 地址和端口，打开时填入上次的地址
 */
class WifiAddressDialog extends AlertDialog {

    interface OnAddressConfirmListener {
        void onConfirm(String ip, int port);
    }

    private OnAddressConfirmListener listener;

    WifiAddressDialog(Context context, String ip, int port) {
        super(context);
        final EditText ipInput = new EditText(context);
        ipInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        ipInput.setText(ip);
        final EditText portInput = new EditText(context);
        portInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        portInput.setText(String.valueOf(port));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(ipInput);
        layout.addView(portInput);
        setTitle("IP:Port");
        setView(layout);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String address = ipInput.getText().toString().trim();
                try {
                    int number = Integer.parseInt(portInput.getText().toString().trim());
                    if (listener != null && !address.isEmpty()) listener.onConfirm(address, number);
                } catch (NumberFormatException ignored) {
                    // 端口不是数字时不添加
                }
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
    }

    WifiAddressDialog setOnAddressConfirmListener(OnAddressConfirmListener listener) {
        this.listener = listener;
        return this;
    }
}
