/*
 * Binds the module_activity_course_channel layout, whose root is a RelativeLayout, to typed view
 * references. inflate builds the tree and passes it to bind. bind resolves each of the nine
 * required views by id in turn, wrapping the included title view in its own binding. The first
 * missing id ends the search with an exception, so a returned binding never holds a null field.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ModuleActivityCourseChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCourse;

  /**
   * A nested binding for the included title layout, not a raw view.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvCourseNum;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvZd;

  @NonNull
  public final TextView tvZh;

  @NonNull
  public final TextView tvZx;

  /**
   * Only bind calls this, after every argument has been found, so no null checks are repeated
   * here.
   */
  private ModuleActivityCourseChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCourse, @NonNull ModuleIncludeCommTitleBinding rlPageTitle,
      @NonNull RecyclerView rvCourse, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvCourseNum, @NonNull TextView tvEmpty, @NonNull TextView tvZd,
      @NonNull TextView tvZh, @NonNull TextView tvZx) {
    this.rootView = rootView;
    this.llCourse = llCourse;
    this.rlPageTitle = rlPageTitle;
    this.rvCourse = rvCourse;
    this.smartRefresh = smartRefresh;
    this.tvCourseNum = tvCourseNum;
    this.tvEmpty = tvEmpty;
    this.tvZd = tvZd;
    this.tvZh = tvZh;
    this.tvZx = tvZx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityCourseChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityCourseChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind receive the layout's own root; addView below does the
    // attaching when asked, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.module_activity_course_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityCourseChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id always holds the last id tried, so after a break it names the first view absent in the
    // order below, starting at ll_course and ending at tv_zx.
    missingId: {
      id = R.id.ll_course;
      LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      // The include's root is first found as a View, and only then is it wrapped by
      // ModuleIncludeCommTitleBinding.bind.
      View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rv_course;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_course_num;
      TextView tvCourseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseNum == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_zd;
      TextView tvZd = ViewBindings.findChildViewById(rootView, id);
      if (tvZd == null) {
        break missingId;
      }

      id = R.id.tv_zh;
      TextView tvZh = ViewBindings.findChildViewById(rootView, id);
      if (tvZh == null) {
        break missingId;
      }

      id = R.id.tv_zx;
      TextView tvZx = ViewBindings.findChildViewById(rootView, id);
      if (tvZx == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new ModuleActivityCourseChannelBinding((RelativeLayout) rootView, llCourse,
          binding_rlPageTitle, rvCourse, smartRefresh, tvCourseNum, tvEmpty, tvZd, tvZh, tvZx);
    }
    // Turns the numeric id into a readable name such as com.lorlanex.app.yunqi:id/tv_empty, so the
    // error shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
