package com.symenex.gprinter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.symenex.gprinter.CreateNewDialog;
import com.symenex.gprinter.MainMenuActivity;
import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelBoard;
import com.symenex.gprinter.entity.db.LabelBoardEntity;
import com.symenex.gprinter.ui.fragment.LabelEditFragment;
import com.symenex.gprinter.ui.fragment.LabelEditMenuFragment;
import com.symenex.print.databinding.PrintFragmentTemplateLocalBinding;
import com.symenex.print.ui.printer.fragment.TemplateLocalFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AbstractLabelEditBinding;
import app.databinding.AbstractTwoEditBinding;
import app.databinding.DrawableButtonsBinding;
import app.databinding.LabelEditMainBinding;
import app.databinding.SettingsFormBinding;
import app.databinding.TextRecyclerBinding;
import app.databinding.ToolbarFormBinding;
import app.printing.SelectListDialog;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/** J4, J5, J24: a new board opens in the editor, takes a typed text and is saved to the local database; the main menu's Local tab lists it. */
@RunWith(RobolectricTestRunner.class)
public class LabelEditActivityTest {
    /** The editor's canvas binding once the board is on its panel. */
    public static AbstractLabelEditBinding canvas(LabelEditActivity editor, String name) throws InterruptedException {
        LabelEditFragment fragment = (LabelEditFragment) editor.getSupportFragmentManager().findFragmentByTag(LabelEditFragment.class.getCanonicalName());
        AbstractLabelEditBinding canvas = DataBindingUtil.getBinding(fragment.requireView());
        Screens.waitFor("the board on the panel", () -> name.equals(canvas.labelPanel.getLabel().getName()));
        return canvas;
    }

    /** The editor as LabelEditActivity.start opens it for a board from a screen. */
    public static LabelEditActivity editor(Activity from, LabelBoard board) throws Exception {
        LabelBoardEntity entity = new LabelBoardEntity();
        entity.setJson(board.toString());
        LabelEditActivity.Companion.start(from, entity);
        return Screens.open(shadowOf(from).getNextStartedActivity());
    }

    /** The editor opened from the new-board screen for an empty 60 x 40 board of that name. */
    public static LabelEditActivity emptyBoardEditor(String name) throws Exception {
        LabelBoard board = new LabelBoard();
        board.setVersion(6);
        board.setName(name);
        board.setWidth(60);
        board.setHeight(40);
        return editor(Screens.open(new Intent(RuntimeEnvironment.getApplication(), NewBoardActivity.class)), board);
    }

