/*
 * Suspending block that reports one task as finished through the activity's taskViewModel, passing
 * the task id as a string.
 */
package com.valnobex.comic.mvvm.view.activity

import com.valnobex.comic.mvvm.model.bean.Task
import kotlinx.coroutines.CoroutineScope

internal class MainActivityInitOnlineTaskClosure1x1x1(
  private val mainActivity: MainActivity,
  private val item: Task.Item
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    mainActivity.taskViewModel.finishTask("${item.id}")
  }
}
