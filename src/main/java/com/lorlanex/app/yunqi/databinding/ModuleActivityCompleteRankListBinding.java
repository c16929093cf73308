/*
 * Holds typed references to the views of the module_activity_complete_rank_list layout, so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required child by id in a fixed order, wraps the included title
 * view in its own binding, and passes everything to the private constructor. If any lookup fails,
 * bind stops at that id and throws, so a returned binding has every field set. The layout root
 * must be a LinearLayout, because bind casts it to one.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every reference is final and set once in the constructor, so a binding stays tied to the one
 * view tree it was built from; to get a fresh tree, inflate again.
 */
public final class ModuleActivityCompleteRankListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPt;

  @NonNull
  public final ImageView ivRankOne;

  @NonNull
  public final ImageView ivRankTherr;

  @NonNull
  public final ImageView ivRankTwo;

  @NonNull
  public final ImageView ivUserPortrait;

  @NonNull
  public final LinearLayout linkageLayout;

  @NonNull
  public final LinearLayout llThreeRank;

  /**
   * Unlike the other fields, this holds a nested binding over the included title layout rather
   * than a raw view, so that layout's children are reached through it.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RecyclerView rvMonthlyList;

  @NonNull
  public final ConstraintLayout slIntegrate;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final NestedScrollView svScrollview;

  @NonNull
  public final TextView tvGoldMedal;

  @NonNull
  public final TextView tvRankOneIntegralNum;

  @NonNull
  public final TextView tvRankThreeIntegralNum;

  @NonNull
  public final TextView tvRankThreeName;

  @NonNull
  public final TextView tvRankThreeNum;

  @NonNull
  public final TextView tvRankTwoIntegralNum;

  @NonNull
  public final TextView tvRankTwoName;

  @NonNull
  public final TextView tvRankTwoNum;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRank;

  @NonNull
  public final TextView tvUserScore;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found; the constructor only stores the references and checks nothing itself.
   */
  private ModuleActivityCompleteRankListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPt, @NonNull ImageView ivRankOne, @NonNull ImageView ivRankTherr,
      @NonNull ImageView ivRankTwo, @NonNull ImageView ivUserPortrait,
      @NonNull LinearLayout linkageLayout, @NonNull LinearLayout llThreeRank,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull RecyclerView rvMonthlyList,
      @NonNull ConstraintLayout slIntegrate, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull NestedScrollView svScrollview, @NonNull TextView tvGoldMedal,
      @NonNull TextView tvRankOneIntegralNum, @NonNull TextView tvRankThreeIntegralNum,
      @NonNull TextView tvRankThreeName, @NonNull TextView tvRankThreeNum,
      @NonNull TextView tvRankTwoIntegralNum, @NonNull TextView tvRankTwoName,
      @NonNull TextView tvRankTwoNum, @NonNull TextView tvUserName, @NonNull TextView tvUserRank,
      @NonNull TextView tvUserScore) {
    this.rootView = rootView;
    this.ivPt = ivPt;
    this.ivRankOne = ivRankOne;
    this.ivRankTherr = ivRankTherr;
    this.ivRankTwo = ivRankTwo;
    this.ivUserPortrait = ivUserPortrait;
    this.linkageLayout = linkageLayout;
    this.llThreeRank = llThreeRank;
    this.rlPageTitle = rlPageTitle;
    this.rvMonthlyList = rvMonthlyList;
    this.slIntegrate = slIntegrate;
    this.smartRefresh = smartRefresh;
    this.svScrollview = svScrollview;
    this.tvGoldMedal = tvGoldMedal;
    this.tvRankOneIntegralNum = tvRankOneIntegralNum;
    this.tvRankThreeIntegralNum = tvRankThreeIntegralNum;
    this.tvRankThreeName = tvRankThreeName;
    this.tvRankThreeNum = tvRankThreeNum;
    this.tvRankTwoIntegralNum = tvRankTwoIntegralNum;
    this.tvRankTwoName = tvRankTwoName;
    this.tvRankTwoNum = tvRankTwoNum;
    this.tvUserName = tvUserName;
    this.tvUserRank = tvUserRank;
    this.tvUserScore = tvUserScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityCompleteRankListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityCompleteRankListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attaching is wanted, so parent serves
    // only to build layout params; attaching happens explicitly below so that the inflated root is
    // in hand for bind either way.
    View root = inflater.inflate(R.layout.module_activity_complete_rank_list, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are searched for below rootView, and rootView itself is the object cast and stored
   * as the root, so it must be the layout's top-level view.
   */
  @NonNull
  public static ModuleActivityCompleteRankListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view just missed.
    // Lookups run in the order written, so if both iv_pt and tv_user_score were absent, only iv_pt
    // would be reported.
    missingId: {
      id = R.id.iv_pt;
      // The lookup's result type follows the variable it is assigned to, so a view with this id
      // but of another class fails here with ClassCastException instead of breaking out.
      ImageView ivPt = ViewBindings.findChildViewById(rootView, id);
      if (ivPt == null) {
        break missingId;
      }

      id = R.id.iv_rank_one;
      ImageView ivRankOne = ViewBindings.findChildViewById(rootView, id);
      if (ivRankOne == null) {
        break missingId;
      }

      id = R.id.iv_rank_therr;
      ImageView ivRankTherr = ViewBindings.findChildViewById(rootView, id);
      if (ivRankTherr == null) {
        break missingId;
      }

      id = R.id.iv_rank_two;
      ImageView ivRankTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivRankTwo == null) {
        break missingId;
      }

      id = R.id.iv_user_portrait;
      ImageView ivUserPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPortrait == null) {
        break missingId;
      }

      id = R.id.linkage_layout;
      LinearLayout linkageLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkageLayout == null) {
        break missingId;
      }

      id = R.id.ll_three_rank;
      LinearLayout llThreeRank = ViewBindings.findChildViewById(rootView, id);
      if (llThreeRank == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      // Looked up as a plain View because it is the root of an included layout; its nested binding
      // is built only after it is known to exist.
      View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // Any failure inside the nested bind surfaces from here, before the lookups for the
      // remaining views run.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rv_monthly_list;
      RecyclerView rvMonthlyList = ViewBindings.findChildViewById(rootView, id);
      if (rvMonthlyList == null) {
        break missingId;
      }

      id = R.id.sl_integrate;
      ConstraintLayout slIntegrate = ViewBindings.findChildViewById(rootView, id);
      if (slIntegrate == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.sv_scrollview;
      NestedScrollView svScrollview = ViewBindings.findChildViewById(rootView, id);
      if (svScrollview == null) {
        break missingId;
      }

      id = R.id.tv_gold_medal;
      TextView tvGoldMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldMedal == null) {
        break missingId;
      }

      id = R.id.tv_rank_one_integral_num;
      TextView tvRankOneIntegralNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankOneIntegralNum == null) {
        break missingId;
      }

      id = R.id.tv_rank_three_integral_num;
      TextView tvRankThreeIntegralNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankThreeIntegralNum == null) {
        break missingId;
      }

      id = R.id.tv_rank_three_name;
      TextView tvRankThreeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankThreeName == null) {
        break missingId;
      }

      id = R.id.tv_rank_three_num;
      TextView tvRankThreeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankThreeNum == null) {
        break missingId;
      }

      id = R.id.tv_rank_two_integral_num;
      TextView tvRankTwoIntegralNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTwoIntegralNum == null) {
        break missingId;
      }

      id = R.id.tv_rank_two_name;
      TextView tvRankTwoName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTwoName == null) {
        break missingId;
      }

      id = R.id.tv_rank_two_num;
      TextView tvRankTwoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTwoNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_rank;
      TextView tvUserRank = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRank == null) {
        break missingId;
      }

      id = R.id.tv_user_score;
      TextView tvUserScore = ViewBindings.findChildViewById(rootView, id);
      if (tvUserScore == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ModuleActivityCompleteRankListBinding((LinearLayout) rootView, ivPt, ivRankOne,
          ivRankTherr, ivRankTwo, ivUserPortrait, linkageLayout, llThreeRank, binding_rlPageTitle,
          rvMonthlyList, slIntegrate, smartRefresh, svScrollview, tvGoldMedal, tvRankOneIntegralNum,
          tvRankThreeIntegralNum, tvRankThreeName, tvRankThreeNum, tvRankTwoIntegralNum,
          tvRankTwoName, tvRankTwoNum, tvUserName, tvUserRank, tvUserScore);
    }
    // getResourceName returns the full package:type/entry form, so a missing iv_pt gives a message
    // ending in com.lorlanex.app.yunqi:id/iv_pt; if id is not a known resource it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so it passes through inflate to the caller
    // unless that caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
