package com.symenex.gprinter.entity;

import com.google.gson.annotations.Expose;

/**
 * Two-dimensional code element: QRcode, PDF417, DATA Matrix or GS1 DATA Matrix. It starts as a
 * square QR code. increment is the count step of older labels; the v6 upgrade moves it into inc.
 */
public final class LabelQRCode extends LabelText {

	/** 编码类型 */
	private String encodeType;

	/** 递增量 */
	@Expose(deserialize = true)
	private Integer increment;

	public LabelQRCode() {
		super();
		encodeType = "QRcode";
		setWidth(100f);
		setHeight(100f);
	}

	public final String getEncodeType() {
		return this.encodeType;
	}

	public final Integer getIncrement() {
		return this.increment;
	}

	public final void setEncodeType(String encodeType) {
		this.encodeType = encodeType;
	}

	public final void setIncrement(Integer increment) {
		this.increment = increment;
	}
}
