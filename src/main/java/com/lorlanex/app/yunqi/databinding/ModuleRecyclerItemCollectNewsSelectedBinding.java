/*
 * Binds one collected-news list row: the layout is inflated, eleven child views are looked up by
 * id, and the RelativeLayout root fills the remaining field, so callers reach every part of the
 * row without repeated findViewById calls. Both inflate overloads end in bind, which is also the
 * entry point when a row view already exists, such as a recycled one. bind checks the views in a
 * fixed order and stops at the first one absent, and since the private constructor is reached only
 * after all checks pass, a returned binding never holds a null view. rlNewsItem and the root are
 * the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.home.widget.JzvdStdShowTextureViewAfterAutoComplete;

public final class ModuleRecyclerItemCollectNewsSelectedBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so a layout whose top
   * element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCourseSelect;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final LinearLayout llNewsContent;

  @NonNull
  public final LinearLayout llSource;

  /**
   * Same object as rootView: bind assigns the root rather than looking up a child, so changes made
   * through this field apply to the whole row root.
   */
  @NonNull
  public final RelativeLayout rlNewsItem;

  @NonNull
  public final RelativeLayout rlPlayer;

  @NonNull
  public final TextView tvBrowseNum;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final JzvdStdShowTextureViewAfterAutoComplete videoplayer;

  @NonNull
  public final View viewLine;

  /**
   * Private so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ModuleRecyclerItemCollectNewsSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCourseSelect, @NonNull ShapeableImageView ivCover,
      @NonNull LinearLayout llNewsContent, @NonNull LinearLayout llSource,
      @NonNull RelativeLayout rlNewsItem, @NonNull RelativeLayout rlPlayer,
      @NonNull TextView tvBrowseNum, @NonNull TextView tvDate, @NonNull TextView tvSource,
      @NonNull TextView tvTitle, @NonNull JzvdStdShowTextureViewAfterAutoComplete videoplayer,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivCourseSelect = ivCourseSelect;
    this.ivCover = ivCover;
    this.llNewsContent = llNewsContent;
    this.llSource = llSource;
    this.rlNewsItem = rlNewsItem;
    this.rlPlayer = rlPlayer;
    this.tvBrowseNum = tvBrowseNum;
    this.tvDate = tvDate;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
    this.videoplayer = videoplayer;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemCollectNewsSelectedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout
    // attributes set on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemCollectNewsSelectedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params suit that container, but attachToRoot stays
    // false, which makes inflate return the row root itself; attaching is left to the check below.
    View root = inflater.inflate(R.layout.module_recycler_item_collect_news_selected, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemCollectNewsSelectedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, when a break happens, it still holds the id of the
      // view that was not found.
      id = R.id.iv_course_select;
      // The generic result is cast to the variable's type, so a view with this id but of an
      // unrelated type throws ClassCastException here instead of breaking out.
      ImageView ivCourseSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseSelect == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_news_content;
      LinearLayout llNewsContent = ViewBindings.findChildViewById(rootView, id);
      if (llNewsContent == null) {
        break missingId;
      }

      id = R.id.ll_source;
      LinearLayout llSource = ViewBindings.findChildViewById(rootView, id);
      if (llSource == null) {
        break missingId;
      }

      // No lookup for this field: the root fills it, and the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout rlNewsItem = (RelativeLayout) rootView;

      id = R.id.rl_player;
      RelativeLayout rlPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayer == null) {
        break missingId;
      }

      id = R.id.tv_browse_num;
      TextView tvBrowseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseNum == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      JzvdStdShowTextureViewAfterAutoComplete videoplayer = ViewBindings.findChildViewById(rootView, id);
      if (videoplayer == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is passed twice, as rootView and
      // as rlNewsItem.
      return new ModuleRecyclerItemCollectNewsSelectedBinding((RelativeLayout) rootView,
          ivCourseSelect, ivCover, llNewsContent, llSource, rlNewsItem, rlPlayer, tvBrowseNum,
          tvDate, tvSource, tvTitle, videoplayer, viewLine);
    }
    // Example: if tv_date is absent, id still holds R.id.tv_date, and getResourceName gives a name
    // of the form package:id/tv_date for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
