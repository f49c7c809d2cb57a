/*
 * Holds another form of a label board: a size defaulting to 60 by 40, a version defaulting to 10,
 * a name, Excel text and row, a preview image, and one combined list of Label items instead of
 * per-kind lists. Its fields are independent of each other; setExcel does not touch excelRow.
 */
package com.symenex.gprinter.entity;

import java.util.ArrayList;
import java.util.List;

public final class LabelBoardEsc {
  private int width = 60;
  private int height = 40;
  private int version=10;
  private String name = "";
  private String excel = "";
  private String previewImage = "";
  /**
   * A plain int starting at 0, unlike the nullable row in LabelBoard, so an unset row reads as 0.
   */
  private int excelRow;
  /**
   * Final with no setter, so callers change the board's elements by editing the list returned from
   * getItems.
   */
  private final List<Label> items = new ArrayList<>();

  public final String getExcel() {
    return this.excel;
  }

  public final int getExcelRow() {
    return this.excelRow;
  }

  public final int getHeight() {
    return this.height;
  }

  public final List<Label> getItems() {
    return this.items;
  }

  public final String getName() {
    return this.name;
  }

  public final String getPreviewImage() {
    return this.previewImage;
  }

  public final int getVersion() {
    return this.version;
  }

  public final int getWidth() {
    return this.width;
  }

  public final void setExcel(String excel) {
    this.excel = excel;
  }

  public final void setExcelRow(int excelRow) {
    this.excelRow = excelRow;
  }

  public final void setHeight(int height) {
    this.height = height;
  }

  public final void setName(String name) {
    this.name = name;
  }

  public final void setPreviewImage(String previewImage) {
    this.previewImage = previewImage;
  }

  public final void setVersion(int version) {
    this.version = version;
  }

  public final void setWidth(int width) {
    this.width = width;
  }
}
