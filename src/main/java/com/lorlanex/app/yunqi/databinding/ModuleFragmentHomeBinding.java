/*
 * Turns the module_fragment_home layout into an object with one final, typed field per view, 28
 * views in all under a RelativeLayout root. Either inflate overload inflates the layout and passes
 * the result to bind. bind looks each view up by ID in a fixed alphabetical order inside a
 * labelled block and reaches the private constructor only when every lookup succeeded. The first
 * absent view breaks out of the block and becomes a NullPointerException naming its ID, so no
 * binding exists with any field left unset.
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
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.home.widget.AutoVerticalTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Instances do not change after construction: every field is final, set once by the constructor,
 * and only bind calls that constructor.
 */
public final class ModuleFragmentHomeBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it already typed as RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view under banner_view must be this Banner class; a view of another class under that ID
   * makes the typed assignment in bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final ImageView ivPlayClose;

  @NonNull
  public final ImageView ivPlayStart;

  @NonNull
  public final ImageView ivRankOne;

  /**
   * The field and the R.id.iv_rank_therr lookup in bind share this spelling, so a rename has to
   * change the field, the lookup and the layout ID together.
   */
  @NonNull
  public final ImageView ivRankTherr;

  @NonNull
  public final ImageView ivRankTwo;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final RelativeLayout rlIntegral;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final RelativeLayout rlRank;

  @NonNull
  public final RelativeLayout rlTask;

  @NonNull
  public final RecyclerView rvTask;

  /**
   * Typed as the SmartRefreshLayout from com.scwang.smartrefresh.layout, while the question bank
   * and search bindings use the class from com.scwang.smart.refresh.layout; the view in this
   * layout must match this import or bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvLookRank;

  @NonNull
  public final TextView tvPlayName;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvRankOneIntegralNum;

  @NonNull
  public final TextView tvRankOneName;

  @NonNull
  public final TextView tvRankTherrName;

  @NonNull
  public final TextView tvRankThreeIntegralNum;

  @NonNull
  public final TextView tvRankTitle;

  @NonNull
  public final TextView tvRankTwoIntegralNum;

  @NonNull
  public final TextView tvRankTwoName;

  @NonNull
  public final TextView tvSiteName;

  /**
   * Typed as the app's AutoVerticalTextView, so a plain TextView under tv_toutiao fails the
   * assignment in bind.
   */
  @NonNull
  public final AutoVerticalTextView tvToutiao;

  @NonNull
  public final ViewPager vpNavigation;

  /**
   * Arguments are positional and many share a type, so swapping two TextViews here or in the call
   * from bind still compiles but stores the wrong view in a field.
   */
  private ModuleFragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull Banner bannerView, @NonNull ImageView ivPlayClose, @NonNull ImageView ivPlayStart, @NonNull ImageView ivRankOne, @NonNull ImageView ivRankTherr, @NonNull ImageView ivRankTwo, @NonNull ImageView ivSignIn, @NonNull LinearLayout llPoints, @NonNull RelativeLayout rlIntegral, @NonNull RelativeLayout rlPlay, @NonNull RelativeLayout rlRank, @NonNull RelativeLayout rlTask, @NonNull RecyclerView rvTask, @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvIntegral, @NonNull TextView tvLookRank, @NonNull TextView tvPlayName, @NonNull TextView tvPlayTime, @NonNull TextView tvRankOneIntegralNum, @NonNull TextView tvRankOneName, @NonNull TextView tvRankTherrName, @NonNull TextView tvRankThreeIntegralNum, @NonNull TextView tvRankTitle, @NonNull TextView tvRankTwoIntegralNum, @NonNull TextView tvRankTwoName, @NonNull TextView tvSiteName, @NonNull AutoVerticalTextView tvToutiao, @NonNull ViewPager vpNavigation) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.ivPlayClose = ivPlayClose;
    this.ivPlayStart = ivPlayStart;
    this.ivRankOne = ivRankOne;
    this.ivRankTherr = ivRankTherr;
    this.ivRankTwo = ivRankTwo;
    this.ivSignIn = ivSignIn;
    this.llPoints = llPoints;
    this.rlIntegral = rlIntegral;
    this.rlPlay = rlPlay;
    this.rlRank = rlRank;
    this.rlTask = rlTask;
    this.rvTask = rvTask;
    this.smartRefresh = smartRefresh;
    this.tvIntegral = tvIntegral;
    this.tvLookRank = tvLookRank;
    this.tvPlayName = tvPlayName;
    this.tvPlayTime = tvPlayTime;
    this.tvRankOneIntegralNum = tvRankOneIntegralNum;
    this.tvRankOneName = tvRankOneName;
    this.tvRankTherrName = tvRankTherrName;
    this.tvRankThreeIntegralNum = tvRankThreeIntegralNum;
    this.tvRankTitle = tvRankTitle;
    this.tvRankTwoIntegralNum = tvRankTwoIntegralNum;
    this.tvRankTwoName = tvRankTwoName;
    this.tvSiteName = tvSiteName;
    this.tvToutiao = tvToutiao;
    this.vpNavigation = vpNavigation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ModuleFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; attaching
    // is done by hand below when asked.
    View root = inflater.inflate(R.layout.module_fragment_home, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentHomeBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when a break leaves the block it still
    // names the view that was not found.
    int id;
    // Each failed lookup breaks out of this block; control never falls off its end, because its
    // last statement returns.
    missingId: {
      id = R.id.banner_view;
      // findViewById searches rootView and everything under it, so views nested inside
      // smart_refresh or other containers are found from this one root.
      Banner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.iv_play_close;
      ImageView ivPlayClose = rootView.findViewById(id);
      if (ivPlayClose == null) {
        break missingId;
      }

      id = R.id.iv_play_start;
      ImageView ivPlayStart = rootView.findViewById(id);
      if (ivPlayStart == null) {
        break missingId;
      }

      id = R.id.iv_rank_one;
      ImageView ivRankOne = rootView.findViewById(id);
      if (ivRankOne == null) {
        break missingId;
      }

      id = R.id.iv_rank_therr;
      ImageView ivRankTherr = rootView.findViewById(id);
      if (ivRankTherr == null) {
        break missingId;
      }

      id = R.id.iv_rank_two;
      ImageView ivRankTwo = rootView.findViewById(id);
      if (ivRankTwo == null) {
        break missingId;
      }

      id = R.id.iv_sign_in;
      ImageView ivSignIn = rootView.findViewById(id);
      if (ivSignIn == null) {
        break missingId;
      }

      id = R.id.ll_points;
      LinearLayout llPoints = rootView.findViewById(id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.rl_integral;
      RelativeLayout rlIntegral = rootView.findViewById(id);
      if (rlIntegral == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = rootView.findViewById(id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.rl_rank;
      RelativeLayout rlRank = rootView.findViewById(id);
      if (rlRank == null) {
        break missingId;
      }

      id = R.id.rl_task;
      RelativeLayout rlTask = rootView.findViewById(id);
      if (rlTask == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = rootView.findViewById(id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_look_rank;
      TextView tvLookRank = rootView.findViewById(id);
      if (tvLookRank == null) {
        break missingId;
      }

      id = R.id.tv_play_name;
      TextView tvPlayName = rootView.findViewById(id);
      if (tvPlayName == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = rootView.findViewById(id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_rank_one_integral_num;
      TextView tvRankOneIntegralNum = rootView.findViewById(id);
      if (tvRankOneIntegralNum == null) {
        break missingId;
      }

      id = R.id.tv_rank_one_name;
      TextView tvRankOneName = rootView.findViewById(id);
      if (tvRankOneName == null) {
        break missingId;
      }

      id = R.id.tv_rank_therr_name;
      TextView tvRankTherrName = rootView.findViewById(id);
      if (tvRankTherrName == null) {
        break missingId;
      }

      id = R.id.tv_rank_three_integral_num;
      TextView tvRankThreeIntegralNum = rootView.findViewById(id);
      if (tvRankThreeIntegralNum == null) {
        break missingId;
      }

      // If only tv_rank_title were absent, the 22 lookups before it succeed, id is left at
      // R.id.tv_rank_title, and the exception names that resource; with two views absent only the
      // earlier one in this order is reported.
      id = R.id.tv_rank_title;
      TextView tvRankTitle = rootView.findViewById(id);
      if (tvRankTitle == null) {
        break missingId;
      }

      id = R.id.tv_rank_two_integral_num;
      TextView tvRankTwoIntegralNum = rootView.findViewById(id);
      if (tvRankTwoIntegralNum == null) {
        break missingId;
      }

      id = R.id.tv_rank_two_name;
      TextView tvRankTwoName = rootView.findViewById(id);
      if (tvRankTwoName == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = rootView.findViewById(id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.tv_toutiao;
      AutoVerticalTextView tvToutiao = rootView.findViewById(id);
      if (tvToutiao == null) {
        break missingId;
      }

      id = R.id.vp_navigation;
      ViewPager vpNavigation = rootView.findViewById(id);
      if (vpNavigation == null) {
        break missingId;
      }

      // Reached only after all 28 lookups returned non-null; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ModuleFragmentHomeBinding((RelativeLayout) rootView, bannerView, ivPlayClose, ivPlayStart, ivRankOne, ivRankTherr, ivRankTwo, ivSignIn, llPoints, rlIntegral, rlPlay, rlRank, rlTask, rvTask, smartRefresh, tvIntegral, tvLookRank, tvPlayName, tvPlayTime, tvRankOneIntegralNum, tvRankOneName, tvRankTherrName, tvRankThreeIntegralNum, tvRankTitle, tvRankTwoIntegralNum, tvRankTwoName, tvSiteName, tvToutiao, vpNavigation);
    }
    // getResourceName gives the ID in the form package:id/name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that wants to handle a missing view must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
