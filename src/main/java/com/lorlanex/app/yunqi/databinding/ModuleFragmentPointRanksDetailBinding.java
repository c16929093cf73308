/*
 * Binds the module_fragment_point_ranks_detail layout to 27 public final view fields plus a
 * private RelativeLayout root. The one-argument inflate delegates to the three-argument one, which
 * inflates the layout, optionally adds it to a parent and hands the root to bind. bind looks up
 * each required id beneath the root in field order. Only when every lookup succeeds does it cast
 * the root and call the private constructor; otherwise the first failed lookup throws a
 * NullPointerException naming that id.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.util.NoScrollListView;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds no state beyond the view references set in its constructor, and nothing here reassigns or
 * clears them.
 */
public final class ModuleFragmentPointRanksDetailBinding implements ViewBinding {
    /**
     * All 27 fields below are non-null for any instance. bind is the only caller of the private
     * constructor, and it breaks out before reaching it whenever a lookup returns null.
     */
    public final ImageView ivPt;
    public final ImageView ivRankOne;
    public final ImageView ivRankTherr;
    public final ImageView ivRankTwo;
    public final ImageView ivUserPortrait;
    public final LinearLayout lin;
    public final LinearLayout linkageLayout;
    public final LinearLayout llThreeRank;
    public final RelativeLayout rlMonthly;
    public final RelativeLayout rlMyRank;
    public final NoScrollListView rvMonthlyList;
    public final ShadowLayout slIntegrate;
    public final SmartRefreshLayout smartRefresh;
    public final ScrollView svScrollview;
    public final TextView tvGoldMedal;
    public final TextView tvMonthly;
    public final TextView tvRankOneIntegralNum;
    public final TextView tvRankThreeIntegralNum;
    public final TextView tvRankThreeName;
    public final TextView tvRankThreeNum;
    public final TextView tvRankTwoIntegralNum;
    public final TextView tvRankTwoName;
    public final TextView tvRankTwoNum;
    public final TextView tvUserName;
    public final TextView tvUserRank;
    public final TextView tvUserScore;
    public final TextView tvUserScoreTitle;
    /**
     * Returned by getRoot. It is the same view that was passed to bind, narrowed to
     * RelativeLayout.
     */
    private final RelativeLayout rootView;

    /**
     * Only bind calls this, passing rootView first and then the 27 views in field declaration
     * order. Because many parameters share the TextView type, swapping two arguments still
     * compiles but silently binds each field to the other's view.
     */
    private ModuleFragmentPointRanksDetailBinding(RelativeLayout rootView, ImageView ivPt,
            ImageView ivRankOne, ImageView ivRankTherr, ImageView ivRankTwo,
            ImageView ivUserPortrait, LinearLayout lin, LinearLayout linkageLayout,
            LinearLayout llThreeRank, RelativeLayout rlMonthly, RelativeLayout rlMyRank,
            NoScrollListView rvMonthlyList, ShadowLayout slIntegrate, SmartRefreshLayout smartRefresh,
            ScrollView svScrollview, TextView tvGoldMedal, TextView tvMonthly,
            TextView tvRankOneIntegralNum, TextView tvRankThreeIntegralNum, TextView tvRankThreeName,
            TextView tvRankThreeNum, TextView tvRankTwoIntegralNum, TextView tvRankTwoName,
            TextView tvRankTwoNum, TextView tvUserName, TextView tvUserRank, TextView tvUserScore,
            TextView tvUserScoreTitle) {
        this.rootView = rootView;
        this.ivPt = ivPt;
        this.ivRankOne = ivRankOne;
        this.ivRankTherr = ivRankTherr;
        this.ivRankTwo = ivRankTwo;
        this.ivUserPortrait = ivUserPortrait;
        this.lin = lin;
        this.linkageLayout = linkageLayout;
        this.llThreeRank = llThreeRank;
        this.rlMonthly = rlMonthly;
        this.rlMyRank = rlMyRank;
        this.rvMonthlyList = rvMonthlyList;
        this.slIntegrate = slIntegrate;
        this.smartRefresh = smartRefresh;
        this.svScrollview = svScrollview;
        this.tvGoldMedal = tvGoldMedal;
        this.tvMonthly = tvMonthly;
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
        this.tvUserScoreTitle = tvUserScoreTitle;
    }

