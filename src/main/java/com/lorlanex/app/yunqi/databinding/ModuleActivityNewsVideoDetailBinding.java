/*
 * Holds typed references to the views of one inflated layout whose root is a RelativeLayout: two
 * ImageViews, two LinearLayouts, two RelativeLayouts, nine TextViews and one
 * JzvdStdShowTextureViewAfterAutoComplete view. Callers get an instance either by inflating
 * through an inflate overload or by passing an existing root to bind; both routes end in bind. It
 * checks all sixteen ids in a fixed order. It then either returns a binding with every field set
 * or throws for the first id without a view.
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

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.home.widget.JzvdStdShowTextureViewAfterAutoComplete;

/**
 * Fields are final and filled only through the private constructor from bind, so a binding
 * instance is tied to one view tree for its whole life.
 */
public final class ModuleActivityNewsVideoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCollectIcon;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llLike;

  /**
   * This field is a LinearLayout although its name starts with rl; bind asks for the same type, so
   * the layout must declare a LinearLayout or subclass at rl_collect, or the assignment there
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlCollect;

  @NonNull
  public final RelativeLayout rlLike;

  @NonNull
  public final RelativeLayout rlPageTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBrowseNum;

  @NonNull
  public final TextView tvJianjie;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvNewsCollect;

  @NonNull
  public final TextView tvNewsDetail;

  @NonNull
  public final TextView tvNewsSource;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTitle;

  /**
   * The lookup assigns to this exact custom class, so the view at the videoplayer id must be that
   * class or a subclass of it.
   */
  @NonNull
  public final JzvdStdShowTextureViewAfterAutoComplete videoplayer;

  private ModuleActivityNewsVideoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCollectIcon, @NonNull ImageView ivLike, @NonNull LinearLayout llLike,
      @NonNull LinearLayout rlCollect, @NonNull RelativeLayout rlLike,
      @NonNull RelativeLayout rlPageTitle, @NonNull TextView tvBack, @NonNull TextView tvBrowseNum,
      @NonNull TextView tvJianjie, @NonNull TextView tvLikeNum, @NonNull TextView tvNewsCollect,
      @NonNull TextView tvNewsDetail, @NonNull TextView tvNewsSource, @NonNull TextView tvNewsTime,
      @NonNull TextView tvNewsTitle,
      @NonNull JzvdStdShowTextureViewAfterAutoComplete videoplayer) {
    this.rootView = rootView;
    this.ivCollectIcon = ivCollectIcon;
    this.ivLike = ivLike;
    this.llLike = llLike;
    this.rlCollect = rlCollect;
    this.rlLike = rlLike;
    this.rlPageTitle = rlPageTitle;
    this.tvBack = tvBack;
    this.tvBrowseNum = tvBrowseNum;
    this.tvJianjie = tvJianjie;
    this.tvLikeNum = tvLikeNum;
    this.tvNewsCollect = tvNewsCollect;
    this.tvNewsDetail = tvNewsDetail;
    this.tvNewsSource = tvNewsSource;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityNewsVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is created without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityNewsVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true, inflate would hand back parent instead of the
    // layout's root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.module_activity_news_video_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, as it is dereferenced without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityNewsVideoDetailBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block so its resource name can be reported.
    int id;
    // If tv_news_title were missing, id would hold that value at the break, videoplayer would not
    // be looked up at all, and the thrown message would name tv_news_title.
    missingId: {
      id = R.id.iv_collect_icon;
      // The result type is inferred from the local variable, so each lookup is cast to the
      // declared widget class when assigned.
      ImageView ivCollectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectIcon == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.rl_collect;
      LinearLayout rlCollect = ViewBindings.findChildViewById(rootView, id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rl_like;
      RelativeLayout rlLike = ViewBindings.findChildViewById(rootView, id);
      if (rlLike == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      RelativeLayout rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_browse_num;
      TextView tvBrowseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseNum == null) {
        break missingId;
      }

      id = R.id.tv_jianjie;
      TextView tvJianjie = ViewBindings.findChildViewById(rootView, id);
      if (tvJianjie == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_news_collect;
      TextView tvNewsCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsCollect == null) {
        break missingId;
      }

      id = R.id.tv_news_detail;
      TextView tvNewsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDetail == null) {
        break missingId;
      }

      id = R.id.tv_news_source;
      TextView tvNewsSource = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsSource == null) {
        break missingId;
      }

      id = R.id.tv_news_time;
      TextView tvNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTime == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      JzvdStdShowTextureViewAfterAutoComplete videoplayer = ViewBindings.findChildViewById(rootView, id);
      if (videoplayer == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast fails with ClassCastException if
      // the root passed to bind is not a RelativeLayout.
      return new ModuleActivityNewsVideoDetailBinding((RelativeLayout) rootView, ivCollectIcon,
          ivLike, llLike, rlCollect, rlLike, rlPageTitle, tvBack, tvBrowseNum, tvJianjie, tvLikeNum,
          tvNewsCollect, tvNewsDetail, tvNewsSource, tvNewsTime, tvNewsTitle, videoplayer);
    }
    // The numeric id is turned into its package:id/entry resource name so the exception message
    // names the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
