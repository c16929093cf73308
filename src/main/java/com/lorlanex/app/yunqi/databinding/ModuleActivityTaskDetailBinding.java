/*
 * Holds typed references to the views of the module_activity_task_detail layout, so callers can
 * reach them without their own lookups. The inflate overloads build the view tree from that layout
 * and hand its root to bind. bind finds each required child by ID in a fixed order, wraps the
 * rl_page_title include in its own ModuleIncludeCommTitleBinding, and builds the instance through
 * the private constructor. All fields are final and set once, so a binding keeps pointing at the
 * tree it was built from. If any required view is absent, bind throws instead of returning a
 * partly filled binding.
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
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.home.widget.CircleProgress;
import com.lorlanex.app.yunqi.home.widget.ViewPagerForScrollView;

public final class ModuleActivityTaskDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and exposed only through getRoot, and it is typed
   * as RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgress circleProgressBar;

  @NonNull
  public final RelativeLayout llTab;

  @NonNull
  public final LinearLayout llTaskExam;

  @NonNull
  public final RelativeLayout rlExamDetail;

  /**
   * This is not a View but the binding of the included title layout. It is built by
   * ModuleIncludeCommTitleBinding.bind from the view found under rl_page_title, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlTabCourse;

  @NonNull
  public final TextView tvCurrentProgress;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvTabCourse;

  @NonNull
  public final TextView tvTabZs;

  @NonNull
  public final TextView tvTaskBtn;

  @NonNull
  public final TextView tvTaskExamNumber;

  @NonNull
  public final TextView tvTaskExamReset;

  /**
   * Despite the tv prefix, this is looked up and stored as a plain View, as are viewTabCourse and
   * viewTabZs, so TextView methods need a cast.
   */
  @NonNull
  public final View tvTaskExamResetLine;

  @NonNull
  public final TextView tvTaskExamState;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskNameSmall;

  @NonNull
  public final View viewTabCourse;

  @NonNull
  public final View viewTabZs;

  @NonNull
  public final ViewPagerForScrollView vpTask;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ModuleActivityTaskDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgress circleProgressBar, @NonNull RelativeLayout llTab,
      @NonNull LinearLayout llTaskExam, @NonNull RelativeLayout rlExamDetail,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull RelativeLayout rlProgress,
      @NonNull RelativeLayout rlTabCourse, @NonNull TextView tvCurrentProgress,
      @NonNull TextView tvEndTime, @NonNull TextView tvTabCourse, @NonNull TextView tvTabZs,
      @NonNull TextView tvTaskBtn, @NonNull TextView tvTaskExamNumber,
      @NonNull TextView tvTaskExamReset, @NonNull View tvTaskExamResetLine,
      @NonNull TextView tvTaskExamState, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskNameSmall, @NonNull View viewTabCourse, @NonNull View viewTabZs,
      @NonNull ViewPagerForScrollView vpTask) {
    this.rootView = rootView;
    this.circleProgressBar = circleProgressBar;
    this.llTab = llTab;
    this.llTaskExam = llTaskExam;
    this.rlExamDetail = rlExamDetail;
    this.rlPageTitle = rlPageTitle;
    this.rlProgress = rlProgress;
    this.rlTabCourse = rlTabCourse;
    this.tvCurrentProgress = tvCurrentProgress;
    this.tvEndTime = tvEndTime;
    this.tvTabCourse = tvTabCourse;
    this.tvTabZs = tvTabZs;
    this.tvTaskBtn = tvTaskBtn;
    this.tvTaskExamNumber = tvTaskExamNumber;
    this.tvTaskExamReset = tvTaskExamReset;
    this.tvTaskExamResetLine = tvTaskExamResetLine;
    this.tvTaskExamState = tvTaskExamState;
    this.tvTaskName = tvTaskName;
    this.tvTaskNameSmall = tvTaskNameSmall;
    this.viewTabCourse = viewTabCourse;
    this.viewTabZs = viewTabZs;
    this.vpTask = vpTask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller places getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent.
    // The parent is still given so layout params can be generated for the root, and bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.module_activity_task_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityTaskDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID that was not
    // found, so the code after the block can report it. The success path returns from inside the
    // block and never reaches that code.
    missingId: {
      // id is assigned before each lookup so that the error names the right view. Checks run top
      // to bottom, so when several views are missing only the first in this order is reported. For
      // example, if both ll_tab and vp_task are absent, the message names ll_tab.
      id = R.id.circle_progress_bar;
      CircleProgress circleProgressBar = rootView.findViewById(id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      RelativeLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_task_exam;
      LinearLayout llTaskExam = rootView.findViewById(id);
      if (llTaskExam == null) {
        break missingId;
      }

      id = R.id.rl_exam_detail;
      RelativeLayout rlExamDetail = rootView.findViewById(id);
      if (rlExamDetail == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      // Found as a generic View because it serves only as input to
      // ModuleIncludeCommTitleBinding.bind on the next line, whose result is what the field
      // stores.
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rl_progress;
      RelativeLayout rlProgress = rootView.findViewById(id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rl_tab_course;
      RelativeLayout rlTabCourse = rootView.findViewById(id);
      if (rlTabCourse == null) {
        break missingId;
      }

      id = R.id.tv_current_progress;
      TextView tvCurrentProgress = rootView.findViewById(id);
      if (tvCurrentProgress == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_tab_course;
      TextView tvTabCourse = rootView.findViewById(id);
      if (tvTabCourse == null) {
        break missingId;
      }

      id = R.id.tv_tab_zs;
      TextView tvTabZs = rootView.findViewById(id);
      if (tvTabZs == null) {
        break missingId;
      }

      id = R.id.tv_task_btn;
      TextView tvTaskBtn = rootView.findViewById(id);
      if (tvTaskBtn == null) {
        break missingId;
      }

      id = R.id.tv_task_exam_number;
      TextView tvTaskExamNumber = rootView.findViewById(id);
      if (tvTaskExamNumber == null) {
        break missingId;
      }

      id = R.id.tv_task_exam_reset;
      TextView tvTaskExamReset = rootView.findViewById(id);
      if (tvTaskExamReset == null) {
        break missingId;
      }

      id = R.id.tv_task_exam_reset_line;
      View tvTaskExamResetLine = rootView.findViewById(id);
      if (tvTaskExamResetLine == null) {
        break missingId;
      }

      id = R.id.tv_task_exam_state;
      TextView tvTaskExamState = rootView.findViewById(id);
      if (tvTaskExamState == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_name_small;
      TextView tvTaskNameSmall = rootView.findViewById(id);
      if (tvTaskNameSmall == null) {
        break missingId;
      }

      id = R.id.view_tab_course;
      View viewTabCourse = rootView.findViewById(id);
      if (viewTabCourse == null) {
        break missingId;
      }

      id = R.id.view_tab_zs;
      View viewTabZs = rootView.findViewById(id);
      if (viewTabZs == null) {
        break missingId;
      }

      id = R.id.vp_task;
      ViewPagerForScrollView vpTask = rootView.findViewById(id);
      if (vpTask == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other class throws
      // ClassCastException here, after all lookups have succeeded.
      return new ModuleActivityTaskDetailBinding((RelativeLayout) rootView, circleProgressBar,
          llTab, llTaskExam, rlExamDetail, binding_rlPageTitle, rlProgress, rlTabCourse,
          tvCurrentProgress, tvEndTime, tvTabCourse, tvTabZs, tvTaskBtn, tvTaskExamNumber,
          tvTaskExamReset, tvTaskExamResetLine, tvTaskExamState, tvTaskName, tvTaskNameSmall,
          viewTabCourse, viewTabZs, vpTask);
    }
    // Reached only through a break. Turns the numeric id into its resource name, such as
    // "com.lorlanex.app.yunqi:id/vp_task", so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a binding with an unset field.
    // For example, a missing tv_end_time yields a message ending in id/tv_end_time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
