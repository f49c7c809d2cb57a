/*
 * Adds a category id and a department id to the paging parameters, for filtering public labels;
 * both default to 1 when a caller sets neither.
 */
package com.symenex.gprinter.entity.http.param;

public final class LabelPublicParamPage extends HttpRequestParamPage {
    private long category_id = 1;
    private long department_id = 1;

    public final long getCategory_id() {
        return this.category_id;
    }

    public final long getDepartment_id() {
        return this.department_id;
    }

    public final void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public final void setDepartment_id(long department_id) {
        this.department_id = department_id;
    }
}
