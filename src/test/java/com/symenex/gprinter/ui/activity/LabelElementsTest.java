package com.symenex.gprinter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelBoard;
import com.symenex.gprinter.ui.fragment.LabelEditMenuFragment;
import com.symenex.gprinter.ui.widget.LabelPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.LabelMenu1Binding;

/** J5: the add menu puts text, barcode, QR, line, shape and table elements on the board; undo and redo step through them. */
@RunWith(RobolectricTestRunner.class)
public class LabelElementsTest {
    @Test
    public void addMenuAddsElementsAndUndoRedoStep() throws Exception {
        LabelEditActivity editor = LabelEditActivityTest.emptyBoardEditor("Box");
        LabelPanel panel = LabelEditActivityTest.canvas(editor, "Box").labelPanel;
        Fragment menu = editor.getSupportFragmentManager().findFragmentByTag(LabelEditMenuFragment.class.getCanonicalName());
        Screens.waitFor("the add menu", () -> menu.getChildFragmentManager().findFragmentByTag("f0") != null);
        LabelMenu1Binding add = DataBindingUtil.getBinding(menu.getChildFragmentManager().findFragmentByTag("f0").requireView());
        add.firstMenu.getChildAt(0).performClick();  // text
        add.firstMenu.getChildAt(1).performClick();  // barcode
        add.firstMenu.getChildAt(2).performClick();  // QR code
        add.secondMenu.getChildAt(1).performClick(); // line
        add.secondMenu.getChildAt(2).performClick(); // shape
        add.thirdMenu.getChildAt(0).performClick();  // table
        Screens.waitFor("six elements", () -> panel.getLabelChildCount() == 6);
        LabelBoard shown = panel.getLabel();
        assertEquals(1, shown.getLabelTexts().size());
        assertEquals(1, shown.getLabelBarcodes().size());
        assertEquals(1, shown.getLabelQRCodes().size());
        assertEquals(2, shown.getLabelShapes().size());
        assertEquals(1, shown.getLabelForms().size());

        // The tools bar: item 7 undoes the last step, item 8 redoes it.
        RecyclerView tools = (RecyclerView) ((ViewGroup) editor.findViewById(R.id.menu_tools)).getChildAt(0);
        tools.scrollToPosition(7);
        Screens.tap(tools, 7);
        Screens.waitFor("the table undone", () -> panel.getLabelChildCount() == 5 && panel.getLabel().getLabelForms().isEmpty());
        tools.scrollToPosition(8);
        Screens.tap(tools, 8);
        Screens.waitFor("the table redone", () -> panel.getLabelChildCount() == 6 && panel.getLabel().getLabelForms().size() == 1);
    }

    @Test
    public void zoomingOutKeepsTheBoardShown() throws Exception {
        LabelEditActivity editor = LabelEditActivityTest.emptyBoardEditor("Small");
        LabelPanel panel = LabelEditActivityTest.canvas(editor, "Small").labelPanel;

        // Tools item 1 zooms out; with nothing on the board it zooms the whole board, which stays shown the right way round.
        RecyclerView tools = (RecyclerView) ((ViewGroup) editor.findViewById(R.id.menu_tools)).getChildAt(0);
        for (int i = 0; i < 12; i++) {
            Screens.tap(tools, 1);
        }
        assertTrue("scale " + panel.getScaleX(), panel.getScaleX() > 0);
    }
}
