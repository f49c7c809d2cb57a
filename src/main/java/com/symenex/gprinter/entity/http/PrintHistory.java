/*
 * Holds one print record: who printed, on which printer, what content, how many copies, the
 * instruction set name and a latitude and longitude pair.
 */
package com.symenex.gprinter.entity.http;

import java.util.Date;

public final class PrintHistory {
    /**
     * Starts at 0, while userId and printCount start at 1.
     */
    private long id;
    private long userId = 1;
    private int printCount = 1;
    private String printerId = "";
    private String printerModel = "";
    private String printContent = "";
    /**
     * Set when the object is constructed; the getter returns this same mutable Date.
     */
    private Date createTime = new Date();
    /**
     * Defaults to the text TSC unless setInstruction replaces it.
     */
    private String instruction = "TSC";
    /**
     * Both coordinates default to 0.0, which cannot be told apart from a real reading at that
     * point.
     */
    private double latitude;
    private double longitude;

    public Date getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    public String getInstruction() {
        return instruction;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPrintContent() {
        return printContent;
    }

    public int getPrintCount() {
        return printCount;
    }

    public String getPrinterId() {
        return printerId;
    }

    public String getPrinterModel() {
        return printerModel;
    }

    public long getUserId() {
        return userId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPrintContent(String printContent) {
        this.printContent = printContent;
    }

    /**
     * Accepts any int, including zero or negative counts; no check is made here.
     */
    public void setPrintCount(int printCount) {
        this.printCount = printCount;
    }

    public void setPrinterId(String printerId) {
        this.printerId = printerId;
    }

    public void setPrinterModel(String printerModel) {
        this.printerModel = printerModel;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
