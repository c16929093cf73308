/*
 * Gives typed access to the views of a list screen with a LinearLayout root. inflate creates the
 * tree and bind resolves eight required children in order, throwing with the first missing id's
 * name. Unlike plain findViewById, each lookup goes through ViewBindings.findChildViewById. The
 * binding's fields are final and set once, and getRoot returns the top LinearLayout.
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
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is fixed at construction, so a new tree always needs a new binding object.
 */
public final class ModuleFragmentCollectNewsBinding implements ViewBinding {
  /**
   * Filled from bind's argument cast to LinearLayout; any other root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCollectAllCourse;

  @NonNull
  public final RelativeLayout rlManage;

  @NonNull
  public final RecyclerView rvCollectNews;

  /**
   * Typed as the SmartRefreshLayout from com.scwang.smart.refresh.layout, so the layout element
   * with this id has to be that class.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvCollectDel;

  @NonNull
  public final TextView tvCollectNewsTitle;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private and reached only from bind, once every lookup has returned non-null.
   */
  private ModuleFragmentCollectNewsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlCollectAllCourse, @NonNull RelativeLayout rlManage, @NonNull RecyclerView rvCollectNews, @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvAllSelect, @NonNull TextView tvCollectDel, @NonNull TextView tvCollectNewsTitle, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rlCollectAllCourse = rlCollectAllCourse;
    this.rlManage = rlManage;
    this.rvCollectNews = rvCollectNews;
    this.smartRefresh = smartRefresh;
    this.tvAllSelect = tvAllSelect;
    this.tvCollectDel = tvCollectDel;
    this.tvCollectNewsTitle = tvCollectNewsTitle;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentCollectNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentCollectNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the manual addView needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_fragment_collect_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentCollectNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the missing view; for
    // example, if tv_collect_del is absent, five lookups succeed and then the message names
    // tv_collect_del.
    missingId: {
      id = R.id.rl_collect_all_course;
      // findChildViewById searches only the root's children and their subtrees, not the root
      // itself, and it returns null if the root is not a ViewGroup.
      RelativeLayout rlCollectAllCourse = ViewBindings.findChildViewById(rootView, id);
      if (rlCollectAllCourse == null) {
        break missingId;
      }

      id = R.id.rl_manage;
      RelativeLayout rlManage = ViewBindings.findChildViewById(rootView, id);
      if (rlManage == null) {
        break missingId;
      }

      id = R.id.rv_collect_news;
      RecyclerView rvCollectNews = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectNews == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_collect_del;
      TextView tvCollectDel = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectDel == null) {
        break missingId;
      }

      id = R.id.tv_collect_news_title;
      TextView tvCollectNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // rootView is cast only here, after all eight lookups have succeeded.
      return new ModuleFragmentCollectNewsBinding((LinearLayout) rootView, rlCollectAllCourse, rlManage, rvCollectNews, smartRefresh, tvAllSelect, tvCollectDel, tvCollectNewsTitle, tvEmpty);
    }
    // Reached only by a break; getResourceName gives the id as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
