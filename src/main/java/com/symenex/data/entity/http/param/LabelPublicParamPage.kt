/*
 * Paging parameters plus category and department ids, each defaulting to 1.
 */
package com.symenex.data.entity.http.param

class LabelPublicParamPage : HttpRequestParamPage() {
   var category_id : Long = 1
   var department_id : Long = 1
}
