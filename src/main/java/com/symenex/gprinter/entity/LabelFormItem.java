/*
 * One table cell: row and column position, optional row and column spans, an alignment value and
 * the LabelText shown in it.
 */
package com.symenex.gprinter.entity;

public final class LabelFormItem {


	private int column;

	private int gravity;

	private Integer columnSpan;

	private Integer rowSpan;

	private LabelText textItem;

	private int row;

	public LabelFormItem(int row, int column) {
		super();

		this.row = row;
		this.column = column;
		// The default gravity 17 is a raw int set here. Spans and textItem start null, so readers
		// must handle null before unboxing the spans or dereferencing the text item.
		this.gravity = 17;
	}

	public final int getColumn() {
		return this.column;
	}

	public final Integer getColumnSpan() {
		return this.columnSpan;
	}

	public final int getGravity() {
		return this.gravity;
	}

	public final int getRow() {
		return this.row;
	}

	public final Integer getRowSpan() {
		return this.rowSpan;
	}

	public final LabelText getTextItem() {
		return this.textItem;
	}


	public final void setColumn(int column) {
		this.column = column;
	}

	public final void setColumnSpan(Integer columnSpan) {
		this.columnSpan = columnSpan;
	}

	public final void setGravity(int gravity) {
		this.gravity = gravity;
	}

	public final void setRow(int row) {
		this.row = row;
	}

	public final void setRowSpan(Integer rowSpan) {
		this.rowSpan = rowSpan;
	}

	public final void setTextItem(LabelText labelText) {
		this.textItem = labelText;
	}
}
