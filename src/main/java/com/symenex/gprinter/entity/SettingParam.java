package com.symenex.gprinter.entity;

import java.io.Serializable;

/**
 * Printer and print settings, stored as JSON in the shared preferences. A print run works on a
 * clone, so changes made during the run stay out of the stored settings.
 */
public final class SettingParam implements Serializable, Cloneable {

	/** 指令 1:TSPL 2:ESC 3:ZPL 4:CPCL */
	private int instruction = 1;

	/** 分辨率 200 或 300 */
	private int dpi = 200;

	/** 纸张类型 1:连续纸 2:间隙纸 3:黑标纸 */
	private int paperType = 2;

	/** 标签宽度(mm) */
	private int labelWidth = 50;

	/** 标签高度(mm) */
	private int labelHeight = 30;

	/** 标签间隙(mm) */
	private int labelSpace = 2;

	/** 黑标高度(mm) */
	private int blineHeight = 2;

	/** 打印速度 */
	private int printSpeed = 4;

	/** 打印浓度 */
	private int printConcentration = 8;

	/** 打印份数 */
	private int printCount = 1;

	/** 打印方向 */
	private int printDirection = 0;

	/** 撕纸/切纸模式 */
	private int tearMode = 0;

	/** 水平偏移 */
	private int levelReference = 0;

	/** 垂直偏移 */
	private int verticalReference = 0;

	/** 多列数 */
	private int multiColumnSize = 1;

	/** 列间距 */
	private int multiColumnDividerSpace = 0;

	/** 碳带 */
	private boolean ribbonOn = false;

	/** 压缩 */
	private boolean compressContent = false;

	/** 提示音 */
	private boolean sound = false;

	/** 串口波特率 */
	private int serialPortBaudRate = 9600;

	/** 默认字号 */
	private float defaultFontSize = 20f;

	public final int getInstruction() {
		return this.instruction;
	}

	public final int getDpi() {
		return this.dpi;
	}

	public final int getPaperType() {
		return this.paperType;
	}

	public final int getLabelWidth() {
		return this.labelWidth;
	}

	public final int getLabelHeight() {
		return this.labelHeight;
	}

	public final int getLabelSpace() {
		return this.labelSpace;
	}

	public final int getBlineHeight() {
		return this.blineHeight;
	}

	public final int getPrintSpeed() {
		return this.printSpeed;
	}

	public final int getPrintConcentration() {
		return this.printConcentration;
	}

	public final int getPrintCount() {
		return this.printCount;
	}

	public final int getPrintDirection() {
		return this.printDirection;
	}

	public final int getTearMode() {
		return this.tearMode;
	}

	public final int getLevelReference() {
		return this.levelReference;
	}

	public final int getVerticalReference() {
		return this.verticalReference;
	}

	public final int getMultiColumnSize() {
		return this.multiColumnSize;
	}

	public final int getMultiColumnDividerSpace() {
		return this.multiColumnDividerSpace;
	}

	public final boolean getRibbonOn() {
		return this.ribbonOn;
	}

	public final boolean isCompressContent() {
		return this.compressContent;
	}

	public final boolean isSound() {
		return this.sound;
	}

	public final int getSerialPortBaudRate() {
		return this.serialPortBaudRate;
	}

	public final float getDefaultFontSize() {
		return this.defaultFontSize;
	}

	public final void setInstruction(int instruction) {
		this.instruction = instruction;
	}

	public final void setDpi(int dpi) {
		this.dpi = dpi;
	}

	public final void setPaperType(int paperType) {
		this.paperType = paperType;
	}

	public final void setLabelWidth(int labelWidth) {
		this.labelWidth = labelWidth;
	}

	public final void setLabelHeight(int labelHeight) {
		this.labelHeight = labelHeight;
	}

	public final void setLabelSpace(int labelSpace) {
		this.labelSpace = labelSpace;
	}

	public final void setBlineHeight(int blineHeight) {
		this.blineHeight = blineHeight;
	}

	public final void setPrintSpeed(int printSpeed) {
		this.printSpeed = printSpeed;
	}

	public final void setPrintConcentration(int printConcentration) {
		this.printConcentration = printConcentration;
	}

	public final void setPrintCount(int printCount) {
		this.printCount = printCount;
	}

	public final void setPrintDirection(int printDirection) {
		this.printDirection = printDirection;
	}

	public final void setTearMode(int tearMode) {
		this.tearMode = tearMode;
	}

	public final void setLevelReference(int levelReference) {
		this.levelReference = levelReference;
	}

	public final void setVerticalReference(int verticalReference) {
		this.verticalReference = verticalReference;
	}

	public final void setMultiColumnSize(int multiColumnSize) {
		this.multiColumnSize = multiColumnSize;
	}

	public final void setMultiColumnDividerSpace(int multiColumnDividerSpace) {
		this.multiColumnDividerSpace = multiColumnDividerSpace;
	}

	public final void setRibbonOn(boolean ribbonOn) {
		this.ribbonOn = ribbonOn;
	}

	public final void setCompressContent(boolean compressContent) {
		this.compressContent = compressContent;
	}

	public final void setSound(boolean sound) {
		this.sound = sound;
	}

	public final void setSerialPortBaudRate(int serialPortBaudRate) {
		this.serialPortBaudRate = serialPortBaudRate;
	}

	public final void setDefaultFontSize(float defaultFontSize) {
		this.defaultFontSize = defaultFontSize;
	}

	@Override
	public SettingParam clone() {
		try {
			return (SettingParam) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
