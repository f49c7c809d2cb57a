/*
 * Response whose payload is one boolean, isData, false by default.
 */
package com.symenex.data.entity.http.response

class HttpBooleanResponse: HttpResponse() {
    var isData: Boolean = false
}
