/*
 * Shared int and String constants for label elements: date format patterns, two colors, font-style
 * bits, text content types, barcode symbologies, barcode text position and alignment, and barcode
 * width modes. Most groups reuse the small values 0, 1 and 2, so a value only has meaning together
 * with the field that stores it. For example, 1 is red, bold, the date content type, Code 39 or
 * top text depending on the group. LabelDate starts from FORMAT_yyyy_MM_dd and CONTENT_TYPE_DATE.
 */
package com.symenex.gprinter.entity;

/**
 * The font-style values are single distinct bits (1, 2, 4, 8, 16), so they can be OR-ed into one
 * mask; bold plus italic is 0x05, and LabelText.setLabelFontStyle toggles them. The other groups
 * are plain sequential codes, such as 0 to 10 for barcode types, and cannot be combined. The date
 * patterns use the common Java date-pattern letters, where MM is month, mm is minute and MMM is a
 * short month name.
 */
public class LabelConst {

	/** 格式化样式1 */
	public static final String FORMAT_yyyy_MM_dd_HH_mm_SS = "yyyy-MM-dd HH:mm:ss";

	/** 格式化样式2 */
	public static final String FORMAT_yyyy_MM_dd_HH_mm = "yyyy-MM-dd HH:mm";

	/** 格式化样式3 */
	public static final String FORMAT_yyyy_MM = "yyyy-MM";

	/** 格式化样式4 */
	public static final String FORMAT_yyyy_MM_dd = "yyyy-MM-dd";

	/** 格式化样式5 */
	public static final String FORMAT_dd_MMM_yyyy = "dd-MMM-yyyy";

	// 颜色
	/** 黑色 */
	public static final int COLOR_BLACK = 0x0;

	/** 红色 */
	public static final int COLOR_RED = 0x1;

	// 文字样式


	/** 默认 */
	public static final int FONT_STYLE_DEFAULT = 0;

	/** 粗体 */
	public static final int FONT_STYLE_BOLD = 0x1;

	/** 下划线 */
	public static final int FONT_STYLE_UNDERLINE = 0x02;

	/** 斜体 */
	public static final int FONT_STYLE_ITALIC = 0x04;

	/** 删除线 */
	public static final int FONT_STYLE_THRU = 0x08;



	/** 反相 */
	public static final int FONT_STYLE_REVERSE = 0x10;



	/** 文本内容类型:文本 */
	public static final int CONTENT_TYPE_TEXT = 0;

	/** 文本内容类型:时间 */
	public static final int CONTENT_TYPE_DATE = 1;

	/** 文本内容类型:自增长 */
	public static final int CONTENT_TYPE_INCREMENT = 2;

	/** 文本内容类型:绑定Excel数据 */
	public static final int CONTENT_TYPE_EXCEL = 3;


	/** 条码-类型-code128 */
	public static final int BARCODE_TYPE_CODE128 = 0;

	/** 条码-类型-code39 */
	public static final int BARCODE_TYPE_CODE39 = 1;

	/** 条码-类型-ean8 */
	public static final int BARCODE_TYPE_EAN8 = 2;

	/** 条码-类型-ean13 */
	public static final int BARCODE_TYPE_EAN13 = 3;

	/** 条码-类型-UPC_A */
	public static final int BARCODE_TYPE_UPC_A = 4;

	/** 条码-类型-UPC_E */
	public static final int BARCODE_TYPE_UPC_E = 5;

	/** 条码-类型-ITF */
	public static final int BARCODE_TYPE_ITF = 6;

	/** 条码-类型-qrcode */
	public static final int BARCODE_TYPE_QRCODE = 7;

	/** 条码-类型-pdf417 */
	public static final int BARCODE_TYPE_PDF417 = 8;

	/** 条码-类型-DataMatrix */
	public static final int BARCODE_TYPE_DATAMATRIX = 9;

	/** 条码-类型-DataMatrix_GS1 */
	public static final int BARCODE_TYPE_DATAMATRIX_GS1 = 10;


	/** 条码文字-位置-底部 */
	public static final int BARCODE_TEXT_BOTTOM = 0;

	/** 条码文字-位置-顶部 */
	public static final int BARCODE_TEXT_TOP = 1;

	/** 条码文字-位置-无显示 */
	public static final int BARCODE_TEXT_NONE = 2;


	/** 条码文字-对齐-居中 */
	public static final int BARCODE_TEXT_ALIGN_CENTER = 0;

	/** 条码文字-对齐-左对齐 */
	public static final int BARCODE_TEXT_ALIGN_LEFT = 1;

	/** 条码文字-对齐-右对齐 */
	public static final int BARCODE_TEXT_ALIGN_RIGHT = 2;

	/** 条码文字-对齐-拉伸 */
	public static final int BARCODE_TEXT_ALIGN_STRENGTH = 3;




	/** 条码宽度模式-自由 */
	public static final int BARCODE_WIDTH_MODE_FREE = 0;

	/** 条码宽度模式-步进 */
	public static final int BARCODE_WIDTH_MODE_STEP = 1;




}
