/*
 * Pairs two account records, each an Item with id, profile and VIP fields.
 */
package com.valnobex.comic.mvvm.model.bean

class BindingInfo {
    var currentAccount: Item? = null
    var bindingAccount: Item? = null

    /**
     * As an inner class, each Item needs an enclosing BindingInfo instance.
     */
    inner class Item{
        var id: Int? = 0
        var nickName: String? = null
        var avatar: String? = null
        var mobile: String? = null
        var vipStatus: Int? = 0
        var vipetime: String? = null
        var vipstime: String? = null
    }
}
