/*
 * Relays each Aria download-group event to the matching group method of DownloadOngoingActivity,
 * one callback to one method, so the activity's running and complete handlers can update its list.
 */
package com.lorlanex.app.yunqi.my.activity;

import com.arialyy.aria.core.scheduler.NormalTaskListener;
import com.arialyy.aria.core.task.DownloadGroupTask;

public final class DownloadOngoingActivity$$DownloadGroupListenerProxy extends NormalTaskListener<DownloadGroupTask> {
  private DownloadOngoingActivity obj;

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

  /**
   * The exception is dropped; only the task is passed to groupTaskFail.
   */
  @Override
  public void onTaskFail(final DownloadGroupTask task, Exception e) {
    obj.groupTaskFail(task);
  }

  @Override
  public void onTaskCancel(final DownloadGroupTask task) {
    obj.groupTaskCancel(task);
  }

  /**
   * This must run before any event arrives, because every callback dereferences obj. An argument
   * that is not a DownloadOngoingActivity makes the cast throw ClassCastException.
   */
  @Override
  public void setListener(final Object obj) {
    this.obj = (DownloadOngoingActivity) obj;
  }
}
