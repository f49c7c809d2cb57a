/*
 * Date text element: a LabelText whose content type is fixed to the date code at construction,
 * holding a base timestamp, a format pattern, a day offset and an auto-update flag.
 */
package com.symenex.gprinter.entity;

public final class LabelDate extends LabelText {


	private long timeStamp;
	private String format;
	private int offset;
	private boolean isAutoUpdate;

	public LabelDate() {
		super();
		// Starts from the moment of construction in epoch milliseconds, shown with the yyyy-MM-dd
		// pattern.
		this.timeStamp = System.currentTimeMillis();
		this.format = LabelConst.FORMAT_yyyy_MM_dd;
		setContentType(LabelConst.CONTENT_TYPE_DATE);
	}

	public final String getFormat() {
		return this.format;
	}

	public final int getOffset() {
		return this.offset;
	}

	public final long getTimeStamp() {
		return this.timeStamp;
	}

	public final boolean isAutoUpdate() {
		return this.isAutoUpdate;
	}

	public final void setAutoUpdate(boolean isAutoUpdate) {
		this.isAutoUpdate = isAutoUpdate;
	}

	public final void setFormat(String format) {
		this.format = format;
	}

	public final void setOffset(int offset) {
		// Values from -1095 to 1095 are stored as given; anything else is treated as milliseconds
		// and truncated to whole days, e.g. 172800000 becomes 2 and 5000 becomes 0.
		boolean bool = (-1095 <= offset && offset < 1096);
		if (!bool)
			offset /= 86400000;
		this.offset = offset;
	}

	public final void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}
}
