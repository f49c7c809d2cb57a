/*
 * Describes one font, built in or loaded from a file, turns it into an Android Typeface, and
 * carries UI state that Gson does not persist. Two fonts are equal exactly when their ids match.
 * Ids 1 to 4 map to platform typefaces, while any other id loads from the file at localUrl.
 * setLocalUrl also records whether that file exists at the moment it is set.
 */
package com.symenex.gprinter.entity;

import android.graphics.Typeface;

import java.io.File;
import java.util.Date;

public final class Font {
  /**
   * Compares only id, so two entries with different names or paths but the same id are equal.
   */
  public boolean equals(Object obj) {
    if (obj instanceof Font) {
      return  ((Font) obj).id == id;
    }
    return false;
  }

  public int hashCode() {
    // Hashes the id alone, matching equals.
    return id;
  }
  private int id;
  private String name = "";
  private String nameCn = "";
  private String downUrl = "";
  private String previewUrl = "";
  private Date createTime = new Date();
  private String localUrl = "";

  /**
   * Gson skips transient fields by default, so selected, isExist and downloadProgress are never
   * read from or written to JSON and keep their initial values after parsing.
   */
  private transient boolean selected;

  private transient boolean isExist;

  /**
   * Starts at -1 until setDownloadProgress is called, including on a font built from JSON.
   */
  private transient int downloadProgress = -1;

  public final Date getCreateTime() {
    return this.createTime;
  }

  public final String getDownUrl() {
    return this.downUrl;
  }

  public final int getDownloadProgress() {
    return this.downloadProgress;
  }

  public final int getId() {
    return this.id;
  }

  public final String getLocalUrl() {
    return this.localUrl;
  }

  public final String getName() {
    return this.name;
  }

  public final String getNameCn() {
    return this.nameCn;
  }

  public final String getPreviewUrl() {
    return this.previewUrl;
  }

  public final boolean getSelected() {
    return this.selected;
  }

  /**
   * Ids 1 to 4 return platform typefaces without touching disk. Any other id loads localUrl, and a
   * missing file or a load failure falls back to Typeface.DEFAULT, so the result is never null.
   */
  public final Typeface getTypeface() {
    Typeface typeface = null;
    switch (this.id) {
      case 1:
        return Typeface.DEFAULT;

      case 2:
        return Typeface.SANS_SERIF;

      case 3:
        return Typeface.SERIF;

      case 4:
        return Typeface.MONOSPACE;
    }

    // An empty localUrl, the initial value, names no existing file and so ends at
    // Typeface.DEFAULT.
    File f = new File(this.localUrl);
    if (f.exists()) {
      try{
        typeface = Typeface.createFromFile(f);
      } catch (Exception e) {
        typeface = null;
      }

    }
    if (typeface != null)
      return typeface;
    return Typeface.DEFAULT;
  }

  public final boolean isExist() {
    return this.isExist;
  }

  public final void setCreateTime(Date createTime) {
    this.createTime = createTime;
  }

  public final void setDownUrl(String downUrl) {
    this.downUrl = downUrl;
  }

  public final void setDownloadProgress(int downloadProgress) {
    this.downloadProgress = downloadProgress;
  }

  public final void setExist(boolean isExist) {
    this.isExist = isExist;
  }

  public final void setId(int id) {
    this.id = id;
  }

  public final void setLocalUrl(String localUrl) {
    // isExist is checked only here, so a file created or deleted later is not reflected until
    // setLocalUrl or setExist runs again.
    this.isExist = new File(localUrl).exists();
    this.localUrl = localUrl;
  }

  public final void setName(String name) {
    this.name = name;
  }

  public final void setNameCn(String nameCn) {
    this.nameCn = nameCn;
  }

  public final void setPreviewUrl(String previewUrl) {
    this.previewUrl = previewUrl;
  }

  public final void setSelected(boolean selected) {
    this.selected = selected;
  }

  public String toString() {
    return this.name;
  }
}
