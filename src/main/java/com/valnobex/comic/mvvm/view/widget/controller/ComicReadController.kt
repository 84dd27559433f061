/*
 * Declares a class with no body, members or constructor parameters.
 */
package com.valnobex.comic.mvvm.view.widget.controller

class ComicReadController
