/*
 * Models a version response: an HttpResponse whose payload is a nested Version, built with false,
 * 0, 1 and empty-string defaults.
 */
package com.symenex.data.entity.http.response

class VersionResponse() : HttpResponse() {
    var data = Version()

    class Version() {
        var forceUpdate = false
        var versionCode = 0
        var id: Long = 1
        var versionName = ""
        var downSite = ""
        var downUrl = ""
        var content = ""
        var md5 = ""
    }
}
