/*
 * Binds the module_activity_course_video_practice_answer layout, with a RelativeLayout root, to
 * typed references that include a ViewPager and the counter text views. inflate creates the tree
 * and bind resolves all ten children by id, in declaration order. The included title view is
 * wrapped in a nested binding once it is found. A missing view stops bind with an exception naming
 * it, and the private constructor runs only when every lookup has succeeded.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.app.yunqi.R;

public final class ModuleActivityCourseVideoPracticeAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, so the view with id rl_num must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlNum;

  /**
   * Nested binding over the included title layout, reached through its own fields.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCurrentNum;

  @NonNull
  public final TextView tvFalseNum;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvTrueNum;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ViewPager vpPractice;

  /**
   * Receives only views that bind has already found, and just stores them.
   */
  private ModuleActivityCourseVideoPracticeAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rlNum, @NonNull ModuleIncludeCommTitleBinding rlPageTitle,
      @NonNull RelativeLayout rlType, @NonNull TextView tvComplete, @NonNull TextView tvCurrentNum,
      @NonNull TextView tvFalseNum, @NonNull TextView tvTotalNum, @NonNull TextView tvTrueNum,
      @NonNull TextView tvType, @NonNull ViewPager vpPractice) {
    this.rootView = rootView;
    this.rlNum = rlNum;
    this.rlPageTitle = rlPageTitle;
    this.rlType = rlType;
    this.tvComplete = tvComplete;
    this.tvCurrentNum = tvCurrentNum;
    this.tvFalseNum = tvFalseNum;
    this.tvTotalNum = tvTotalNum;
    this.tvTrueNum = tvTrueNum;
    this.tvType = tvType;
    this.vpPractice = vpPractice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityCourseVideoPracticeAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityCourseVideoPracticeAnswerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root reaches bind; when attachToParent is
    // true, the next step adds it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.module_activity_course_video_practice_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityCourseVideoPracticeAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each id is set before its lookup, so breaking out leaves id on the missing view; if rl_type
    // and vp_practice were both absent, rl_type would be reported because it is checked first.
    missingId: {
      id = R.id.rl_num;
      LinearLayout rlNum = ViewBindings.findChildViewById(rootView, id);
      if (rlNum == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      // Found as a plain View because it is the root of an included layout, then handed to that
      // layout's binding.
      View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rl_type;
      RelativeLayout rlType = ViewBindings.findChildViewById(rootView, id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_current_num;
      TextView tvCurrentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentNum == null) {
        break missingId;
      }

      id = R.id.tv_false_num;
      TextView tvFalseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFalseNum == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_true_num;
      TextView tvTrueNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTrueNum == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.vp_practice;
      ViewPager vpPractice = ViewBindings.findChildViewById(rootView, id);
      if (vpPractice == null) {
        break missingId;
      }

      // Every required view was found by this point; casting the root to RelativeLayout throws
      // ClassCastException if the layout declares another root type.
      return new ModuleActivityCourseVideoPracticeAnswerBinding((RelativeLayout) rootView, rlNum,
          binding_rlPageTitle, rlType, tvComplete, tvCurrentNum, tvFalseNum, tvTotalNum, tvTrueNum,
          tvType, vpPractice);
    }
    // Converts the id left by the break into its resource name, such as
    // com.lorlanex.app.yunqi:id/vp_practice, for the exception message; an id unknown to the
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
