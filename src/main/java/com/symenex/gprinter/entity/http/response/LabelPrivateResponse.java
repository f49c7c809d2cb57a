/*
 * Response for the labels a user has saved. data wraps the LabelPrivate records and an int total.
 * Each record holds the label content and name, its category, owner id, own id, and creation and
 * update times.
 */
package com.symenex.gprinter.entity.http.response;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

/** 用户保存的自定义模板 */
public final class LabelPrivateResponse extends HttpResponse {
    private Data data = new Data();

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    /**
     * Unlike the other Data classes here, records starts null and setRecords accepts null, so
     * callers must check it before iterating; total starts at 0.
     */
    public static final class Data {

        /** 用户保存数据 */
        private List<LabelPrivate> records;

        /** 总数 */
        private int total;

        public final List<LabelPrivate> getRecords() {
            return this.records;
        }

        public final int getTotal() {
            return this.total;
        }

        public final void setRecords(List<LabelPrivate> records) {
            this.records = records;
        }

        public final void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * categoryId and userId start at 1, id at 0, both strings empty, and createTime at the moment
     * the record is constructed.
     */
    public static final class LabelPrivate {
        /** 分类Id */
        private long categoryId = 1;

        /** 记录内容信息 */
        private String content = "";

        /** 记录名称 */
        private String contentName = "";

        /** Id号 */
        private long id;

        /** 创建时间 */
        private Date createTime = new Date();

        /** 更新时间，初始与创建时间为同一对象 */
        private Date updateTime = createTime;

        /** 用户Id */
        private long userId = 1;

        public final long getCategoryId() {

            return this.categoryId;
        }

        public final String getContent() {
            return this.content;
        }

        public final String getContentName() {
            return this.contentName;
        }

        /**
         * Returns the stored Date, not a copy.
         */
        public final Date getCreateTime() {
            return this.createTime;
        }

        public final long getId() {
            return this.id;
        }

        public final Date getUpdateTime() {
            return this.updateTime;
        }

        public final long getUserId() {

            return this.userId;
        }

        public final void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public final void setContent(String content) {
            Intrinsics.checkNotNullParameter(content, "<set-?>");
            this.content = content;
        }

        public final void setContentName(String contentName) {
            Intrinsics.checkNotNullParameter(contentName, "<set-?>");
            this.contentName = contentName;
        }

        public final void setCreateTime(Date createTime) {
            Intrinsics.checkNotNullParameter(createTime, "<set-?>");
            this.createTime = createTime;
        }

        public final void setId(long id) {
            this.id = id;
        }

        /**
         * Until this or setCreateTime is called, both times are one Date object, so changing
         * either in place, for example through Date.setTime, changes the other. createTime must
         * stay declared above updateTime: moved below it, createTime would still be null when
         * updateTime's initializer reads it, so updateTime would start null.
         */
        public final void setUpdateTime(Date updateTime) {
            Intrinsics.checkNotNullParameter(updateTime, "<set-?>");
            this.updateTime = updateTime;
        }

        public final void setUserId(long userId) {
            this.userId = userId;
        }
    }
}
