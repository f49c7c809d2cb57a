/*
 * Tab state holder: a title that starts empty rather than null, and a checked flag that starts
 * false.
 */
package com.symenex.gprinter.entity;

public final class TabItem {

	/** 标题 */
	private String title;

	/** 是否激活 */
	private boolean checked;

	public TabItem() {
		super();
		title = "";
	}

	public final boolean getChecked() {
		return this.checked;
	}

	public final String getTitle() {
		return this.title;
	}


	public final void setChecked(boolean checked) {
		this.checked = checked;
	}

	public final void setTitle(String title) {
		this.title = title;
	}
}
