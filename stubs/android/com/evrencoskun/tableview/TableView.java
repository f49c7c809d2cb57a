package com.evrencoskun.tableview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.listener.ITableViewListener;

import java.util.List;

/**
 * Stand-in for com.evrencoskun.tableview.TableView (TableView, no registry serves it): a grid of
 * cells with a row of column headers on top, a column of row headers on the left and the adapter's
 * corner view between them. Rows are a RecyclerView (the row headers scroll with them); the column
 * headers and cells scroll sideways together. Taps, double taps and long presses go to the
 * ITableViewListener.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class TableView extends FrameLayout {
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private final FrameLayout corner;
    private final LinearLayout columnHeaders;
    private final RecyclerView rowHeaders;
    private final RecyclerView cells;
    private AbstractTableAdapter adapter;
    private ITableViewListener listener;
    private static final int SELECTED_COLOR = 0x3300A0FF;
    private boolean syncingScroll;
    private int selectedRow = -1;
    private int selectedColumn = -1;
    private View lastClicked;
    private long lastClickTime;

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        addView(root, new LayoutParams(MATCH, MATCH));

        LinearLayout left = new LinearLayout(context);
        left.setOrientation(LinearLayout.VERTICAL);
        root.addView(left, new LinearLayout.LayoutParams(WRAP, MATCH));
        corner = new FrameLayout(context);
        left.addView(corner, new LinearLayout.LayoutParams(WRAP, WRAP));
        rowHeaders = new RecyclerView(context);
        rowHeaders.setLayoutManager(new LinearLayoutManager(context));
        left.addView(rowHeaders, new LinearLayout.LayoutParams(WRAP, 0, 1f));

        HorizontalScrollView scroll = new HorizontalScrollView(context);
        root.addView(scroll, new LinearLayout.LayoutParams(0, MATCH, 1f));
        LinearLayout right = new LinearLayout(context);
        right.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(right, new FrameLayout.LayoutParams(WRAP, MATCH));
        columnHeaders = new LinearLayout(context);
        columnHeaders.setOrientation(LinearLayout.HORIZONTAL);
        right.addView(columnHeaders, new LinearLayout.LayoutParams(WRAP, WRAP));
        cells = new RecyclerView(context);
        cells.setLayoutManager(new LinearLayoutManager(context));
        cells.setItemAnimator(null);
        right.addView(cells, new LinearLayout.LayoutParams(WRAP, 0, 1f));

        rowHeaders.setAdapter(new RowHeaderAdapter());
        cells.setAdapter(new RowAdapter());
        rowHeaders.addOnScrollListener(new ScrollFollower(cells));
        cells.addOnScrollListener(new ScrollFollower(rowHeaders));
    }

    public AbstractTableAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(AbstractTableAdapter adapter) {
        this.adapter = adapter;
        corner.removeAllViews();
        if (adapter != null) {
            adapter.setTableView(this);
            corner.addView(adapter.onCreateCornerView(corner));
        }
        refresh();
    }

    public void setTableViewListener(ITableViewListener listener) {
        this.listener = listener;
    }

    /** @return the row of the cell last tapped, or -1 */
    public int getSelectedRow() {
        return selectedRow;
    }

    /** @return the column of the cell last tapped, or -1 */
    public int getSelectedColumn() {
        return selectedColumn;
    }

    /** Redraws the headers and cells from the adapter's items; no cell is selected then. */
    public void refresh() {
        selectedRow = -1;
        selectedColumn = -1;
        columnHeaders.removeAllViews();
        if (adapter != null) {
            List items = adapter.getColumnHeaderItems();
            for (int column = 0; column < items.size(); column++) {
                AbstractViewHolder holder = adapter.onCreateColumnHeaderViewHolder(columnHeaders, adapter.getColumnHeaderItemViewType(column));
                adapter.onBindColumnHeaderViewHolder(holder, items.get(column), column);
                final int c = column;
                listen(holder, () -> {
                    if (listener != null) {
                        listener.onColumnHeaderClicked(holder, c);
                    }
                }, () -> listener.onColumnHeaderDoubleClicked(holder, c),
                        () -> listener.onColumnHeaderLongPressed(holder, c));
                columnHeaders.addView(holder.itemView);
            }
        }
        rowHeaders.getAdapter().notifyDataSetChanged();
        cells.getAdapter().notifyDataSetChanged();
    }

    private int columnCount() {
        return adapter == null ? 0 : adapter.getColumnHeaderItems().size();
    }

    private int rowCount() {
        return adapter == null ? 0 : adapter.getCellItems().size();
    }

    /** Selects the cell, and marks it. */
    private void select(int row, int column) {
        int oldRow = selectedRow;
        selectedRow = row;
        selectedColumn = column;
        if (oldRow >= 0 && oldRow != row) {
            cells.getAdapter().notifyItemChanged(oldRow);
        }
        cells.getAdapter().notifyItemChanged(row);
    }

    /**
     * Routes taps (a second tap on the same view within the double-tap time is a double tap) and
     * long presses; a single tap's action checks for a listener itself.
     */
    private void listen(AbstractViewHolder holder, Runnable click, Runnable doubleClick, Runnable longPress) {
        holder.itemView.setOnClickListener(v -> {
            long now = SystemClock.uptimeMillis();
            if (v == lastClicked && now - lastClickTime <= ViewConfiguration.getDoubleTapTimeout()) {
                lastClicked = null;
                if (listener != null) {
                    doubleClick.run();
                }
            } else {
                lastClicked = v;
                lastClickTime = now;
                click.run();
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                longPress.run();
            }
            return listener != null;
        });
    }

    /** Scrolls the other list by the same amount, so row headers stay beside their rows. */
    private final class ScrollFollower extends RecyclerView.OnScrollListener {
        private final RecyclerView other;

        ScrollFollower(RecyclerView other) {
            this.other = other;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (!syncingScroll && dy != 0) {
                syncingScroll = true;
                other.scrollBy(0, dy);
                syncingScroll = false;
            }
        }
    }

    private final class RowHeaderAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return adapter.getRowHeaderItemViewType(position);
        }

        @NonNull
        @Override
        public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return adapter.onCreateRowHeaderViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
            List items = adapter.getRowHeaderItems();
            adapter.onBindRowHeaderViewHolder(holder, position < items.size() ? items.get(position) : null, position);
            listen(holder, () -> {
                if (listener != null) {
                    listener.onRowHeaderClicked(holder, position);
                }
            }, () -> listener.onRowHeaderDoubleClicked(holder, position),
                    () -> listener.onRowHeaderLongPressed(holder, position));
        }

        @Override
        public int getItemCount() {
            return rowCount();
        }
    }

    /** A row of cells: one holder per column, made by the adapter. */
    private static final class RowHolder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        AbstractViewHolder[] cells = new AbstractViewHolder[0];

        RowHolder(LinearLayout row) {
            super(row);
            this.row = row;
        }
    }

    private final class RowAdapter extends RecyclerView.Adapter<RowHolder> {
        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(WRAP, WRAP));
            return new RowHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int rowPosition) {
            int columns = columnCount();
            if (holder.cells.length != columns) {
                holder.row.removeAllViews();
                holder.cells = new AbstractViewHolder[columns];
                for (int column = 0; column < columns; column++) {
                    holder.cells[column] = adapter.onCreateCellViewHolder(holder.row, adapter.getCellItemViewType(column));
                    holder.row.addView(holder.cells[column].itemView);
                }
            }
            List rowItems = (List) adapter.getCellItems().get(rowPosition);
            for (int column = 0; column < columns; column++) {
                AbstractViewHolder cell = holder.cells[column];
                if (rowItems != null && column < rowItems.size()) {
                    cell.itemView.setVisibility(VISIBLE);
                    adapter.onBindCellViewHolder(cell, rowItems.get(column), column, rowPosition);
                    final int c = column;
                    cell.itemView.setBackgroundColor(rowPosition == selectedRow && column == selectedColumn ? SELECTED_COLOR : 0);
                    listen(cell, () -> {
                        select(rowPosition, c);
                        if (listener != null) {
                            listener.onCellClicked(cell, c, rowPosition);
                        }
                    }, () -> listener.onCellDoubleClicked(cell, c, rowPosition),
                            () -> listener.onCellLongPressed(cell, c, rowPosition));
                } else {
                    cell.itemView.setVisibility(INVISIBLE);
                }
            }
        }

        @Override
        public int getItemCount() {
            return rowCount();
        }
    }
}
