package com.symenex.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.symenex.data.entity.LabelBoard;
import com.symenex.print.databinding.PrintActivityOpenTFileBinding;
import com.symenex.print.ui.printer.LabelEditActivity;
import com.symenex.print.ui.printer.OpenTFileActivity;
import com.symenex.print.ui.printer.OpenTFileViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.StandIns;

/** Opening a template file from another app: .json read locally, .btw parsed by the BTW parser. */
@RunWith(RobolectricTestRunner.class)
public class OpenTFileTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = Screens.standIns("modt-open");
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    private static OpenTFileActivity open(File file) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
        return Robolectric.buildActivity(OpenTFileActivity.class, view).setup().get();
    }

    @Test
    public void jsonTemplateOpensInTheEditor() throws Exception {
        LabelBoard board = new LabelBoard();
        board.setName("shelf");
        board.setWidth(40);
        board.setHeight(30);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shelf.json");
        String json = new Gson().toJson(board);
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        OpenTFileActivity activity = open(file);
        PrintActivityOpenTFileBinding binding = Screens.binding(activity);
        OpenTFileViewModel model = binding.getViewmodel();
        Screens.await(() -> model.getBoard().getValue() != null);
        assertEquals("shelf.json", model.getFileName().get());
        assertEquals(40, model.getBoard().getValue().getWidth());
        Screens.withText(binding.getRoot(), activity.getString(R.string.print_edit_file)).performClick();
        assertEquals(LabelEditActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(json, LabelEditActivity.Companion.getLabelBoardTemp().getJson());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void btwTemplateIsParsedByTheParser() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shelf.btw");
        Files.write(file.toPath(), new byte[]{'B', 'T', 'W', 0, 1, 2, 3});
        OpenTFileViewModel model = Screens.<PrintActivityOpenTFileBinding>binding(open(file)).getViewmodel();
        Screens.await(() -> model.getBoard().getValue() != null);
        assertEquals(60, model.getBoard().getValue().getWidth());
        assertTrue(model.getBoardEntity().getJson().contains("\"width\":60"));
    }

    @Test
    public void otherFileEndsTheLoadingDialog() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shelf.txt");
        Files.write(file.toPath(), "shelf".getBytes(StandardCharsets.UTF_8));
        open(file);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        Screens.await(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
    }
}
