/*
 * Gives callers the root and eleven views of module_fragment_question_bank_rank as final typed
 * fields. inflate produces the view tree, bind looks the eleven IDs up one after another in
 * alphabetical field order and passes them to the private constructor, and getRoot returns the
 * RelativeLayout root. A missing ID stops bind at that point with a NullPointerException naming
 * it, so every returned binding has all fields set.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.lorlanex.app.yunqi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of module_fragment_question_bank_rank.
 */
public final class ModuleFragmentQuestionBankRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUserPortrait;

  @NonNull
  public final RelativeLayout rlMyRank;

  @NonNull
  public final RecyclerView rvRank;

  /**
   * Must be the com.lihang ShadowLayout class; another class under sl_score1 makes the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final ShadowLayout slScore1;

  /**
   * From com.scwang.smart.refresh.layout, a different package from the one the home and integral
   * detail bindings use, so the two SmartRefreshLayout types are not interchangeable.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvGotoExam;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRank;

  @NonNull
  public final TextView tvUserScore;

  /**
   * Arguments are positional and seven share a type, so swapping two of them here or in bind
   * compiles but binds the wrong view.
   */
  private ModuleFragmentQuestionBankRankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivUserPortrait, @NonNull RelativeLayout rlMyRank, @NonNull RecyclerView rvRank, @NonNull ShadowLayout slScore1, @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvEmpty, @NonNull TextView tvGotoExam, @NonNull TextView tvTime, @NonNull TextView tvUserName, @NonNull TextView tvUserRank, @NonNull TextView tvUserScore) {
    this.rootView = rootView;
    this.ivUserPortrait = ivUserPortrait;
    this.rlMyRank = rlMyRank;
    this.rvRank = rvRank;
    this.slScore1 = slScore1;
    this.smartRefresh = smartRefresh;
    this.tvEmpty = tvEmpty;
    this.tvGotoExam = tvGotoExam;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.tvUserRank = tvUserRank;
    this.tvUserScore = tvUserScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentQuestionBankRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentQuestionBankRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.module_fragment_question_bank_rank, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentQuestionBankRankBinding bind(@NonNull View rootView) {
    int id;
    // With a layout lacking tv_time, the seven lookups before it succeed, id stays at
    // R.id.tv_time, and the break lands below, where the message names that resource.
    missingId: {
      id = R.id.iv_user_portrait;
      ImageView ivUserPortrait = rootView.findViewById(id);
      if (ivUserPortrait == null) {
        break missingId;
      }

      id = R.id.rl_my_rank;
      RelativeLayout rlMyRank = rootView.findViewById(id);
      if (rlMyRank == null) {
        break missingId;
      }

      id = R.id.rv_rank;
      RecyclerView rvRank = rootView.findViewById(id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.sl_score1;
      ShadowLayout slScore1 = rootView.findViewById(id);
      if (slScore1 == null) {
        break missingId;
      }

      // smart_refresh is also used by other layouts, which does not clash, because findViewById
      // only searches under this rootView.
      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_goto_exam;
      TextView tvGotoExam = rootView.findViewById(id);
      if (tvGotoExam == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_rank;
      TextView tvUserRank = rootView.findViewById(id);
      if (tvUserRank == null) {
        break missingId;
      }

      id = R.id.tv_user_score;
      TextView tvUserScore = rootView.findViewById(id);
      if (tvUserScore == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ModuleFragmentQuestionBankRankBinding((RelativeLayout) rootView, ivUserPortrait, rlMyRank, rvRank, slScore1, smartRefresh, tvEmpty, tvGotoExam, tvTime, tvUserName, tvUserRank, tvUserScore);
    }
    // The ID is turned into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
