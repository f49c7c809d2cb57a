/*
 * Holds one user feedback entry with its text, type, timestamps and device details such as app
 * name, phone model and CPU ABI list.
 */
package com.symenex.gprinter.entity.http;

import java.util.Date;

/**
 * 用户反馈
 */
public final class Feedback {
    /**
     * Like userId, starts at 1, while type starts at 0.
     */
    private long id = 1;
    private String content = "";
    private long type;
    /**
     * Set to the moment the object is constructed, not when it is sent or saved.
     */
    private Date createTime = new Date();

    private long userId = 1;
    /**
     * These five fields start null, as does umengDeviceToken, so their getters can return null;
     * the strings from osCpuAbis to phone start empty.
     */
    private String address;
    private String occurTime;
    private String reply;
    private String media;
    private String industry;
    private String osCpuAbis = "";
    private String appName = "";
    private String phoneModel = "";
    private String phone = "";
    private String umengDeviceToken;

    public String getAddress() {
        return address;
    }

    public String getAppName() {
        return appName;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored Date object itself, so a caller that modifies it changes this entry.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    public String getIndustry() {
        return industry;
    }

    public String getMedia() {
        return media;
    }

    public String getOccurTime() {
        return occurTime;
    }

    public String getOsCpuAbis() {
        return osCpuAbis;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public String getReply() {
        return reply;
    }

    public long getType() {
        return type;
    }

    public String getUmengDeviceToken() {
        return umengDeviceToken;
    }

    public long getUserId() {
        return userId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOsCpuAbis(String osCpuAbis) {
        this.osCpuAbis = osCpuAbis;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