    /**
     * Returns the RelativeLayout that bind received, the top of the tree in which all fields were
     * found.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to calling the three-argument inflate with a null parent and attachToParent
     * false, so the resulting root has no parent and no layout params from one.
     */
    public static ModuleFragmentPointRanksDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ModuleFragmentPointRanksDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root. Passing true
        // would return parent instead, and bind would then search beneath parent and cast parent
        // to RelativeLayout.
        View root = inflater.inflate(R.layout.module_fragment_point_ranks_detail, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation places the root the same way the inflater would,
            // while keeping root as the value passed to bind. A null parent with attachToParent
            // true fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs 27 lookups in the order of the field declarations and stops at the first one that
     * returns null. On a complete layout this costs one findChildViewById per field; on a broken
     * one it ends early.
     */
    public static ModuleFragmentPointRanksDetailBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The label marks the exit for every failed lookup. A break skips the remaining lookups
        // and the return, landing at the getResourceName call with id left at the failing entry.
        // If, say, only tv_monthly and tv_user_name were absent, tv_monthly is checked first and
        // is the one reported.
        missingId: {
            id = R.id.iv_pt;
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

            id = R.id.lin;
            LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
            if (lin == null) {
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

            id = R.id.rl_monthly;
            RelativeLayout rlMonthly = ViewBindings.findChildViewById(rootView, id);
            if (rlMonthly == null) {
                break missingId;
            }

            id = R.id.rl_my_rank;
            RelativeLayout rlMyRank = ViewBindings.findChildViewById(rootView, id);
            if (rlMyRank == null) {
                break missingId;
            }

            id = R.id.rv_monthly_list;
            // findChildViewById is generic, so assigning its result to a NoScrollListView variable
            // casts the found view. If the view with this id is some other class, bind throws
            // ClassCastException here instead of the missing-view exception.
            NoScrollListView rvMonthlyList = ViewBindings.findChildViewById(rootView, id);
            if (rvMonthlyList == null) {
                break missingId;
            }

            id = R.id.sl_integrate;
            ShadowLayout slIntegrate = ViewBindings.findChildViewById(rootView, id);
            if (slIntegrate == null) {
                break missingId;
            }

            id = R.id.smart_refresh;
            SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.sv_scrollview;
            ScrollView svScrollview = ViewBindings.findChildViewById(rootView, id);
            if (svScrollview == null) {
                break missingId;
            }

            id = R.id.tv_gold_medal;
            TextView tvGoldMedal = ViewBindings.findChildViewById(rootView, id);
            if (tvGoldMedal == null) {
                break missingId;
            }

            id = R.id.tv_monthly;
            TextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthly == null) {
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

            id = R.id.tv_user_score_title;
            TextView tvUserScoreTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUserScoreTitle == null) {
                break missingId;
            }

            // Reached only after all 27 lookups have succeeded. Nothing above checks the type of
            // rootView, so a root of another type throws ClassCastException at this cast.
            return new ModuleFragmentPointRanksDetailBinding((RelativeLayout) rootView, ivPt,
                    ivRankOne, ivRankTherr, ivRankTwo, ivUserPortrait, lin, linkageLayout,
                    llThreeRank, rlMonthly, rlMyRank, rvMonthlyList, slIntegrate, smartRefresh,
                    svScrollview, tvGoldMedal, tvMonthly, tvRankOneIntegralNum,
                    tvRankThreeIntegralNum, tvRankThreeName, tvRankThreeNum, tvRankTwoIntegralNum,
                    tvRankTwoName, tvRankTwoNum, tvUserName, tvUserRank, tvUserScore,
                    tvUserScoreTitle);
        }
        // Reuses the last assigned id, which the labeled block guarantees is the one whose lookup
        // failed. getResourceName turns it into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown on purpose, so a layout that lacks a required id fails right
        // away at bind instead of later at the first use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
