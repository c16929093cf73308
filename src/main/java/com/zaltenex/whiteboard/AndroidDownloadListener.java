/*
 * Wraps a native listener handle so Java downloaders can report progress, success and failure.
 * Each callback forwards its arguments unchanged, together with the handle, to a matching native
 * method.
 */
package com.zaltenex.whiteboard;

public class AndroidDownloadListener implements IDownloader.IDownloadListener {
  /**
   * Native handle passed on every call; this class never frees or changes it.
   */
  private long mListener;
  public AndroidDownloadListener(long listener) {
    mListener = listener;
  }
  
  @Override
  public void onProgress(String url, long current, long total) {
    nativeOnProgress(mListener, url, current, total);
  }

  @Override
  public void onSucceed(String url, String file) {
    nativeOnSucceed(mListener, url, file);
  }

  @Override
  public void onFailed(String url, String reason) {
    nativeOnFailed(mListener, url, reason);
  }

  private native void nativeOnProgress(long ptr ,String url, long current, long total);
  private native void nativeOnSucceed(long ptr, String url, String file);
  private native void nativeOnFailed(long ptr, String url, String reason);
}
