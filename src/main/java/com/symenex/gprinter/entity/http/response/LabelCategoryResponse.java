/*
 * Response for the label category list: data wraps the LabelCategory records and a total. A fresh
 * response already holds an empty list, so callers can read records without a null check. Each
 * category carries an id and two names.
 */
package com.symenex.gprinter.entity.http.response;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** 自定义模板分类 */
public final class LabelCategoryResponse extends HttpResponse {
    private Data data = new Data();

    public final Data getData() {

        return this.data;
    }

    public final void setData(Data data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    /**
     * total is a String here, not an int as in LabelPublicResponse.Data. records starts as
     * Kotlin's read-only emptyList(), so set a new list instead of adding to it.
     */
    public static final class Data {

        /** 标签分类 */
        private List<LabelCategory> records = CollectionsKt.emptyList();

        /** 总数 */
        private String total = "";

        public final List<LabelCategory> getRecords() {
            return this.records;
        }

        public final String getTotal() {
            return this.total;
        }

        public final void setRecords(List<LabelCategory> records) {
            Intrinsics.checkNotNullParameter(records, "<set-?>");
            this.records = records;
        }

        public final void setTotal(String total) {
            Intrinsics.checkNotNullParameter(total, "<set-?>");
            this.total = total;
        }
    }

    /**
     * id starts at 1, not 0, so an unfilled category already carries that id; both names start
     * empty and their setters throw on null.
     */
    public static final class LabelCategory {

        /** id */
        private long id = 1;

        /** 分类名称 */
        private String name = "";

        /** 中文名称 */
        private String nameCn = "";

        public final long getId() {

            return this.id;
        }

        public final String getName() {

            return this.name;
        }

        public final String getNameCn() {

            return this.nameCn;
        }

        public final void setId(long id) {
            this.id = id;
        }

        public final void setName(String name) {
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            this.name = name;
        }

        public final void setNameCn(String nameCn) {
            Intrinsics.checkNotNullParameter(nameCn, "<set-?>");
            this.nameCn = nameCn;
        }
    }
}