    @Test
    public void newBoardIsEditedAndSaved() throws Exception {
        // The "+" sheet's editor opens over the main menu, whose Local tab has loaded its (empty) list.
        ActivityController<MainMenuActivity> mainMenu = Robolectric.buildActivity(MainMenuActivity.class).setup();
        Screens.waitFor("the Local tab", () -> mainMenu.get().getSupportFragmentManager().findFragmentByTag("f0") != null);
        TemplateLocalFragment local = (TemplateLocalFragment) mainMenu.get().getSupportFragmentManager().findFragmentByTag("f0");
        Screens.waitFor("the list loaded", () -> ((PrintFragmentTemplateLocalBinding) DataBindingUtil.getBinding(local.requireView())).getViewmodel().getRefreshData().getValue() != null);
        mainMenu.pause().stop();
        Application app = RuntimeEnvironment.getApplication();
        NewBoardActivity form = Screens.open(new Intent(app, NewBoardActivity.class));
        SettingsFormBinding fields = Screens.binding(form);
        fields.firstInput.setText("Shelf");
        fields.secondInput.setText("50");
        fields.thirdInput.setText("30");
        fields.submitButton.performClick();
        LabelEditActivity editor = Screens.open(shadowOf(form).getNextStartedActivity());
        AbstractLabelEditBinding canvas = canvas(editor, "Shelf");
        assertEquals(50, canvas.labelPanel.getLabel().getWidth());
        assertEquals(30, canvas.labelPanel.getLabel().getHeight());

        // J24: a typed text becomes an element of the open board.
        GraphicActivity graphic = Screens.open(new Intent(app, GraphicActivity.class).putExtra(GraphicActivity.GRAPHIC_CONTENT, "Apples"));
        ToolbarFormBinding quick = Screens.binding(graphic);
        quick.secondRadio.setChecked(true);
        quick.actionButton.performClick();
        Screens.waitFor("the text on the panel", () -> canvas.labelPanel.getLabelChildCount() == 1);

        // A tap on the bare board brings the menu back; save, normal save: the board lands in the label_board table.
        Screens.tapAt(canvas.labelPanel, canvas.labelPanel.getWidth() - 2, canvas.labelPanel.getHeight() - 2);
        Screens.waitFor("the menu", () -> editor.getSupportFragmentManager().findFragmentByTag(LabelEditMenuFragment.class.getCanonicalName()) != null);
        Fragment menu = editor.getSupportFragmentManager().findFragmentByTag(LabelEditMenuFragment.class.getCanonicalName());
        ((LabelEditMainBinding) DataBindingUtil.getBinding(menu.requireView())).tabThreeText.performClick();
        Fragment fragment = editor.getSupportFragmentManager().findFragmentByTag(LabelEditFragment.class.getCanonicalName());
        Screens.waitFor("the save choices", () -> !fragment.getChildFragmentManager().getFragments().isEmpty());
        SelectListDialog choice = (SelectListDialog) fragment.getChildFragmentManager().getFragments().get(0);
        Screens.tap(((TextRecyclerBinding) DataBindingUtil.getBinding(((ViewGroup) choice.requireView()).getChildAt(1))).itemRecyclerView, 0);
        Screens.waitFor("a saved board", () -> !Screens.savedBoards().isEmpty());
        List<LabelBoardEntity> saved = Screens.savedBoards();
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).getJson(), saved.get(0).getJson().contains("Apples"));
        assertTrue(saved.get(0).getJson().contains("Shelf"));

        // Back on the main menu the Local tab lists the saved board.
        mainMenu.start().resume();
        Screens.waitFor("the board on the Local tab", () -> local.getAdapter().getItemCount() == 1);
    }

    /** The size dialog: a width with too many digits gets the range toast and leaves the board's size as it was. */
    @Test
    public void sizeDialogAnswersAnOverlongWidthWithTheRange() throws Exception {
        LabelEditActivity editor = emptyBoardEditor("Box");
        AbstractLabelEditBinding canvas = canvas(editor, "Box");
        LabelEditFragment fragment = (LabelEditFragment) editor.getSupportFragmentManager().findFragmentByTag(LabelEditFragment.class.getCanonicalName());
        fragment.showLabelSizeChangeDialog();
        Screens.waitFor("the size dialog", () -> !fragment.getChildFragmentManager().getFragments().isEmpty());
        Fragment dialog = fragment.getChildFragmentManager().getFragments().get(0);
        AbstractTwoEditBinding size = DataBindingUtil.getBinding(dialog.requireView());
        size.secondInput.setText("99999999999");
        size.actionButton.performClick();
        assertEquals(String.format(editor.getString(R.string.str_width_script), 10, 220), ShadowToast.getTextOfLatestToast());
        assertEquals(60, canvas.labelPanel.getLabel().getWidth());
    }

    /** "+" -> new label -> back, twice: the closed editor no longer answers the events of the next one. */
    @Test
    public void secondEditorFromThePlusSheet() throws Exception {
        // What would end the app on a device (an error no subscriber handles) is collected here.
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        MainMenuActivity menu = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainMenuActivity.class));
        for (String name : new String[]{"Shelf", "Crate"}) {
            menu.findViewById(R.id.fab_new).performClick();
            Screens.waitFor("the sheet", () -> menu.getSupportFragmentManager().findFragmentByTag(CreateNewDialog.class.getCanonicalName()) != null);
            CreateNewDialog sheet = (CreateNewDialog) menu.getSupportFragmentManager().findFragmentByTag(CreateNewDialog.class.getCanonicalName());
            ((DrawableButtonsBinding) DataBindingUtil.getBinding(((ViewGroup) sheet.requireView()).getChildAt(1))).secondButton.performClick();
            NewBoardActivity form = Screens.open(shadowOf(menu).getNextStartedActivity());
            SettingsFormBinding fields = Screens.binding(form);
            fields.firstInput.setText(name);
            fields.secondInput.setText("50");
            fields.thirdInput.setText("30");
            fields.submitButton.performClick();
            ActivityController<LabelEditActivity> editor = Robolectric.buildActivity(LabelEditActivity.class, shadowOf(form).getNextStartedActivity()).setup();
            canvas(editor.get(), name);
            editor.get().onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(editor.get().isFinishing());
            editor.pause().stop().destroy();
        }
        RxJavaPlugins.reset();
        assertFalse(errors.toString(), errors.toString().contains("FragmentManager has been destroyed"));
    }
}
