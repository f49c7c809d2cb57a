package com.symenex.gprinter.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.prideza.sdk2.PrinterContentProvider;
import com.symenex.gprinter.entity.LabelBoard;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.fragment.LabelEditMenuFragment;
import com.symenex.gprinter.ui.viewmodel.ConnectPrinterViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;

import app.config.AppRepository;
import app.databinding.ConnectPrinterBinding;
import app.databinding.LabelEditMainBinding;
import app.databinding.PrintBinding;
import app.viewmodel.PrinterInfo;
import printer.Printer;
import stubs.StandIns;

/** J2, J6: the Wi-Fi printer the app has stored is listed on its connect screen; a label from the editor reaches it as TSPL. */
@RunWith(RobolectricTestRunner.class)
public class LabelPrintTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = StandIns.start("g4t-print", null);
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Test
    public void labelFromTheEditorReachesTheWifiPrinter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host creates the printer SDK's provider as the manifest declares it (Robolectric does not).
        Robolectric.setupContentProvider(PrinterContentProvider.class, "com.symenex.gprinter.printer-sdk");
        AppRepository.INSTANCE.getSharedPrefs().saveWifiDevice("127.0.0.1", 9100);
        ConnectPrinterActivity connect = Screens.open(new Intent(app, ConnectPrinterActivity.class));
        ConnectPrinterBinding list = Screens.binding(connect);
        Screens.waitFor("the stored printer listed", () -> list.deviceList.getAdapter() != null && list.deviceList.getAdapter().getItemCount() > 0);
        // The screen's tap pings the address first (no ping program here), then connects this device.
        PrinterInfo device = (PrinterInfo) new ViewModelProvider(connect).get(ConnectPrinterViewModel.class).getItems().get(0);
        Printer.connect(device);
        Screens.waitFor("the printer connected", () -> !Printer.getConnectedPrinters().isEmpty());

        LabelBoard board = new LabelBoard();
        board.setVersion(6);
        board.setName("Crate");
        board.setWidth(40);
        board.setHeight(30);
        LabelText text = new LabelText();
        text.setContent("Pears");
        board.getLabelTexts().add(text);
        LabelEditActivity editor = LabelEditActivityTest.editor(connect, board);
        LabelEditActivityTest.canvas(editor, "Crate");
        Screens.waitFor("the menu", () -> editor.getSupportFragmentManager().findFragmentByTag(LabelEditMenuFragment.class.getCanonicalName()) != null);
        Fragment menu = editor.getSupportFragmentManager().findFragmentByTag(LabelEditMenuFragment.class.getCanonicalName());
        ((LabelEditMainBinding) DataBindingUtil.getBinding(menu.requireView())).tabTwoText.performClick();

        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        PrintActivity print = Screens.open(request.intent);
        ((PrintBinding) Screens.binding(print)).actionButton.performClick();
        assertTrue(print.isFinishing());
        shadowOf(editor).receiveResult(request.intent, shadowOf(print).getResultCode(), shadowOf(print).getResultIntent());
        Screens.waitFor("the label at the printer", () -> printed().contains("PRINT "));
        assertTrue(printed(), printed().contains("SIZE 40 mm,30 mm"));
        Printer.getConnectedPrinters().get(0).disconnect();
    }

    private static String printed() {
        try {
            return new String(standIns.printed(), StandardCharsets.ISO_8859_1);
        } catch (java.io.IOException e) {
            return "";
        }
    }
}
