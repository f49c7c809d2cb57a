package com.symenex.gprinter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/** G1 main menu: its rows open their screens; "image" takes a photo, crops it, and the picture reaches the printer as a TSPL bitmap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GprinterApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenActivityTest {
    @Test
    public void photoPrintsAsBitmap() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            ActivityController<MainScreenActivity> controller = Robolectric.buildActivity(MainScreenActivity.class).setup();
            MainScreenActivity main = controller.get();
            // the main screen first opens the printer setup once; the user connects there and comes back
            assertEquals(PrinterSetupActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            controller.pause().stop();
            PrinterSetupActivityTest.connect(server);
            controller.restart().resume();
            TextView title = main.findViewById(R.id.titel_right_text);
            assertEquals(main.getString(R.string.connected) + "127.0.0.1:" + server.getLocalPort(), title.getText().toString());
            try (Socket printer = server.accept()) {
                printer.setSoTimeout(5000);
                ListView menu = main.findViewById(R.id.lvOperateList);
                shadowOf(menu).performItemClick(4);
                ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, null);
                Bitmap photo = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
                photo.eraseColor(Color.BLACK);
                shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK,
                        new Intent().putExtra("data", photo));
                Intent next = shadowOf(main).getNextStartedActivity();
                LabelEditActivity editor = Robolectric.buildActivity(LabelEditActivity.class, next).setup().get();
                // the 2 x 2 crop is shown and printed stretched to 10 x 4 dots: 2 bytes a row, black dots are 0 bits
                String expected = LabelEditActivityTest.HEADER + "BITMAP 40,20,2,4,0,\0?\0?\0?\0?\r\nPRINT 1,1\r\n";
                assertEquals(expected, LabelEditActivityTest.print(editor, printer, expected.length()));
            }
        }
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        MainScreenActivity main = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        shadowOf(main).getNextStartedActivity();
        ListView menu = main.findViewById(R.id.lvOperateList);
        int[] rows = {0, 1, 2, 3, 5};
        Class<?>[] screens = {PrinterSetupActivity.class, LabelEditActivity.class, SelectBarcodeActivity.class,
                SelectTemplateActivity.class, DocumentActivity.class};
        for (int i = 0; i < rows.length; i++) {
            shadowOf(menu).performItemClick(rows[i]);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }
}
