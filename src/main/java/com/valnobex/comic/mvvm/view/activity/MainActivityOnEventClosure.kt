/*
 * Listener that runs when the book view reports it has opened. It launches ComicReadActivity from
 * the current activity and carries the event's bundle over as extras.
 */
package com.valnobex.comic.mvvm.view.activity

import android.content.Intent
import com.melvitix.tools.utils.ActivityUtils
import com.valnobex.comic.app.event.OpenBookEvent
import com.valnobex.comic.mvvm.view.widget.OpenBookView

class MainActivityOnEventClosure internal constructor(
  private val event: OpenBookEvent
) : OpenBookView.OnOpenListener {
  override fun onOpen() {
    val bundle = event.bundle
    val currentActivity = ActivityUtils.getCurrentActivity()
    // With no current activity, the open request is dropped without any error.
    if (currentActivity != null) {
      val intent = Intent(currentActivity, ComicReadActivity::class.java)
      // A null bundle still starts the reader, just without extras.
      if (bundle != null) {
        intent.putExtras(bundle)
      }
      currentActivity.startActivity(intent)
    }
  }
}
