/*
 * Binds the module_activity_question_bank_rank layout, a RelativeLayout root, to a RecyclerView,
 * three TextViews and a ViewPager; it has no title include. The inflate overloads build the tree
 * and call bind. bind finds each view by ID in a fixed order. A missing view ends binding with a
 * NullPointerException naming its ID, and success returns an instance whose fields callers read
 * directly.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.app.yunqi.R;

/**
 * Holds the views of module_activity_question_bank_rank.
 */
public final class ModuleActivityQuestionBankRankBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout and handed back by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first, so it is the one reported when several views are missing.
   */
  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvTitleRank;

  @NonNull
  public final TextView tvTitleScore;

  @NonNull
  public final ViewPager vpRank;

  /**
   * Private; bind creates instances only after all five lookups succeed.
   */
  private ModuleActivityQuestionBankRankBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvRank, @NonNull TextView tvLeft, @NonNull TextView tvTitleRank, @NonNull TextView tvTitleScore, @NonNull ViewPager vpRank) {
    this.rootView = rootView;
    this.rvRank = rvRank;
    this.tvLeft = tvLeft;
    this.tvTitleRank = tvTitleRank;
    this.tvTitleScore = tvTitleScore;
    this.vpRank = vpRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityQuestionBankRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityQuestionBankRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attachment happens in the next step
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_activity_question_bank_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityQuestionBankRankBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that a break can report it by name.
    missingId: {
      id = R.id.rv_rank;
      RecyclerView rvRank = rootView.findViewById(id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_rank;
      TextView tvTitleRank = rootView.findViewById(id);
      if (tvTitleRank == null) {
        break missingId;
      }

      id = R.id.tv_title_score;
      TextView tvTitleScore = rootView.findViewById(id);
      if (tvTitleScore == null) {
        break missingId;
      }

      id = R.id.vp_rank;
      // A view under vp_rank that is not a ViewPager throws ClassCastException here instead of
      // breaking.
      ViewPager vpRank = rootView.findViewById(id);
      if (vpRank == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ModuleActivityQuestionBankRankBinding((RelativeLayout) rootView, rvRank, tvLeft, tvTitleRank, tvTitleScore, vpRank);
    }
    // Example: if only tv_title_score is missing, the first three lookups pass and id equals
    // R.id.tv_title_score when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
