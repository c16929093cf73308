/*
 * Holds typed references to the views of the module_activity_course_live layout: a message input,
 * several text views and a title container. inflate builds the layout from resources and passes
 * its root to bind. bind finds every required view by id, stopping at the first one that is
 * absent, and returns a holder whose getRoot is that root.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleActivityCourseLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etMsg;

  /**
   * A plain RelativeLayout here rather than a nested title binding, so bind looks it up like any
   * other view.
   */
  @NonNull
  public final RelativeLayout rlPageTitle;

  @NonNull
  public final TextView tvLivePeopleNum;

  @NonNull
  public final TextView tvNewMsg;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final TextView tvSwitch;

  private ModuleActivityCourseLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etMsg, @NonNull RelativeLayout rlPageTitle,
      @NonNull TextView tvLivePeopleNum, @NonNull TextView tvNewMsg, @NonNull TextView tvSendMsg,
      @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.etMsg = etMsg;
    this.rlPageTitle = rlPageTitle;
    this.tvLivePeopleNum = tvLivePeopleNum;
    this.tvNewMsg = tvNewMsg;
    this.tvSendMsg = tvSendMsg;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityCourseLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent may be null. With it true, parent must be non-null, because
   * addView is called on it after inflation.
   */
  @NonNull
  public static ModuleActivityCourseLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_activity_course_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityCourseLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so breaking out leaves the failing id behind. Example: if
    // tv_new_msg is missing, et_msg, rl_page_title and tv_live_people_num were found, and the
    // message names tv_new_msg.
    missingId: {
      id = R.id.et_msg;
      EditText etMsg = rootView.findViewById(id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      RelativeLayout rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_people_num;
      TextView tvLivePeopleNum = rootView.findViewById(id);
      if (tvLivePeopleNum == null) {
        break missingId;
      }

      id = R.id.tv_new_msg;
      TextView tvNewMsg = rootView.findViewById(id);
      if (tvNewMsg == null) {
        break missingId;
      }

      id = R.id.tv_send_msg;
      TextView tvSendMsg = rootView.findViewById(id);
      if (tvSendMsg == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded. The root is cast to RelativeLayout, which throws
      // ClassCastException for any other view type.
      return new ModuleActivityCourseLiveBinding((RelativeLayout) rootView, etMsg, rlPageTitle,
          tvLivePeopleNum, tvNewMsg, tvSendMsg, tvSwitch);
    }
    // Converts the failing id into its resource name and throws, so a layout lacking a required
    // view fails at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
