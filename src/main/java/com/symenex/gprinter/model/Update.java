/*
 * Holds apkname, appname, verCode and verName strings plus a string-to-string orientation map.
 * Each field is read and written by plain accessors with no checks or copying, and unset fields
 * stay null.
 */
package com.symenex.gprinter.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Update {

    private String apkname;
    private String appname;
    private Map<String,String> orientation;
    /**
     * Gson maps this field to the JSON key "verCode". Because the key is pinned by the annotation,
     * renaming the field keeps the same key.
     */
    @SerializedName("verCode")
    private String verCode;
    private String verName;
    public String getApkname() {
        return apkname;
    }

    public String getAppname() {
        return appname;
    }

    /**
     * Returns the stored map itself, so changes to the result change this object.
     */
    public Map<String,String> getOrientation() {
        return orientation;
    }

    public String getVerCode() {
        return verCode;
    }

    public String getVerName() {
        return verName;
    }

    public void setApkname(String apkname) {
        this.apkname = apkname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setOrientation(Map<String,String> orientation) {
        this.orientation = orientation;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }
}
