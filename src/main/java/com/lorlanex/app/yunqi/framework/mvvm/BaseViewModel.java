/*
 * Gives each view model one LiveData channel of BaseAction events for its activity to observe.
 * Every helper wraps its arguments in a new action and publishes it through SimpleLiveData, so
 * helpers may be called from any thread.
 */
package com.lorlanex.app.yunqi.framework.mvvm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {

  // 使用 SimpleLiveData，可在任意线程发送
  private SimpleLiveData<BaseAction> actionLiveData = new SimpleLiveData<>();

  /**
   * 发送给View层
   */
  public void postEventToView(String key, Object... objects) {
    BaseAction baseAction = new BaseAction(key, objects);
    // LiveData keeps only the latest value, so while the activity is inactive, or when several
    // background posts land before dispatch, only the last action reaches it.
    actionLiveData.setValue(baseAction);
  }

  /**
   * 第一次获取数据成功
   */
  public void firstLoadSuccess(Object... data) {
    BaseAction baseAction = new BaseAction(BaseAction.KEY_ACTION_REFRESH_SUCCESS, data);
    actionLiveData.setValue(baseAction);
  }

  /**
   * 第一次获取数据失败
   */
  public void firstLoadError(String errorMsg, int errorCode) {
    BaseAction baseAction = new BaseAction(BaseAction.KEY_ACTION_REFRESH_FAIL, errorMsg, errorCode);
    actionLiveData.setValue(baseAction);
  }

  public void loadMoreError(String errorMsg, int errorCode) {
    BaseAction baseAction = new BaseAction(BaseAction.KEY_ACTION_LOAD_MORE_FAIL, errorMsg, errorCode);
    actionLiveData.setValue(baseAction);
  }

  /**
   * 供View层观察消息
   */
  public MutableLiveData<BaseAction> getActionLiveData() {
    return actionLiveData;
  }
}
