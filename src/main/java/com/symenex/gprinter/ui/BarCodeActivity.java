/*
 * Screen with a two-button switcher that swaps a barcode fragment and a QR-code fragment into one
 * container. selectedType records the choice, with 0 for barcode and 1 for QR code. It is written
 * to the instance state under "barcode_options_type" and read back when the activity is recreated,
 * so the same fragment reappears. Each switch restyles both buttons so that the selected one looks
 * pressed. The connect-status menu item follows the application-wide status.
 */
package com.symenex.gprinter.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.symenex.gprinter.App;
import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.fragment.BarCodeFragment;
import com.symenex.gprinter.ui.fragment.QrCodeFragment;
import com.symenex.gprinter.util.ToolbarUtil;

public class BarCodeActivity extends BaseActivity implements View.OnClickListener {

    private Button barcodeButton;
    private Button qrCodeButton;
    private BarCodeFragment barcodeFragment;
    private QrCodeFragment qrCodeFragment;
    // 0 为条码, 1 为二维码
    private static int selectedType = 0;
    private MenuItem connectStatusItem;

    private void initViews(Bundle savedInstanceState) {
        barcodeButton = findViewById(R.id.btnSelectBarcode);
        qrCodeButton = findViewById(R.id.btnSelectQRCode);

        barcodeButton.setOnClickListener(this);
        qrCodeButton.setOnClickListener(this);


        // New fragment instances are created on every onCreate; replace() puts the chosen one into
        // R.id.container.
        barcodeFragment = new BarCodeFragment();
        qrCodeFragment = new QrCodeFragment();

        if (savedInstanceState != null) {
            // When the activity is recreated, the saved value overrides the static one; getInt
            // yields 0 when the key is missing.
            selectedType = savedInstanceState.getInt("barcode_options_type");
        }
        if (selectedType == 0) {
            showBarcodeFragment(barcodeFragment);
        } else {
            showQrCodeFragment(qrCodeFragment);
        }

    }

    private void showBarcodeFragment(Fragment fragment) {
        // The left-pressed/right-unpressed drawables plus the text colour swap mark barcode as
        // selected; showQrCodeFragment applies the mirror image.
        barcodeButton.setBackgroundResource(R.drawable.btn_switcher_left_press);
        qrCodeButton.setBackgroundResource(R.drawable.btn_switcher_right_unpress);
        barcodeButton.setTextColor(getResources().getColor(R.color.white));
        qrCodeButton.setTextColor(getResources().getColor(R.color.colorPrimary));
        // replace removes whatever fragment is already in the container, so only one of the two is
        // ever shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    private void showQrCodeFragment(Fragment fragment) {
        barcodeButton.setBackgroundResource(R.drawable.btn_switcher_left_unpress);
        qrCodeButton.setBackgroundResource(R.drawable.btn_switcher_right_press);
        barcodeButton.setTextColor(getResources().getColor(R.color.colorPrimary));
        qrCodeButton.setTextColor(getResources().getColor(R.color.white));
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSelectBarcode:
                showBarcodeFragment(barcodeFragment);
                // Set after the switch so that onSaveInstanceState stores the type now visible.
                selectedType = 0;
                break;
            case R.id.btnSelectQRCode:
                showQrCodeFragment(qrCodeFragment);
                selectedType = 1;
                break;
        }
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_code_ios);
        registerBluetoothReceiver();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Toolbar toolbar = findViewById(R.id.toolbar);
        ToolbarUtil.setup(this, toolbar);

        // Must follow setContentView, because it looks up the switcher buttons in the inflated
        // layout.
        initViews(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        connectStatusItem = menu.findItem(R.id.action_connect_status);
        // Menu creation comes after the first onResume, hence the null checks in onRestart and
        // onResume.
        connectStatusItem.setTitle(((App) getApplication()).connectStatus);
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (connectStatusItem != null) {
            connectStatusItem.setTitle(((App) getApplication()).connectStatus);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (connectStatusItem != null) {
            connectStatusItem.setTitle(((App) getApplication()).connectStatus);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to the current value when the key is absent; initViews has already applied
        // the saved value in onCreate, so this only keeps the field in step.
        selectedType = savedInstanceState.getInt("barcode_options_type", selectedType);
        Log.d("--- BarCodeActivity ---", "===onRestoreInstanceState===");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so that initViews can pick the same fragment after recreation.
        outState.putInt("barcode_options_type", selectedType);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
