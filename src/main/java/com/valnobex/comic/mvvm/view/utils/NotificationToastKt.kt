/*
 * Shows a banner on the current activity; nothing appears if there is none.
 */
@file:JvmName("NotificationToastKt")

package com.valnobex.comic.mvvm.view.utils

import com.melvitix.tools.utils.ActivityUtils

fun showDefaultToast(content: String?) = NotificationToast.show(ActivityUtils.getCurrentActivity(), content)
