/*
 * Gives typed access to the views of the module_exlist_item_course_directory_child layout: a
 * LinearLayout root and twelve children, which are two ImageViews, two RelativeLayouts, six
 * TextViews and two plain Views. Callers either inflate the layout through one of the inflate
 * overloads or hand an existing root to bind. Both paths end in bind, which resolves all twelve
 * IDs and fails before construction if any is absent. The fields are final and set once in the
 * private constructor, so a binding keeps pointing at the same view objects for as long as it
 * lives.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

@SuppressWarnings("unused")
public final class ModuleExlistItemCourseDirectoryChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCourseType;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCourseDuration;

  @NonNull
  public final TextView tvCourseLast;

  @NonNull
  public final TextView tvCourseNum;

  @NonNull
  public final TextView tvCourseState;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCourseTitle;

  /**
   * Held as a plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View viewHLine;

  @NonNull
  public final View viewLine;

  /**
   * Private, so every instance comes from bind, and every argument has already passed its null
   * check there.
   */
  private ModuleExlistItemCourseDirectoryChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCourseType, @NonNull ImageView ivLive, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvCourseDuration,
      @NonNull TextView tvCourseLast, @NonNull TextView tvCourseNum,
      @NonNull TextView tvCourseState, @NonNull TextView tvCourseTime,
      @NonNull TextView tvCourseTitle, @NonNull View viewHLine, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivCourseType = ivCourseType;
    this.ivLive = ivLive;
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
    this.tvCourseDuration = tvCourseDuration;
    this.tvCourseLast = tvCourseLast;
    this.tvCourseNum = tvCourseNum;
    this.tvCourseState = tvCourseState;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTitle = tvCourseTitle;
    this.viewHLine = viewHLine;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleExlistItemCourseDirectoryChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleExlistItemCourseDirectoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when attaching, so inflate returns the layout
    // root itself. With true it would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.module_exlist_item_course_directory_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleExlistItemCourseDirectoryChildBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Checks run in field order. If both iv_live and view_line are absent, the block stops at
      // iv_live, and only that name reaches the exception message.
      id = R.id.iv_course_type;
      ImageView ivCourseType = rootView.findViewById(id);
      if (ivCourseType == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView ivLive = rootView.findViewById(id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_course_duration;
      TextView tvCourseDuration = rootView.findViewById(id);
      if (tvCourseDuration == null) {
        break missingId;
      }

      id = R.id.tv_course_last;
      TextView tvCourseLast = rootView.findViewById(id);
      if (tvCourseLast == null) {
        break missingId;
      }

      id = R.id.tv_course_num;
      TextView tvCourseNum = rootView.findViewById(id);
      if (tvCourseNum == null) {
        break missingId;
      }

      id = R.id.tv_course_state;
      TextView tvCourseState = rootView.findViewById(id);
      if (tvCourseState == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = rootView.findViewById(id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = rootView.findViewById(id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.view_h_line;
      View viewHLine = rootView.findViewById(id);
      if (viewHLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. A root of another type passed to bind fails
      // here with ClassCastException, after all twelve lookups have succeeded.
      return new ModuleExlistItemCourseDirectoryChildBinding((LinearLayout) rootView, ivCourseType,
          ivLive, rlBottom, rlTop, tvCourseDuration, tvCourseLast, tvCourseNum, tvCourseState,
          tvCourseTime, tvCourseTitle, viewHLine, viewLine);
    }
    // getResourceName gives the full package:type/entry form of the missing ID, so the thrown
    // message shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
