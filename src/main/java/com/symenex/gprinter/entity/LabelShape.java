package com.symenex.gprinter.entity;

/**
 * Shape element. shapType picks the outline (5 is a line); fill paints the inside instead of the
 * border. borderWidth, radius and dottedSpace are in pixels; a dottedSpace of 0 draws solid lines.
 */
public final class LabelShape extends Label {

	/** 形状类型 */
	private int shapType;

	/** 填充 */
	private boolean fill;

	/** 线宽 */
	private int borderWidth;

	/** 圆角 */
	private int radius;

	/** 虚线间隔 */
	private int dottedSpace;

	public LabelShape() {
		super();
		borderWidth = 2;
	}

	public final int getBorderWidth() {
		return this.borderWidth;
	}

	public final int getDottedSpace() {
		return this.dottedSpace;
	}

	public final int getRadius() {
		return this.radius;
	}

	public final int getShapType() {
		return this.shapType;
	}

	public final boolean isFill() {
		return this.fill;
	}

	public final void setBorderWidth(int borderWidth) {
		this.borderWidth = borderWidth;
	}

	public final void setDottedSpace(int dottedSpace) {
		this.dottedSpace = dottedSpace;
	}

	public final void setFill(boolean fill) {
		this.fill = fill;
	}

	public final void setRadius(int radius) {
		this.radius = radius;
	}

	public final void setShapType(int shapType) {
		this.shapType = shapType;
	}
}
