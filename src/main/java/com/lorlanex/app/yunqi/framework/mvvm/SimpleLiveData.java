/*
 * Lets callers publish from any thread: on the main thread the value dispatches at once, and
 * elsewhere postValue delivers it later.
 */
package com.lorlanex.app.yunqi.framework.mvvm;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * 主线程直接setValue，其他线程改用postValue
 */
public class SimpleLiveData<T> extends MutableLiveData<T> {

  @Override
  public void setValue(T value) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
      super.setValue(value);
    } else {
      super.postValue(value);
    }
  }
}
