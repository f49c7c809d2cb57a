package com.symenex.gprinter.entity;

import com.google.gson.annotations.Expose;

/**
 * Barcode element. It starts as CODE128 with the text below the bars, centred, and a width that
 * follows the content. increment is the count step of older labels; the v6 upgrade moves it into
 * inc.
 */
public final class LabelBarcode extends LabelText {

	/** 编码类型 CODE128, EAN8, EAN13, UPC-A, UPC-E, ITF, CODE39 */
	private String encodeType;

	/** 文字位置 NONE, TOP, BOTTOM */
	private String textLocation;

	/** 文字对齐 LEFT, CENTER, RIGHT, JUSTIFY */
	private String textAlignment;

	/** 宽度按最小条宽的整数倍 */
	private boolean strictWidthScale;

	/** 放大倍数 */
	private float magnificationFactor;

	/** 递增量 */
	@Expose(deserialize = true)
	private Integer increment;

	public LabelBarcode() {
		super();
		encodeType = "CODE128";
		textLocation = "BOTTOM";
		textAlignment = "CENTER";
		magnificationFactor = 1f;
		setWidth(200f);
		setHeight(80f);
	}

	public final String getEncodeType() {
		return this.encodeType;
	}

	public final Integer getIncrement() {
		return this.increment;
	}

	public final float getMagnificationFactor() {
		return this.magnificationFactor;
	}

	public final boolean getStrictWidthScale() {
		return this.strictWidthScale;
	}

	public final String getTextAlignment() {
		return this.textAlignment;
	}

	public final String getTextLocation() {
		return this.textLocation;
	}

	public final void setEncodeType(String encodeType) {
		this.encodeType = encodeType;
	}

	public final void setIncrement(Integer increment) {
		this.increment = increment;
	}

	public final void setMagnificationFactor(float magnificationFactor) {
		this.magnificationFactor = magnificationFactor;
	}

	public final void setStrictWidthScale(boolean strictWidthScale) {
		this.strictWidthScale = strictWidthScale;
	}

	public final void setTextAlignment(String textAlignment) {
		this.textAlignment = textAlignment;
	}

	public final void setTextLocation(String textLocation) {
		this.textLocation = textLocation;
	}
}
