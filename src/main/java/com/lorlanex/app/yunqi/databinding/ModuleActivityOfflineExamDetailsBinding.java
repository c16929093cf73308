/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout: an
 * ImageView, a LinearLayout, a ShadowLayout, twelve TextViews and one nested
 * ModuleIncludeCommTranslateTitleBinding bound from the view found at rl_page_title. inflate
 * builds the tree and passes its root to bind, which finds each child by id in a fixed order. The
 * nested binding is created in the middle of that sequence, as soon as its root view is found. Any
 * absent id stops the sequence and is reported in the thrown exception.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.lihang.ShadowLayout;

/**
 * Instances come only from bind through the private constructor, so each field is non-null and
 * fixed once the binding exists.
 */
public final class ModuleActivityOfflineExamDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llExamAddress;

  /**
   * This field holds a binding rather than a view: bind finds the view with id rl_page_title and
   * passes it to that class's bind, and the views inside it are reached through this object.
   */
  @NonNull
  public final ModuleIncludeCommTranslateTitleBinding rlPageTitle;

  /**
   * Typed as ShadowLayout, so the view at sl_exam_details must be that class or a subclass for the
   * lookup's assignment to succeed.
   */
  @NonNull
  public final ShadowLayout slExamDetails;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvExamAddress;

  @NonNull
  public final TextView tvExamAddressLabel;

  @NonNull
  public final TextView tvExamGrade;

  @NonNull
  public final TextView tvExamGradeLabel;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvExamPass;

  @NonNull
  public final TextView tvExamPassLabel;

  @NonNull
  public final TextView tvExamTimeLabel;

  @NonNull
  public final TextView tvExamTotal;

  @NonNull
  public final TextView tvExamTotalLabel;

  @NonNull
  public final TextView tvStartTime;

  private ModuleActivityOfflineExamDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTop, @NonNull LinearLayout llExamAddress,
      @NonNull ModuleIncludeCommTranslateTitleBinding rlPageTitle,
      @NonNull ShadowLayout slExamDetails, @NonNull TextView tvEndTime,
      @NonNull TextView tvExamAddress, @NonNull TextView tvExamAddressLabel,
      @NonNull TextView tvExamGrade, @NonNull TextView tvExamGradeLabel,
      @NonNull TextView tvExamName, @NonNull TextView tvExamPass,
      @NonNull TextView tvExamPassLabel, @NonNull TextView tvExamTimeLabel,
      @NonNull TextView tvExamTotal, @NonNull TextView tvExamTotalLabel,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.llExamAddress = llExamAddress;
    this.rlPageTitle = rlPageTitle;
    this.slExamDetails = slExamDetails;
    this.tvEndTime = tvEndTime;
    this.tvExamAddress = tvExamAddress;
    this.tvExamAddressLabel = tvExamAddressLabel;
    this.tvExamGrade = tvExamGrade;
    this.tvExamGradeLabel = tvExamGradeLabel;
    this.tvExamName = tvExamName;
    this.tvExamPass = tvExamPass;
    this.tvExamPassLabel = tvExamPassLabel;
    this.tvExamTimeLabel = tvExamTimeLabel;
    this.tvExamTotal = tvExamTotal;
    this.tvExamTotalLabel = tvExamTotalLabel;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityOfflineExamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityOfflineExamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root, which
    // bind needs; parent, if given, supplies layout params until the addView below attaches it.
    View root = inflater.inflate(R.layout.module_activity_offline_exam_details, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityOfflineExamDetailsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block so its resource name can be reported.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that failed, and
    // later ids go unchecked.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_exam_address;
      LinearLayout llExamAddress = ViewBindings.findChildViewById(rootView, id);
      if (llExamAddress == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      // Held as a plain View because only its presence is checked here; its children are resolved
      // by the nested bind call that follows.
      View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // This runs before sl_exam_details and the remaining ids are looked up, so if the nested
      // bind throws, that exception propagates from here and the missing-id message at the end of
      // this method is never built.
      ModuleIncludeCommTranslateTitleBinding binding_rlPageTitle = ModuleIncludeCommTranslateTitleBinding.bind(rlPageTitle);

      id = R.id.sl_exam_details;
      ShadowLayout slExamDetails = ViewBindings.findChildViewById(rootView, id);
      if (slExamDetails == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_exam_address;
      TextView tvExamAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvExamAddress == null) {
        break missingId;
      }

      id = R.id.tv_exam_address_label;
      TextView tvExamAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExamAddressLabel == null) {
        break missingId;
      }

      id = R.id.tv_exam_grade;
      TextView tvExamGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvExamGrade == null) {
        break missingId;
      }

      id = R.id.tv_exam_grade_label;
      TextView tvExamGradeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExamGradeLabel == null) {
        break missingId;
      }

      id = R.id.tv_exam_name;
      TextView tvExamName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamName == null) {
        break missingId;
      }

      id = R.id.tv_exam_pass;
      TextView tvExamPass = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPass == null) {
        break missingId;
      }

      id = R.id.tv_exam_pass_label;
      TextView tvExamPassLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPassLabel == null) {
        break missingId;
      }

      id = R.id.tv_exam_time_label;
      TextView tvExamTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_exam_total;
      TextView tvExamTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTotal == null) {
        break missingId;
      }

      id = R.id.tv_exam_total_label;
      TextView tvExamTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTotalLabel == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; a different root type passes every lookup and
      // then fails here with ClassCastException.
      return new ModuleActivityOfflineExamDetailsBinding((ConstraintLayout) rootView, ivTop,
          llExamAddress, binding_rlPageTitle, slExamDetails, tvEndTime, tvExamAddress,
          tvExamAddressLabel, tvExamGrade, tvExamGradeLabel, tvExamName, tvExamPass,
          tvExamPassLabel, tvExamTimeLabel, tvExamTotal, tvExamTotalLabel, tvStartTime);
    }
    // Example: with tv_start_time absent, every earlier lookup succeeds, id ends as
    // R.id.tv_start_time, and the message ends with :id/tv_start_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
