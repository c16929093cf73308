/*
 * Holds the views of the module_activity_meeting layout, whose root is a LinearLayout: three
 * clickable rows and an included title bar. inflate builds the tree and defers to bind, which
 * finds the three rows and the title container by id, then wraps the container in its own
 * ModuleIncludeCommTitleBinding. If any required view is absent, bind stops and throws, and the
 * exception names that view's resource.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleActivityMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlEveryDayOneTest;

  @NonNull
  public final RelativeLayout rlMonthlyExam;

  @NonNull
  public final RelativeLayout rlOneLessonPerweek;

  /**
   * This is a nested binding rather than a raw view, so the title bar's children are reached
   * through rlPageTitle's own fields.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  /**
   * Private, so the only way to get an instance is through inflate or bind, which check every
   * argument first.
   */
  private ModuleActivityMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlEveryDayOneTest, @NonNull RelativeLayout rlMonthlyExam,
      @NonNull RelativeLayout rlOneLessonPerweek,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle) {
    this.rootView = rootView;
    this.rlEveryDayOneTest = rlEveryDayOneTest;
    this.rlMonthlyExam = rlMonthlyExam;
    this.rlOneLessonPerweek = rlOneLessonPerweek;
    this.rlPageTitle = rlPageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the layout root even when a parent is given;
    // attaching is left to addView on the next lines.
    View root = inflater.inflate(R.layout.module_activity_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityMeetingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each id is assigned before its lookup so the throw after this block can report exactly which
    // lookup came back null.
    missingId: {
      id = R.id.rl_every_day_one_test;
      RelativeLayout rlEveryDayOneTest = rootView.findViewById(id);
      if (rlEveryDayOneTest == null) {
        break missingId;
      }

      id = R.id.rl_monthly_exam;
      RelativeLayout rlMonthlyExam = rootView.findViewById(id);
      if (rlMonthlyExam == null) {
        break missingId;
      }

      id = R.id.rl_one_lesson_perweek;
      RelativeLayout rlOneLessonPerweek = rootView.findViewById(id);
      if (rlOneLessonPerweek == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      // The included title is fetched as a plain View because only its id is known here; its
      // concrete type is left to the nested bind.
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, and any exception it raises propagates out
      // of this method unchanged.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new ModuleActivityMeetingBinding((LinearLayout) rootView, rlEveryDayOneTest,
          rlMonthlyExam, rlOneLessonPerweek, binding_rlPageTitle);
    }
    // Converts the numeric id into its full resource name; for example, a missing rl_monthly_exam
    // yields a name ending in id/rl_monthly_exam.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
