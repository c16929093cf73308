/*
 * Carries one event from a view model to its activity: a string key naming the event plus a
 * varargs payload whose layout depends on the key. NewBaseActivity switches on the key and reads
 * the payload by position, so sender and receiver must agree on order and types.
 */
package com.lorlanex.app.yunqi.framework.mvvm;

public class BaseAction {
  public static final  String SHOW_TOAST = "show_toast";

  public static final String LOAD_SUCCEED = "load_succeed";
  public static final String LOAD_FAILED = "load_failed";
  public static final String START_LOADING = "start_loading";
  public static final String STOP_LOADING = "stop_loading";
  public static final String START_LOADING_VIEW = "start_loading_view";
  public static final String START_ACTIVITY = "start_activity";
  public static final String START_ACTIVITY_FOR_RESULT = "start_activity_for_result";
  public static final String FINISH = "finish";
  public static final String SHOW_DIALOG = "show_dialog";
  public static final String KEY_ACTION_REFRESH_SUCCESS = "action_data_refresh_success";
  public static final String KEY_ACTION_REFRESH_FAIL = "action_data_refresh_fail";
  public static final String KEY_ACTION_LOAD_MORE_SUCCESS = "action_data_load_more_success";
  public static final String KEY_ACTION_LOAD_MORE_FAIL = "action_data_load_more_fail";
  // 为了通用 1. 该Action的Key值  2. 该Action中的数据
  private final String actionKey;
  /**
   * For the failure keys the payload is [message String, boxed Integer code], which is the layout
   * the activity casts back from.
   */
  private Object[] data;

  public BaseAction(String actionKey, Object... data) {
    this.actionKey = actionKey;
    this.data = data;
  }

  public String getActionKey() {
    return actionKey;
  }

  public Object[] getData() {
    return data;
  }

  public void setData(Object[] data) {
    this.data = data;
  }
}
