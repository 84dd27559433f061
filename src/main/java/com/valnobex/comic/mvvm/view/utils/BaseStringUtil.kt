/*
 * Declares an empty singleton object with no members or state.
 */
package com.valnobex.comic.mvvm.view.utils

object BaseStringUtil
