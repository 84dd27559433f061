/*
 * Holds a single mutable message count, starting at zero.
 */
package com.valnobex.comic.mvvm.model.bean.message

class MyInfo {
    var messageCount = 0
}
