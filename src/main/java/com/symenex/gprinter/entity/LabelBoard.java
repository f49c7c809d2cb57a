/*
 * One label design: its size, type, version, name, preview and background images, optional Excel
 * data with a current row, and seven separate lists, one per kind of element. Getters hand out the
 * live lists and setters store the caller's lists, so changes made on either side are shared with
 * the board. Some fields are serialized under short keys (xls, isBind, xlsR), while unit and the
 * on-screen width and height are transient and exist only in memory. toString serializes the whole
 * board with the app's shared Gson instance.
 */
package com.symenex.gprinter.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.config.AppRepository;

public final class LabelBoard implements Serializable {
    /**
     * Holds no members and has a private constructor, so this is the only instance.
     */
    public static final Companion Companion = new Companion();
    /**
     * 最新的标签版本号
     */
    public static final int VERSION_LATEST = 6;
    /**
     * 普通标签
     */
    public static final int TYPE_NORMAL = 0;
    /**
     * 商品标签
     */
    public static final int TYPE_GOODS = 1;
    /**
     * Excel标签
     */
    public static final int TYPE_EXCEL = 2;
    /**
     * Unit codes for the transient unit field, whose default 0 is UNIT_MILLIMETER.
     */
    public static final int UNIT_MILLIMETER = 0;
    public static final int UNIT_PIXEL = 1;

    /**
     * 标签预览图
     */
    private String previewUrl = "";
    /**
     * 标签背景图
     */
    private String backgroundUrl = "";
    /**
     * 标签中的文字元素
     */
    private List<LabelText> labelTexts = new ArrayList<>();
    /**
     * 日期元素
     */
    private List<LabelDate> labelDates = new ArrayList<>();
    /**
     * 图片元素
     */
    private List<LabelImage> labelImages = new ArrayList<>();
    /**
     * 2D形状的元素
     */
    private List<LabelShape> labelShapes = new ArrayList<>();
    /**
     * 二维码
     */
    private List<LabelQRCode> labelQRCodes = new ArrayList<>();
    /**
     * 表单元素
     */
    private List<LabelForm> labelForms = new ArrayList<>();
    /**
     * 条形码
     */
    private List<LabelBarcode> labelBarcodes = new ArrayList<>();
    /**
     * 类型，见 TYPE_NORMAL、TYPE_GOODS、TYPE_EXCEL
     */
    private int type;
    /**
     * 版本号
     */
    private Integer version;
    /**
     * 标签名
     */
    private String name;
    /**
     * Excel数据
     */
    @SerializedName("xls")
    private String excel;
    /**
     * 是否为绑定模式
     */
    @SerializedName("isBind")
    private boolean isBindAddLabel;
    /**
     * Excel数据的行号
     */
    @SerializedName("xlsR")
    private Integer excelRow;

    private transient int unit;
    /**
     * 宽度
     */
    private int width = 60;
    /**
     * 高度
     */
    private int height = 40;

    /**
     * On-screen size starts at 600 by 600 and is not saved with the board.
     */
    private transient float widthOnScreen = 600;
    private transient float heightOnScreen = 600;

    /**
     * Names the board from its default size, giving "60*40". When Gson parses JSON without a name,
     * this name remains even if the parsed width and height differ, and later setWidth or
     * setHeight calls do not rename it.
     */
    public LabelBoard() {
        name = width + "*" + height;
    }

    /**
     * Empties all seven lists in place rather than replacing them, so lists obtained earlier from
     * the getters are emptied too. Each list must be non-null and modifiable, or this throws
     * partway through.
     */
    public final void clear() {
        List<LabelText> texts = labelTexts;
        texts.clear();
        List<LabelDate> dates = labelDates;
        dates.clear();
        List<LabelImage> images = labelImages;
        images.clear();
        List<LabelShape> shapes = labelShapes;
        shapes.clear();
        List<LabelQRCode> qrCodes = labelQRCodes;
        qrCodes.clear();
        List<LabelForm> forms = labelForms;
        forms.clear();
        List<LabelBarcode> barcodes = labelBarcodes;
        barcodes.clear();
    }

