package com.symenex.gprinter.entity;

/**
 * A file the user uploaded to the object storage, as listed by /system/ossFile/listFile.
 */
public final class OssFile {

	private long id;

	/** 文件地址 */
	private String url;

	public final long getId() {
		return this.id;
	}

	public final String getUrl() {
		return this.url;
	}

	public final void setId(long id) {
		this.id = id;
	}

	public final void setUrl(String url) {
		this.url = url;
	}
}
