package ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.symenex.gprinter.model.ScaleViewBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ui.view.ScaleTableView;

/** J26: two cells picked by touch in multi-select mode merge the rectangle between them (contents row by row); splitting restores the grid. */
@RunWith(RobolectricTestRunner.class)
public class ScaleTableViewTest {
    @Test
    public void mergeAndSplitCells() {
        Context context = RuntimeEnvironment.getApplication();
        AbsoluteLayout layout = new AbsoluteLayout(context);
        ScaleTableView table = new ScaleTableView(context, null, layout, new ScrollView(context), new HorizontalScrollView(context),
                700, 700, null, null, null, 10, 6, 0, 0, true, true);
        layout.addView(table, new AbsoluteLayout.LayoutParams(-2, -2, 0, 0));
        table.setOnListener(new ScaleTableView.OnCellActionListener() {
            public void onCellSelected(int row, int col) {}
            public void onDoubleClick() {}
        });
        String[] texts = {"A", "B", "", "C", "D"};
        for (int i = 0; i < texts.length; i++) table.setCellContent(i / 3, i % 3, texts[i]);
        List<ScaleViewBean> cells = table.getTableList();
        ScaleViewBean topLeft = cells.get(0), bottomRight = cells.get(4);
        touch(table, bottomRight);
        touch(table, topLeft);
        table.mergeSelected();

        assertEquals(6, cells.size());
        ScaleViewBean block = cells.get(0);
        assertEquals("ABCD", block.content);
        assertEquals(4, block.mergeList.size());
        assertEquals(topLeft.startX + "," + topLeft.startY + "," + bottomRight.endX + "," + bottomRight.endY,
                block.startX + "," + block.startY + "," + block.endX + "," + block.endY);

        table.setCurrentSelectMode(5);
        touch(table, block);
        table.splitMerged();
        StringBuilder order = new StringBuilder();
        for (ScaleViewBean cell : cells) order.append(cell.row).append(cell.col).append(cell.isMerge ? "m " : " ");
        assertEquals("00 01 02 10 11 12 20 21 22 ", order.toString());
    }

    private static void touch(ScaleTableView table, ScaleViewBean cell) {
        float x = (cell.rawStartX + cell.rawEndX) / 2f, y = (cell.rawStartY + cell.rawEndY) / 2f;
        table.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        table.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }
}
