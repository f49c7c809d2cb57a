/*
 * Table element on a label: a grid size, a border width and a list of LabelFormItem cells, each
 * placing one text item at a row and column. A new form is a 2 by 2 grid with border 5 and an
 * empty, modifiable cell list, while the deprecated contents map stays null until set.
 */
package com.symenex.gprinter.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LabelForm extends Label {

	private List<LabelFormItem> items;

	/** 表格行数 */
	private int rowCount;

	/** 表格列数 */
	private int columnCount;

	private int borderWidth;

	/** 文本字号 */
	@Deprecated
	private int textSize;

	@Deprecated
	private Map<Integer, String> contents;

	public LabelForm() {
		rowCount = 2;
		columnCount = 2;
		borderWidth = 5;
		items = new ArrayList<>();
		textSize = 0;
	}

	public int getBorderWidth() {
		return this.borderWidth;
	}

	public int getColumnCount() {
		return this.columnCount;
	}

	public Map<Integer, String> getContents() {
		return this.contents;
	}

	public List<LabelFormItem> getItems() {
		return this.items;
	}

	public int getRowCount() {
		return this.rowCount;
	}

	public int getTextSize() {
		return this.textSize;
	}

	public void setBorderWidth(int width) {
		this.borderWidth = width;
	}

	public void setColumnCount(int count) {
		// Clamps to at least one, so 0 or -3 stores 1; existing items are not checked against the
		// new size, and setRowCount does the same for rows.
		this.columnCount = Math.max(1, count);
	}

	public void setContents(Map<Integer, String> contents) {
		this.contents = contents;
	}

	public void setItems(List<LabelFormItem> items) {
		// Keeps the caller's list object itself, so later changes to that list show up here, and
		// null is accepted.
		this.items = items;
	}

	public void setRowCount(int count) {
		this.rowCount = Math.max(1, count);
	}

	public void setTextSize(int size) {
		this.textSize = size;
	}
}
