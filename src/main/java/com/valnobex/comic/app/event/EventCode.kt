/*
 * Integer codes that identify app-wide events; InitHelper, for example, wraps one in a BaseEvent
 * and sends it through EventUtils.post. Each value differs from every other, so a receiver can
 * branch on the code alone. Most codes run upward from 99, the two token-expiry codes sit at 401
 * and 402, and some numbers in between are unused.
 */
package com.valnobex.comic.app.event

/**
 * 事件码
 */
interface EventCode {
    companion object {
        //网络错误
        const val ERR_INTERNET_DISCONNECTED = 99

        const val MAIN_FRAGMENT_SWITCH = 100

        const val HOME_FRAGMENT_SWITCH = 101

        const val RECORD_HISTORY_SUCCESS = 102

        const val LOGIN_SUCCESS = 103

        const val LOGIN_SUCCESS_BY_SY = 104

        const val LOGIN_SUCCESS_BY_QQ = 105

        /**
         * Access-token and refresh-token expiry use 401 and 402 rather than the 1xx run, so a
         * range check on 99 to 136 would miss them.
         */
        const val ACCESS_TOKEN_BE_OVERDUE = 401

        const val REFRESH_TOKEN_BE_OVERDUE = 402

        const val LOGOUT_SUCCESS = 107

        const val SHELF_COLLECTION_ADD = 108

        const val SHELF_COLLECTION_REMOVE = 109

        const val PAY_SUCCESS = 110

        const val USER_INFO_EDIT_SUCCESS = 111

        const val SIGN_IN_SUCCESS = 112

        const val CLEAR_CACHE_SUCCESS = 113

        const val CHAPTER_BUY_SUCCESS = 114

        const val CHANGE_PASSWORD_SUCCESS = 116

        const val BIND_MOBILE_SUCCESS = 117

        const val SHARE_SUCCESS = 118

        const val RECHARGE_SUCCESS = 119

        const val OPEN_VIP_SUCCESS = 120

        const val SKIP_MARKET_SUCCESS = 121

        const val TASK_COMPLETED = 122

        const val SIGN_IN = 123

        const val TEENAGER_CHANGE = 124

        const val HOME_OUT_OF_BOUNDS = 125

        const val COMIC_COMMENT_LIKE_ADD = 126

        const val COMIC_COMMENT_LIKE_REMOVE = 127

        const val READ_AD_LOAD_FINISH = 130

        const val BINDING_SUCCESS_BY_QQ = 131

        const val REFRESH_USER = 132

        const val MAIN_ONRESUME = 133

        const val HOME_VIP_SWITCH = 134

        const val PRIVATE_CHANGE = 135

        const val COUPON_GET_SUCCESS = 136
    }
}
