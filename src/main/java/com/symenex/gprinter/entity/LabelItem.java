/*
 * Flat record carrying properties of several element kinds (text, date, increment, barcode, shape
 * and Excel-bound fields) alongside common geometry, id, type and version. It has no logic: each
 * getter returns its field and each setter assigns it. The boxed Integer, Long, Float and Boolean
 * fields are null until set, so null means "not given"; primitive fields default to 0 and cannot
 * tell absent from zero. Unboxing a boxed getter, as in int s = getFontSize(), throws
 * NullPointerException when the field was never set.
 */
package com.symenex.gprinter.entity;

public final class LabelItem {




	/** 条形码类型 */
	private Integer barcodeType;

	/** 文字显示位置 */
	private Integer barcodeTextLocation;

	/** 文字对齐方式 */
	private Integer barcodeTextAlignment;

	/** 文字字体Id */
	private Integer fontId;

	/** 文字字号 */
	private Integer fontSize;

	/** 文字样式 */
	private Integer fontStyle;

	/** 点的直径 */
	private Integer dottedSpace;

	/** 编辑区文本标签前缀 */
	private String prefix;

	/** 编辑区文本标签后缀 */
	private String suffix;

	/** 边框宽度 */
	private Integer borderWidth;

	/** 条码宽度模式 */
	private Integer barcodeWidthMode;

	/**
	 * Boxed code with no range check; null when not supplied.
	 */
	private Integer contentSource;

	/**
	 * Boxed flag, so null is a third state beside true and false, and isFilled() returns it
	 * unchanged.
	 */
	private Boolean isFilled;

	/** 数据源字段 */
	private String goodsField;

	private Boolean dateAutoUpdate;

	/**
	 * Boxed epoch timestamp; null when no date was supplied.
	 */
	private Long dateTime;

	/** 日期格式化样式 */
	private String dateFormatPattern;

	/**
	 * Unlike LabelDate.setOffset, setDateOffset stores any integer without a range check or a
	 * conversion from milliseconds to days.
	 */
	private Integer dateOffset;

	/** 自增长-递增量 */
	private Integer inc;

	/**
	 * letterSpace and lineSpace are boxed Float here, so null differs from 0.0. LabelText keeps
	 * them as primitives, with a line space default of 1.
	 */
	private Float letterSpace;

	private Float lineSpace;

	private Integer shapeType;

	/**
	 * Boxed here while LabelText.setExcelCol takes a primitive int, so passing a null value there
	 * unboxes and throws; a fallback value is needed.
	 */
	private Integer excelCol;

	/**
	 * Raw content string stored as given; null is allowed, and this class applies no prefix or
	 * suffix.
	 */
	private String content;

	/** 颜色 */
	private int color;

	/**
	 * These int fields, like color above, start at 0; locked is an int rather than a boolean, so
	 * any value is accepted.
	 */
	private int height;

	private int id;

	private int locked;

	private int priority;

	private int rotation;

	private int type;

	private int version;

	private int width;

	private int x;

	private int y;

	public final Integer getBarcodeTextAlignment() {
		return this.barcodeTextAlignment;
	}

	public final Integer getBarcodeTextLocation() {
		return this.barcodeTextLocation;
	}

	public final Integer getBarcodeType() {
		return this.barcodeType;
	}

	public final Integer getBarcodeWidthMode() {
		return this.barcodeWidthMode;
	}

	public final Integer getBorderWidth() {
		return this.borderWidth;
	}

	public final int getColor() {
		return this.color;
	}

	public final String getContent() {
		return this.content;
	}

	public final Integer getContentSource() {
		return this.contentSource;
	}

	public final Boolean getDateAutoUpdate() {
		return this.dateAutoUpdate;
	}

	public final String getDateFormatPattern() {
		return this.dateFormatPattern;
	}

	public final Integer getDateOffset() {
		return this.dateOffset;
	}

	public final Long getDateTime() {
		return this.dateTime;
	}

	public final Integer getDottedSpace() {
		return this.dottedSpace;
	}

	public final Integer getExcelCol() {
		return this.excelCol;
	}

	public final Integer getFontId() {
		return this.fontId;
	}

	public final Integer getFontSize() {
		return this.fontSize;
	}

