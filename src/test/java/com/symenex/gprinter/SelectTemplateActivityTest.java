package com.symenex.gprinter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/** G1 templates: the picker lists the four built-in templates, a tap opens the editor for that template, and its filled-in fields print. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GprinterApp.class)
public class SelectTemplateActivityTest {
    @Test
    public void templateOpensInEditor() {
        SelectTemplateActivity picker = Robolectric.buildActivity(SelectTemplateActivity.class).setup().get();
        ListView list = picker.findViewById(R.id.lvSelectTemplate);
        assertEquals(4, list.getAdapter().getCount());
        shadowOf(list).performItemClick(2);
        Intent next = shadowOf(picker).getNextStartedActivity();
        LabelEditActivity editor = Robolectric.buildActivity(LabelEditActivity.class, next).setup().get();
        EditText line1 = editor.findViewById(R.id.etLabelEdit1);
        assertEquals(View.VISIBLE, line1.getVisibility());
        assertEquals(editor.getString(R.string.printer_model), line1.getHint().toString());
    }

    /** The title, centred at double size on the 60 mm label ((480 - 4 * 24) / 2), and two lines of template 0. */
    static final String TEMPLATE0 = LabelEditActivityTest.HEADER + "TEXT 192,20,\"TSS24.BF2\",0,2,2,\"Shop\"\r\n"
            + "TEXT 20,88,\"TSS24.BF2\",0,1,1,\"Tea\"\r\nTEXT 20,122,\"TSS24.BF2\",0,1,1,\"5.00\"\r\nPRINT 1,1\r\n";

    /** Picks template 0 and fills in its three fields. */
    static LabelEditActivity fillTemplate0() {
        SelectTemplateActivity picker = Robolectric.buildActivity(SelectTemplateActivity.class).setup().get();
        shadowOf((ListView) picker.findViewById(R.id.lvSelectTemplate)).performItemClick(0);
        LabelEditActivity editor = Robolectric.buildActivity(LabelEditActivity.class,
                shadowOf(picker).getNextStartedActivity()).setup().get();
        ((EditText) editor.findViewById(R.id.etLabelEdit0)).setText("Shop");
        ((EditText) editor.findViewById(R.id.etLabelEdit1)).setText("Tea");
        ((EditText) editor.findViewById(R.id.etLabelEdit2)).setText("5.00");
        return editor;
    }

    @Test
    public void filledTemplatePrints() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            PrinterSetupActivityTest.connect(server);
            try (Socket printer = server.accept()) {
                printer.setSoTimeout(5000);
                LabelEditActivity editor = fillTemplate0();
                assertEquals(TEMPLATE0, LabelEditActivityTest.print(editor, printer, TEMPLATE0.length()));
            }
        }
    }
}
