package com.evrencoskun.tableview.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for com.evrencoskun.tableview.adapter.AbstractTableAdapter (TableView, no registry
 * serves it): holds the column headers (CH), row headers (RH) and rows of cells (C) of a TableView
 * and makes and fills their views.
 */
public abstract class AbstractTableAdapter<CH, RH, C> {
    private List<CH> columnHeaderItems = Collections.emptyList();
    private List<RH> rowHeaderItems = Collections.emptyList();
    private List<List<C>> cellItems = Collections.emptyList();
    private TableView tableView;

    /** Replaces everything the table shows and redraws it. */
    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        this.columnHeaderItems = columnHeaderItems != null ? new ArrayList<>(columnHeaderItems) : Collections.emptyList();
        this.rowHeaderItems = rowHeaderItems != null ? new ArrayList<>(rowHeaderItems) : Collections.emptyList();
        this.cellItems = cellItems != null ? new ArrayList<>(cellItems) : Collections.emptyList();
        if (tableView != null) {
            tableView.refresh();
        }
    }

    public void setTableView(TableView tableView) {
        this.tableView = tableView;
    }

    public List<CH> getColumnHeaderItems() {
        return columnHeaderItems;
    }

    public List<RH> getRowHeaderItems() {
        return rowHeaderItems;
    }

    public List<List<C>> getCellItems() {
        return cellItems;
    }

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, CH columnHeaderItemModel, int columnPosition);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, RH rowHeaderItemModel, int rowPosition);

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, C cellItemModel, int columnPosition, int rowPosition);

    public abstract View onCreateCornerView(ViewGroup parent);

    /** @param position the column of the cell */
    public abstract int getCellItemViewType(int position);

    public abstract int getColumnHeaderItemViewType(int position);

    public abstract int getRowHeaderItemViewType(int position);
}
