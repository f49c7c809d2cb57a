/*
 * Response for public labels served by the server. data wraps the LabelPublic records and an int
 * total. Each record carries content, category, department, creator id, a hot flag, its own id and
 * a creation time.
 */
package com.symenex.gprinter.entity.http.response;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class LabelPublicResponse extends HttpResponse {
    private Data data = new Data();

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    /**
     * records starts as a mutable ArrayList, unlike the read-only empty lists in FontResponse and
     * LabelCategoryResponse, so adding to it in place works; total starts at 0.
     */
    public static final class Data {
        /** 公共提供的数据 */
        private List<LabelPublic> records = new ArrayList<>();

        /** 总数 */
        private int total;

        public final List<LabelPublic> getRecords() {
            return this.records;
        }

        public final int getTotal() {
            return this.total;
        }

        public final void setRecords(List<LabelPublic> records) {

            Intrinsics.checkNotNullParameter(records, "<set-?>");
            this.records = records;
        }

        public final void setTotal(int total) {

            this.total = total;
        }
    }

    /**
     * categoryId, createUserId, departmentId and id all start at 1 and hot at 0, so an unfilled
     * record looks like one that really has those ids.
     */
    public static final class LabelPublic {

        /** 分类 */
        private long categoryId = 1;

        /** 内容 */
        private String content = "";

        /** 创建时间 */
        private Date createTime = new Date();

        /** 创建者用户Id */
        private long createUserId = 1;

        /** 部门ID */
        private long departmentId = 1;

        /** 热门标识 */
        private int hot;

        /** Id */
        private long id = 1;

        public final long getCategoryId() {
            return this.categoryId;
        }

        public final String getContent() {
            return this.content;
        }

        public final Date getCreateTime() {
            return this.createTime;
        }

        public final long getCreateUserId() {
            return this.createUserId;
        }

        public final long getDepartmentId() {

            return this.departmentId;
        }

        public final int getHot() {
            return this.hot;
        }

        public final long getId() {
            return this.id;
        }

        public final void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public final void setContent(String content) {
            Intrinsics.checkNotNullParameter(content, "<set-?>");
            this.content = content;
        }

        /**
         * createTime starts as the moment of construction; this replaces it and throws on null.
         */
        public final void setCreateTime(Date createTime) {
            Intrinsics.checkNotNullParameter(createTime, "<set-?>");
            this.createTime = createTime;
        }

        public final void setCreateUserId(long createUserId) {
            this.createUserId = createUserId;
        }

        public final void setDepartmentId(long departmentId) {
            this.departmentId = departmentId;
        }

        /**
         * Any int is stored; no range is checked.
         */
        public final void setHot(int hot) {
            this.hot = hot;
        }

        public final void setId(long id) {
            this.id = id;
        }
    }
}
