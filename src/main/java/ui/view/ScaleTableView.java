/*
 * A custom View that draws an editable table inside an AbsoluteLayout held by vertical and
 * horizontal scroll views. Touches select cells, drag the whole table, or drag two edge icons to
 * resize every row or column. State is kept in step across several lists: cells holds what is
 * drawn and hit-tested, where a merged block is one bean with its members in mergeList; allCells
 * holds one bean per grid position with an isMerge flag; rowHeights and colWidths hold the grid
 * sizes. Each structural edit changes those lists, recomputes every bean's local and raw screen
 * bounds, then re-lays out and redraws the view. Formatting setters act on selectedCell in single
 * mode or on every mergedCells entry in multiple mode. cellListener is called without a null
 * check, so setOnListener must run before touches or setCurrentSelectMode.
 */
package ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.symenex.gprinter.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.symenex.gprinter.model.ExcelModel;
import com.symenex.gprinter.model.MultipleBean;
import com.symenex.gprinter.model.ScaleViewBean;

import ui.MainActivity;

import com.symenex.gprinter.util.DensityUtils;

/**
 * Extends View directly, so its size comes only from onMeasure and refreshLayout, and its position
 * comes from the AbsoluteLayout params written in updateLayoutParams.
 */
public class ScaleTableView extends View {

    public Context context;                                                 // 上下文对象
    private Paint linePaint, fillPaint;                                     // 线和填充画笔
    private TextPaint textPaint;                                            // 文字画笔
    /**
     * Set by judgeStatus on each ACTION_DOWN, changed from 2 to 1 when a cell touch is held and
     * then moved, and reset to 0 on ACTION_UP and ACTION_CANCEL.
     */
    public int touchState = 0;                                             // 1-移动 2-选择 3-调整列宽 4-调整行高
    private boolean showScaleButton;                                        // 是否显示Button
    public int selectMode = 5;                                              // 选择模式 5-单选 6-多选
    /**
     * downTime decides when a held cell touch becomes a drag. lastClickTime keeps the previous
     * cell tap and is reset to 0 after a double click, so a third quick tap starts a new pair.
     */
    public long downTime = 0, lastClickTime = 0;                            // 点击事件判断
    /**
     * These values serve both as the AbsoluteLayout x and y passed to updateLayoutParams and as a
     * term in every raw cell coordinate. During a drag they are rebuilt from getLeft and getTop.
     */
    public int offsetLeft = 0, offsetTop = 0;                               //设置View的位置（不包括缩放按钮）
    /**
     * Half of this size is added to the measured width and height, which leaves room for the edge
     * icons whose centres sit on the table's right and bottom borders.
     */
    public int buttonSize;                                                  //缩放按钮的大小
    /**
     * The 3 x 3 default is used only when a new table is built. A loaded table overwrites both
     * counts with the sizes of its height and width lists.
     */
    private int tableRow = 3, tableCol = 3;                                 // 表格行列数
    /**
     * The default height of each row and width of each column for a new table, derived from the
     * view size in init.
     */
    private int rowSize, colSize;                                           // 每个单元格的大小
    /**
     * Added to every raw X coordinate together with offsetLeft. It is recomputed from lineWidth in
     * init and in setLineWidth, so it changes whenever the stroke width changes.
     */
    public int offsetX;                                                     // x偏移量
    public int offsetY;                                                     // y偏移量
    /**
     * Used only in init to derive rowSize and colSize.
     */
    public int viewWidth, viewHeight;                                       //控件的大小

    /**
     * Besides setting the stroke, this value is the canvas shift in onDraw, the inset of the
     * selection fill and text, and the base for offsetX and offsetY.
     */
    private int lineWidth = 10;                                             // 线宽度
    /**
     * Set by judgeStatus when a touch lands inside a cell. resetSelection puts -1 in both slots,
     * and every setter that receives -1 returns at once.
     */
    public int[] selectedCell = new int[]{0, 0};                            // 选中的单元格[row, col]
    /**
     * In multiple mode, each tapped cell adds an entry and a second tap removes it. The bounds
     * stored in each entry are refreshed by syncSelectedCells before a merge.
     */
    public List<MultipleBean> mergedCells;                                  // 多选的单元格集合
    /**
     * Holds raw screen coordinates. It is overwritten after each move step, so every MotionEvent
     * delta is measured from the previous event and not from the first touch.
     */
    public float[] lastTouchPos = new float[]{0, 0};                        //记录上次点击的位置
    /**
     * A merged block replaces its member beans here and keeps the row and col of its first corner.
     * Beans are found by matching row and col, so lookups by a member's other positions miss.
     */
    public List<ScaleViewBean> cells = new ArrayList<>();                   // 表格数据 (包括合并的数据列表，显示和交互用)
    /**
     * Rebuilt by setTableList from cells: plain beans as they are, and each merged bean replaced
     * by its members flagged isMerge. It is used to tell which grid positions are merged.
     */
    public List<ScaleViewBean> allCells;                                    // 所有表格数据 (表格的数据集合，保存用)
    /**
     * Index i is the height of row i, the same index stored in bean.row. The sum of all entries is
     * the table height.
     */
    private List<Integer> rowHeights = new ArrayList<>();                   // 每行的高度
    /**
     * Index i is the width of column i, the same index stored in bean.col. The sum of all entries
     * is the table width.
     */
    private List<Integer> colWidths = new ArrayList<>();                    // 每列的宽度
    /**
     * Invoked on every cell tap and by setCurrentSelectMode, with no null check, so it must be set
     * first through setOnListener.
     */
    public OnCellActionListener cellListener;                               // 点击回调接口
    /**
     * Iterated by hideOtherScaleViews to reach sibling tables. Its LayoutParams type is also the
     * one updateLayoutParams casts to.
     */
    private AbsoluteLayout absoluteLayout;                                  // 视图上的绝对布局
    /**
     * The scroll offsets of these two views are subtracted from each raw coordinate, so that cell
     * bounds can be compared directly with MotionEvent.getRawX and getRawY.
     */
    private ScrollView scrollView;                                          // 视图上的纵向滚动控件
    private HorizontalScrollView horizontalScrollView;                      // 视图上的横向滚动控件
    /**
     * Drawn only while showScaleButton is true. judgeStatus hit-tests them by geometry, not
     * through the drawables.
     */
    private Drawable rightIcon, bottomIcon;                                 // 缩放图标
    /**
     * Only stored and returned here. getFileName maps null to an empty string.
     */
    private String fileName;

    public ScaleTableView(Context context, AttributeSet attrs, AbsoluteLayout absoluteLayout, ScrollView scrollView
            , HorizontalScrollView horizontalScrollView, int width, int height, List<ScaleViewBean> tableList
            , List<Integer> colWidthList, List<Integer> rowHeightList, int strokeWidth, int currentSelectMode
            , int offsetLeft, int offsetTop, boolean isShowScaleButton, boolean isInitStatus) {
        super(context, attrs);
        // The lists are assigned by reference, so this view and the caller share them and later
        // edits here show up in the caller's lists. A null list keeps the empty default.
        if (tableList != null) {
            Log.d("ScaleView", "ScaleTableView: 集合不为空");
            this.cells = tableList;
        }
        if (colWidthList != null) {
            Log.d("ScaleView", "ScaleTableView: 列集合不为空");
            this.colWidths = colWidthList;
        }
        if (rowHeightList != null) {
            Log.d("ScaleView", "ScaleTableView: 行集合不为空");
            this.rowHeights = rowHeightList;
        }
        // strokeWidth must be set before init, because init derives offsetX and offsetY from it.
        this.lineWidth = strokeWidth;
        this.selectMode = currentSelectMode;
        this.showScaleButton = isShowScaleButton;
        this.context = context;
        this.absoluteLayout = absoluteLayout;
        this.scrollView = scrollView;
        this.horizontalScrollView = horizontalScrollView;
        this.viewWidth = width;
        this.viewHeight = height;
        this.offsetTop = offsetTop;
        this.offsetLeft = offsetLeft;
        // Runs last, because it reads every field set above, including the scroll views used for
        // raw coordinates.
        init(isInitStatus);
    }

