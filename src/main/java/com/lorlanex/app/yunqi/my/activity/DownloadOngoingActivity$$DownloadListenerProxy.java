/*
 * Relays seven single-file download events from Aria to the matching task methods of
 * DownloadOngoingActivity. Unlike the group relay, it overrides no running event.
 */
package com.lorlanex.app.yunqi.my.activity;

import com.arialyy.aria.core.scheduler.NormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownloadOngoingActivity$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  private DownloadOngoingActivity obj;

  @Override
  public void onTaskStart(final DownloadTask task) {
    obj.taskStart(task);
  }

  @Override
  public void onTaskResume(final DownloadTask task) {
    obj.taskResume(task);
  }

  @Override
  public void onTaskFail(final DownloadTask task, Exception e) {
    obj.taskFail(task);
  }

  @Override
  public void onTaskComplete(final DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override
  public void onWait(final DownloadTask task) {
    obj.taskWait(task);
  }

  @Override
  public void onTaskCancel(final DownloadTask task) {
    obj.taskCancel(task);
  }

  @Override
  public void onTaskStop(final DownloadTask task) {
    obj.taskStop(task);
  }

  /**
   * This must be given the activity before events arrive, because every forwarding method
   * dereferences obj. A non-activity argument fails the cast.
   */
  @Override
  public void setListener(final Object obj) {
    this.obj = (DownloadOngoingActivity) obj;
  }
}
