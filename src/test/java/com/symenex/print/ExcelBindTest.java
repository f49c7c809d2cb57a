package com.symenex.print;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.symenex.data.entity.LabelBoard;
import com.symenex.data.entity.LabelText;
import com.symenex.data.entity.db.Excel;
import com.symenex.data.entity.db.LabelBoardEntity;
import com.symenex.print.databinding.PrintActivityExcelBindRowBinding;
import com.symenex.print.databinding.PrintActivityLabelEditBinding;
import com.symenex.print.databinding.PrintFragmentMyExcelBinding;
import com.symenex.print.ui.printer.LabelEditActivity;
import com.symenex.print.ui.table.ExcelBindRowActivity;
import com.symenex.print.ui.table.MyExcelActivity;
import com.symenex.print.ui.table.fragment.MyExcelFragment;
import com.symenex.print.ui.table.fragment.MyExcelFragmentViewModel;
import com.symenex.print.ui.widget.LabelTextView;
import com.symenex.print.ui.widget.LabelView;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A row of an imported sheet (title row left out) bound to the label; the editor pages back to the first row. */
@RunWith(RobolectricTestRunner.class)
public class ExcelBindTest {
    @Test
    public void boundRowFillsTheLabelAndPagesThroughRows() throws Exception {
        MyExcelActivity myExcel = Robolectric.buildActivity(MyExcelActivity.class).setup().get();
        Screens.idle();
        MyExcelFragment fragment = (MyExcelFragment) myExcel.getSupportFragmentManager().findFragmentByTag("MyFileFragment");
        MyExcelFragmentViewModel model = Screens.<PrintFragmentMyExcelBinding>bindingOf(fragment.getView()).getViewmodel();
        model.showMessageDialog();
        model.importExcel(ExcelImportTest.sheet(new XSSFWorkbook(), "bind.xlsx"), false);
        Screens.await(() -> !model.getItems().isEmpty());
        Excel excel = model.getItems().get(0);

        LabelEditActivity.Companion.start(myExcel, new LabelBoardEntity());
        LabelEditActivity editor = Robolectric.buildActivity(LabelEditActivity.class, shadowOf(myExcel).getNextStartedActivity()).setup().get();
        PrintActivityLabelEditBinding edit = Screens.binding(editor);
        Screens.await(() -> edit.getViewmodel().getBoardLiveData().getValue() != null);

        // As a tap on the sheet in My Excel does it.
        ExcelBindRowActivity.Companion.start(editor, excel);
        Intent rowIntent = shadowOf(editor).getNextStartedActivity();
        ExcelBindRowActivity rows = Robolectric.buildActivity(ExcelBindRowActivity.class, rowIntent).setup().get();
        PrintActivityExcelBindRowBinding binding = Screens.binding(rows);
        Screens.await(() -> binding.recycleView.getAdapter().getItemCount() > 0);
        assertEquals("1 / 2", binding.tvRow.getText().toString());
        assertEquals(3, binding.recycleView.getAdapter().getItemCount());
        binding.layoutPage.getChildAt(2).performClick();
        assertEquals("2 / 2", binding.tvRow.getText().toString());
        binding.ok.performClick();
        Screens.idle();
        assertEquals(1L, LabelBoard.Companion.getExcel().getR());

        List<String> contents = new ArrayList<>();
        for (LabelView<?> view : edit.drawBoard.getLabelViews()) contents.add(((LabelText) ((LabelTextView<?>) view).getLabel()).getContent());
        assertEquals(Arrays.asList("", "Cup", "2"), contents);
        edit.drawBoard.goToPage(0, null, null);
        Screens.await(() -> ((LabelText) ((LabelTextView<?>) edit.drawBoard.getLabelViews().get(1)).getLabel()).getContent().equals("Tea"));
        contents.clear();
        for (LabelView<?> view : edit.drawBoard.getLabelViews()) contents.add(((LabelText) ((LabelTextView<?>) view).getLabel()).getContent());
        assertEquals(Arrays.asList("6901234567892", "Tea", "3.5"), contents);
        LabelBoard.Companion.setExcel(null);
    }
}
