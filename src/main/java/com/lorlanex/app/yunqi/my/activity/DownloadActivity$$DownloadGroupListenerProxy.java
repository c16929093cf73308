/*
 * Forwards Aria's download-group task events to a DownloadActivity, with each callback calling the
 * matching groupTask method on the same task. setListener must store the activity before any event
 * arrives, because every callback dereferences obj. On failure only the task is passed on, and the
 * exception argument goes no further.
 */
package com.lorlanex.app.yunqi.my.activity;

import com.arialyy.aria.core.scheduler.NormalTaskListener;
import com.arialyy.aria.core.task.DownloadGroupTask;

public final class DownloadActivity$$DownloadGroupListenerProxy extends
    NormalTaskListener<DownloadGroupTask> {
  private DownloadActivity obj;

  @Override
  public void onWait(final DownloadGroupTask task) {
    obj.groupTaskWait(task);
  }

  @Override
  public void onTaskStop(final DownloadGroupTask task) {
    obj.groupTaskStop(task);
  }

  @Override
  public void onTaskComplete(final DownloadGroupTask task) {
    obj.groupTaskComplete(task);
  }

  @Override
  public void onTaskStart(final DownloadGroupTask task) {
    obj.groupTaskStart(task);
  }

  @Override
  public void onTaskResume(final DownloadGroupTask task) {
    obj.groupTaskResume(task);
  }

  @Override
  public void onTaskRunning(final DownloadGroupTask task) {
    obj.groupTaskRunning(task);
  }

  @Override
  public void onTaskFail(final DownloadGroupTask task, Exception e) {
    obj.groupTaskFail(task);
  }

  @Override
  public void onTaskCancel(final DownloadGroupTask task) {
    obj.groupTaskCancel(task);
  }

  /**
   * The cast means registering any object other than a DownloadActivity throws ClassCastException.
   */
  @Override
  public void setListener(final Object obj) {
    this.obj = (DownloadActivity) obj;
  }
}
