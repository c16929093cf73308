/*
 * Gives typed access to the views of the exam start screen layout. inflate creates the tree, and
 * bind resolves all eighteen required children by id, failing fast on the first that is absent. Of
 * these, seventeen are stored as found, and the title include is first wrapped in its own binding.
 * Every field is final and set once in the private constructor, so a binding object always refers
 * to one complete tree. getRoot hands back the top RelativeLayout for use as content.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

/**
 * View binding for {@code module_activity_simulation_exam.xml}.
 */
public final class ModuleActivitySimulationExamBinding implements ViewBinding {
  /**
   * Set from the view given to bind, after a cast that throws ClassCastException unless the
   * layout's top element is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding for the title include rather than the raw view. It is resolved first in bind,
   * so a layout without rl_page_title fails before any other lookup runs.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final ImageView ivUserPortrait;

  @NonNull
  public final RelativeLayout rlScore;

  @NonNull
  public final Switch switchCloseBook;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCloseTips;

  @NonNull
  public final TextView tvExamHint;

  @NonNull
  public final TextView tvExamLength;

  @NonNull
  public final TextView tvExamLengthTitle;

  @NonNull
  public final TextView tvExamPass;

  @NonNull
  public final TextView tvExamPassTitle;

  @NonNull
  public final TextView tvExamSource;

  @NonNull
  public final TextView tvExamTime;

  @NonNull
  public final TextView tvExamTotal;

  @NonNull
  public final TextView tvExamTotalTitle;

  @NonNull
  public final TextView tvStartExam;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, after every argument has passed its null check, which is what makes the
   * NonNull annotations hold.
   */
  private ModuleActivitySimulationExamBinding(@NonNull RelativeLayout rootView, @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull ImageView ivUserPortrait, @NonNull RelativeLayout rlScore, @NonNull Switch switchCloseBook, @NonNull TextView tvClose, @NonNull TextView tvCloseTips, @NonNull TextView tvExamHint, @NonNull TextView tvExamLength, @NonNull TextView tvExamLengthTitle, @NonNull TextView tvExamPass, @NonNull TextView tvExamPassTitle, @NonNull TextView tvExamSource, @NonNull TextView tvExamTime, @NonNull TextView tvExamTotal, @NonNull TextView tvExamTotalTitle, @NonNull TextView tvStartExam, @NonNull TextView tvTips, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.ivUserPortrait = ivUserPortrait;
    this.rlScore = rlScore;
    this.switchCloseBook = switchCloseBook;
    this.tvClose = tvClose;
    this.tvCloseTips = tvCloseTips;
    this.tvExamHint = tvExamHint;
    this.tvExamLength = tvExamLength;
    this.tvExamLengthTitle = tvExamLengthTitle;
    this.tvExamPass = tvExamPass;
    this.tvExamPassTitle = tvExamPassTitle;
    this.tvExamSource = tvExamSource;
    this.tvExamTime = tvExamTime;
    this.tvExamTotal = tvExamTotal;
    this.tvExamTotalTitle = tvExamTotalTitle;
    this.tvStartExam = tvStartExam;
    this.tvTips = tvTips;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivitySimulationExamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no container layout params until someone
    // adds it to a group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivitySimulationExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so that the inflater only borrows parent's layout params;
    // attaching is done below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_activity_simulation_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivitySimulationExamBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its resource name.
    int id;
    // Lookups run in declaration order, so when several views are absent the earliest one is
    // reported; for example, a layout lacking both tv_tips and tv_user_name reports tv_tips,
    // because it is searched first.
    missingId: {
      id = R.id.rl_page_title;
      // findViewById matches the root as well as its descendants, so any view in the inflated tree
      // with this id satisfies the check.
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The title view is wrapped before the remaining lookups, so if this call throws, none of
      // the later views is searched.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.iv_user_portrait;
      ImageView ivUserPortrait = rootView.findViewById(id);
      if (ivUserPortrait == null) {
        break missingId;
      }

      id = R.id.rl_score;
      RelativeLayout rlScore = rootView.findViewById(id);
      if (rlScore == null) {
        break missingId;
      }

      id = R.id.switch_close_book;
      // Bound as android.widget.Switch, so the layout element with this id has to be that class or
      // a subclass, or the assignment fails with ClassCastException.
      Switch switchCloseBook = rootView.findViewById(id);
      if (switchCloseBook == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_close_tips;
      TextView tvCloseTips = rootView.findViewById(id);
      if (tvCloseTips == null) {
        break missingId;
      }

      id = R.id.tv_exam_hint;
      TextView tvExamHint = rootView.findViewById(id);
      if (tvExamHint == null) {
        break missingId;
      }

      id = R.id.tv_exam_length;
      TextView tvExamLength = rootView.findViewById(id);
      if (tvExamLength == null) {
        break missingId;
      }

      id = R.id.tv_exam_length_title;
      TextView tvExamLengthTitle = rootView.findViewById(id);
      if (tvExamLengthTitle == null) {
        break missingId;
      }

      id = R.id.tv_exam_pass;
      TextView tvExamPass = rootView.findViewById(id);
      if (tvExamPass == null) {
        break missingId;
      }

      id = R.id.tv_exam_pass_title;
      TextView tvExamPassTitle = rootView.findViewById(id);
      if (tvExamPassTitle == null) {
        break missingId;
      }

      id = R.id.tv_exam_source;
      TextView tvExamSource = rootView.findViewById(id);
      if (tvExamSource == null) {
        break missingId;
      }

      id = R.id.tv_exam_time;
      TextView tvExamTime = rootView.findViewById(id);
      if (tvExamTime == null) {
        break missingId;
      }

      id = R.id.tv_exam_total;
      TextView tvExamTotal = rootView.findViewById(id);
      if (tvExamTotal == null) {
        break missingId;
      }

      id = R.id.tv_exam_total_title;
      TextView tvExamTotalTitle = rootView.findViewById(id);
      if (tvExamTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_exam;
      TextView tvStartExam = rootView.findViewById(id);
      if (tvStartExam == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view; the cast of rootView can still fail
      // if the layout root is not a RelativeLayout.
      return new ModuleActivitySimulationExamBinding((RelativeLayout) rootView, binding_rlPageTitle, ivUserPortrait, rlScore, switchCloseBook, tvClose, tvCloseTips, tvExamHint, tvExamLength, tvExamLengthTitle, tvExamPass, tvExamPassTitle, tvExamSource, tvExamTime, tvExamTotal, tvExamTotalTitle, tvStartExam, tvTips, tvUserName);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
