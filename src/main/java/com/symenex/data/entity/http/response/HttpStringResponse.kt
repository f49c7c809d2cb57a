/*
 * Response whose payload is a single string, empty by default.
 */
package com.symenex.data.entity.http.response

class HttpStringResponse: HttpResponse(){
    var data = ""
}
