package com.symenex.gprinter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;

/** G1 font settings: the enlargement chosen from the simple label editor reaches the printer in the TEXT command. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GprinterApp.class)
public class FontSettingsActivityTest {
    @Test
    public void enlargedTextPrints() throws Exception {
        String expected = LabelEditActivityTest.HEADER + "TEXT 0,24,\"TSS24.BF2\",0,2,2,\"AB\"\r\nPRINT 1,1\r\n";
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            PrinterSetupActivityTest.connect(server);
            try (Socket printer = server.accept()) {
                printer.setSoTimeout(5000);
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelEditActivity.class)
                        .putExtra("LabelEditIntent", 1);
                LabelEditActivity editor = Robolectric.buildActivity(LabelEditActivity.class, intent).setup().get();
                editor.findViewById(R.id.btFont).performClick();
                Intent open = shadowOf(editor).getNextStartedActivity();
                FontSettingsActivity font = Robolectric.buildActivity(FontSettingsActivity.class, open).setup().get();
                ((Spinner) font.findViewById(R.id.spFontEnlarge)).setSelection(1);
                shadowOf(Looper.getMainLooper()).idle();
                ArrayList<View> ok = new ArrayList<>();
                font.getWindow().getDecorView().findViewsWithText(ok, font.getString(R.string.ok), View.FIND_VIEWS_WITH_TEXT);
                ok.get(0).performClick();
                shadowOf(editor).receiveResult(open, shadowOf(font).getResultCode(), shadowOf(font).getResultIntent());
                ((EditText) editor.findViewById(R.id.etLabelEdit0)).setText("AB");
                assertEquals(expected, LabelEditActivityTest.print(editor, printer, expected.length()));
            }
        }
    }
}
