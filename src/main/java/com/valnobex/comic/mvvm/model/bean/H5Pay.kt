/*
 * Holds a pay URL and referer; the getters return empty text for null.
 */
package com.valnobex.comic.mvvm.model.bean

class H5Pay {
    var payUrl: String? = null
        get() {
            return field ?: ""
        }
    var referer: String? = null
        get() {
            return field ?: ""
        }
}