    /**
     * Builds the paints, the icons and the derived sizes, then either creates a default grid or
     * adopts the loaded lists. Only the constructor calls it.
     */
    @TargetApi(23)
    private void init(boolean isInitStatus) {
        // With lineWidth 10, these convert 18 and 75 through DensityUtils.dpToPx.
        this.offsetX = (int) DensityUtils.dpToPx(context, this.lineWidth + 8);
        this.offsetY = (int) DensityUtils.dpToPx(context, this.lineWidth + 65);
        // The integer division happens before conversion, for example viewHeight 700 gives 116 and
        // viewWidth 700 gives 233 before dpToPx.
        this.rowSize = (int) DensityUtils.dpToPx(context, this.viewHeight / 6);
        this.colSize = (int) DensityUtils.dpToPx(context, this.viewWidth / 3);
        // 40 dp converted by DensityUtils.dpToPx gives the square side of each edge icon.
        this.buttonSize = (int) DensityUtils.dpToPx(context, 40);
        // Both lists are created fresh here, so allCells is empty until initCells or setTableList
        // fills it.
        mergedCells = new ArrayList<>();
        allCells = new ArrayList<>();
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.BLACK);
        linePaint.setAntiAlias(true);
        // onDraw sets this width again on every pass, so a later change to lineWidth takes effect
        // at the next draw.
        linePaint.setStrokeWidth(this.lineWidth);
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        // Fill colour used for selected cells. It is drawn inset by the stroke width so the
        // borders stay visible.
        fillPaint.setColor(Color.argb(254, 145, 211, 249));
        // Size, bold, underline, strike-through and skew are set per cell in onDraw before each
        // text layout is built.
        textPaint = new TextPaint();
        textPaint.setColor(Color.BLACK);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        if (rightIcon == null) {
            this.rightIcon = getContext().getResources().getDrawable(R.mipmap.edit_right);
        }
        if (bottomIcon == null) {
            this.bottomIcon = getContext().getResources().getDrawable(R.mipmap.edit_bottom);
        }
        // initCells computes raw coordinates from the offsets passed to the constructor.
        // offsetLeft and offsetTop keep those values until the view is moved.
        if (isInitStatus) { // 主动创建的view，进行数据初始化
            // initCells runs before the height and width lists are filled. Both use the same
            // rowSize and colSize, so the cell bounds agree with the lists built next.
            initCells();
            for (int i = 0; i < tableRow; i++) { //行默认高度
                rowHeights.add(rowSize);
            }
            for (int i = 0; i < tableCol; i++) { //列默认宽度
                colWidths.add(colSize);
            }
        } else { // 加载创建的view
            // The loaded path keeps the row and column lists from the constructor and only
            // rebuilds allCells from cells. tableRow and tableCol are taken from the loaded
            // lists.
            setTableList(cells);
            // A loaded table with empty lists gets zero rows or columns here.
            this.tableRow = rowHeights.size();
            this.tableCol = colWidths.size();
        }
    }

    // 初始化单元格数据
    public void initCells() {
        // Only cells is cleared. Beans are appended to allCells, so calling this on a table that
        // already has data would leave the old entries in allCells.
        cells.clear();
        int row = getTableRow();
        int col = getTableCol();
        int rowSize = getRowSize();
        int colSize = getColSize();
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                ScaleViewBean bean = new ScaleViewBean();
                bean.row = i;
                bean.col = j;
                // Example: with colSize 300 and rowSize 200, cell (1,2) gets startX 600, endX 900,
                // startY 200 and endY 400, measured in the view's own coordinates.
                bean.startX = j * colSize;
                bean.endX = j * colSize + colSize;
                bean.startY = i * rowSize;
                bean.endY = i * rowSize + rowSize;
                // The raw bounds move the local bounds into screen space: offsetLeft plus offsetX,
                // minus the current horizontal scroll.
                bean.rawStartX = offsetLeft + j * colSize + offsetX - horizontalScrollView.getScrollX();
                bean.rawEndX = offsetLeft + j * colSize + colSize + offsetX - horizontalScrollView.getScrollX();
                bean.rawStartY = offsetTop + i * rowSize + offsetY - scrollView.getScrollY();
                bean.rawEndY = offsetTop + i * rowSize + rowSize + offsetY - scrollView.getScrollY();
                bean.content = "";
                // The align, vertical-align and Excel defaults here are the same ones used by the
                // other cell builders and by unbindExcel.
                bean.fontSize = 50; // 默认字体
                bean.align = 7; // 默认左对齐
                bean.verticalAlign = 16; // 默认顶部对齐
                bean.isItalic = false;
                bean.isBold = false;
                bean.isUnderLine = false;
                bean.isDeleteLine = false;
                bean.isExcel = false;
                bean.excelPath = "";
                bean.excelDirection = true; // 默认向下继续
                bean.excelCol = -1;
                bean.excelRow = -1;
                bean.excelResetData = "";
                bean.excelResetCol = -1;
                bean.excelResetRow = -1;
                bean.excelSheet = -1;
                bean.excelSheetName = "";
                bean.isSelect = false;
                bean.isShow = true;
                bean.isMerge = false; //是否为合并的单元格
                bean.mergeList = null; //合并的单元格集合
                cells.add(bean);
                // The same bean object goes into both lists, so a field changed through one list
                // is seen through the other.
                allCells.add(bean);
                Log.d("ScaleView", "initData: " + bean.toString());
            }
        }
    }

    public int getTableRow() {
        return tableRow;
    }

    public int getTableCol() {
        return tableCol;
    }

    public int getRowSize() {
        return rowSize;
    }

    public int getColSize() {
        return colSize;
    }

    /**
     * 调整行数 +1为新增一行，-1为删除一行
     */
    public boolean changeRowCount(int rowNum) {
        // The last remaining row can never be removed.
        if (rowNum < 0 && this.tableRow == 1) {
            return false;
        }
        // Removal is blocked when any allCells bean flagged isMerge sits in the last row, because
        // that row belongs to a merged block. Adding ignores this flag.
        boolean isCanUpdate = true;
        for (int i = 0; i < allCells.size(); i++) {
            ScaleViewBean bean = allCells.get(i);
            if (bean.isMerge) {
                if (bean.row == this.tableRow - 1) {
                    isCanUpdate = false;
                    break;
                }
            }
        }
        if (rowNum > 0) {
            // updateRowCells builds exactly one row, so callers pass +1 or -1, as the doc comment
            // says.
            this.tableRow += rowNum;
            updateRowCells(true);
        } else {
            if (isCanUpdate) {
                this.tableRow += rowNum;
                updateRowCells(false);
            }
        }
        // These run on every path past the first check, including a blocked removal, so the view
        // is re-laid out even when nothing changed.
        refreshLayout();
        updateLayoutParams(offsetLeft, offsetTop);
        // Returns true for an add or a permitted removal. Returns false when the last row is
        // merged or when removal would leave zero rows.
        return rowNum > 0 || isCanUpdate;
    }

    /**
     * 添加为true - 新增（删除为false){当前为调整行，最后一行}
     */
    private void updateRowCells(boolean isAdd) {
        // tableRow has already changed, so row is the last index of the new count. Example: 3 to 4
        // gives row 3, the new row; 3 to 2 gives row 1, and the row removed is row + 1 = 2.
        int col = getTableCol();
        int row = getTableRow() - 1; //行数已先调整，减一后是新增行的下标
        // Computed before the new height is appended, so it equals the new row's startY.
        int allRowSize = getAllRowSize();
        // A new row copies the height of the current last row. getRowHeight returns 0 for index -1
        // when the list is empty.
        int lastRowSize = getRowHeight(rowHeights.size() - 1);
        // Running sum of the column widths, which gives each new cell's startX.
        int allColSize = 0;
        if (isAdd) {
            for (int i = 0; i < col; i++) { //新增一行
                ScaleViewBean bean = new ScaleViewBean();
                bean.row = row;
                bean.col = i;
                bean.content = "";
                bean.fontSize = 50; // 默认字体
                bean.align = 7; // 默认左对齐
                bean.verticalAlign = 16; // 默认顶部对齐
                bean.isItalic = false;
                bean.isBold = false;
                bean.isUnderLine = false;
                bean.isDeleteLine = false;
                bean.isExcel = false;
                bean.excelPath = "";
                bean.excelDirection = true; // 默认向下继续
                bean.excelCol = -1;
                bean.excelRow = -1;
                bean.excelResetData = "";
                bean.excelResetCol = -1;
                bean.excelResetRow = -1;
                bean.excelSheet = -1;
                bean.excelSheetName = "";
                bean.isSelect = false;
                bean.isShow = true;
                bean.isMerge = false; //是否为合并的单元格
                bean.mergeList = null; //合并的单元格集合
                if (i == 0) {
                    // At i == 0 allColSize is still 0, so both branches give the same value.
                    bean.startX = 0;
                } else {
                    bean.startX = allColSize;
                }
                bean.endX = bean.startX + colWidths.get(i);
                allColSize += colWidths.get(i);
                bean.startY = allRowSize;
                bean.endY = bean.startY + lastRowSize;
                bean.rawStartX = offsetLeft + bean.startX + offsetX - horizontalScrollView.getScrollX();
                bean.rawEndX = offsetLeft + bean.endX + offsetX - horizontalScrollView.getScrollX();
                bean.rawStartY = offsetTop + bean.startY + offsetY - scrollView.getScrollY();
                bean.rawEndY = offsetTop + bean.endY + offsetY - scrollView.getScrollY();
                cells.add(bean);
                allCells.add(bean);
                Log.d("ScaleView", "updateRowNum: " + bean.toString());
            }
            // The height is appended only after the beans are built, because allRowSize and
            // lastRowSize must come from the old list.
            rowHeights.add(lastRowSize);
            // New beans were appended at the end, so cells is re-sorted by RowCellComparator
            // instead of keeping insertion order.
            Collections.sort(cells, new RowCellComparator(this));
        } else {
            // Beans in the removed row are dropped from cells and from allCells by the same rule,
            // which keeps the two lists in step.
            for (Iterator<ScaleViewBean> temp = cells.iterator(); temp.hasNext(); ) {
                ScaleViewBean next = temp.next();
                if (next.row == row + 1) {
                    if (!next.isMerge) {
                        temp.remove(); // 删除一行
                    }
                }
            }
            for (Iterator<ScaleViewBean> temp = allCells.iterator(); temp.hasNext(); ) {
                ScaleViewBean next = temp.next();
                if (next.row == row + 1) {
                    if (!next.isMerge) {
                        temp.remove(); // 删除一行
                    }
                }
            }
            // The last height is dropped to match the removed row.
            rowHeights.remove(rowHeights.size() - 1);
        }
    }

    public void refreshLayout() {
        // The view's bounds are set directly with layout() so the size changes at once. The width
        // is the column total plus half the icon size plus the stroke, the same formula as
        // onMeasure. Example: three columns of 300, buttonSize 120 and stroke 10 give 900 + 60 +
        // 10 = 970.
        int strokeLength = getLineWidth();
        int allColSize = getAllColSize();
        int allRowSize = getAllRowSize();
        layout(offsetLeft, offsetTop,
                offsetLeft + allColSize + buttonSize / 2 + strokeLength,
                offsetTop + allRowSize + buttonSize / 2 + strokeLength);
        // postInvalidate schedules onDraw even when the bounds did not change, for example after a
        // formatting edit.
        postInvalidate();
    }

    // 获取所有行的高度
    private int getAllRowSize() {
        // An empty or released-to-empty list gives 0.
        int allRowSize = 0;
        for (Integer integer : rowHeights) {
            allRowSize += integer;
        }
        return allRowSize;
    }

    // 获取某一行的高度
    public int getRowHeight(int row) {
        // -1 is the only index that returns 0. Any other out-of-range index makes List.get throw
        // IndexOutOfBoundsException.
        if (row != -1) {
            return rowHeights.get(row);
        }
        return 0;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    // 获取所有列的宽度
    private int getAllColSize() {
        int allColSize = 0;
        for (Integer integer : colWidths) {
            allColSize += integer;
        }
        return allColSize;
    }

    public void setLineWidth(int lineWidth) {
        // The argument is a delta added to the current width, not a new width. A negative delta is
        // ignored when the width is 1, and a delta equal to 20 returns with no change. Example:
        // width 3 with delta -1 becomes 2.
        if (lineWidth < 0) {
            if (this.lineWidth == 1) {
                return;
            }
        }
        if (lineWidth == 20) {
            return;
        }
        this.lineWidth += lineWidth;
        // The offsets depend on the stroke width, so every raw coordinate moves and must be
        // recomputed next.
        this.offsetX = (int) DensityUtils.dpToPx(context, this.lineWidth + 8);
        this.offsetY = (int) DensityUtils.dpToPx(context, this.lineWidth + 65);
        refreshAllPositions(true); //布局调整位置
        // refreshAllPositions(true) has already called refreshLayout. This call commits the same x
        // and y into the AbsoluteLayout params so that later parent layout passes keep the view in
        // place.
        updateLayoutParams(offsetLeft, offsetTop);
    }

    /**
     * 拖动更改了列宽
     */
    public boolean resizeColumns(int size) {
        // size is added to every column, so the total width changes by size x tableCol. Shrinking
        // is refused once the total is at or below dpToPx(600); growing has no limit. Returns
        // false only on refusal.
        if (size < 0) {
            int allColSize = getAllColSize();
            // The floor is checked against the total before shrinking, so one step can take the
            // total a little below dpToPx(600).
            if (allColSize <= (int) DensityUtils.dpToPx(context, 600)) {
                return false;
            }
        }
        // With index -1, changeColWidth only adds size to every width and skips the position
        // update, so positions are recomputed on the next line.
        changeColWidth(-1, size);
        refreshAllPositions(true);
        refreshLayout();
        return true;
    }

    /**
     * 拖动更改了行高
     */
    public boolean resizeRows(int size) {
        // The same rules apply to rows, with a floor of dpToPx(400).
        if (size < 0) {
            int allRowSize = getAllRowSize();
            // As with columns, the check uses the total before shrinking, so one step can end just
            // under the floor.
            if (allRowSize <= (int) DensityUtils.dpToPx(context, 400)) {
                return false;
            }
        }
        // With index -1 only the heights change, so the positions are rebuilt by
        // refreshAllPositions next.
        changeRowHeight(-1, size);
        refreshAllPositions(true);
        refreshLayout();
        return true;
    }

    /**
     * 调整列数 +1为新增一列，-1为删除一列
     */
    public boolean changeColCount(int colNum) {
        // The last remaining column can never be removed.
        if (colNum < 0 && this.tableCol == 1) {
            return false;
        }
        boolean isCanUpdate = true;
        // Removal is blocked when any merged member sits in the last column, the same rule
        // changeRowCount uses for rows.
        for (int i = 0; i < allCells.size(); i++) {
            ScaleViewBean bean = allCells.get(i);
            if (bean.isMerge) {
                if (bean.col == this.tableCol - 1) {
                    isCanUpdate = false;
                    break;
                }
            }
        }
        if (colNum > 0) {
            // updateColumnCells adds or removes exactly one column, so callers pass +1 or -1.
            this.tableCol += colNum;
            updateColumnCells(true);
        } else { //-1
            if (isCanUpdate) {
                this.tableCol += colNum;
                updateColumnCells(false);
            }
        }
        refreshLayout();
        updateLayoutParams(offsetLeft, offsetTop);
        // Returns false only for a blocked removal or an attempt to remove the last column.
        return colNum > 0 || isCanUpdate;
    }

    /**
     * 添加为true - 新增（删除为false)
     */
    private void updateColumnCells(boolean isAdd) {
        // tableCol has already changed. When adding, col is the new column's index; when removing,
        // beans with col + 1 are deleted. Example: 3 to 2 gives col 1, and column 2 is removed.
        int col = getTableCol() - 1;
        int row = getTableRow();
        // The old total width is the new column's startX. lastColWidth copies the current last
        // column's width.
        int allColSize = getAllColSize();
        int lastColWidth = getColWidth(colWidths.size() - 1);
        // Running sum of the row heights, which gives each new cell's startY.
        int allRowSize = 0;
        if (isAdd) {
            for (int i = 0; i < row; i++) {
                ScaleViewBean bean = new ScaleViewBean();
                bean.row = i;
                bean.col = col;
                bean.content = "";
                bean.fontSize = 50; // 默认字体
                bean.align = 7; // 默认左对齐
                bean.verticalAlign = 16; // 默认顶部对齐
                bean.isItalic = false;
                bean.isBold = false;
                bean.isUnderLine = false;
                bean.isDeleteLine = false;
                bean.isExcel = false;
                bean.excelPath = "";
                bean.excelDirection = true; // 默认向下继续
                bean.excelCol = -1;
                bean.excelRow = -1;
                bean.excelResetData = "";
                bean.excelResetCol = -1;
                bean.excelResetRow = -1;
                bean.excelSheet = -1;
                bean.excelSheetName = "";
                bean.isSelect = false;
                bean.isShow = true;
                bean.isMerge = false; //是否为合并的单元格
                bean.mergeList = null; //合并的单元格集合
                // Example: widths 300, 300 and 300 give every new cell startX 900 and endX 1200.
                bean.startX = allColSize;
                bean.endX = bean.startX + lastColWidth;
                if (i == 0) {
                    bean.startY = 0;
                } else {
                    bean.startY = allRowSize;
                }
                bean.endY = bean.startY + rowHeights.get(i);
                allRowSize += rowHeights.get(i);
                bean.rawStartX = offsetLeft + bean.startX + offsetX - horizontalScrollView.getScrollX();
                bean.rawEndX = offsetLeft + bean.endX + offsetX - horizontalScrollView.getScrollX();
                bean.rawStartY = offsetTop + bean.startY + offsetY - scrollView.getScrollY();
                bean.rawEndY = offsetTop + bean.endY + offsetY - scrollView.getScrollY();
                cells.add(bean);
                allCells.add(bean);
            }
            // The width is appended after the beans are built, so the values read above come from
            // the old list.
            colWidths.add(lastColWidth);
            // New beans were appended at the end, so cells is re-sorted by ColumnCellComparator.
            Collections.sort(cells, new ColumnCellComparator(this)); //调整最后增加的一列
        } else {
            // Both lists are filtered with the same row and merge test so that cells and allCells
            // stay in step.
            for (Iterator<ScaleViewBean> temp = cells.iterator(); temp.hasNext(); ) {
                ScaleViewBean next = temp.next();
                if (next.col == col + 1) {
                    if (!next.isMerge) {
                        temp.remove(); // 删除一列
                    }
                }
            }
            for (Iterator<ScaleViewBean> temp = allCells.iterator(); temp.hasNext(); ) {
                ScaleViewBean next = temp.next();
                if (next.col == col + 1) {
                    if (!next.isMerge) {
                        temp.remove(); // 删除一列
                    }
                }
            }
            colWidths.remove(colWidths.size() - 1);
        }
    }

    // 获取单元格列宽
    public int getColWidth(int col) {
        // Only -1 returns 0. Other out-of-range indexes throw from List.get.
        if (col != -1) {
            return colWidths.get(col);
        }
        return 0;
    }

    public int getCurrentSelectMode() {
        return selectMode;
    }

    public void setCurrentSelectMode(int mode) {
        // Switching mode clears the multiple selection and every highlight, then reports (-1, -1)
        // to the listener, which tells it no cell is selected. selectedCell itself is left
        // unchanged.
        this.selectMode = mode;
        if (mergedCells != null) {
            mergedCells.clear();
        }
        for (int i = 0; i < cells.size(); i++) {
            ScaleViewBean bean = cells.get(i);
            bean.isSelect = false;
            // The same object is written back, so this set only repeats the in-place change.
            cells.set(i, bean);
        }
        cellListener.onCellSelected(-1, -1);
        refreshLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the enclosing scroll views from taking the gesture while a cell is tapped,
                // the table is dragged or an icon is pulled. ACTION_UP and the default branch
                // allow it again.
                getParent().requestDisallowInterceptTouchEvent(true);
                // This shared flag is cleared for the whole gesture and set again on ACTION_UP and
                // ACTION_CANCEL.
                MainActivity.canScroll = false;
                // Raw screen coordinates are used because every cell's raw bounds are kept in
                // screen space.
                lastTouchPos[0] = event.getRawX(); // x位置
                lastTouchPos[1] = event.getRawY(); // y位置
                downTime = System.currentTimeMillis();
                // Sets touchState and, for a cell hit, selectedCell. Everything below relies on
                // that result.
                judgeStatus(lastTouchPos[0], lastTouchPos[1]);
                // hideOtherScaleViews hides this view's own icons as well; the next line shows
                // them again, and sibling tables lose their icons and highlights.
                hideOtherScaleViews();
                setShowScaleButton(true); // 显示缩放图标
                if (touchState == 2) { // 选中了单元格
                    // 判断是否为双击
                    long secondClick = System.currentTimeMillis();
                    // Two downs on cells within 200 ms count as a double click, even if they land
                    // on different cells. Example: taps at 1000 and 1150 differ by 150, so
                    // onDoubleClick fires and lastClickTime goes back to 0.
                    if (secondClick - lastClickTime < 200) {
                        cellListener.onDoubleClick();
                        lastClickTime = 0;
                    } else {
                        lastClickTime = secondClick;
                    }
                    // Called on every cell tap. On the second tap of a double click it follows
                    // onDoubleClick.
                    cellListener.onCellSelected(selectedCell[0], selectedCell[1]);
                    // In single mode only the touched cell stays highlighted, and every other
                    // highlight is cleared.
                    if (selectMode == 5) {
                        for (int i = 0; i < cells.size(); i++) {
                            ScaleViewBean bean = cells.get(i);
                            bean.isSelect = false;
                            if (bean.row == selectedCell[0] && bean.col == selectedCell[1]) {
                                bean.isSelect = true;
                            }
                            cells.set(i, bean);
                        }
                    } else if (selectMode == 6) {
                        // In multiple mode the touched cell toggles. Its bounds at this moment are
                        // copied into a new mergedCells entry, and the loop stops after the first
                        // match.
                        for (int i = 0; i < cells.size(); i++) {
                            ScaleViewBean bean = cells.get(i);
                            if (bean.row == selectedCell[0] && bean.col == selectedCell[1]) {
                                bean.isSelect = !bean.isSelect;
                                cells.set(i, bean);
                                if (bean.isSelect) {
                                    mergedCells.add(new MultipleBean(selectedCell[0], selectedCell[1]
                                            , bean.startX, bean.endX, bean.startY, bean.endY));
                                } else { // 如果当前为取消选中的，则直接在mergedCells集合删除
                                    // Every entry with the same row and col is removed, so
                                    // repeated toggles cannot leave duplicates.
                                    for (Iterator<MultipleBean> temp = mergedCells.iterator(); temp.hasNext(); ) {
                                        MultipleBean next = temp.next();
                                        if (next.row == selectedCell[0] && next.col == selectedCell[1]) {
                                            temp.remove();
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
                // Runs for every down, including drags and icon pulls, so the icons shown above
                // are drawn.
                refreshLayout();
                break;
            case MotionEvent.ACTION_MOVE:
                // A cell touch that is still held when a move arrives more than 100 ms after the
                // down becomes a table drag. Quicker moves keep it as a tap.
                if (touchState == 2) {
                    long secondTime = System.currentTimeMillis();
                    if (secondTime - downTime > 100) {
                        touchState = 1;
                    }
                }
                if (touchState == 3) { // 调整列宽,X值变化，Y值不变化
                    if (getShowScaleButton()) {
                        float curLastX = event.getRawX();
                        // The finger's delta is split across columns, because resizeColumns adds
                        // the amount to every column. Example: 90 px with 3 columns gives 30 each,
                        // which grows the total by 90. The int cast truncates, so a move smaller
                        // than the column count gives 0 for that event.
                        int xOffset = (int) ((curLastX - lastTouchPos[0]) / getTableCol());
                        resizeColumns(xOffset); // 修改列宽
                        // Advanced even when resizing was refused or truncated to 0, so the next
                        // delta starts from here.
                        lastTouchPos[0] = curLastX;
                    }
                } else if (touchState == 4) { // 调整行高,Y值变化，X值不变化
                    if (getShowScaleButton()) {
                        float curLastY = event.getRawY();
                        // Same split as for columns: 60 px with 4 rows gives 15 px per row.
                        int yOffset = (int) ((curLastY - lastTouchPos[1]) / getTableRow());
                        resizeRows(yOffset); // 修改行高
                        lastTouchPos[1] = curLastY;
                    }
                } else if (touchState == 1) { // 移动操作
                    int rawX = (int) event.getRawX();
                    int rawY = (int) event.getRawY();
                    int offX = (int) (rawX - lastTouchPos[0]);
                    int offY = (int) (rawY - lastTouchPos[1]);
                    // The new position starts from the view's current left and top plus the finger
                    // delta. refreshAllPositions then calls layout() there, and ACTION_UP commits
                    // it to the layout params.
                    offsetLeft = getLeft();
                    offsetTop = getTop();
                    offsetLeft += offX;
                    offsetTop += offY;
                    refreshAllPositions(true);
                    lastTouchPos[0] = rawX;
                    lastTouchPos[1] = rawY;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Moves and resizes only called layout() along the way. Writing the params here
                // keeps the final position and size on the next parent layout pass.
                if (touchState == 1 || touchState == 3 || touchState == 4) {
                    updateLayoutParams(offsetLeft, offsetTop);
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                MainActivity.canScroll = true;
                touchState = 0;
                // Cleared so that a stray move without a down cannot produce a large delta.
                lastTouchPos[0] = 0;
                lastTouchPos[1] = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                // There is no break here: cancel falls through into default, which also lets the
                // parent intercept again. lastTouchPos is not cleared on this path.
                MainActivity.canScroll = true;
                touchState = 0;
            default:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int strokeLength = getLineWidth();
        linePaint.setStrokeWidth(strokeLength);
        canvas.save();
        // The whole table is shifted by the stroke width, so the outer border, which is stroked
        // centred on the cell edges, stays inside the view.
        canvas.translate(strokeLength, strokeLength);
        int allColSize = getAllColSize();
        int allRowSize = getAllRowSize();
        // 绘制所有单元格的背景和文本内容
        for (ScaleViewBean scaleViewBean : cells) {
            // Beans with isShow false are skipped. Every builder here sets isShow to true.
            if (scaleViewBean.isShow) { //只显示显示的item
                RectF rect = new RectF(scaleViewBean.startX, scaleViewBean.startY, scaleViewBean.endX, scaleViewBean.endY);
                // Each cell strokes its own rectangle, so a border shared by two cells is drawn
                // twice in the same place.
                canvas.drawRect(rect, linePaint);
                if (scaleViewBean.isSelect) {
                    // The highlight is inset by the stroke width on each side so it does not cover
                    // the border. rect now holds this smaller rectangle, which the width tests
                    // below use.
                    rect = new RectF(scaleViewBean.startX + strokeLength,
                            scaleViewBean.startY + strokeLength,
                            scaleViewBean.endX - strokeLength,
                            scaleViewBean.endY - strokeLength);
                    canvas.drawRect(rect, fillPaint);
                }
                if (!scaleViewBean.content.isEmpty()) {
                    String content = scaleViewBean.content;
                    // Saves the canvas so the per-cell translation is undone by the restore at the
                    // end of this block.
                    canvas.save();
                    int currentSize = scaleViewBean.fontSize;
                    int alignType = scaleViewBean.align;
                    int alignVertical = scaleViewBean.verticalAlign;
                    textPaint.setTextSize(currentSize);
                    textPaint.setFakeBoldText(scaleViewBean.isBold);
                    textPaint.setUnderlineText(scaleViewBean.isUnderLine);
                    textPaint.setStrikeThruText(scaleViewBean.isDeleteLine);
                    textPaint.setTypeface(Typeface.DEFAULT);
                    if (scaleViewBean.isItalic) {
                        // Italic is drawn as a skew of the default typeface, not as an italic
                        // font.
                        textPaint.setTextSkewX(-0.5f);
                    } else {
                        textPaint.setTextSkewX(0f);
                    }
                    // The text wraps to the cell width minus the stroke. The layout is always
                    // left-aligned, so horizontal alignment is done by translating the whole
                    // layout.
                    StaticLayout layout = new StaticLayout(content, textPaint, scaleViewBean.endX - scaleViewBean.startX - strokeLength, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
                    if (alignVertical == 16) { // 顶部对齐
                        if (alignType == 7) {
                            canvas.translate(scaleViewBean.startX + strokeLength, scaleViewBean.startY + strokeLength);
                            layout.draw(canvas);
                        } else if (alignType == 8) {
                            // Right alignment uses the width of the whole text as one line. When
                            // that is wider than rect, the text falls back to the left edge.
                            int textWidth = (int) textPaint.measureText(content);
                            if (textWidth > rect.width()) {
                                canvas.translate(scaleViewBean.startX + strokeLength, scaleViewBean.startY + strokeLength);
                            } else {
                                // Example: startX 0, endX 300, stroke 10 and text width 100 place
                                // the text at x = 190.
                                canvas.translate(scaleViewBean.endX - textWidth - strokeLength, scaleViewBean.startY + strokeLength);
                            }
                            layout.draw(canvas);
                        } else if (alignType == 9) {
                            int textWidth = (int) textPaint.measureText(content);
                            if (textWidth > rect.width()) {
                                canvas.translate(scaleViewBean.startX + strokeLength, scaleViewBean.startY + strokeLength);
                            } else {
                                // Centred text starts at rect's centre minus half the text width.
                                // Example: centre 150 and width 100 give x = 100.
                                canvas.translate(rect.centerX() - textWidth / 2, scaleViewBean.startY + strokeLength);
                            }
                            layout.draw(canvas);
                        }
                    } else if (alignVertical == 18) { // 垂直居中
                        // The block height is taken as line count times font size. Example:
                        // centreY 100, two lines of size 50 and stroke 10 give y = 100 - 50 - 10 =
                        // 40.
                        int lineCount = layout.getLineCount();
                        if (alignType == 7) {
                            canvas.translate(scaleViewBean.startX + strokeLength, rect.centerY() - lineCount * currentSize / 2 - strokeLength);
                            layout.draw(canvas);
                        } else if (alignType == 8) {
                            int textWidth = (int) textPaint.measureText(content);
                            if (textWidth > rect.width()) {
                                canvas.translate(scaleViewBean.startX + strokeLength, rect.centerY() - lineCount * currentSize / 2 - strokeLength);
                            } else {
                                canvas.translate(scaleViewBean.endX - textWidth - strokeLength, rect.centerY() - lineCount * currentSize / 2 - strokeLength);
                            }
                            layout.draw(canvas);
                        } else if (alignType == 9) {
                            int textWidth = (int) textPaint.measureText(content);
                            if (textWidth > rect.width()) {
                                canvas.translate(scaleViewBean.startX + strokeLength, rect.centerY() - lineCount * currentSize / 2 - strokeLength);
                            } else {
                                canvas.translate(rect.centerX() - textWidth / 2, rect.centerY() - lineCount * currentSize / 2 - strokeLength);
                            }
                            layout.draw(canvas);
                        }
                    } else if (alignVertical == 17) { // 底部对齐
                        int lineCount = layout.getLineCount();
                        if (alignType == 7) {
                            // The offset from the bottom grows by two strokes per line. Example:
                            // endY 200, one line of size 50 and stroke 10 give y = 200 - 50 - 20 =
                            // 130.
                            canvas.translate(scaleViewBean.startX + strokeLength, scaleViewBean.endY - lineCount * currentSize - strokeLength * 2 * lineCount);
                            layout.draw(canvas);
                        } else if (alignType == 8) {
                            int textWidth = (int) textPaint.measureText(content);
                            if (textWidth > rect.width()) {
                                canvas.translate(scaleViewBean.startX + strokeLength, scaleViewBean.endY - lineCount * currentSize - strokeLength * 2 * lineCount);
                            } else {
                                canvas.translate(scaleViewBean.endX - textWidth - strokeLength, scaleViewBean.endY - lineCount * currentSize - strokeLength * 2 * lineCount);
                            }
                            layout.draw(canvas);
                        } else if (alignType == 9) {
                            int textWidth = (int) textPaint.measureText(content);
                            if (textWidth > rect.width()) {
                                canvas.translate(scaleViewBean.startX + strokeLength, scaleViewBean.endY - lineCount * currentSize - strokeLength * 2 * lineCount);
                            } else {
                                canvas.translate(rect.centerX() - textWidth / 2, scaleViewBean.endY - lineCount * currentSize - strokeLength * 2 * lineCount);
                            }
                            layout.draw(canvas);
                        }
                    }
                    // Runs only when text was drawn, matching the save at the start of this block.
                    // An align value other than 7, 8 or 9, or a vertical align other than 16, 17
                    // or 18, leaves the cell without text.
                    canvas.restore();
                }
            }
        }
        // 绘制缩放图标
        if (getShowScaleButton()) {
            // 绘制右侧缩放图标
            canvas.translate(allColSize - this.buttonSize / 2, (allRowSize - this.buttonSize) / 2);
            rightIcon.setBounds(0, 0, this.buttonSize, this.buttonSize);
            rightIcon.draw(canvas);
            // This shift is relative to the right icon's position. In the same example it moves to
            // (390, 540), which puts the bottom icon's centre on the bottom border, halfway
            // across.
            canvas.translate(-allColSize / 2, allRowSize / 2);
            bottomIcon.setBounds(0, 0, this.buttonSize, this.buttonSize);
            bottomIcon.draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's size specs are overridden: the size always comes from the row and column
        // totals plus half the icon and the stroke, the same as refreshLayout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int allColSize = getAllColSize();
        int allRowSize = getAllRowSize();
        setMeasuredDimension(allColSize + this.buttonSize / 2 + lineWidth, allRowSize + this.buttonSize / 2 + lineWidth);
    }

    public boolean getShowScaleButton() {
        return showScaleButton;
    }

    public void setShowScaleButton(boolean showScaleButton) {
        // Hiding the icons also clears every highlight, so a table that loses focus shows no
        // selection. mergedCells and selectedCell are left as they are.
        this.showScaleButton = showScaleButton;
        //如果当前为隐藏
        if (!showScaleButton) {
            for (int i = 0; i < cells.size(); i++) {
                ScaleViewBean bean = cells.get(i);
                bean.isSelect = false;
                cells.set(i, bean);
            }
        }
        refreshLayout();
    }

    // 主动点击时候，隐藏其他View的缩放按钮
    private void hideOtherScaleViews() {
        // Walks every child of the shared AbsoluteLayout, not only the ScaleTableView children.
        int childCount = absoluteLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = absoluteLayout.getChildAt(i);
            if (childAt instanceof ScaleTableView) {
                if (childAt == this) {
                    ((ScaleTableView) childAt).setInsideScaleButton(false);
                } else {
                    ((ScaleTableView) childAt).setShowScaleButton(false);
                    ((ScaleTableView) childAt).resetSelection();
                }
            } else {
                // Other kinds of children have their background removed, since resource id 0
                // clears it.
                childAt.setBackgroundResource(0);
            }
        }
    }

    // 重置选中框
    public void resetSelection() {
        // -1 makes every row-and-col setter return early until a new cell is tapped. The isSelect
        // flags are not touched here.
        this.selectedCell[0] = -1;
        this.selectedCell[1] = -1;
        mergedCells.clear();
    }

    // 设置缩放图标的显示状态
    public void setInsideScaleButton(boolean showScaleButton) {
        // Unlike setShowScaleButton, this changes only the flag and keeps every highlight.
        this.showScaleButton = showScaleButton;
        refreshLayout();
    }

    // 判断状态 - 点击或移动，以及是否点击的单元格
    private void judgeStatus(float touchX, float touchY) {
        Log.d("ScaleView", "judgeStatus: 点击了x = " + touchX + "-y = " + touchY);
        // Checks in order: right icon, bottom icon, then the cells, and finally falls back to
        // moving the whole table.
        boolean isFound = false;
        if (!isFound) {
            if (!isFound) {
                // Right-icon box: x within the last buttonSize of the view width, y within
                // buttonSize centred on the view height, both moved into screen space. Example:
                // width 970 and button 120 give local x from 850 to 970.
                if (touchX > getWidth() - buttonSize + offsetLeft - horizontalScrollView.getScrollX() + offsetX
                        && touchX < getWidth() + offsetLeft - horizontalScrollView.getScrollX() + offsetX
                        && touchY > (getHeight() - buttonSize) / 2 + offsetTop - scrollView.getScrollY() + offsetY
                        && touchY < (getHeight() + buttonSize) / 2 + offsetTop - scrollView.getScrollY() + offsetY) {
                    Log.d("ScaleView", "judgeStatus: 此View的大小为：width = " + getWidth() + "-height = " + getHeight());
                    Log.d("ScaleView", "judgeStatus: bottom size = " + buttonSize);
                    Log.d("ScaleView", "judgeStatus: " + (getWidth() - buttonSize + offsetLeft - horizontalScrollView.getScrollX() + offsetX));
                    Log.d("ScaleView", "judgeStatus: " + (getWidth() + offsetLeft - horizontalScrollView.getScrollX() + offsetX));
                    Log.d("ScaleView", "judgeStatus: " + ((getHeight() - buttonSize) / 2 + offsetTop - scrollView.getScrollY() + offsetY));
                    Log.d("ScaleView", "judgeStatus: " + ((getHeight() + buttonSize) / 2 + offsetTop - scrollView.getScrollY() + offsetY));
                    Log.d("ScaleView", "judgeStatus: 点击了右边按钮");
                    touchState = 3;
                    isFound = true;
                }
                // Bottom-icon box: x within buttonSize centred on the view width, and y from the
                // view height minus buttonSize to the view height plus buttonSize, which is twice
                // the icon's height.
                if (!isFound && touchX > (getWidth() - buttonSize) / 2 + offsetLeft - horizontalScrollView.getScrollX() + offsetX
                        && touchX < (getWidth() + buttonSize) / 2 + offsetLeft - horizontalScrollView.getScrollX() + offsetX
                        && touchY > getHeight() - buttonSize + offsetTop - scrollView.getScrollY() + offsetY
                        && touchY < getHeight() + buttonSize + offsetTop - scrollView.getScrollY() + offsetY) {
                    touchState = 4;
                    Log.d("ScaleView", "judgeStatus: 此View的大小为：width = " + getWidth() + "-height = " + getHeight());
                    Log.d("ScaleView", "judgeStatus: bottom size = " + buttonSize);
                    Log.d("ScaleView", "judgeStatus: " + ((getWidth() - buttonSize) / 2 + offsetLeft - horizontalScrollView.getScrollX() + offsetX));
                    Log.d("ScaleView", "judgeStatus: " + ((getWidth() + buttonSize) / 2 + offsetLeft - horizontalScrollView.getScrollX() + offsetX));
                    Log.d("ScaleView", "judgeStatus: " + (getHeight() - buttonSize + offsetTop - scrollView.getScrollY() + offsetY));
                    Log.d("ScaleView", "judgeStatus: " + (getHeight() + buttonSize + offsetTop - scrollView.getScrollY() + offsetY));
                    Log.d("ScaleView", "judgeStatus: 点击了下边按钮");
                    isFound = true;
                }
            }
            if (!isFound) {
                // The first cell whose raw bounds strictly contain the point wins, so a touch
                // exactly on a border misses. The raw bounds hold the scroll offsets read when
                // they were last recomputed.
                for (ScaleViewBean cell : cells) {
                    if (touchX > cell.rawStartX && touchX < cell.rawEndX &&
                            touchY > cell.rawStartY && touchY < cell.rawEndY) {
                        Log.d("ScaleView", "judgeStatus: 点击了：row = " + cell.row + " - col = " + cell.col);
                        touchState = 2;
                        selectedCell[0] = cell.row;
                        selectedCell[1] = cell.col;
                        isFound = true;
                        break;
                    }
                }
            }
        }
        // Any touch that misses both icons and every cell, such as the icon margin, starts a drag
        // of the whole table.
        if (!isFound) {
            Log.d("ScaleView", "judgeStatus: 选择了移动");
            touchState = 1;
        }
    }

    // 列值变化 - 重新刷新底层数据
    public void updateColumnPositions() {
        // Recomputes only X bounds. A plain cell's startX is the sum of widths before its column.
        // Example: widths 100, 200 and 300 give column 2 startX 300 and endX 600.
        for (int i = 0; i < cells.size(); i++) {
            ScaleViewBean bean = cells.get(i);
            if (!bean.isMerge) {
                int width = colWidths.get(bean.col);
                if (bean.col != 0) {
                    int allColSize = 0;
                    for (int j = 0; j < bean.col; j++) {
                        allColSize += colWidths.get(j);
                    }
                    bean.startX = allColSize;
                } else {
                    bean.startX = 0;
                }
                bean.endX = bean.startX + width;
                bean.rawStartX = bean.startX + offsetLeft + offsetX - horizontalScrollView.getScrollX();
                bean.rawEndX = bean.endX + offsetLeft + offsetX - horizontalScrollView.getScrollX();
                // Copies the bounds to the allCells bean at the same row and col. Often that is
                // the same object, which makes the write a self-assignment.
                for (int j = 0; j < allCells.size(); j++) { //同步到原始table
                    ScaleViewBean allBean = allCells.get(j);
                    if (allBean.row == bean.row && allBean.col == bean.col) {
                        allBean.startX = bean.startX;
                        allBean.endX = bean.endX;
                        allBean.startY = bean.startY;
                        allBean.endY = bean.endY;
                        allCells.set(j, allBean);
                        break;
                    }
                }
            } else {
                // 遍历合并的数据刷新，合并的第一个决定起点X，最后一个决定终点X
                List<ScaleViewBean> mergeList = bean.mergeList;
                // The first member's column gives startX and the last member's column gives the
                // end of the span. Example: columns 1 and 2 with widths 100, 200, 300 give startX
                // 100 and endX 100 + 500 = 600.
                int firstMergeColLeftX = 0;
                for (int j = 0; j < mergeList.size(); j++) {
                    ScaleViewBean mergeBean = mergeList.get(j);
                    if (j == 0) { //第一个
                        firstMergeColLeftX = mergeBean.col;
                        int allColWidth = 0;
                        if (firstMergeColLeftX == 0) { //如果是第一列 - 上一列是0，横坐标是0
                            bean.startX = 0;
                        } else {
                            for (int k = 0; k < firstMergeColLeftX; k++) { //获取前面所有列宽度
                                allColWidth += colWidths.get(k);
                            }
                            bean.startX = allColWidth;
                        }
                    } else if (j == mergeList.size() - 1) {
                        int allColWidth = 0;
                        for (int k = firstMergeColLeftX; k <= mergeBean.col; k++) { //获取合并的所有列宽度
                            allColWidth += colWidths.get(k);
                        }
                        bean.endX = bean.startX + allColWidth;
                    }
                    // Each member in allCells receives the merged block's current bounds as they
                    // stand at that step of the loop.
                    for (int k = 0; k < allCells.size(); k++) { //同步到原始table
                        ScaleViewBean allBean = allCells.get(k);
                        if (allBean.row == mergeBean.row && allBean.col == mergeBean.col) {
                            allBean.startX = bean.startX;
                            allBean.endX = bean.endX;
                            allBean.startY = bean.startY;
                            allBean.endY = bean.endY;
                            allCells.set(k, allBean);
                            break;
                        }
                    }
                }
                // 刷新合并后的关键点
                bean.rawStartX = bean.startX + offsetLeft + offsetX - horizontalScrollView.getScrollX();
                bean.rawEndX = bean.endX + offsetLeft + offsetX - horizontalScrollView.getScrollX();
            }
            cells.set(i, bean);
        }
    }

    // 行值变化 - 重新刷新底层数据
    public void updateRowPositions() {
        // Declared outside the loop and reset by each merged bean's first member before the last
        // member reads it.
        int firstMergeRowTopY = 0;
        for (int i = 0; i < cells.size(); i++) {
            ScaleViewBean bean = cells.get(i);
            if (!bean.isMerge) {
                // Recomputes only Y bounds. Example: heights 50, 60 and 70 give row 2 startY 110
                // and endY 180.
                int height = rowHeights.get(bean.row);
                if (bean.row != 0) {
                    int allRowSize = 0;
                    for (int j = 0; j < bean.row; j++) { //获取前面所有行高度
                        allRowSize += rowHeights.get(j);
                    }
                    bean.startY = allRowSize;
                } else {
                    bean.startY = 0;
                }
                bean.endY = bean.startY + height;
                bean.rawStartY = bean.startY + offsetTop + offsetY - scrollView.getScrollY();
                bean.rawEndY = bean.endY + offsetTop + offsetY - scrollView.getScrollY();
                for (int j = 0; j < allCells.size(); j++) { //同步到原始table
                    ScaleViewBean allBean = allCells.get(j);
                    if (allBean.row == bean.row && allBean.col == bean.col) {
                        allBean.startX = bean.startX;
                        allBean.endX = bean.endX;
                        allBean.startY = bean.startY;
                        allBean.endY = bean.endY;
                        allCells.set(j, allBean);
                        break;
                    }
                }
            } else {
                // 遍历合并的数据刷新，合并的第一个决定起点Y，最后一个决定终点Y
                List<ScaleViewBean> mergeList = bean.mergeList;
                for (int j = 0; j < mergeList.size(); j++) {
                    ScaleViewBean mergeBean = mergeList.get(j);
                    if (j == 0) { //第一个
                        firstMergeRowTopY = mergeBean.row;
                        int allRowHeight = 0;
                        if (firstMergeRowTopY == 0) { //如果是第一行 - 上一行是0，纵坐标是0
                            bean.startY = 0;
                        } else {
                            for (int k = 0; k < firstMergeRowTopY; k++) { //获取前面所有行高度
                                allRowHeight += rowHeights.get(k);
                            }
                            bean.startY = allRowHeight;
                        }
                    } else if (j == mergeList.size() - 1) {
                        int allRowHeight = 0;
                        // Example: a block over rows 1 and 2 with heights 50, 60 and 70 gets
                        // startY 50 and endY 50 + 130 = 180.
                        for (int k = firstMergeRowTopY; k <= mergeBean.row; k++) { //获取合并的所有行高度
                            allRowHeight += rowHeights.get(k);
                        }
                        bean.endY = bean.startY + allRowHeight;
                    }
                    for (int k = 0; k < allCells.size(); k++) { //同步到原始table
                        ScaleViewBean allBean = allCells.get(k);
                        if (allBean.row == mergeBean.row && allBean.col == mergeBean.col) {
                            allBean.startX = bean.startX;
                            allBean.endX = bean.endX;
                            allBean.startY = bean.startY;
                            allBean.endY = bean.endY;
                            allCells.set(k, allBean);
                            break;
                        }
                    }
                }
                bean.rawStartY = bean.startY + offsetTop + offsetY - scrollView.getScrollY();
                bean.rawEndY = bean.endY + offsetTop + offsetY - scrollView.getScrollY();
            }
            cells.set(i, bean);
        }
    }

    // 列值和行值均变化 - 重新刷新底层数据
    public void refreshAllPositions(boolean isNeedChangeLayout) {
        // Recomputes all four local bounds and all raw bounds of every bean in cells. Moves,
        // line-width changes, resizes and merges call it. allCells is not synced here.
        int firstMergeColLeftX = 0, firstMergeRowTopY = 0;
        for (int i = 0; i < cells.size(); i++) {
            ScaleViewBean bean = cells.get(i);
            if (bean.isMerge) {
                // 遍历合并的数据刷新，合并的第一个决定起点，最后一个决定终点
                List<ScaleViewBean> mergeList = bean.mergeList;
                for (int j = 0; j < mergeList.size(); j++) {
                    ScaleViewBean mergeBean = mergeList.get(j);
                    if (j == 0) { //第一个
                        firstMergeColLeftX = mergeBean.col;
                        int allColWidth = 0;
                        if (firstMergeColLeftX == 0) {
                            bean.startX = 0;
                        } else {
                            for (int k = 0; k < firstMergeColLeftX; k++) { //获取前面所有列宽度
                                allColWidth += colWidths.get(k);
                            }
                            bean.startX = allColWidth;
                        }
                        // The first member gives both the start column and the start row of the
                        // block.
                        firstMergeRowTopY = mergeBean.row;
                        int allRowHeight = 0;
                        if (firstMergeRowTopY == 0) { //如果是第一行 - 上一行是0，纵坐标是0
                            bean.startY = 0;
                        } else {
                            for (int k = 0; k < firstMergeRowTopY; k++) { //获取前面所有行高度
                                allRowHeight += rowHeights.get(k);
                            }
                            bean.startY = allRowHeight;
                        }
                    } else if (j == mergeList.size() - 1) { //最后一个修改的是结束点的X和Y值
                        int allColWidth = 0; //获取合并的所有列宽度
                        for (int k = firstMergeColLeftX; k <= mergeBean.col; k++) {
                            allColWidth += colWidths.get(k);
                        }
                        bean.endX = bean.startX + allColWidth;
                        int allRowHeight = 0; //获取合并的所有行高度
                        for (int k = firstMergeRowTopY; k <= mergeBean.row; k++) {
                            allRowHeight += rowHeights.get(k);
                        }
                        bean.endY = bean.startY + allRowHeight;
                    }
                }
                bean.rawStartY = bean.startY + offsetTop + offsetY - scrollView.getScrollY();
                bean.rawEndY = bean.endY + offsetTop + offsetY - scrollView.getScrollY();
                bean.rawStartX = bean.startX + offsetLeft + offsetX - horizontalScrollView.getScrollX();
                bean.rawEndX = bean.endX + offsetLeft + offsetX - horizontalScrollView.getScrollX();
            } else {
                // Example: cell (1,2) with heights 50, 60 and widths 100, 200, 300 gets startY 50,
                // endY 110, startX 300 and endX 600.
                int height = rowHeights.get(bean.row);
                if (bean.row != 0) {
                    int allRowSize = 0;
                    for (int j = 0; j < bean.row; j++) { //获取前面所有行高度
                        allRowSize += rowHeights.get(j);
                    }
                    bean.startY = allRowSize;
                } else {
                    bean.startY = 0;
                }
                int width = colWidths.get(bean.col);
                if (bean.col != 0) {
                    int allColSize = 0;
                    for (int j = 0; j < bean.col; j++) {
                        allColSize += colWidths.get(j);
                    }
                    bean.startX = allColSize;
                } else {
                    bean.startX = 0;
                }
                bean.endX = bean.startX + width;
                bean.endY = bean.startY + height;
                bean.rawStartX = bean.startX + offsetLeft + offsetX - horizontalScrollView.getScrollX();
                bean.rawEndX = bean.endX + offsetLeft + offsetX - horizontalScrollView.getScrollX();
                bean.rawStartY = bean.startY + offsetTop + offsetY - scrollView.getScrollY();
                bean.rawEndY = bean.endY + offsetTop + offsetY - scrollView.getScrollY();
            }
            cells.set(i, bean);
        }
        if (isNeedChangeLayout) {
            // With false, only the bean data is updated and the view is not re-laid out.
            refreshLayout();
        }
    }

    // 合并单元格
    public void mergeSelected() {
        // A merge needs multiple mode and at least two selected cells. Fewer cells return
        // silently, while single mode shows a toast.
        if (selectMode == 6) {
            if (mergedCells != null) {
                if (mergedCells.size() >= 2) {
                    // Runs first because the bounds stored at tap time go stale after a resize or
                    // an earlier merge.
                    syncSelectedCells();
                    // Both calls sort mergedCells with MergedSelectionComparator and take its
                    // first and last entries as the two corners.
                    MultipleBean topLeft = getSelectedEdge(true);
                    MultipleBean bottomRight = getSelectedEdge(false);
                    // 找到两个角点上的单元格矩阵Bean
                    if (isSameColumn()) {
                        Log.d("ScaleView", "merge: 同一列");
                        mergeSameColumn(topLeft, bottomRight);
                    } else if (isSameRow()) {
                        Log.d("ScaleView", "merge: 同一行");
                        mergeSameRow(topLeft, bottomRight);
                    } else {
                        Log.d("ScaleView", "merge: 混乱操作");
                        mergeMixed(topLeft, bottomRight);
                    }
                }
            }
        } else {
            Toast.makeText(context, context.getString(R.string.str_please_select_multiple_and_choice_some_table), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取选择的框选的角点，排序后取第一个或最后一个
     */
    public MultipleBean getSelectedEdge(boolean isTopEdge) {
        // Sorting reorders mergedCells itself, so its order changes as a side effect. An empty
        // list makes get throw.
        Collections.sort(mergedCells, new MergedSelectionComparator(this));
        if (isTopEdge) {
            return mergedCells.get(0);
        } else {
            return mergedCells.get(mergedCells.size() - 1);
        }
    }

    /**
     * 集合中的集合，合并集合中用户选择的单元格数据更新最新的范围
     */
    public void syncSelectedCells() {
        // A selected merged bean copies its whole span into the entry. An entry with no matching
        // bean in cells keeps its old bounds.
        for (int i = 0; i < cells.size(); i++) {
            ScaleViewBean cell = cells.get(i);
            for (int j = 0; j < mergedCells.size(); j++) {
                MultipleBean selection = mergedCells.get(j);
                if (cell.row == selection.row && cell.col == selection.col) {
                    selection.startX = cell.startX;
                    selection.startY = cell.startY;
                    selection.endX = cell.endX;
                    selection.endY = cell.endY;
                    mergedCells.set(j, selection);
                    break;
                }
            }
        }
    }

    // 合并的数据是同一列
    public boolean isSameColumn() {
        // The list must not be empty. All entries must share the first entry's startX and endX.
        int topX = mergedCells.get(0).startX;
        int bottomX = mergedCells.get(0).endX;
        for (int i = 1; i < mergedCells.size(); i++) {
            MultipleBean multipleBean = mergedCells.get(i);
            if (multipleBean.startX != topX || multipleBean.endX != bottomX) {
                return false;
            }
        }
        return true;
    }

    // 合并的数据是同一行
    public boolean isSameRow() {
        // Same test on the Y span: every entry must match the first entry's startY and endY.
        int topY = mergedCells.get(0).startY;
        int bottomY = mergedCells.get(0).endY;
        for (int i = 1; i < mergedCells.size(); i++) {
            MultipleBean multipleBean = mergedCells.get(i);
            if (multipleBean.startY != topY || multipleBean.endY != bottomY) {
                return false;
            }
        }
        return true;
    }

    // 合并的数据是同一列的事件处理
    public void mergeSameColumn(MultipleBean... corners) {
        // Needs at least two corners, passed in sorted order as the first and last selection.
        MultipleBean first = corners[0];
        MultipleBean last = corners[1];
        int row = 0; // 需要合并的行数
        boolean isCanMerge = true;
        // When the table shows only two cells, those two are the selection, so the checks below
        // are skipped.
        if (cells.size() == 2) {
            isCanMerge = true;
        } else {
            //1.列与选择的列相同的进入判断
            Collections.sort(allCells, new ColumnMergeCellComparator(this));
            Collections.sort(cells, new ColumnCellOrderComparator(this));
            for (int i = 0; i < allCells.size(); i++) {
                ScaleViewBean data = allCells.get(i);
                if (data.col == first.col) {
                    // Counts the grid positions in this column between the two corners. Only the
                    // middle positions are checked; the corners themselves only add to the count.
                    if (data.row >= first.row && data.row <= last.row) {
                        if (data.row == first.row) {
                            row++;
                        } else if (data.row == last.row) {
                            row++;
                        } else {
                            row++;
                            if (data.isMerge) { //如果为合并的数据
                                boolean isContinue = false;
                                // A merged middle position is allowed only if its merged block has
                                // the same X span as the first corner. Example: merging column 1
                                // over rows 0 to 2, where (1,1) belongs to a block over columns 1
                                // and 2, is refused.
                                for (int j = 0; j < cells.size(); j++) {
                                    if (!isContinue) {
                                        ScaleViewBean table = cells.get(j);
                                        if (table.isMerge) { //是合并的数据
                                            List<ScaleViewBean> mergeList = table.mergeList;
                                            for (int k = 0; k < mergeList.size(); k++) {
                                                ScaleViewBean mergeData = mergeList.get(k);
                                                if (mergeData.row == data.row && mergeData.col == data.col) { //在合并的集合中找到了这个点
                                                    Log.d("ScaleView", "mergeSameCol: 行列相同，进来此处" + table.toString());
                                                    Log.d("ScaleView", "mergeSameCol: 第一个点击的数据：" + first.toString());
                                                    if (!(table.startX == first.startX &&
                                                            table.endX == first.endX)) {
                                                        Log.d("ScaleView", "mergeSameCol: 符合条件进这里");
                                                        isContinue = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                Log.d("ScaleView", "mergeSameCol: 是否符合条件" + !isContinue);
                                if (isContinue) {
                                    row = 0;
                                    isCanMerge = false;
                                    break;
                                }
                            } else {
                                // A plain middle cell must also have the first corner's X span, or
                                // the merge is refused.
                                if (!(data.startX == first.startX &&
                                        data.endX == first.endX)) { //去掉边界，同列情况下x值相同
                                    Log.d("ScaleView", "mergeSameCol: data : " + data.toString());
                                    Log.d("ScaleView", "mergeSameCol: first : " + first.toString());
                                    row = 0;
                                    isCanMerge = false;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        Log.d("ScaleView", "mergeSameCol: row num = " + row);
        // A count of 2 means only the two corners were in range, so no middle check could have
        // refused the merge.
        if (row == 2) {
            isCanMerge = true;
        }
        if (isCanMerge) {
            int targetCol = first.col;
            StringBuffer buffer = new StringBuffer();
            List<ScaleViewBean> mergeList = new ArrayList<>();
            // Every cells bean in the column whose row lies in range is removed. Existing merged
            // blocks are flattened into their members, and non-empty contents are joined in list
            // order.
            for (Iterator<ScaleViewBean> temp = cells.iterator(); temp.hasNext(); ) {
                ScaleViewBean next = temp.next();
                if (targetCol == next.col) {
                    if (next.row < first.row || next.row > last.row) {
                        continue;
                    }
                    if (next.isMerge) { //如果本身就是合并的，直接加了
                        List<ScaleViewBean> nextMerge = next.mergeList;
                        for (ScaleViewBean scaleViewBean : nextMerge) {
                            mergeList.add(scaleViewBean);
                        }
                    } else {
                        mergeList.add(next);
                    }
                    if (!next.content.isEmpty()) {
                        buffer.append(next.content);
                    }
                    temp.remove();
                }
            }
            // 同步到原始table里面
            for (int i = 0; i < allCells.size(); i++) {
                ScaleViewBean next = allCells.get(i);
                if (targetCol == next.col) {
                    if (next.row < first.row || next.row > last.row) {
                        continue;
                    }
                    next.isMerge = true;
                    allCells.set(i, next);
                }
            }
            Collections.sort(mergeList, new MergedListComparator(this));
            // The new block takes the first corner's row and col and spans from the first corner's
            // start to the last corner's end. Formatting returns to defaults, and the content is
            // the joined text. Example: "A", "" and "B" give "AB".
            ScaleViewBean bean = new ScaleViewBean();
            bean.row = first.row;
            bean.col = first.col;
            bean.startX = first.startX;
            bean.startY = first.startY;
            bean.endX = last.endX;
            bean.endY = last.endY;
            bean.rawStartX = bean.startX + offsetLeft + offsetX - horizontalScrollView.getScrollX();
            bean.rawStartY = bean.startY + offsetTop + offsetY - scrollView.getScrollY();
            bean.rawEndX = bean.endX + offsetLeft + offsetX - horizontalScrollView.getScrollX();
            bean.rawEndY = bean.endY + offsetTop + offsetY - scrollView.getScrollY();
            bean.mergeList = mergeList;
            bean.isMerge = true;
            bean.isSelect = false;
            bean.isShow = true;
            bean.content = buffer.toString();
            bean.align = 7;
            bean.verticalAlign = 16;
            bean.fontSize = 50;
            bean.isItalic = false;
            bean.isBold = false;
            bean.isUnderLine = false;
            bean.isDeleteLine = false;
            bean.isExcel = false;
            bean.excelPath = "";
            bean.excelDirection = true; // 默认向下继续
            bean.excelCol = -1;
            bean.excelRow = -1;
            bean.excelResetData = "";
            bean.excelResetCol = -1;
            bean.excelResetRow = -1;
            bean.excelSheet = -1;
            bean.excelSheetName = "";
            cells.add(bean);
            // Sorts the new bean into place, then refreshAllPositions rebuilds its bounds from the
            // members. That call already lays out the view, so the following refreshLayout repeats
            // the work.
            sortCells();
            mergedCells.clear(); // 合并后修改
            refreshAllPositions(true);
            refreshLayout();
        } else {
            Toast.makeText(context, context.getString(R.string.str_it_can_not_merge), Toast.LENGTH_SHORT).show();
        }
    }

    // 合并的数据是同一行的事件处理
    public void mergeSameRow(MultipleBean... corners) {
        MultipleBean first = corners[0];
        MultipleBean last = corners[1];
        Log.d("ScaleView", "mergeSameRow: " + first.toString());
        Log.d("ScaleView", "mergeSameRow: " + last.toString());
        // Mirrors mergeSameColumn with rows and columns swapped: it counts the positions in the
        // corner row and compares Y spans.
        int col = 0;
        boolean isCanMerge = true;
        if (cells.size() == 2) {
            isCanMerge = true;
        } else {
            //1.行与选择的行相同的进入判断
            Collections.sort(allCells, new RowMergeCellComparator(this));
            Collections.sort(cells, new RowCellOrderComparator(this));
            for (int i = 0; i < allCells.size(); i++) {
                ScaleViewBean data = allCells.get(i);
                if (data.row == first.row) { //如果遍历集合中，数据的行和操作的第一个数据行相同
                    if (data.col >= first.col && data.col <= last.col) {
                        if (data.col == first.col) {
                            col++;
                        } else if (data.col == last.col) {
                            col++;
                        } else {
                            col++;
                            if (data.isMerge) { //如果为合并的数据
                                boolean isContinue = false;
                                for (int j = 0; j < cells.size(); j++) {
                                    if (!isContinue) {
                                        ScaleViewBean table = cells.get(j);
                                        if (table.isMerge) { //是合并的数据
                                            List<ScaleViewBean> mergeList = table.mergeList;
                                            for (int k = 0; k < mergeList.size(); k++) {
                                                ScaleViewBean mergeData = mergeList.get(k);
                                                if (mergeData.row == data.row && mergeData.col == data.col) { //在合并的集合中找到了这个点
                                                    Log.d("ScaleView", "mergeSameCol: 行列相同，进来此处" + table.toString());
                                                    Log.d("ScaleView", "mergeSameCol: 第一个点击的数据：" + first.toString());
                                                    // A merged middle position is allowed only if its
                                                    // block has the same Y span as the first corner.
                                                    // Example: a block over rows 0 and 1 inside a row-0
                                                    // merge is refused.
                                                    if (!(table.startY == first.startY &&
                                                            table.endY == first.endY)) {
                                                        Log.d("ScaleView", "mergeSameCol: 符合条件进这里");
                                                        isContinue = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                Log.d("ScaleView", "mergeSameCol: 是否符合条件" + !isContinue);
                                if (isContinue) {
                                    col = 0;
                                    isCanMerge = false;
                                    break;
                                }
                            } else {
                                if (!(data.startY == first.startY &&
                                        data.endY == first.endY)) { //去掉边界，同行情况下y值相同
                                    Log.d("ScaleView", "mergeSameRow: " + data.toString());
                                    col = 0;
                                    isCanMerge = false;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        if (col == 2) {
            isCanMerge = true;
        }
        if (isCanMerge) {
            int targetRow = first.row;
            StringBuffer buffer = new StringBuffer();
            List<ScaleViewBean> mergeList = new ArrayList<>();
            for (Iterator<ScaleViewBean> temp = cells.iterator(); temp.hasNext(); ) {
                ScaleViewBean next = temp.next();
                // Only beans in the corner row with a column between the two corners are removed
                // and flattened into the new block.
                if (targetRow == next.row) {
                    if (next.col < first.col || next.col > last.col) {
                        continue;
                    }
                    if (next.isMerge) { //如果本身就是合并的，直接加了
                        List<ScaleViewBean> nextMerge = next.mergeList;
                        for (ScaleViewBean scaleViewBean : nextMerge) {
                            mergeList.add(scaleViewBean);
                        }
                    } else {
                        mergeList.add(next);
                    }
                    if (!next.content.isEmpty()) {
                        buffer.append(next.content);
                    }
                    temp.remove();
                }
            }
            // 同步到原始table里面
            for (int i = 0; i < allCells.size(); i++) {
                ScaleViewBean next = allCells.get(i);
                if (first.row == next.row) {
                    if (next.col < first.col || next.col > last.col) {
                        continue;
                    }
                    next.isMerge = true;
                    allCells.set(i, next);
                }
            }
            // Members are sorted by RowMergedListComparator, because the position updates read the
            // first and last members as corners.
            Collections.sort(mergeList, new RowMergedListComparator(this));
            ScaleViewBean bean = new ScaleViewBean();
            bean.row = first.row;
            bean.col = first.col;
            bean.startX = first.startX;
            bean.startY = first.startY;
            bean.endX = last.endX;
            bean.endY = last.endY;
            bean.rawStartX = bean.startX + offsetLeft + offsetX - horizontalScrollView.getScrollX();
            bean.rawStartY = bean.startY + offsetTop + offsetY - scrollView.getScrollY();
            bean.rawEndX = bean.endX + offsetLeft + offsetX - horizontalScrollView.getScrollX();
            bean.rawEndY = bean.endY + offsetTop + offsetY - scrollView.getScrollY();
            bean.mergeList = mergeList;
            bean.isMerge = true;
            bean.isSelect = false;
            bean.isShow = true;
            bean.content = buffer.toString();
            bean.align = 7;
            bean.verticalAlign = 16;
            bean.fontSize = 50;
            bean.isItalic = false;
            bean.isBold = false;
            bean.isUnderLine = false;
            bean.isDeleteLine = false;
            bean.isExcel = false;
            bean.excelPath = "";
            bean.excelDirection = true; // 默认向下继续
            bean.excelCol = -1;
            bean.excelRow = -1;
            bean.excelResetData = "";
            bean.excelResetCol = -1;
            bean.excelResetRow = -1;
            bean.excelSheet = -1;
            bean.excelSheetName = "";
            cells.add(bean);
            sortCells();
            mergedCells.clear(); // 合并后修改
            refreshAllPositions(true);
            refreshLayout();
        } else {
            Toast.makeText(context, context.getString(R.string.str_it_can_not_merge), Toast.LENGTH_SHORT).show();
        }
    }

    // 排序加入了合并数据后的cells
    public void sortCells() {
        // Places appended merged or split beans according to CellPositionComparator instead of
        // insertion order.
        Collections.sort(cells, new CellPositionComparator(this));
    }

    // 合并的数据不在同一行也不在同一列 - 以左上角和右下角为范围
    public void mergeMixed(MultipleBean... corners) {
        // Treats the two corners as the top-left and bottom-right of a rectangle and merges every
        // cell inside it.
        MultipleBean first = corners[0];
        MultipleBean last = corners[1];
        boolean isCanMerge = true;
        StringBuffer buffer = new StringBuffer();
        Log.d("ScaleView", "mergeNoSameRowCol: " + first.toString());
        Log.d("ScaleView", "mergeNoSameRowCol: " + last.toString());
        //1.判断此合并的是否正确，（取最后一个点，如果这个点的col，小于之前的任何一个点的col）
        for (int i = 0; i < mergedCells.size(); i++) {
            MultipleBean data = mergedCells.get(i);
            if (last.col < data.col) {
                isCanMerge = false;
                break;
            }
        }
        if (isCanMerge) {
            // The last corner must also lie in a later column than the first; otherwise a toast is
            // shown.
            if (last.col > first.col) { //最后一个点的列必须大于第一个点的列
                isCanMerge = true;
                Log.d("ScaleView", "mergeNoSameRowCol: 可以合并");
                Collections.sort(allCells, new MergeRowColComparator(this));
                Collections.sort(cells, new MergeRowOrderComparator(this));
                for (int i = 0; i < allCells.size(); i++) {
                    ScaleViewBean data = allCells.get(i);
                    // Only merged positions inside the rectangle are checked; plain cells inside
                    // it always pass.
                    if (data.row >= first.row && data.row <= last.row && data.col >= first.col && data.col <= last.col) {
                        //如果在大框范围内，有合并其他数据，那么这个合并的数据判断条件就是这个合并的数据是否在选择范围内
                        if (data.isMerge) { //如果为合并的数据
                            boolean isContinue = false;
                            for (int j = 0; j < cells.size(); j++) {
                                if (!isContinue) {
                                    ScaleViewBean table = cells.get(j);
                                    if (table.isMerge) { //是合并的数据
                                        List<ScaleViewBean> mergeList = table.mergeList;
                                        for (int k = 0; k < mergeList.size(); k++) {
                                            ScaleViewBean mergeData = mergeList.get(k);
                                            if (mergeData.row == data.row && mergeData.col == data.col) { //在合并的集合中找到了这个点
                                                // A merged block inside the rectangle passes only if
                                                // its bounds lie strictly inside the corners'
                                                // bounds. A block that shares an edge with the
                                                // rectangle stops the merge.
                                                if (table.startX > first.startX && table.endX < last.endX &&
                                                        table.startY > first.startY && table.endY < last.endY) {
                                                    Log.d("ScaleView", "mergeNoSameRowCol: " + table.toString());
                                                    Log.d("ScaleView", "mergeNoSameRowCol: " + first.toString());
                                                    Log.d("ScaleView", "mergeNoSameRowCol: " + last.toString());
                                                    Log.d("ScaleView", "mergeNoSameRowCol: 符合条件进这里");
                                                    isContinue = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            Log.d("ScaleView", "mergeNoSameRowCol: 是否符合条件" + isContinue);
                            if (!isContinue) {
                                isCanMerge = false;
                                break;
                            }
                        }
                    }
                }
            } else {
                isCanMerge = false;
                Log.d("ScaleView", "mergeNoSameRowCol: 不可合并");
            }
            if (isCanMerge) {
                List<ScaleViewBean> mergeList = new ArrayList<>();
                // Removes every cells bean whose row and column lie in the rectangle and flattens
                // existing blocks into their members. This mergeList is not sorted afterwards.
                for (Iterator<ScaleViewBean> temp = cells.iterator(); temp.hasNext(); ) {
                    ScaleViewBean next = temp.next();
                    if (next.row < first.row || next.row > last.row) {
                        continue;
                    }
                    if (next.col < first.col || next.col > last.col) {
                        continue;
                    }
                    if (next.isMerge) { //如果本身就是合并的，直接加了
                        List<ScaleViewBean> nextMerge = next.mergeList;
                        for (ScaleViewBean scaleViewBean : nextMerge) {
                            mergeList.add(scaleViewBean);
                        }
                    } else {
                        mergeList.add(next);
                    }
                    // Contents are appended without the empty check the other merges use. An empty
                    // string adds nothing.
                    buffer.append(next.content);
                    temp.remove();
                }
                // 同步到原始table里面
                for (int i = 0; i < allCells.size(); i++) {
                    ScaleViewBean next = allCells.get(i);
                    if (next.row < first.row || next.row > last.row) {
                        continue;
                    }
                    if (next.col < first.col || next.col > last.col) {
                        continue;
                    }
                    next.isMerge = true;
                    allCells.set(i, next);
                }
                Log.d("ScaleView", "mergeNoSameRowCol: buffer = " + buffer.toString());
                // Example: corners (0,0) and (1,1) with widths 100, 100 and heights 50, 50 give a
                // block from (0,0) to (200,100).
                ScaleViewBean bean = new ScaleViewBean();
                bean.row = first.row;
                bean.col = first.col;
                bean.startX = first.startX;
                bean.startY = first.startY;
                bean.endX = last.endX;
                bean.endY = last.endY;
                bean.rawStartX = bean.startX + offsetLeft + offsetX - horizontalScrollView.getScrollX();
                bean.rawStartY = bean.startY + offsetTop + offsetY - scrollView.getScrollY();
                bean.rawEndX = bean.endX + offsetLeft + offsetX - horizontalScrollView.getScrollX();
                bean.rawEndY = bean.endY + offsetTop + offsetY - scrollView.getScrollY();
                bean.mergeList = mergeList;
                bean.isMerge = true;
                bean.isSelect = false;
                bean.isShow = true;
                bean.content = buffer.toString();
                bean.align = 7;
                bean.verticalAlign = 16;
                bean.fontSize = 50;
                bean.isItalic = false;
                bean.isBold = false;
                bean.isUnderLine = false;
                bean.isDeleteLine = false;
                bean.isExcel = false;
                bean.excelPath = "";
                bean.excelDirection = true; // 默认向下继续
                bean.excelCol = -1;
                bean.excelRow = -1;
                bean.excelResetData = "";
                bean.excelResetCol = -1;
                bean.excelResetRow = -1;
                bean.excelSheet = -1;
                bean.excelSheetName = "";
                cells.add(bean);
                sortCells();
                mergedCells.clear();
                refreshAllPositions(true);
                refreshLayout();
            } else {
                Toast.makeText(context, context.getString(R.string.str_it_can_not_merge), Toast.LENGTH_SHORT).show();
            }
        }
    }

    // 调整字体大小 - 通过行和列进行判断
    public void setFontSize(int row, int col, int size) {
        // size is a delta added to the current font size. In single mode every cells bean at row
        // and col changes; in multiple mode the first matching bean for each selection changes.
        if (row == -1 || col == -1) {
            return;
        }
        if (this.selectMode == 5) {
            for (int i = 0; i < cells.size(); i++) {
                ScaleViewBean bean = cells.get(i);
                if (bean.row == row && bean.col == col) {
                    bean.fontSize += size;
                    // Members are updated too, so a later split keeps the new size on each cell.
                    if (bean.isMerge) {
                        List<ScaleViewBean> mergeList = bean.mergeList;
                        for (int j = 0; j < mergeList.size(); j++) {
                            ScaleViewBean mergeBean = mergeList.get(j);
                            mergeBean.fontSize += size;
                            mergeList.set(j, mergeBean);
                        }
                    }
                    cells.set(i, bean);
                }
            }
        } else if (this.selectMode == 6) {
            if (mergedCells != null) {
                if (mergedCells.size() > 0) {
                    for (int i = 0; i < mergedCells.size(); i++) {
                        MultipleBean mergedBean = mergedCells.get(i);
                        for (int j = 0; j < cells.size(); j++) {
                            ScaleViewBean cellBean = cells.get(j);
                            if (mergedBean.row == cellBean.row && mergedBean.col == cellBean.col) {
                                cellBean.fontSize += size;
                                if (cellBean.isMerge) { //如果是合并的还要更改子数据
                                    List<ScaleViewBean> mergeList = cellBean.mergeList;
                                    for (int k = 0; k < mergeList.size(); k++) {
                                        ScaleViewBean mergeBean = mergeList.get(k);
                                        mergeBean.fontSize += size;
                                        mergeList.set(k, mergeBean);
                                    }
                                }
                                cells.set(j, cellBean);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Redraws in every mode, including a mode that changed nothing.
        refreshLayout();
    }

    /**
     * 设置对齐方式
     * align对齐方式（7-左 8-右 9-居中）
     */
    public void setAlign(int row, int col, int align) {
        // The value is stored as given. onDraw recognises only 7, 8 and 9 and draws no text for
        // any other value.
        if (row == -1 || col == -1) {
            return;
        }
        if (this.selectMode == 5) {
            for (int i = 0; i < cells.size(); i++) {
                ScaleViewBean bean = cells.get(i);
                if (bean.row == row && bean.col == col) {
                    bean.align = align;
                    if (bean.isMerge) {
                        List<ScaleViewBean> mergeList = bean.mergeList;
                        for (int j = 0; j < mergeList.size(); j++) {
                            ScaleViewBean mergeBean = mergeList.get(j);
                            mergeBean.align = align;
                            mergeList.set(j, mergeBean);
                        }
                    }
                    cells.set(i, bean);
                }
            }
        } else if (this.selectMode == 6) {
            if (mergedCells != null) {
                if (mergedCells.size() > 0) {
                    for (int i = 0; i < mergedCells.size(); i++) {
                        MultipleBean mergedBean = mergedCells.get(i);
                        for (int j = 0; j < cells.size(); j++) {
                            ScaleViewBean cellBean = cells.get(j);
                            if (mergedBean.row == cellBean.row && mergedBean.col == cellBean.col) {
                                cellBean.align = align;
                                if (cellBean.isMerge) { //如果是合并的还要更改子数据
                                    List<ScaleViewBean> mergeList = cellBean.mergeList;
                                    for (int k = 0; k < mergeList.size(); k++) {
                                        ScaleViewBean mergeBean = mergeList.get(k);
                                        mergeBean.align = align;
                                        mergeList.set(k, mergeBean);
                                    }
                                }
                                cells.set(j, cellBean);
                                break;
                            }
                        }
                    }
                }
            }
        }
        refreshLayout();
    }

    /**
     * 设置垂直对齐方式
     * verticalAlign对齐方式（16-顶部 18-居中 17-底部）
     */
    public void setVerticalAlign(int row, int col, int align) {
        // onDraw recognises only 16, 17 and 18 and draws no text for any other value.
        if (row == -1 || col == -1) {
            return;
        }
        if (this.selectMode == 5) {
            for (int i = 0; i < cells.size(); i++) {
                ScaleViewBean bean = cells.get(i);
                if (bean.row == row && bean.col == col) {
                    bean.verticalAlign = align;
                    if (bean.isMerge) {
                        List<ScaleViewBean> mergeList = bean.mergeList;
                        for (int j = 0; j < mergeList.size(); j++) {
                            ScaleViewBean mergeBean = mergeList.get(j);
                            mergeBean.verticalAlign = align;
                            mergeList.set(j, mergeBean);
                        }
                    }
                    cells.set(i, bean);
                }
            }
        } else if (this.selectMode == 6) {
            if (mergedCells != null) {
                if (mergedCells.size() > 0) {
                    for (int i = 0; i < mergedCells.size(); i++) {
                        MultipleBean mergedBean = mergedCells.get(i);
                        for (int j = 0; j < cells.size(); j++) {
                            ScaleViewBean cellBean = cells.get(j);
                            if (mergedBean.row == cellBean.row && mergedBean.col == cellBean.col) {
                                cellBean.verticalAlign = align;
                                if (cellBean.isMerge) { //如果是合并的还要更改子数据
                                    List<ScaleViewBean> mergeList = cellBean.mergeList;
                                    for (int k = 0; k < mergeList.size(); k++) {
                                        ScaleViewBean mergeBean = mergeList.get(k);
                                        mergeBean.verticalAlign = align;
                                        mergeList.set(k, mergeBean);
                                    }
                                }
                                cells.set(j, cellBean);
                                break;
                            }
                        }
                    }
                }
            }
        }
        refreshLayout();
    }

    // 获取单元格对齐方式 - 自定义编辑视图
    public int getAlign(int currentCellRow, int currentCellCol) {
        // Only beans in cells are searched. Querying a merged member's position other than the
        // block's first corner returns -1.
        for (int i = 0; i < cells.size(); i++) {
            ScaleViewBean bean = cells.get(i);
            if (bean.row == currentCellRow && bean.col == currentCellCol) {
                return bean.align;
            }
        }
        return -1;
    }

    // 获取单元格垂直对齐方式 - 自定义编辑视图
    public int getVerticalAlign(int currentCellRow, int currentCellCol) {
        // Returns -1 when no bean in cells has this row and col.
        for (int i = 0; i < cells.size(); i++) {
            ScaleViewBean bean = cells.get(i);
            if (bean.row == currentCellRow && bean.col == currentCellCol) {
                return bean.verticalAlign;
            }
        }
        return -1;
    }

    // 获取单元格字体大小 - 自定义编辑视图
    public int getFontSize(int currentCellRow, int currentCellCol) {
        // Returns -1 when no bean in cells matches, which callers can tell apart from a real size.
        for (int i = 0; i < cells.size(); i++) {
            ScaleViewBean bean = cells.get(i);
            if (bean.row == currentCellRow && bean.col == currentCellCol) {
                return bean.fontSize;
            }
        }
        return -1;
    }

    // 获取单元格字体加粗状况 - 自定义编辑视图
    public boolean isBold(int currentCellRow, int currentCellCol) {
        // Like the other getters, a position with no bean in cells reads as false.
        for (int i = 0; i < cells.size(); i++) {
            ScaleViewBean bean = cells.get(i);
            if (bean.row == currentCellRow && bean.col == currentCellCol) {
                return bean.isBold;
            }
        }
        return false;
    }

    // 获取单元格字体斜体状况 - 自定义编辑视图
    public boolean isItalic(int currentCellRow, int currentCellCol) {
        for (int i = 0; i < cells.size(); i++) {
            ScaleViewBean bean = cells.get(i);
            if (bean.row == currentCellRow && bean.col == currentCellCol) {
                return bean.isItalic;
            }
        }
        return false;
    }

    // 获取单元格字体下划线状况 - 自定义编辑视图
    public boolean isUnderLine(int currentCellRow, int currentCellCol) {
        for (int i = 0; i < cells.size(); i++) {
            ScaleViewBean bean = cells.get(i);
            if (bean.row == currentCellRow && bean.col == currentCellCol) {
                return bean.isUnderLine;
            }
        }
        return false;
    }

    // 获取单元格字体删除线状况 - 自定义编辑视图
    public boolean isDeleteLine(int currentCellRow, int currentCellCol) {
        for (int i = 0; i < cells.size(); i++) {
            ScaleViewBean bean = cells.get(i);
            if (bean.row == currentCellRow && bean.col == currentCellCol) {
                return bean.isDeleteLine;
            }
        }
        return false;
    }

    //获取内容
    public String getContent(int currentCellRow, int currentCellCol) {
        // Returns null, not an empty string, when no bean in cells matches.
        for (int i = 0; i < cells.size(); i++) {
            ScaleViewBean bean = cells.get(i);
            if (bean.row == currentCellRow && bean.col == currentCellCol) {
                return bean.content;
            }
        }
        return null;
    }

    /**
     * isBold加粗状态
     * 切换加粗状态，返回切换后的状态
     */
    public boolean toggleBold(int row, int col) {
        // Returns the state of the last bean toggled, so in multiple mode it reflects the last
        // selection. Each member flips its own flag, so members that differed before stay
        // different.
        boolean result = false;
        if (row == -1 || col == -1) {
            return false;
        }
        if (this.selectMode == 5) {
            for (int i = 0; i < cells.size(); i++) {
                ScaleViewBean bean = cells.get(i);
                if (bean.row == row && bean.col == col) {
                    bean.isBold = !bean.isBold;
                    result = bean.isBold;
                    if (bean.isMerge) {
                        List<ScaleViewBean> mergeList = bean.mergeList;
                        for (int j = 0; j < mergeList.size(); j++) {
                            ScaleViewBean mergeBean = mergeList.get(j);
                            mergeBean.isBold = !mergeBean.isBold;
                            mergeList.set(j, mergeBean);
                        }
                    }
                    cells.set(i, bean);
                }
            }
        } else if (this.selectMode == 6) {
            if (mergedCells != null) {
                if (mergedCells.size() > 0) {
                    for (int i = 0; i < mergedCells.size(); i++) {
                        MultipleBean mergedBean = mergedCells.get(i);
                        for (int j = 0; j < cells.size(); j++) {
                            ScaleViewBean cellBean = cells.get(j);
                            if (mergedBean.row == cellBean.row && mergedBean.col == cellBean.col) {
                                cellBean.isBold = !cellBean.isBold;
                                result = cellBean.isBold;
                                if (cellBean.isMerge) { //如果是合并的还要更改子数据
                                    List<ScaleViewBean> mergeList = cellBean.mergeList;
                                    for (int k = 0; k < mergeList.size(); k++) {
                                        ScaleViewBean mergeBean = mergeList.get(k);
                                        mergeBean.isBold = !mergeBean.isBold;
                                        mergeList.set(k, mergeBean);
                                    }
                                }
                                cells.set(j, cellBean);
                                break;
                            }
                        }
                    }
                }
            }
        }
        refreshLayout();
        return result;
    }

    /**
     * isItalic
     * 切换斜体状态，返回切换后的状态
     */
    public boolean toggleItalic(int row, int col) {
        // Same pattern as toggleBold: the result is the italic state of the last bean changed, or
        // false if nothing matched.
        boolean result = false;
        if (row == -1 || col == -1) {
            return false;
        }
        if (this.selectMode == 5) {
            for (int i = 0; i < cells.size(); i++) {
                ScaleViewBean bean = cells.get(i);
                if (bean.row == row && bean.col == col) {
                    bean.isItalic = !bean.isItalic;
                    result = bean.isItalic;
                    if (bean.isMerge) {
                        List<ScaleViewBean> mergeList = bean.mergeList;
                        for (int j = 0; j < mergeList.size(); j++) {
                            ScaleViewBean mergeBean = mergeList.get(j);
                            mergeBean.isItalic = !mergeBean.isItalic;
                            mergeList.set(j, mergeBean);
                        }
                    }
                    cells.set(i, bean);
                }
            }
        } else if (this.selectMode == 6) {
            if (mergedCells != null) {
                if (mergedCells.size() > 0) {
                    for (int i = 0; i < mergedCells.size(); i++) {
                        MultipleBean mergedBean = mergedCells.get(i);
                        for (int j = 0; j < cells.size(); j++) {
                            ScaleViewBean cellBean = cells.get(j);
                            if (mergedBean.row == cellBean.row && mergedBean.col == cellBean.col) {
                                cellBean.isItalic = !cellBean.isItalic;
                                result = cellBean.isItalic;
                                if (cellBean.isMerge) { //如果是合并的还要更改子数据
                                    List<ScaleViewBean> mergeList = cellBean.mergeList;
                                    for (int k = 0; k < mergeList.size(); k++) {
                                        ScaleViewBean mergeBean = mergeList.get(k);
                                        mergeBean.isItalic = !mergeBean.isItalic;
                                        mergeList.set(k, mergeBean);
                                    }
                                }
                                cells.set(j, cellBean);
                                break;
                            }
                        }
                    }
                }
            }
        }
        refreshLayout();
        return result;
    }

    /**
     * isUnderLine下划线状态
     * 切换下划线状态，返回切换后的状态
     */
    public boolean toggleUnderLine(int row, int col) {
        // Same pattern as toggleBold, applied to the underline flag.
        boolean result = false;
        if (row == -1 || col == -1) {
            return false;
        }
        if (this.selectMode == 5) {
            for (int i = 0; i < cells.size(); i++) {
                ScaleViewBean bean = cells.get(i);
                if (bean.row == row && bean.col == col) {
                    bean.isUnderLine = !bean.isUnderLine;
                    result = bean.isUnderLine;
                    if (bean.isMerge) {
                        List<ScaleViewBean> mergeList = bean.mergeList;
                        for (int j = 0; j < mergeList.size(); j++) {
                            ScaleViewBean mergeBean = mergeList.get(j);
                            mergeBean.isUnderLine = !mergeBean.isUnderLine;
                            mergeList.set(j, mergeBean);
                        }
                    }
                    cells.set(i, bean);
                }
            }
        } else if (this.selectMode == 6) {
            if (mergedCells != null) {
                if (mergedCells.size() > 0) {
                    for (int i = 0; i < mergedCells.size(); i++) {
                        MultipleBean mergedBean = mergedCells.get(i);
                        for (int j = 0; j < cells.size(); j++) {
                            ScaleViewBean cellBean = cells.get(j);
                            if (mergedBean.row == cellBean.row && mergedBean.col == cellBean.col) {
                                cellBean.isUnderLine = !cellBean.isUnderLine;
                                result = cellBean.isUnderLine;
                                if (cellBean.isMerge) { //如果是合并的还要更改子数据
                                    List<ScaleViewBean> mergeList = cellBean.mergeList;
                                    for (int k = 0; k < mergeList.size(); k++) {
                                        ScaleViewBean mergeBean = mergeList.get(k);
                                        mergeBean.isUnderLine = !mergeBean.isUnderLine;
                                        mergeList.set(k, mergeBean);
                                    }
                                }
                                cells.set(j, cellBean);
                                break;
                            }
                        }
                    }
                }
            }
        }
        refreshLayout();
        return result;
    }

    /**
     * isDeleteLine删除线状态
     * 切换删除线状态，返回切换后的状态
     */
    public boolean toggleDeleteLine(int row, int col) {
        // Same pattern as toggleBold, applied to the strike-through flag.
        boolean result = false;
        if (row == -1 || col == -1) {
            return false;
        }
        if (this.selectMode == 5) {
            for (int i = 0; i < cells.size(); i++) {
                ScaleViewBean bean = cells.get(i);
                if (bean.row == row && bean.col == col) {
                    bean.isDeleteLine = !bean.isDeleteLine;
                    result = bean.isDeleteLine;
                    if (bean.isMerge) {
                        List<ScaleViewBean> mergeList = bean.mergeList;
                        for (int j = 0; j < mergeList.size(); j++) {
                            ScaleViewBean mergeBean = mergeList.get(j);
                            mergeBean.isDeleteLine = !mergeBean.isDeleteLine;
                            mergeList.set(j, mergeBean);
                        }
                    }
                    cells.set(i, bean);
                }
            }
        } else if (this.selectMode == 6) {
            if (mergedCells != null) {
                if (mergedCells.size() > 0) {
                    for (int i = 0; i < mergedCells.size(); i++) {
                        MultipleBean mergedBean = mergedCells.get(i);
                        for (int j = 0; j < cells.size(); j++) {
                            ScaleViewBean cellBean = cells.get(j);
                            if (mergedBean.row == cellBean.row && mergedBean.col == cellBean.col) {
                                cellBean.isDeleteLine = !cellBean.isDeleteLine;
                                result = cellBean.isDeleteLine;
                                if (cellBean.isMerge) { //如果是合并的还要更改子数据
                                    List<ScaleViewBean> mergeList = cellBean.mergeList;
                                    for (int k = 0; k < mergeList.size(); k++) {
                                        ScaleViewBean mergeBean = mergeList.get(k);
                                        mergeBean.isDeleteLine = !mergeBean.isDeleteLine;
                                        mergeList.set(k, mergeBean);
                                    }
                                }
                                cells.set(j, cellBean);
                                break;
                            }
                        }
                    }
                }
            }
        }
        refreshLayout();
        return result;
    }

    // 设置内容
    public void setContent(int row, int col, String content) {
        // Unlike the formatting setters, only the bean in cells changes and merged members keep
        // their own content. After a split, each member shows the text it had before the merge.
        if (row == -1 || col == -1) {
            return;
        }
        if (this.selectMode == 5) {
            for (int i = 0; i < cells.size(); i++) {
                ScaleViewBean bean = cells.get(i);
                if (bean.row == row && bean.col == col) {
                    bean.content = content;
                    cells.set(i, bean);
                }
            }
        } else if (this.selectMode == 6) {
            if (mergedCells != null) {
                if (mergedCells.size() > 0) {
                    for (int i = 0; i < mergedCells.size(); i++) {
                        MultipleBean mergedBean = mergedCells.get(i);
                        for (int j = 0; j < cells.size(); j++) {
                            ScaleViewBean cellBean = cells.get(j);
                            if (mergedBean.row == cellBean.row && mergedBean.col == cellBean.col) {
                                cellBean.content = content;
                                cells.set(j, cellBean);
                                break;
                            }
                        }
                    }
                }
            }
        }
        refreshLayout();
    }

    // 判断单元格是否绑定了Excel - 自定义编辑视图
    public boolean isExcel(int currentCellRow, int currentCellCol) {
        Log.d("ScaleView", "isExcel: 判断是否绑定Excel");
        // Returns the bean's isExcel flag, or false when no bean in cells matches.
        for (int i = 0; i < cells.size(); i++) {
            ScaleViewBean bean = cells.get(i);
            if (bean.row == currentCellRow && bean.col == currentCellCol) {
                Log.d("ScaleView", "isExcel: 有绑定Excel");
                return bean.isExcel;
            }
        }
        return false;
    }

    // 获取单元格绑定的Excel的路径名称 - 自定义编辑视图
    public String getExcelPath(int currentCellRow, int currentCellCol) {
        // Returns an empty string when no bean matches.
        for (int i = 0; i < cells.size(); i++) {
            ScaleViewBean bean = cells.get(i);
            if (bean.row == currentCellRow && bean.col == currentCellCol) {
                return bean.excelPath;
            }
        }
        return "";
    }

    // 设置单元格绑定的Excel的行 - 自定义编辑视图
    public void setExcelRow(int currentCellRow, int currentCellCol, int which) {
        // Changes only the first matching bean and does not redraw, since Excel fields are not
        // drawn.
        for (int i = 0; i < cells.size(); i++) {
            ScaleViewBean bean = cells.get(i);
            if (bean.row == currentCellRow && bean.col == currentCellCol) {
                bean.excelRow = which;
                cells.set(i, bean);
                break;
            }
        }
    }

    // 设置单元格绑定的Excel的列 - 自定义编辑视图
    public void setExcelCol(int currentCellRow, int currentCellCol, int which) {
        // Changes every matching bean, with no break and no redraw.
        for (int i = 0; i < cells.size(); i++) {
            ScaleViewBean bean = cells.get(i);
            if (bean.row == currentCellRow && bean.col == currentCellCol) {
                bean.excelCol = which;
                cells.set(i, bean);
            }
        }
    }

    // 保存绑定的Excel的相关的内容 - 自定义编辑视图
    public void bindExcel(int currentCellRow, int currentCellCol, ExcelModel excelModel) {
        // Copies the binding from ExcelModel onto the cells bean only; merged members and
        // excelSheetName are not set. No redraw follows, since nothing here is drawn.
        if (currentCellRow == -1 || currentCellCol == -1) {
            return;
        }
        if (this.selectMode == 5) {
            for (int i = 0; i < cells.size(); i++) {
                ScaleViewBean bean = cells.get(i);
                if (bean.row == currentCellRow && bean.col == currentCellCol) {
                    bean.isExcel = true; //是否存在Excel
                    bean.excelPath = excelModel.getFileName(); //路径名称
                    bean.excelDirection = excelModel.isDirection(); //打印方向默认向下取固定行列
                    bean.excelCol = excelModel.getCol(); //获取固定列
                    bean.excelRow = excelModel.getRow(); //获取固定行
                    bean.excelResetCol = excelModel.getReset_col(); //获取复位列
                    bean.excelResetRow = excelModel.getReset_row(); //获取复位行
                    bean.excelResetData = excelModel.getFirstData(); //每次打印前的初值
                    bean.excelSheet = excelModel.getSheet(); //sheet表的索引值
                    cells.set(i, bean);
                }
            }
        } else if (this.selectMode == 6) {
            if (mergedCells != null) {
                if (mergedCells.size() > 0) {
                    for (int i = 0; i < mergedCells.size(); i++) {
                        MultipleBean mergedBean = mergedCells.get(i);
                        for (int j = 0; j < cells.size(); j++) {
                            ScaleViewBean cellBean = cells.get(j);
                            if (mergedBean.row == cellBean.row && mergedBean.col == cellBean.col) {
                                cellBean.isExcel = true; //是否存在Excel
                                cellBean.excelPath = excelModel.getFileName(); //路径名称
                                cellBean.excelDirection = excelModel.isDirection(); //打印方向默认向下取固定行列
                                cellBean.excelCol = excelModel.getCol(); //获取固定列
                                cellBean.excelRow = excelModel.getRow(); //获取固定行
                                cellBean.excelResetCol = excelModel.getReset_col(); //获取复位列
                                cellBean.excelResetRow = excelModel.getReset_row(); //获取复位行
                                cellBean.excelResetData = excelModel.getFirstData(); //每次打印前的初值
                                cellBean.excelSheet = excelModel.getSheet();
                                cells.set(j, cellBean);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    // 解除单元格可能绑定的Excel - 自定义编辑视图
    public void unbindExcel(int currentCellRow, int currentCellCol) {
        // Restores the same Excel defaults a new cell receives.
        if (currentCellRow == -1 || currentCellCol == -1) {
            return;
        }
        if (this.selectMode == 5) {
            for (int i = 0; i < cells.size(); i++) {
                ScaleViewBean bean = cells.get(i);
                if (bean.row == currentCellRow && bean.col == currentCellCol) {
                    bean.isExcel = false; //是否存在Excel
                    bean.excelPath = ""; //路径名称
                    bean.excelDirection = true; //打印方向默认向下取固定行列
                    bean.excelCol = -1; //获取固定列
                    bean.excelRow = -1; //获取固定行
                    bean.excelResetData = ""; //每次打印前的初值
                    bean.excelResetCol = -1; //获取复位列
                    bean.excelResetRow = -1; //获取复位行
                    bean.excelSheet = -1;
                    bean.excelSheetName = "";
                    cells.set(i, bean);
                }
            }
        } else if (this.selectMode == 6) {
            if (mergedCells != null) {
                if (mergedCells.size() > 0) {
                    for (int i = 0; i < mergedCells.size(); i++) {
                        MultipleBean mergedBean = mergedCells.get(i);
                        for (int j = 0; j < cells.size(); j++) {
                            ScaleViewBean cellBean = cells.get(j);
                            if (mergedBean.row == cellBean.row && mergedBean.col == cellBean.col) {
                                cellBean.isExcel = false; //是否存在Excel
                                cellBean.excelPath = ""; //路径名称
                                cellBean.excelDirection = true; //打印方向默认向下取固定行列
                                cellBean.excelCol = -1; //获取固定列
                                cellBean.excelRow = -1; //获取固定行
                                cellBean.excelResetData = ""; //每次打印前的初值
                                cellBean.excelResetCol = -1; //获取复位列
                                cellBean.excelResetRow = -1; //获取复位行
                                cellBean.excelSheet = -1;
                                cellBean.excelSheetName = "";
                                cells.set(j, cellBean);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Ignores the select mode and updates only the first bean at row and col.
     */
    public void setCellContent(int row, int col, String newData) {
        if (row == -1 || col == -1) {
            return;
        }
        for (int i = 0; i < cells.size(); i++) {
            ScaleViewBean bean = cells.get(i);
            if (bean.row == row && bean.col == col) {
                bean.content = newData;
                cells.set(i, bean);
                break;
            }
        }
        refreshLayout();
    }

    /**
     * 拆分单元格
     * 当拆分时，如果为单个选框拆分，则判断选框是否为合并的，如果不是，则不再允许拆分
     */
    public void splitMerged() {
        // Removes each targeted merged bean from cells and puts its members back as separate
        // cells. A target that is not merged changes nothing.
        boolean isCanSplit = false;
        if (this.selectMode == 5) {
            Iterator<ScaleViewBean> temp = cells.iterator();
            List<ScaleViewBean> tempList = new ArrayList<>();
            while (temp.hasNext()) {
                ScaleViewBean next = temp.next();
                if (next.row == selectedCell[0] && next.col == selectedCell[1]) {
                    if (next.isMerge) { //如果点击的是合并对象
                        if (next.mergeList != null) {
                            tempList = next.mergeList;
                            isCanSplit = true;
                            temp.remove();
                        }
                    }
                }
            }
            // tempList is the removed bean's own mergeList, so the restored members are the
            // original objects.
            splitCells(isCanSplit, tempList);
        } else if (this.selectMode == 6) {
            if (mergedCells != null) {
                if (mergedCells.size() > 0) {
                    // isCanSplit is not reset between entries. After one split, later unmerged
                    // entries pass an empty list, which splitCells loops over zero times.
                    for (int i = 0; i < mergedCells.size(); i++) {
                        MultipleBean multiBean = mergedCells.get(i);
                        Log.d("ScaleView", "split: " + multiBean.toString());
                        List<ScaleViewBean> tempList = new ArrayList<>();
                        Iterator<ScaleViewBean> temp = cells.iterator();
                        while (temp.hasNext()) {
                            ScaleViewBean next = temp.next();
                            if (next.row == multiBean.row && next.col == multiBean.col) {
                                if (next.isMerge) { //如果点击的是合并对象
                                    if (next.mergeList != null) {
                                        tempList = next.mergeList;
                                        isCanSplit = true;
                                        temp.remove();
                                    }
                                }
                            }
                        }
                        Log.d("ScaleView", "split: 可以拆分：" + isCanSplit);
                        splitCells(isCanSplit, tempList);
                    }
                }
            }
        }
        // Clears the multiple selection even in single mode.
        mergedCells.clear(); // 拆分后修改
        refreshLayout();
    }

    private void splitCells(boolean isCanSplit, List<ScaleViewBean> tempList) {
        if (isCanSplit) {
            Log.d("ScaleView", "splitDoing: 可以拆分");
            for (int j = 0; j < tempList.size(); j++) {
                ScaleViewBean mergeBean = tempList.get(j);
                // Each member gets its own grid bounds again. Example: member (1,2) with widths
                // 100, 200, 300 and heights 50, 60 gets X from 300 to 600 and Y from 50 to 110.
                int height = rowHeights.get(mergeBean.row);
                int width = colWidths.get(mergeBean.col);
                mergeBean.isSelect = false;
                mergeBean.isMerge = false;
                int allColSize = 0;
                for (int k = 0; k < mergeBean.col; k++) { //获取前面所有列宽度
                    allColSize += colWidths.get(k);
                }
                mergeBean.startX = allColSize;
                mergeBean.endX = mergeBean.startX + width;
                int allRowSize = 0;
                for (int k = 0; k < mergeBean.row; k++) { //获取前面所有行高度
                    allRowSize += rowHeights.get(k);
                }
                mergeBean.startY = allRowSize;
                mergeBean.endY = mergeBean.startY + height;
                mergeBean.rawStartY = mergeBean.startY + offsetTop + offsetY - scrollView.getScrollY();
                mergeBean.rawEndY = mergeBean.endY + offsetTop + offsetY - scrollView.getScrollY();
                mergeBean.rawStartX = mergeBean.startX + offsetLeft + offsetX - horizontalScrollView.getScrollX();
                mergeBean.rawEndX = mergeBean.endX + offsetLeft + offsetX - horizontalScrollView.getScrollX();
                cells.add(tempList.get(j));
                // Clears the merged flag at the matching grid position, so row and column removal
                // may touch it again.
                for (int k = 0; k < allCells.size(); k++) {
                    ScaleViewBean data = allCells.get(k);
                    if (mergeBean.row == data.row && mergeBean.col == data.col) {
                        data.isMerge = false;
                        allCells.set(k, data);
                        break;
                    }
                }
            }
            // Every highlight in the table is cleared, not only the restored cells.
            for (int i = 0; i < cells.size(); i++) {
                ScaleViewBean cell = cells.get(i);
                cell.isSelect = false;
                cells.set(i, cell);
            }
            Collections.sort(cells, new SplitCellComparator(this));
        } else {
            Log.d("ScaleView", "split: 没有拆分对象");
        }
    }

    // 修改具体的index的行高, index为-1时修改所有行
    public void changeRowHeight(int index, int num) {
        // With index -1, num is added to every height and nothing is recomputed; resizeRows does
        // that next.
        if (index == -1) {
            for (int i = 0; i < rowHeights.size(); i++) {
                int rowSize = rowHeights.get(i);
                rowSize += num;
                rowHeights.set(i, rowSize);
            }
        } else {
            if (this.selectMode == 5) {
                rowHeights.set(index, rowHeights.get(index) + num);
            } else {
                for (int i = 0; i < mergedCells.size(); i++) {
                    MultipleBean bean = mergedCells.get(i);
                    rowHeights.set(bean.row, rowHeights.get(bean.row) + num);
                }
            }
            // Positions, layout params and layout are all updated here for the single-index path.
            updateRowPositions();
            updateLayoutParams(offsetLeft, offsetTop);
            refreshLayout();
        }
    }

    // 修改具体的index的列宽, index为-1时修改所有列
    public void changeColWidth(int index, int num) {
        // With index -1, num is added to every width and nothing is recomputed; resizeColumns does
        // that next.
        if (index == -1) {
            for (int i = 0; i < colWidths.size(); i++) {
                int colSize = colWidths.get(i);
                colSize += num;
                colWidths.set(i, colSize);
            }
        } else {
            if (this.selectMode == 5) {
                colWidths.set(index, colWidths.get(index) + num);
            } else {
                // Each selected cell's column grows by num, so a column picked twice grows twice.
                for (int i = 0; i < mergedCells.size(); i++) {
                    MultipleBean bean = mergedCells.get(i);
                    colWidths.set(bean.col, colWidths.get(bean.col) + num);
                }
            }
            updateColumnPositions();
            updateLayoutParams(offsetLeft, offsetTop);
            refreshLayout();
        }
    }

    public void setOnListener(OnCellActionListener onClick) {
        this.cellListener = onClick;
    }

    public List<ScaleViewBean> getTableList() {
        // Returns the live list, not a copy. After release, cells is null and an empty new list is
        // returned.
        if (cells == null) {
            return new ArrayList<>();
        }
        return cells;
    }

    public void setTableList(List<ScaleViewBean> list) {
        // Rebuilds allCells from a cells-style list: plain beans are added as they are, and each
        // merged bean is replaced by its members marked isMerge. Example: 6 plain beans plus one
        // block of 3 give 9 entries.
        allCells.clear();
        for (int i = 0; i < list.size(); i++) {
            ScaleViewBean bean = list.get(i);
            if (!bean.isMerge) { //加入集合
                allCells.add(bean);
            } else {
                List<ScaleViewBean> mergeList = bean.mergeList;
                for (ScaleViewBean scaleViewBean : mergeList) { //加入合并的数据
                    scaleViewBean.isMerge = true;
                    allCells.add(scaleViewBean);
                }
            }
        }
    }

    // 获取行高集合
    public List<Integer> getRowHeightList() {
        // Returns the live list, so edits made by the caller change this table.
        return rowHeights == null ? new ArrayList<>() : rowHeights;
    }

    // 获取列宽集合
    public List<Integer> getColWidthList() {
        return colWidths == null ? new ArrayList<>() : colWidths;
    }

    // 监听回调接口
    public interface OnCellActionListener {
        void onCellSelected(int row, int col);

        void onDoubleClick();
    }

    // 变更整体布局的位置 坐标，通过AbsoluteLayout的Layout设置大小
    public void updateLayoutParams(int offsetLeft, int offsetTop) {
        // The cast requires this view to sit in an AbsoluteLayout with params already attached.
        // WRAP_CONTENT lets onMeasure decide the size. The parameters shadow the fields of the
        // same names.
        AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) getLayoutParams();
        layoutParams.x = offsetLeft;
        layoutParams.y = offsetTop;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(layoutParams);
    }

    /**
     * 回收数据，全部置空
     */
    public void release() {
        // After this runs the lists and paints are null, so the view must not be drawn, measured
        // or touched again.
        if (cells != null) {
            cells.clear();
            cells = null;
        }
        if (allCells != null) {
            allCells.clear();
            allCells = null;
        }
        if (mergedCells != null) {
            mergedCells.clear();
            mergedCells = null;
        }
        if (rowHeights != null) {
            rowHeights.clear();
            rowHeights = null;
        }
        if (colWidths != null) {
            colWidths.clear();
            colWidths = null;
        }
        if (context != null) {
            context = null;
        }
        if (linePaint != null) {
            linePaint = null;
        }
        if (fillPaint != null) {
            fillPaint = null;
        }
        if (textPaint != null) {
            textPaint = null;
        }
    }

    public String getFileName() {
        // Maps a null name to an empty string.
        return fileName == null ? "" : fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
