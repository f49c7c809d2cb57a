/*
 * Holds the details of a newer app release, plus a list of VersionMarketState entries giving each
 * market's review status. Strings start as empty text and the market list starts as an empty list,
 * so a fresh instance returns non-null values until a setter stores null.
 */
package com.symenex.gprinter.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 新版本信息
 */
public final class VersionInfo {
    /**
     * Starts at 1 rather than 0, so an instance never filled in still carries a nonzero id.
     */
    private long id = 1;
    // 版本名称
    private String versionName = "";
    // 版本码
    private int versionCode;

    /**
     * Defaults to false and is read through getForceUpdate.
     */
    private boolean forceUpdate;

    // 软件下载地址
    private String downUrl = "";
    // 软件网址
    private String downSite = "";

    private String content = "";

    private String md5 = "";

    private List<VersionMarketState> marketList = new ArrayList<>();

    public long getId() {
        return id;
    }


    public String getVersionName() {
        return versionName;
    }


    public int getVersionCode() {
        return versionCode;
    }


    public boolean getForceUpdate() {
        return forceUpdate;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getDownSite() {
        return downSite;
    }

    public String getContent() {
        return content;
    }

    public String getMd5() {
        return md5;
    }


    /**
     * Returns the stored list itself, so a caller's changes to it are seen by this object.
     */
    public List<VersionMarketState> getMarketList() {
        return marketList;
    }


    public void setId(long id) {
        this.id = id;
    }


    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }


    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }


    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setDownSite(String downSite) {
        this.downSite = downSite;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }


    /**
     * Stores the given reference without copying; passing null replaces the empty default with
     * null.
     */
    public void setMarketList(List<VersionMarketState> marketList) {
        this.marketList = marketList;
    }
}
