package com.symenex.gprinter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.symenex.gprinter.entity.LabelBoard;
import com.symenex.gprinter.entity.db.LabelBoardEntity;
import com.symenex.gprinter.ui.activity.Screens;
import com.symenex.print.databinding.PrintActivityLabelEditBinding;
import com.symenex.print.databinding.PrintFragmentTemplateLocalBinding;
import com.symenex.print.ui.printer.LabelEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.config.AppRepository;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** J9: a board the editor saved to the local database is listed on the Local tab, and a tap reopens it in an editor. */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: both Room singletons (app layer, data layer) outlive a test, so they must be made in this test's app.
@Config(instrumentedPackages = "com.symenex.data.source.db")
public class LocalLabelsTest {
    @Test
    public void savedBoardIsListedAndReopened() throws Exception {
        LabelBoard board = new LabelBoard();
        board.setVersion(6);
        board.setName("Jar");
        board.setWidth(40);
        board.setHeight(30);
        LabelBoardEntity entity = new LabelBoardEntity();
        entity.setLabel(board);
        entity.setJson(board.toString());
        AppRepository.INSTANCE.getDatabase().insertLabelBoard(entity).subscribeOn(Schedulers.io()).blockingGet();

        MainMenuActivity menu = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainMenuActivity.class));
        Screens.waitFor("the Local tab", () -> menu.getSupportFragmentManager().findFragmentByTag("f0") != null);
        Fragment local = menu.getSupportFragmentManager().findFragmentByTag("f0");
        PrintFragmentTemplateLocalBinding list = DataBindingUtil.getBinding(local.requireView());
        Screens.waitFor("the saved board listed", () -> list.recycleView.getAdapter().getItemCount() == 1);
        Screens.tap(list.recycleView, 0);
        Intent edit = shadowOf(menu).getNextStartedActivity();
        assertEquals("com.symenex.print.ui.printer.LabelEditActivity", edit.getComponent().getClassName());
        LabelEditActivity editor = Screens.open(edit);

        // The "new label" button: its dialog offers OK and cancel, and OK leaves an empty new board.
        PrintActivityLabelEditBinding editing = Screens.binding(editor);
        Screens.waitFor("the board shown", () -> editing.labelName.getText().toString().equals("Jar"));
        editor.findViewById(com.symenex.print.R.id.img_new).performClick();
        MessageDialog ask = (MessageDialog) BaseDialog.getRunningDialogList().get(BaseDialog.getRunningDialogList().size() - 1);
        assertEquals(View.VISIBLE, ask.getDialogImpl().btnSelectPositive.getVisibility());
        assertEquals(View.VISIBLE, ask.getDialogImpl().btnSelectNegative.getVisibility());
        ask.getDialogImpl().btnSelectPositive.performClick();
        Screens.waitFor("an empty new board", () -> !editing.labelName.getText().toString().equals("Jar") && editing.drawBoard.getLabelViews().isEmpty());
    }
}
