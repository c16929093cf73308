/*
 * Binds the integral-award layout to typed references for its eight required children, one of
 * which is the included title bar held as its own nested binding. Both inflate overloads build the
 * view tree and call bind, which finds the children in order, builds the nested title binding, and
 * constructs the instance. The first child that is not found stops the lookups and triggers a
 * NullPointerException naming its resource.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.widget.NoScrollWebView;
import com.lorlanex.app.yunqi.home.widget.SmartScrollView;

public final class ModuleActivityIntegralAwardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlDetail;

  /**
   * A nested binding for the included title bar. Its inner views come from
   * ModuleIncludeCommTitleBinding.bind, called with the view found under rl_page_title.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RelativeLayout rlPdf;

  @NonNull
  public final SmartScrollView smartView;

  @NonNull
  public final TextView tvAwardTitle;

  @NonNull
  public final TextView tvFujian;

  @NonNull
  public final TextView tvPdf;

  @NonNull
  public final NoScrollWebView wvDetail;

  private ModuleActivityIntegralAwardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlDetail, @NonNull ModuleIncludeCommTitleBinding rlPageTitle,
      @NonNull RelativeLayout rlPdf, @NonNull SmartScrollView smartView,
      @NonNull TextView tvAwardTitle, @NonNull TextView tvFujian, @NonNull TextView tvPdf,
      @NonNull NoScrollWebView wvDetail) {
    this.rootView = rootView;
    this.rlDetail = rlDetail;
    this.rlPageTitle = rlPageTitle;
    this.rlPdf = rlPdf;
    this.smartView = smartView;
    this.tvAwardTitle = tvAwardTitle;
    this.tvFujian = tvFujian;
    this.tvPdf = tvPdf;
    this.wvDetail = wvDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityIntegralAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityIntegralAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only sets the root's layout parameters.
    View root = inflater.inflate(R.layout.module_activity_integral_award, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityIntegralAwardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups stop at the first null. For example, if both tv_fujian and tv_pdf are absent, only
    // tv_fujian is reported.
    missingId: {
      id = R.id.rl_detail;
      RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The title bar's binding is built right after its root is found, so a failure inside it
      // comes out before rl_pdf and the later views are checked.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rl_pdf;
      RelativeLayout rlPdf = ViewBindings.findChildViewById(rootView, id);
      if (rlPdf == null) {
        break missingId;
      }

      id = R.id.smart_view;
      SmartScrollView smartView = ViewBindings.findChildViewById(rootView, id);
      if (smartView == null) {
        break missingId;
      }

      id = R.id.tv_award_title;
      TextView tvAwardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardTitle == null) {
        break missingId;
      }

      id = R.id.tv_fujian;
      TextView tvFujian = ViewBindings.findChildViewById(rootView, id);
      if (tvFujian == null) {
        break missingId;
      }

      id = R.id.tv_pdf;
      TextView tvPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvPdf == null) {
        break missingId;
      }

      id = R.id.wv_detail;
      NoScrollWebView wvDetail = ViewBindings.findChildViewById(rootView, id);
      if (wvDetail == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws a ClassCastException.
      return new ModuleActivityIntegralAwardBinding((RelativeLayout) rootView, rlDetail,
          binding_rlPageTitle, rlPdf, smartView, tvAwardTitle, tvFujian, tvPdf, wvDetail);
    }
    // Converts the id kept by the break into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
