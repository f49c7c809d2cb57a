/*
 * Pairs a Font with an int progress value; the font starts null and progress 0 until the setters
 * run.
 */
package com.symenex.gprinter.entity;

public final class FontDownloadState {
  private int progress;
  private Font font;

  public final Font getFont() {
    return this.font;
  }

  public final int getProgress() {
    return this.progress;
  }

  public final void setFont(Font font) {
    this.font = font;
  }

  public final void setProgress(int progress) {
    this.progress = progress;
  }
}
