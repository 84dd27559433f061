/*
 * Holds an order's status as an integer that starts at 0.
 */
package com.valnobex.comic.mvvm.model.bean

class PayResult {

    var orderStatus = 0

}
