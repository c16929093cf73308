/*
 * Binds the module_activity_integral_rank layout, whose root is a RelativeLayout. inflate builds
 * the view tree and bind resolves eighteen children: five ImageViews, a LinearLayout, a
 * RecyclerView, a SmartRefreshLayout and ten TextViews. Fields, constructor parameters and lookups
 * all follow the same order, sorted by ID name. The first view that is not found stops binding
 * with a NullPointerException naming its ID. Otherwise one object holding every view is returned,
 * and callers reach each view through its public final field.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ModuleActivityIntegralRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPt;

  @NonNull
  public final ImageView ivRankOne;

  /**
   * Keeps the spelling therr of the layout ID iv_rank_therr. The ID and this field must be changed
   * together, or bind will no longer find the view.
   */
  @NonNull
  public final ImageView ivRankTherr;

  @NonNull
  public final ImageView ivRankTwo;

  @NonNull
  public final ImageView ivUserPortrait;

  @NonNull
  public final LinearLayout llThreeRank;

  @NonNull
  public final RecyclerView rvRank;

  /**
   * A view class from the SmartRefresh library. The class must be available at runtime for the
   * layout to inflate, and it is looked up by ID like the platform views.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRankOneIntegralNum;

  @NonNull
  public final TextView tvRankOneName;

  @NonNull
  public final TextView tvRankThreeIntegralNum;

  @NonNull
  public final TextView tvRankThreeName;

  @NonNull
  public final TextView tvRankTwoIntegralNum;

  @NonNull
  public final TextView tvRankTwoName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRank;

  @NonNull
  public final TextView tvUserScore;

  /**
   * Ten TextView parameters sit in a row and are passed positionally from bind. If this list and
   * the call in bind were reordered differently, the code would still compile but the views would
   * land in the wrong fields.
   */
  private ModuleActivityIntegralRankBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPt, @NonNull ImageView ivRankOne, @NonNull ImageView ivRankTherr,
      @NonNull ImageView ivRankTwo, @NonNull ImageView ivUserPortrait,
      @NonNull LinearLayout llThreeRank, @NonNull RecyclerView rvRank,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvLeft,
      @NonNull TextView tvRankOneIntegralNum, @NonNull TextView tvRankOneName,
      @NonNull TextView tvRankThreeIntegralNum, @NonNull TextView tvRankThreeName,
      @NonNull TextView tvRankTwoIntegralNum, @NonNull TextView tvRankTwoName,
      @NonNull TextView tvUserName, @NonNull TextView tvUserRank, @NonNull TextView tvUserScore) {
    this.rootView = rootView;
    this.ivPt = ivPt;
    this.ivRankOne = ivRankOne;
    this.ivRankTherr = ivRankTherr;
    this.ivRankTwo = ivRankTwo;
    this.ivUserPortrait = ivUserPortrait;
    this.llThreeRank = llThreeRank;
    this.rvRank = rvRank;
    this.smartRefresh = smartRefresh;
    this.tvLeft = tvLeft;
    this.tvRankOneIntegralNum = tvRankOneIntegralNum;
    this.tvRankOneName = tvRankOneName;
    this.tvRankThreeIntegralNum = tvRankThreeIntegralNum;
    this.tvRankThreeName = tvRankThreeName;
    this.tvRankTwoIntegralNum = tvRankTwoIntegralNum;
    this.tvRankTwoName = tvRankTwoName;
    this.tvUserName = tvUserName;
    this.tvUserRank = tvUserRank;
    this.tvUserScore = tvUserScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The root then gets no parent layout params and is left
   * detached.
   */
  @NonNull
  public static ModuleActivityIntegralRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityIntegralRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params from parent, and inflate
    // returns the root rather than parent. When attachToParent is true, parent must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.module_activity_integral_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityIntegralRankBinding bind(@NonNull View rootView) {
    // ID of the view being looked up, reported if it is missing
    int id;
    // Each lookup records its ID before searching. A break therefore leaves id pointing at the
    // first view that could not be found.
    missingId: {
      id = R.id.iv_pt;
      ImageView ivPt = rootView.findViewById(R.id.iv_pt);
      if (ivPt == null) {
        break missingId;
      }

      id = R.id.iv_rank_one;
      ImageView ivRankOne = rootView.findViewById(R.id.iv_rank_one);
      if (ivRankOne == null) {
        break missingId;
      }

      id = R.id.iv_rank_therr;
      ImageView ivRankTherr = rootView.findViewById(R.id.iv_rank_therr);
      if (ivRankTherr == null) {
        break missingId;
      }

      id = R.id.iv_rank_two;
      ImageView ivRankTwo = rootView.findViewById(R.id.iv_rank_two);
      if (ivRankTwo == null) {
        break missingId;
      }

      id = R.id.iv_user_portrait;
      ImageView ivUserPortrait = rootView.findViewById(R.id.iv_user_portrait);
      if (ivUserPortrait == null) {
        break missingId;
      }

      id = R.id.ll_three_rank;
      LinearLayout llThreeRank = rootView.findViewById(R.id.ll_three_rank);
      if (llThreeRank == null) {
        break missingId;
      }

      // findViewById searches the whole tree below rootView. How the RecyclerView and
      // SmartRefreshLayout are nested in the layout does not affect this lookup.
      id = R.id.rv_rank;
      RecyclerView rvRank = rootView.findViewById(R.id.rv_rank);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smart_refresh);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(R.id.tv_left);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_rank_one_integral_num;
      TextView tvRankOneIntegralNum = rootView.findViewById(R.id.tv_rank_one_integral_num);
      if (tvRankOneIntegralNum == null) {
        break missingId;
      }

      id = R.id.tv_rank_one_name;
      TextView tvRankOneName = rootView.findViewById(R.id.tv_rank_one_name);
      if (tvRankOneName == null) {
        break missingId;
      }

      id = R.id.tv_rank_three_integral_num;
      TextView tvRankThreeIntegralNum = rootView.findViewById(R.id.tv_rank_three_integral_num);
      if (tvRankThreeIntegralNum == null) {
        break missingId;
      }

      id = R.id.tv_rank_three_name;
      TextView tvRankThreeName = rootView.findViewById(R.id.tv_rank_three_name);
      if (tvRankThreeName == null) {
        break missingId;
      }

      id = R.id.tv_rank_two_integral_num;
      TextView tvRankTwoIntegralNum = rootView.findViewById(R.id.tv_rank_two_integral_num);
      if (tvRankTwoIntegralNum == null) {
        break missingId;
      }

      id = R.id.tv_rank_two_name;
      TextView tvRankTwoName = rootView.findViewById(R.id.tv_rank_two_name);
      if (tvRankTwoName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_rank;
      TextView tvUserRank = rootView.findViewById(R.id.tv_user_rank);
      if (tvUserRank == null) {
        break missingId;
      }

      id = R.id.tv_user_score;
      TextView tvUserScore = rootView.findViewById(R.id.tv_user_score);
      if (tvUserScore == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException after the eighteen lookups pass.
      return new ModuleActivityIntegralRankBinding((RelativeLayout) rootView, ivPt, ivRankOne,
          ivRankTherr, ivRankTwo, ivUserPortrait, llThreeRank, rvRank, smartRefresh, tvLeft,
          tvRankOneIntegralNum, tvRankOneName, tvRankThreeIntegralNum, tvRankThreeName,
          tvRankTwoIntegralNum, tvRankTwoName, tvUserName, tvUserRank, tvUserScore);
    }
    // Example: if tv_user_rank is absent, the first sixteen lookups succeed and the seventeenth
    // breaks with id set to R.id.tv_user_rank. getResourceName then turns that ID into its full
    // name for the message, and tv_user_score is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
