/*
 * Text element model and base of LabelDate: font id, size and style, content with prefix and
 * suffix, content type, spacing, increment settings and Excel or data-source binding. Gson
 * annotations shape the JSON: three fields use short keys, several boxed fields carry @Expose and
 * one is read through FailSafeIntAdapter. Two style forms coexist: the fontStyle bitmask built
 * from LabelConst FONT_STYLE_* bits, and the separate Boolean flags isBold, isItalic, isUnderline
 * and isThru, which no method here keeps in step.
 */
package com.symenex.gprinter.entity;

import com.symenex.gprinter.core.json.FailSafeIntAdapter;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.google.gson.annotations.Expose;

public class LabelText extends Label {

	/** 文本框的字体Id */
	private int fontId;

	/** 文本框的字体大小 */
	private int fontSize;

	/** 内容类型[0:普通文本;1:日期;2:递增;3:关联Excel] */
	private int contentType;

	/**
	 * Stored under the JSON key sh; sv and gf below do the same for lineSpace and goodsField.
	 * Renaming these Java fields keeps the format, but changing the keys breaks reading of
	 * existing data.
	 */
	@SerializedName("sh")
	private float letterSpace;

	@SerializedName("sv")
	private float lineSpace;

	private String content;

	private int fontStyle;

	@Expose(deserialize = true)
	private Integer fontColor;

	private String prefix;

	private String suffix;

	@Expose(deserialize = true)
	private Boolean isBold;

	@Expose(deserialize = true)
	private Boolean isItalic;

	@Expose(deserialize = true)
	private Boolean isUnderline;

	@Expose(deserialize = true)
	private Boolean isThru;

	/** 启用递增 */
	@Expose(deserialize = true)
	private Boolean isIncrease;

	/** 递增量 */
	@JsonAdapter(FailSafeIntAdapter.class)
	@Expose(deserialize = true)
	private Integer increase;

	/** 递增量 */
	private Integer inc;

	@Expose(deserialize = true)
	private Boolean isBindExcel;

	@Expose(deserialize = true)
	private Float horizontalSpace;

	@Expose(deserialize = true)
	private Float verticalSpace;

	private int excelCol;

	@SerializedName("gf")
	private String goodsField;

	public LabelText() {
		super();
		// Content type stays 0, the plain-text code, until a subclass such as LabelDate overrides
		// it.
		fontId = 1;
		fontSize = 20;
		lineSpace = 1f;
		content = "";
		setWidth(0f);
		setHeight(0f);
	}

	/** 字体颜色 */
	public static void getFontColor$annotations() {}

	/** 水平间距-空格数 */
	public static void getHorizontalSpace$annotations() {}

	/** 递增量 */
	public static void getIncrease$annotations() {}

	/** 垂直间距-空格数 */
	public static void getVerticalSpace$annotations() {}

	/** 绑定Excel */
	public static void isBindExcel$annotations() {}

	/** 文字样式-粗体 */
	public static void isBold$annotations() {}

	/** 启用递增 */
	public static void isIncrease$annotations() {}

	/** 文字样式-斜体 */
	public static void isItalic$annotations() {}

	/** 文字样式-删除线 */
	public static void isThru$annotations() {}

	/** 文字样式-下划线 */
	public static void isUnderline$annotations() {}

	public final String getContent() {
		return this.content;
	}

	public final int getContentType() {
		return this.contentType;
	}

	public final int getExcelCol() {
		return this.excelCol;
	}

	public final Integer getFontColor() {
		return this.fontColor;
	}

	public final int getFontId() {
		return this.fontId;
	}

	public final int getFontSize() {
		return this.fontSize;
	}

	public final int getFontStyle() {
		return this.fontStyle;
	}

	public final String getGoodsField() {
		return this.goodsField;
	}

	public final Float getHorizontalSpace() {
		return this.horizontalSpace;
	}

	public final Integer getInc() {
		return this.inc;
	}

