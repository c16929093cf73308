/*
 * Binds the views of module_activity_compete_rank to final, typed fields, eight children with no
 * included layouts. inflate creates the tree and passes its root to bind. bind looks up each id in
 * a fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * carries that id's resource name. The root is cast to LinearLayout, so the layout's top element
 * must be one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ModuleActivityCompeteRankBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed to the cast applied in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserPortrait;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRank;

  @NonNull
  public final TextView tvUserScore;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ModuleActivityCompeteRankBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserPortrait, @NonNull RecyclerView rvRank,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvLeft, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName, @NonNull TextView tvUserRank, @NonNull TextView tvUserScore) {
    this.rootView = rootView;
    this.ivUserPortrait = ivUserPortrait;
    this.rvRank = rvRank;
    this.smartRefresh = smartRefresh;
    this.tvLeft = tvLeft;
    this.tvTitle = tvTitle;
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
  public static ModuleActivityCompeteRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityCompeteRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root rather than the parent; the
    // parent, if any, only lends layout params.
    View root = inflater.inflate(R.layout.module_activity_compete_rank, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityCompeteRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this block bypasses the constructor; id still holds the failing lookup.
    missingId: {
      id = R.id.iv_user_portrait;
      // Because the lookup is generic, a view with this id but of another class throws
      // ClassCastException rather than taking the missing-view path.
      ImageView ivUserPortrait = rootView.findViewById(id);
      if (ivUserPortrait == null) {
        break missingId;
      }

      id = R.id.rv_rank;
      RecyclerView rvRank = rootView.findViewById(id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so only the first missing view is reported even if several
      // are absent.
      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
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

      // Arguments follow the constructor's parameter order.
      return new ModuleActivityCompeteRankBinding((LinearLayout) rootView, ivUserPortrait, rvRank,
          smartRefresh, tvLeft, tvTitle, tvUserName, tvUserRank, tvUserScore);
    }
    // For example, if tv_user_name and tv_user_score are both missing, binding stops at
    // tv_user_name, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
