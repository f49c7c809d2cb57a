package com.symenex.gprinter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/** G1 barcode label: a barcode picked from the list is printed with the printer's BARCODE command. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GprinterApp.class)
public class SelectBarcodeActivityTest {
    @Test
    public void pickedBarcodePrints() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            PrinterSetupActivityTest.connect(server);
            try (Socket printer = server.accept()) {
                printer.setSoTimeout(5000);
                SelectBarcodeActivity picker = Robolectric.buildActivity(SelectBarcodeActivity.class).setup().get();
                ExpandableListView list = picker.findViewById(R.id.elvBarcode);
                list.expandGroup(0);
                list.performItemClick(null, 1, 0);
                Intent next = shadowOf(picker).getNextStartedActivity();
                LabelEditActivity editor = Robolectric.buildActivity(LabelEditActivity.class, next).setup().get();
                String expected = LabelEditActivityTest.HEADER
                        + "BARCODE 20,40,\"EAN13\",80,1,0,2,2,\"123456789012\"\r\nPRINT 1,1\r\n";
                assertEquals(expected, LabelEditActivityTest.print(editor, printer, expected.length()));
            }
        }
    }
}
