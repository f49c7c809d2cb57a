/*
 * Picture element: an image location string plus brightness, contrast and saturation settings. It
 * is created with an empty url rather than null and a 200 by 200 size set through the Label
 * setters, while the three color adjustments start at 0.
 */
package com.symenex.gprinter.entity;

public final class LabelImage extends Label {

	private String url;

	private int colorSaturation;

	private int colorContrast;

	private int colorBrightness;

	public LabelImage() {
		super();

		url = "";
		setWidth(200f);
		setHeight(200f);
	}

	public final int getColorBrightness() {
		return this.colorBrightness;
	}

	public final int getColorContrast() {
		return this.colorContrast;
	}

	public final int getColorSaturation() {
		return this.colorSaturation;
	}

	public final String getUrl() {
		return this.url;
	}

	public final void setColorBrightness(int colorBrightness) {
		this.colorBrightness = colorBrightness;
	}

	public final void setColorContrast(int colorContrast) {
		this.colorContrast = colorContrast;
	}

	public final void setColorSaturation(int colorSaturation) {
		this.colorSaturation = colorSaturation;
	}

	public final void setUrl(String url) {
		this.url = url;

	}
}
