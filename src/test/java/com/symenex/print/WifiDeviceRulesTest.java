package com.symenex.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.view.ViewGroup;
import android.widget.EditText;

import com.prideza.sdk2.ConnectType;
import com.prideza.sdk2.PrinterContentProvider;
import com.prideza.sdk2.PrinterFinder;
import com.symenex.data.DataRepository;
import com.symenex.print.databinding.PrintActivityConnectBinding;
import com.symenex.print.ui.connect.ConnectActivity;
import com.symenex.print.ui.connect.ConnectViewModel;
import com.symenex.print.ui.connect.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/** The add-Wi-Fi-printer dialog: address and port checks, the default port, no duplicate address; the screen's Bluetooth search stops; the screen with no server. */
@RunWith(RobolectricTestRunner.class)
public class WifiDeviceRulesTest {
    private static Dialog fill(ConnectActivity connect, String ip, String port) {
        ((ViewGroup) ((ViewGroup) connect.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit1)).setText(ip);
        ((EditText) dialog.findViewById(R.id.edit2)).setText(port);
        dialog.findViewById(R.id.ok).performClick();
        Screens.idle();
        return dialog;
    }

    @Test
    public void badAddressOrPortIsRefusedAndAnAddressIsKeptOnce() {
        ConnectActivity connect = Robolectric.buildActivity(ConnectActivity.class).setup().get();
        ConnectViewModel model = Screens.<PrintActivityConnectBinding>binding(connect).getViewmodel();
        int listed = model.getItems().size();

        assertTrue(fill(connect, "192.168.1", "9100").isShowing());
        assertEquals(connect.getString(R.string.print_prompt_invalid_ip), ShadowToast.getTextOfLatestToast());
        assertTrue(fill(connect, "192.168.1.20", "70000").isShowing());
        assertEquals(String.format(connect.getString(R.string.print_prompt_invalid_ip_port), "1", "65535"), ShadowToast.getTextOfLatestToast());
        assertEquals(listed, model.getItems().size());

        // An empty port is the raw printing port 9100.
        fill(connect, " 192.168.1.20 ", "");
        assertEquals(listed + 1, model.getItems().size());
        assertEquals(9100, ((Device) model.getItems().get(0)).getPort());
        assertEquals(Integer.valueOf(9100), DataRepository.INSTANCE.getMyWifiDevice().get("192.168.1.20"));

        // The same address with another port is not added again.
        fill(connect, "192.168.1.20", "9101");
        assertEquals(connect.getString(R.string.print_wifi_ip_exist), ShadowToast.getTextOfLatestToast());
        assertEquals(listed + 1, model.getItems().size());
    }

    @Test
    public void stoppedBluetoothSearchEndsDiscovery() {
        PrinterContentProvider.context = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        PrinterFinder finder = new PrinterFinder();
        finder.searchPrinters(ConnectType.BLUETOOTH, null);
        assertTrue(adapter.isDiscovering());
        finder.stopSearchDevice();
        assertFalse(adapter.isDiscovering());
    }

    /** With no server the screen's device-filter refresh fails: that reaches no undelivered-error handler (on a device that ends the app). */
    @Test
    public void deviceFilterRefreshFailsQuietlyWithNoServer() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            Robolectric.buildActivity(ConnectActivity.class).setup();
            for (int i = 0; i < 300 && errors.isEmpty(); i++) {
                Screens.idle();
                Thread.sleep(10);
            }
            assertTrue(errors.toString(), errors.isEmpty());
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