	public final Integer getFontStyle() {
		return this.fontStyle;
	}

	public final String getGoodsField() {
		return this.goodsField;
	}

	public final int getHeight() {
		return this.height;
	}

	public final int getId() {
		return this.id;
	}

	public final Integer getInc() {
		return this.inc;
	}

	public final Float getLetterSpace() {
		return this.letterSpace;
	}

	public final Float getLineSpace() {
		return this.lineSpace;
	}

	public final int getLocked() {
		return this.locked;
	}

	public final String getPrefix() {
		return this.prefix;
	}

	public final int getPriority() {
		return this.priority;
	}

	public final int getRotation() {
		return this.rotation;
	}

	public final Integer getShapeType() {
		return this.shapeType;
	}

	public final String getSuffix() {
		return this.suffix;
	}

	public final int getType() {
		return this.type;
	}

	public final int getVersion() {
		return this.version;
	}

	public final int getWidth() {
		return this.width;
	}

	public final int getX() {
		return this.x;
	}

	public final int getY() {
		return this.y;
	}

	/**
	 * Returns Boolean, not boolean, so if (item.isFilled()) throws NullPointerException when the
	 * flag was never set.
	 */
	public final Boolean isFilled() {
		return this.isFilled;
	}

	public final void setBarcodeTextAlignment(Integer barcodeTextAlignment) {
		this.barcodeTextAlignment = barcodeTextAlignment;
	}

	public final void setBarcodeTextLocation(Integer barcodeTextLocation) {
		this.barcodeTextLocation = barcodeTextLocation;
	}

	public final void setBarcodeType(Integer barcodeType) {
		this.barcodeType = barcodeType;
	}

	public final void setBarcodeWidthMode(Integer barcodeWidthMode) {
		this.barcodeWidthMode = barcodeWidthMode;
	}

	public final void setBorderWidth(Integer borderWidth) {
		this.borderWidth = borderWidth;
	}

	public final void setColor(int color) {
		this.color = color;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final void setContentSource(Integer contentSource) {
		this.contentSource = contentSource;
	}

	public final void setDateAutoUpdate(Boolean dateAutoUpdate) {
		this.dateAutoUpdate = dateAutoUpdate;
	}

	public final void setDateFormatPattern(String dateFormatPattern) {
		this.dateFormatPattern = dateFormatPattern;
	}

	public final void setDateOffset(Integer dateOffset) {
		this.dateOffset = dateOffset;
	}

	public final void setDateTime(Long dateTime) {
		this.dateTime = dateTime;
	}

	public final void setDottedSpace(Integer dottedSpace) {
		this.dottedSpace = dottedSpace;
	}

	public final void setExcelCol(Integer excelCol) {
		this.excelCol = excelCol;
	}

	public final void setFilled(Boolean isFilled) {
		this.isFilled = isFilled;
	}

	public final void setFontId(Integer fontId) {
		this.fontId = fontId;
	}

	/**
	 * Stores any value including null; the 5 to 500 check of LabelText.setFontSize is not applied
	 * here.
	 */
	public final void setFontSize(Integer fontSize) {
		this.fontSize = fontSize;
	}

	public final void setFontStyle(Integer fontStyle) {
		this.fontStyle = fontStyle;
	}

	public final void setGoodsField(String goodsField) {
		this.goodsField = goodsField;
	}

	public final void setHeight(int height) {
		this.height = height;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setInc(Integer inc) {
		this.inc = inc;
	}

	public final void setLetterSpace(Float letterSpace) {
		this.letterSpace = letterSpace;
	}

	public final void setLineSpace(Float lineSpace) {
		this.lineSpace = lineSpace;
	}

	public final void setLocked(int locked) {
		this.locked = locked;
	}

	public final void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public final void setPriority(int priority) {
		this.priority = priority;
	}

	public final void setRotation(int rotation) {
		this.rotation = rotation;
	}

	public final void setShapeType(Integer shapeType) {
		this.shapeType = shapeType;
	}

	public final void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final void setVersion(int version) {
		this.version = version;
	}

	public final void setWidth(int width) {
		this.width = width;
	}

	public final void setX(int x) {
		this.x = x;
	}

	public final void setY(int y) {
		this.y = y;
	}
}
