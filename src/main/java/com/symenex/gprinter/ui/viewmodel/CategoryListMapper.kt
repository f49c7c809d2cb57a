/*
 * Turns a label category response into its list of category records, so an RxJava map step can
 * pass the list on.
 */
package com.symenex.gprinter.ui.viewmodel

import com.symenex.gprinter.entity.http.response.LabelCategoryResponse
import io.reactivex.rxjava3.functions.Function

object CategoryListMapper :
    Function<LabelCategoryResponse, List<LabelCategoryResponse.LabelCategory>> {
    override fun apply(it: LabelCategoryResponse) = extractCategories(it)

    private fun extractCategories(it: LabelCategoryResponse) = it.data.records
}
