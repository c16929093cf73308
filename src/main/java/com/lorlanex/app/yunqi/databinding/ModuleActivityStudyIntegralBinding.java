/*
 * Binds the views of the module_activity_study_integral layout to typed fields under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind. bind finds a
 * LinearLayout, two RelativeLayouts, a RecyclerView, six TextViews and a ViewPager in a fixed
 * order. Unlike the other bindings in this set, rl_page_title here is kept as a plain
 * RelativeLayout with no nested binding. The first absent ID stops the search and is reported in
 * the exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.app.yunqi.R;

/**
 * View binding for {@code module_activity_study_integral.xml}.
 */
public final class ModuleActivityStudyIntegralBinding implements ViewBinding {
  /**
   * Private root, returned only by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTab;

  /**
   * A plain RelativeLayout: bind stores the view with ID rl_page_title directly and builds no
   * nested binding for it.
   */
  @NonNull
  public final RelativeLayout rlPageTitle;

  @NonNull
  public final RelativeLayout rlSignInfo;

  @NonNull
  public final RecyclerView rvSign;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntegralDays;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTabDetail;

  @NonNull
  public final TextView tvTabRule;

  @NonNull
  public final ViewPager vpIntegral;

  /**
   * Arguments are positional, and six of them are TextViews. A swapped TextView argument in bind
   * would compile and fill the wrong field.
   */
  private ModuleActivityStudyIntegralBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTab, @NonNull RelativeLayout rlPageTitle,
      @NonNull RelativeLayout rlSignInfo, @NonNull RecyclerView rvSign,
      @NonNull TextView tvIntegral, @NonNull TextView tvIntegralDays, @NonNull TextView tvLeft,
      @NonNull TextView tvSign, @NonNull TextView tvTabDetail, @NonNull TextView tvTabRule,
      @NonNull ViewPager vpIntegral) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.rlPageTitle = rlPageTitle;
    this.rlSignInfo = rlSignInfo;
    this.rvSign = rvSign;
    this.tvIntegral = tvIntegral;
    this.tvIntegralDays = tvIntegralDays;
    this.tvLeft = tvLeft;
    this.tvSign = tvSign;
    this.tvTabDetail = tvTabDetail;
    this.tvTabRule = tvTabRule;
    this.vpIntegral = vpIntegral;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityStudyIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent layout params from this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityStudyIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params. The attaching
    // is left to addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_activity_study_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityStudyIntegralBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID name.
    int id;
    missingId: {
      // The assignment casts the found view to the declared type. A view with this ID of another
      // type throws ClassCastException rather than reaching the null check.
      LinearLayout llTab = rootView.findViewById(R.id.ll_tab);
      if (llTab == null) {
        id = R.id.ll_tab;
        break missingId;
      }

      // Found and null-checked like any other view, with no nested bind step.
      RelativeLayout rlPageTitle = rootView.findViewById(R.id.rl_page_title);
      if (rlPageTitle == null) {
        id = R.id.rl_page_title;
        break missingId;
      }

      RelativeLayout rlSignInfo = rootView.findViewById(R.id.rl_sign_info);
      if (rlSignInfo == null) {
        id = R.id.rl_sign_info;
        break missingId;
      }

      RecyclerView rvSign = rootView.findViewById(R.id.rv_sign);
      if (rvSign == null) {
        id = R.id.rv_sign;
        break missingId;
      }

      TextView tvIntegral = rootView.findViewById(R.id.tv_integral);
      if (tvIntegral == null) {
        id = R.id.tv_integral;
        break missingId;
      }

      TextView tvIntegralDays = rootView.findViewById(R.id.tv_integral_days);
      if (tvIntegralDays == null) {
        id = R.id.tv_integral_days;
        break missingId;
      }

      TextView tvLeft = rootView.findViewById(R.id.tv_left);
      if (tvLeft == null) {
        id = R.id.tv_left;
        break missingId;
      }

      TextView tvSign = rootView.findViewById(R.id.tv_sign);
      if (tvSign == null) {
        id = R.id.tv_sign;
        break missingId;
      }

      TextView tvTabDetail = rootView.findViewById(R.id.tv_tab_detail);
      if (tvTabDetail == null) {
        id = R.id.tv_tab_detail;
        break missingId;
      }

      TextView tvTabRule = rootView.findViewById(R.id.tv_tab_rule);
      if (tvTabRule == null) {
        id = R.id.tv_tab_rule;
        break missingId;
      }

      // Checked last. It is reported only when every earlier lookup succeeded.
      ViewPager vpIntegral = rootView.findViewById(R.id.vp_integral);
      if (vpIntegral == null) {
        id = R.id.vp_integral;
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a root of any other type throws
      // ClassCastException.
      return new ModuleActivityStudyIntegralBinding((RelativeLayout) rootView, llTab, rlPageTitle,
          rlSignInfo, rvSign, tvIntegral, tvIntegralDays, tvLeft, tvSign, tvTabDetail, tvTabRule,
          vpIntegral);
    }
    // Reached only via break. If tv_tab_rule and vp_integral are both absent, id holds
    // R.id.tv_tab_rule, and the message names package:id/tv_tab_rule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