	public final Integer getIncrease() {
		return this.increase;
	}

	public final float getLetterSpace() {
		return this.letterSpace;
	}

	public final float getLineSpace() {
		return this.lineSpace;
	}

	public final String getPrefix() {
		return this.prefix;
	}

	public final String getSuffix() {
		return this.suffix;
	}

	public final Float getVerticalSpace() {
		return this.verticalSpace;
	}

	public final Boolean isBindExcel() {
		return this.isBindExcel;
	}

	public final Boolean isBold() {
		return this.isBold;
	}

	public final Boolean isIncrease() {
		return this.isIncrease;
	}

	public final Boolean isItalic() {
		return this.isItalic;
	}

	public final Boolean isThru() {
		return this.isThru;
	}

	public final Boolean isUnderline() {
		return this.isUnderline;
	}

	public final void setBindExcel(Boolean isBindExcel) {
		this.isBindExcel = isBindExcel;
	}

	public final void setBold(Boolean isBold) {
		this.isBold = isBold;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final void setContentType(int contentType) {
		this.contentType = contentType;
	}

	/**
	 * Primitive, so the default 0 cannot be told apart from an explicit column 0.
	 */
	public final void setExcelCol(int excelCol) {
		this.excelCol = excelCol;
	}

	public final void setFontColor(Integer fontColor) {
		this.fontColor = fontColor;
	}

	public final void setFontId(int fontId) {
		this.fontId = fontId;
	}

	public final void setFontSize(int fontSize) {
		boolean bool;
		// Sizes 5 through 500 are stored and -1 is kept as a special value; anything else is
		// ignored silently, e.g. 4 or 501 leave a new object at 20.
		if(5 <= fontSize && fontSize < 501) bool = true;
		else bool = false;
		if (bool)
			this.fontSize = fontSize;
		else if (fontSize == -1)
			this.fontSize = -1;
	}

	/**
	 * Replaces the whole bitmask, unlike setLabelFontStyle, which flips bits.
	 */
	public final void setFontStyle(int fontStyle) {
		this.fontStyle = fontStyle;
	}

	public final void setGoodsField(String goodsField) {
		this.goodsField = goodsField;
	}

	public final void setHorizontalSpace(Float horizontalSpace) {
		this.horizontalSpace = horizontalSpace;
	}

	public final void setInc(Integer inc) {
		this.inc = inc;
	}

	/**
	 * This overload sets the enable flag and the Integer one sets the step; setIncrease(null) does
	 * not compile because both overloads match.
	 */
	public final void setIncrease(Boolean isIncrease) {
		this.isIncrease = isIncrease;
	}

	/**
	 * increase is separate from inc, and neither setter updates the other.
	 */
	public final void setIncrease(Integer increase) {
		this.increase = increase;
	}

	public final void setItalic(Boolean isItalic) {
		this.isItalic = isItalic;
	}

	/**
	 * 切换样式标志位：未设置则加上，已设置则去掉
	 * @param flag 样式标志位
	 */
	public final void setLabelFontStyle(int flag) {
		// If flag holds several bits and any is already set, all are cleared: style 0x01 with flag
		// 0x03 gives 0x00, while 0x00 with 0x03 gives 0x03.
		int dest = fontStyle;
		if ((fontStyle & flag) == 0) dest |= flag;
		else dest &= ~flag;
		fontStyle = dest;
	}

	public final void setLetterSpace(float letterSpace) {
		this.letterSpace = letterSpace;
	}

	public final void setLineSpace(float lineSpace) {
		this.lineSpace = lineSpace;
	}

	public final void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public final void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public final void setThru(Boolean isThru) {
		this.isThru = isThru;
	}

	public final void setUnderline(Boolean isUnderline) {
		this.isUnderline = isUnderline;
	}

	public final void setVerticalSpace(Float verticalSpace) {
		this.verticalSpace = verticalSpace;
	}
}