    public final String getBackgroundUrl() {
        return backgroundUrl;
    }

    /**
     * Stored under the JSON key xls.
     */
    public final String getExcel() {
        return excel;
    }

    /**
     * Stored under the JSON key xlsR; it becomes null whenever setExcel receives null or an empty
     * string.
     */
    public final Integer getExcelRow() {
        return excelRow;
    }

    public final int getHeight() {
        return height;
    }

    public final float getHeightOnScreen() {
        return heightOnScreen;
    }

    /**
     * Returns the board's own list, not a copy; the other list getters do the same.
     */
    public final List<LabelBarcode> getLabelBarcodes() {
        return labelBarcodes;
    }

    public final List<LabelDate> getLabelDates() {
        return labelDates;
    }

    public final List<LabelForm> getLabelForms() {
        return labelForms;
    }

    public final List<LabelImage> getLabelImages() {
        return labelImages;
    }

    public final List<LabelQRCode> getLabelQRCodes() {
        return labelQRCodes;
    }

    public final List<LabelShape> getLabelShapes() {
        return labelShapes;
    }

    public final List<LabelText> getLabelTexts() {
        return labelTexts;
    }

    public final String getName() {
        return name;
    }

    public final String getPreviewUrl() {
        return previewUrl;
    }

    public final int getType() {
        return type;
    }

    public final int getUnit() {
        return unit;
    }

    /**
     * Null when never set, including after parsing JSON that has no version.
     */
    public final Integer getVersion() {
        return version;
    }

    public final int getWidth() {
        return width;
    }

    public final float getWidthOnScreen() {
        return widthOnScreen;
    }

    /**
     * Serialized under the key isBind.
     */
    public final boolean isBindAddLabel() {
        return isBindAddLabel;
    }

    public final void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public final void setBindAddLabel(boolean isBindAddLabel) {
        this.isBindAddLabel = isBindAddLabel;
    }

    public final void setExcel(String excel) {
        this.excel = excel;
        // Non-empty Excel data resets the row to 1, and null or empty data sets the row to null.
        // Call setExcelRow after setExcel, or a row set earlier is lost.
        if (excel == null || excel.length() == 0) {
            this.excelRow = null;
        } else {
            this.excelRow = 1;
        }
    }

    public final void setExcelRow(Integer excelRow) {
        this.excelRow = excelRow;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setHeightOnScreen(float heightOnScreen) {
        this.heightOnScreen = heightOnScreen;
    }

    public final void setLabelBarcodes(List<LabelBarcode> labelBarcodes) {
        this.labelBarcodes = labelBarcodes;
    }

    public final void setLabelDates(List<LabelDate> labelDates) {
        this.labelDates = labelDates;
    }

    public final void setLabelForms(List<LabelForm> labelForms) {
        this.labelForms = labelForms;
    }

    public final void setLabelImages(List<LabelImage> labelImages) {
        this.labelImages = labelImages;
    }

    public final void setLabelQRCodes(List<LabelQRCode> labelQRCodes) {
        this.labelQRCodes = labelQRCodes;
    }

    public final void setLabelShapes(List<LabelShape> labelShapes) {
        this.labelShapes = labelShapes;
    }

    public final void setLabelTexts(List<LabelText> labelTexts) {
        this.labelTexts = labelTexts;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUnit(int unit) {
        this.unit = unit;
    }

    public final void setVersion(Integer version) {
        this.version = version;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final void setWidthOnScreen(float widthOnScreen) {
        this.widthOnScreen = widthOnScreen;
    }

    public String toString() {
        // Returns the full JSON of the board from AppRepository's gson, so its length grows with
        // the element lists.
        String outLabJson = AppRepository.INSTANCE.getGson().toJson(this);
        return outLabJson;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
