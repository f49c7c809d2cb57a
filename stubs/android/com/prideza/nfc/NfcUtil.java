/*
 * Stand-in for com.prideza.nfc.NfcUtil of the printer NFC helper (not served by any registry).
 * Reads Bluetooth pairing records (NFC Forum Bluetooth Secure Simple Pairing) from tags: BR/EDR
 * ("application/vnd.bluetooth.ep.oob") and LE ("application/vnd.bluetooth.le.oob").
 */
package com.prideza.nfc;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class NfcUtil {
    private static final byte[] MIME_SPP = "application/vnd.bluetooth.ep.oob".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] MIME_BLE = "application/vnd.bluetooth.le.oob".getBytes(StandardCharsets.US_ASCII);

    /**
     * Delivers the tags discovered while the activity is in front to its onNewIntent (foreground
     * dispatch); nothing happens on devices without NFC.
     */
    public static void init(final Activity activity) {
        final NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        if (adapter == null) return;
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        final PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0,
                new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), flags);
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity a) {
                if (a == activity) adapter.enableForegroundDispatch(activity, pendingIntent, null, null);
            }

            @Override
            public void onActivityPaused(Activity a) {
                if (a == activity) adapter.disableForegroundDispatch(activity);
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }

    public static Tag getTag(Intent intent) {
        return intent == null ? null : (Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
    }

    /** Classic (SPP) printers: payload = 2-byte length, 6-byte address (reversed), EIR data. */
    public static List<BluetoothInfo> decodeSppInfo(NdefMessage message) {
        List<BluetoothInfo> result = new ArrayList<>();
        for (NdefRecord record : records(message, MIME_SPP)) {
            byte[] payload = record.getPayload();
            if (payload.length < 8) continue;
            String address = address(payload, 2);
            result.add(new BluetoothInfo(name(payload, 8), address));
        }
        return result;
    }

    /** BLE printers: payload = AD structures; type 0x1B holds the address (reversed) and its type. */
    public static List<BluetoothInfo> decodeBleInfo(NdefMessage message) {
        List<BluetoothInfo> result = new ArrayList<>();
        for (NdefRecord record : records(message, MIME_BLE)) {
            byte[] payload = record.getPayload();
            String address = null;
            for (int i = 0; i + 1 < payload.length && payload[i] != 0; i += (payload[i] & 0xFF) + 1) {
                if (payload[i + 1] == 0x1B && (payload[i] & 0xFF) >= 7 && i + 8 <= payload.length) address = address(payload, i + 2);
            }
            if (address != null) result.add(new BluetoothInfo(name(payload, 0), address));
        }
        return result;
    }

    private static List<NdefRecord> records(NdefMessage message, byte[] mime) {
        List<NdefRecord> found = new ArrayList<>();
        if (message == null) return found;
        for (NdefRecord record : message.getRecords()) {
            if (record.getTnf() == NdefRecord.TNF_MIME_MEDIA && Arrays.equals(record.getType(), mime)) found.add(record);
        }
        return found;
    }

    /** Six address bytes, least significant first, as "AA:BB:CC:DD:EE:FF". */
    private static String address(byte[] data, int offset) {
        StringBuilder text = new StringBuilder();
        for (int i = 5; i >= 0; i--) {
            text.append(String.format(Locale.US, "%02X", data[offset + i] & 0xFF));
            if (i > 0) text.append(':');
        }
        return text.toString();
    }

    /** Complete (0x09) or short (0x08) local name from the length-type-data items at offset. */
    private static String name(byte[] data, int offset) {
        String shortName = null;
        for (int i = offset; i + 1 < data.length && data[i] != 0; i += (data[i] & 0xFF) + 1) {
            int length = data[i] & 0xFF;
            if (i + 1 + length > data.length) break;
            String value = new String(data, i + 2, length - 1, StandardCharsets.UTF_8);
            if (data[i + 1] == 0x09) return value;
            if (data[i + 1] == 0x08) shortName = value;
        }
        return shortName;
    }
}
