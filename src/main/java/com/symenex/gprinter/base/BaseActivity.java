/*
 * Offers NFC tap-to-connect for printers in every activity built on this base. Below Android 12 it
 * sets up NfcUtil during onCreate. When a tag arrives in onNewIntent and no printer is connected,
 * it reads the tag's SPP and BLE Bluetooth entries and lists their names in a bottom menu. Picking
 * a name registers mPrinterConnectionListener, starts a Bluetooth connection to that address and
 * shows a "connecting" dialog. The listener closes that dialog and unregisters itself once the
 * attempt succeeds or fails.
 */
package com.symenex.gprinter.base;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Build;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.BluetoothPrinterDevice;

import com.prideza.nfc.BluetoothInfo;
import com.prideza.nfc.NfcUtil;
import com.symenex.gprinter.R;

import com.kongzue.dialogx.dialogs.BottomMenu;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import printer.Printer;
import printer.PrinterListener;

import xyz.mxlei.mvvmx.base.BaseViewModel;

public abstract class BaseActivity<DB extends ViewDataBinding, VM extends BaseViewModel>
    extends com.symenex.base.base.BaseActivity<DB, VM> {

  private static Integer nightMode;

  public static final Companion Companion = new Companion(null);

  /**
   * Added only when a device is picked from the NFC menu. It removes itself on connect or failure,
   * so it gets no events after that attempt ends. Disconnects are ignored.
   */
  private final PrinterListener mPrinterConnectionListener =
      new PrinterListener() {

        @Override
        public void onPrinterConnectFail(Printer printer) {
          dismissDialog();
          Printer.removeListener(this);
        }

        @Override
        public void onPrinterConnected(Printer printer) {
          dismissDialog();
          Printer.removeListener(this);
        }

        @Override
        public void onPrinterDisconnect(Printer printer) {
        }
      };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The same version check makes onNewIntent return early, so on Android 12 (API 31) and above
    // tags are never read here.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
      NfcUtil.init(this);
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      return;
    }
    Tag tag = NfcUtil.getTag(intent);
    if (tag == null) {
      return;
    }
    Ndef ndef = Ndef.get(tag);
    if (ndef != null) {
      // A tag is read only while no printer is connected; otherwise it is ignored.
      if (Printer.getConnectedPrinters().isEmpty()) {
        try {
          ndef.connect();
          NdefMessage ndefMessage = ndef.getNdefMessage();
          // SPP entries are added before BLE entries, and menu positions index this combined list.
          // For example, with one SPP and two BLE entries, position 0 is the SPP device and
          // positions 1 and 2 are the BLE ones.
          List<BluetoothInfo> bluetoothDevices = new ArrayList<>();
          List<BluetoothInfo> decoded = NfcUtil.decodeSppInfo(ndefMessage);
          bluetoothDevices.addAll(decoded);
          decoded = NfcUtil.decodeBleInfo(ndefMessage);
          bluetoothDevices.addAll(decoded);
          // A tag with no decodable Bluetooth entries shows no menu.
          if (!bluetoothDevices.isEmpty()) {
            BottomMenu menuDialog = BottomMenu.build().setTitle(R.string.bluetooth_items);
            List<CharSequence> deviceNames = new ArrayList<>(bluetoothDevices.size());
            for (BluetoothInfo device : bluetoothDevices) {
              deviceNames.add(device.getName());
            }
            menuDialog
                .setMenuList(deviceNames)
                .setOnMenuItemClickListener(
                    (dialog, text, position) -> {
                        // The listener is added before Printer.connect so that this attempt's
                        // outcome can reach it.
                        Printer.addListener(mPrinterConnectionListener);
                        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService("bluetooth");
                        if (bluetoothManager != null) {
                            // The click runs after the Ndef connection has been closed. It needs
                            // only the already decoded list, looked up by the clicked position.
                            BluetoothDevice bluetoothDev = bluetoothManager.getAdapter().getRemoteDevice(bluetoothDevices.get(position).getAddress());
                            Printer.connect(new BluetoothPrinterDevice(bluetoothDev, 50));
                            showDialog(getString(R.string.connecting_printer));
                        }
                        return false;
                    }
                )
                .show();
          }
        } catch (Exception e) {
          e.printStackTrace();
        } finally {
          // This runs whether reading succeeded or threw, so the tag connection is always
          // released. Errors while closing are only printed.
          try {
            ndef.close();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    }
  }

  public static final class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
