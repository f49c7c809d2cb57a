/*
 * Records, for one app market, its name and whether the new version is published there; the name
 * starts empty and published starts false.
 */
package com.symenex.gprinter.entity;

/**
 * 新版本安装市场审核状态信息
 */

public final class VersionMarketState {
    private String marketName = "";
    private boolean published;

    public String getMarketName() {
        return marketName;
    }

    public boolean getPublished() {
        return published;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }
}
