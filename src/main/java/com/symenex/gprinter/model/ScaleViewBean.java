package com.symenex.gprinter.model;

import java.util.List;

/**
 * One cell of a ScaleTableView, or one merged block of cells (isMerge with its members in mergeList).
 * startX..endY are relative to the grid origin, rawStartX..rawEndY in screen space; align is 7 left,
 * 8 right, 9 centre and verticalAlign 16 top, 17 bottom, 18 centre.
 */
public class ScaleViewBean {
    public int row;
    public int col;
    public int startX;
    public int endX;
    public int startY;
    public int endY;
    public int rawStartX;
    public int rawEndX;
    public int rawStartY;
    public int rawEndY;
    public String content;
    public int fontSize;
    public int align;
    public int verticalAlign;
    public boolean isItalic;
    public boolean isBold;
    public boolean isUnderLine;
    public boolean isDeleteLine;
    public boolean isExcel;
    public String excelPath;
    public boolean excelDirection;
    public int excelCol;
    public int excelRow;
    public String excelResetData;
    public int excelResetCol;
    public int excelResetRow;
    public int excelSheet;
    public String excelSheetName;
    public boolean isSelect;
    public boolean isShow;
    public boolean isMerge;
    public List<ScaleViewBean> mergeList;

    @Override
    public String toString() {
        return "ScaleViewBean{row=" + row + ", col=" + col + ", x=" + startX + ".." + endX + ", y=" + startY + ".." + endY
                + ", content='" + content + "', isMerge=" + isMerge + "}";
    }
}
