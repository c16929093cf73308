/*
 * Holds typed references to the views of one inflated layout whose root is a RelativeLayout: an
 * EditText, a FlowContentLayout, two ImageViews, five RelativeLayout containers, six TextViews, a
 * RotationLoadingView and a ViewPager. Both inflate overloads build the view tree and pass its
 * root to bind, which is also the entry point for a view inflated elsewhere. bind looks up every
 * child by id in a fixed order. It builds the binding only when all seventeen are found; otherwise
 * it throws, naming the first id that had no view.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.home.widget.RotationLoadingView;
import com.lorlanex.app.yunqi.home.widget.flow.FlowContentLayout;

/**
 * The private constructor leaves bind as the only way to get an instance, so every field below has
 * passed a null check before it is stored and never changes afterwards.
 */
public final class ModuleActivityNewsCourseSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FlowContentLayout flowLayout;

  @NonNull
  public final ImageView ivDelAll;

  @NonNull
  public final ImageView ivDelSearch;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlPageTitle;

  @NonNull
  public final RelativeLayout rlRecord;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvDocument;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final TextView tvSearchTitle;

  @NonNull
  public final RotationLoadingView viewLoading;

  @NonNull
  public final ViewPager vpSearch;

  /**
   * Only copies references; all checking happens in bind before this runs.
   */
  private ModuleActivityNewsCourseSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull FlowContentLayout flowLayout,
      @NonNull ImageView ivDelAll, @NonNull ImageView ivDelSearch,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlLoading,
      @NonNull RelativeLayout rlPageTitle, @NonNull RelativeLayout rlRecord,
      @NonNull RelativeLayout rlTab, @NonNull TextView tvAll, @NonNull TextView tvCourse,
      @NonNull TextView tvDocument, @NonNull TextView tvNews, @NonNull TextView tvSearchCancel,
      @NonNull TextView tvSearchTitle, @NonNull RotationLoadingView viewLoading,
      @NonNull ViewPager vpSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flowLayout = flowLayout;
    this.ivDelAll = ivDelAll;
    this.ivDelSearch = ivDelSearch;
    this.rlContent = rlContent;
    this.rlLoading = rlLoading;
    this.rlPageTitle = rlPageTitle;
    this.rlRecord = rlRecord;
    this.rlTab = rlTab;
    this.tvAll = tvAll;
    this.tvCourse = tvCourse;
    this.tvDocument = tvDocument;
    this.tvNews = tvNews;
    this.tvSearchCancel = tvSearchCancel;
    this.tvSearchTitle = tvSearchTitle;
    this.viewLoading = viewLoading;
    this.vpSearch = vpSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityNewsCourseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // root's layout_width and layout_height attributes are not applied; prefer the three-argument
    // form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityNewsCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here so that inflate returns the layout's own root rather than
    // parent, which is what bind needs; parent is still passed so the root gets layout params
    // suited to it.
    View root = inflater.inflate(R.layout.module_activity_news_course_search, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityNewsCourseSearchBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block so its resource name can be reported.
    int id;
    // Each step assigns id before its lookup, so at a break the variable already holds the id that
    // failed; the remaining ids are never checked, so when several views are absent only the
    // earliest in this order is named.
    missingId: {
      id = R.id.et_search;
      // findChildViewById searches beneath rootView and returns null when no child carries the id,
      // which turns an absent view into a break rather than an exception at this point.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowContentLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.iv_del_all;
      ImageView ivDelAll = ViewBindings.findChildViewById(rootView, id);
      if (ivDelAll == null) {
        break missingId;
      }

      id = R.id.iv_del_search;
      ImageView ivDelSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivDelSearch == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      RelativeLayout rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }

      id = R.id.rl_record;
      RelativeLayout rlRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlRecord == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_document;
      TextView tvDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvDocument == null) {
        break missingId;
      }

      id = R.id.tv_news;
      TextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      TextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      id = R.id.view_loading;
      RotationLoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.vp_search;
      ViewPager vpSearch = ViewBindings.findChildViewById(rootView, id);
      if (vpSearch == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; a root of any other type passes
      // every lookup above and then fails here with a ClassCastException.
      return new ModuleActivityNewsCourseSearchBinding((RelativeLayout) rootView, etSearch,
          flowLayout, ivDelAll, ivDelSearch, rlContent, rlLoading, rlPageTitle, rlRecord, rlTab,
          tvAll, tvCourse, tvDocument, tvNews, tvSearchCancel, tvSearchTitle, viewLoading,
          vpSearch);
    }
    // getResourceName gives a package:id/entry string, so a layout lacking the pager would produce
    // a message ending in :id/vp_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
