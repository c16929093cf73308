/*
 * Binds the views of the module_activity_study_center layout to typed fields under a
 * RelativeLayout root. inflate builds the tree and hands its root to bind. bind finds a ListView,
 * three RelativeLayouts, the title view, a SmartRefreshLayout and four TextViews. Lookups follow
 * the ID order lv_study, rl_complete, rl_page_title and onward, so the title is checked third
 * rather than first. The title view is turned into a nested ModuleIncludeCommTitleBinding, and
 * everything else is stored as found. The first absent ID ends the search with an exception that
 * carries that ID's resource name.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View binding for {@code module_activity_study_center.xml}.
 */
public final class ModuleActivityStudyCenterBinding implements ViewBinding {
  /**
   * Top of the tree; only getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvStudy;

  @NonNull
  public final RelativeLayout rlComplete;

  /**
   * A nested binding made from the view with ID rl_page_title, not that view itself.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RelativeLayout rlSerialDays;

  @NonNull
  public final RelativeLayout rlTodayLength;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvCompleteLessonNum;

  @NonNull
  public final TextView tvSerialDays;

  @NonNull
  public final TextView tvTodayLength;

  @NonNull
  public final TextView tvTotalLength;

  /**
   * Arguments are positional, and the RelativeLayout and TextView parameters each repeat. A
   * reordered argument in bind would compile but would fill the wrong field.
   */
  private ModuleActivityStudyCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvStudy, @NonNull RelativeLayout rlComplete,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull RelativeLayout rlSerialDays,
      @NonNull RelativeLayout rlTodayLength, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvCompleteLessonNum, @NonNull TextView tvSerialDays,
      @NonNull TextView tvTodayLength, @NonNull TextView tvTotalLength) {
    this.rootView = rootView;
    this.lvStudy = lvStudy;
    this.rlComplete = rlComplete;
    this.rlPageTitle = rlPageTitle;
    this.rlSerialDays = rlSerialDays;
    this.rlTodayLength = rlTodayLength;
    this.smartRefresh = smartRefresh;
    this.tvCompleteLessonNum = tvCompleteLessonNum;
    this.tvSerialDays = tvSerialDays;
    this.tvTodayLength = tvTodayLength;
    this.tvTotalLength = tvTotalLength;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityStudyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so layout params come only from the layout's own root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityStudyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent is used just for layout params. Attaching is
    // done by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_activity_study_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityStudyCenterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID name.
    int id;
    missingId: {
      // Checked first here. With both lv_study and tv_total_length absent, the message names only
      // lv_study.
      ListView lvStudy = rootView.findViewById(R.id.lv_study);
      if (lvStudy == null) {
        id = R.id.lv_study;
        break missingId;
      }

      RelativeLayout rlComplete = rootView.findViewById(R.id.rl_complete);
      if (rlComplete == null) {
        id = R.id.rl_complete;
        break missingId;
      }

      View rlPageTitle;
      rlPageTitle = rootView.findViewById(R.id.rl_page_title);
      if (rlPageTitle == null) {
        id = R.id.rl_page_title;
        break missingId;
      }
      // This nested bind runs only after lv_study and rl_complete were found. Anything it throws
      // stops the lookups that follow.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      RelativeLayout rlSerialDays = rootView.findViewById(R.id.rl_serial_days);
      if (rlSerialDays == null) {
        id = R.id.rl_serial_days;
        break missingId;
      }

      RelativeLayout rlTodayLength = rootView.findViewById(R.id.rl_today_length);
      if (rlTodayLength == null) {
        id = R.id.rl_today_length;
        break missingId;
      }

      SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smart_refresh);
      if (smartRefresh == null) {
        id = R.id.smart_refresh;
        break missingId;
      }

      TextView tvCompleteLessonNum = rootView.findViewById(R.id.tv_complete_lesson_num);
      if (tvCompleteLessonNum == null) {
        id = R.id.tv_complete_lesson_num;
        break missingId;
      }

      TextView tvSerialDays = rootView.findViewById(R.id.tv_serial_days);
      if (tvSerialDays == null) {
        id = R.id.tv_serial_days;
        break missingId;
      }

      TextView tvTodayLength = rootView.findViewById(R.id.tv_today_length);
      if (tvTodayLength == null) {
        id = R.id.tv_today_length;
        break missingId;
      }

      TextView tvTotalLength = rootView.findViewById(R.id.tv_total_length);
      if (tvTotalLength == null) {
        id = R.id.tv_total_length;
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ModuleActivityStudyCenterBinding((RelativeLayout) rootView, lvStudy, rlComplete,
          binding_rlPageTitle, rlSerialDays, rlTodayLength, smartRefresh, tvCompleteLessonNum,
          tvSerialDays, tvTodayLength, tvTotalLength);
    }
    // Reached only through a break. For example, a missing tv_serial_days leaves id as
    // R.id.tv_serial_days, which getResourceName renders as package:id/tv_serial_days.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
