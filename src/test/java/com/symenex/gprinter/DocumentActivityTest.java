package com.symenex.gprinter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/** G1 saved labels: a saved simple label is listed by the document screen, reopens in the editor with its text, a saved barcode or template reprints, and a label can be deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GprinterApp.class)
public class DocumentActivityTest {
    static void saveLabel() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelEditActivity.class).putExtra("LabelEditIntent", 1);
        LabelEditActivity editor = Robolectric.buildActivity(LabelEditActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.etLabelEdit0)).setText("ABC");
        editor.findViewById(R.id.btSaveLabel).performClick();
    }

    @Test
    public void savedLabelReopens() {
        saveLabel();

        DocumentActivity documents = Robolectric.buildActivity(DocumentActivity.class).setup().get();
        ExpandableListView list = documents.findViewById(R.id.elvDocument);
        assertEquals(1, documents.documentAdapter.getChildrenCount(0));
        list.expandGroup(0);
        list.performItemClick(null, 1, 0);
        Intent reopen = shadowOf(documents).getNextStartedActivity();
        LabelEditActivity reopened = Robolectric.buildActivity(LabelEditActivity.class, reopen).setup().get();
        assertEquals("ABC", ((EditText) reopened.findViewById(R.id.etLabelEdit0)).getText().toString());
    }

    @Test
    public void longPressDeletesLabel() {
        saveLabel();
        DocumentActivity documents = Robolectric.buildActivity(DocumentActivity.class).setup().get();
        ExpandableListView list = documents.findViewById(R.id.elvDocument);
        list.expandGroup(0);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, documents.documentAdapter.getChildrenCount(0));
        // gone from storage too: a new document screen lists nothing
        assertEquals(0, Robolectric.buildActivity(DocumentActivity.class).setup().get().documentAdapter.getChildrenCount(0));
    }

    /** Opens the saved list, taps the first label of the group, and returns the editor it reopens. */
    static LabelEditActivity reopen(int group) {
        DocumentActivity documents = Robolectric.buildActivity(DocumentActivity.class).setup().get();
        ExpandableListView list = documents.findViewById(R.id.elvDocument);
        list.expandGroup(group);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0)), 0);
        return Robolectric.buildActivity(LabelEditActivity.class, shadowOf(documents).getNextStartedActivity()).setup().get();
    }

    @Test
    public void savedBarcodeAndTemplateReprint() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            PrinterSetupActivityTest.connect(server);
            try (Socket printer = server.accept()) {
                printer.setSoTimeout(5000);
                SelectBarcodeActivity picker = Robolectric.buildActivity(SelectBarcodeActivity.class).setup().get();
                ExpandableListView barcodes = picker.findViewById(R.id.elvBarcode);
                barcodes.expandGroup(0);
                barcodes.performItemClick(null, 1, 0);
                Robolectric.buildActivity(LabelEditActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get()
                        .findViewById(R.id.btSaveLabel).performClick();
                String expected = LabelEditActivityTest.HEADER
                        + "BARCODE 20,40,\"EAN13\",80,1,0,2,2,\"123456789012\"\r\nPRINT 1,1\r\n";
                assertEquals(expected, LabelEditActivityTest.print(reopen(1), printer, expected.length()));

                SelectTemplateActivityTest.fillTemplate0().findViewById(R.id.btSaveLabel).performClick();
                String template = SelectTemplateActivityTest.TEMPLATE0;
                assertEquals(template, LabelEditActivityTest.print(reopen(2), printer, template.length()));
            }
        }
    }
}
