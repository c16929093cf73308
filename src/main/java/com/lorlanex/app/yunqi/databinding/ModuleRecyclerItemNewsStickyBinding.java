/*
 * Inflates the news list's sticky item layout and binds four TextViews under its RelativeLayout
 * root. bind searches for them in field order: browse count, source, title, then tv_zhiding. The
 * first absent ID stops the search and goes into a NullPointerException; otherwise all four and
 * the cast root build the binding.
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

public final class ModuleRecyclerItemNewsStickyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBrowseNum;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZhiding;

  private ModuleRecyclerItemNewsStickyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBrowseNum, @NonNull TextView tvSource, @NonNull TextView tvTitle,
      @NonNull TextView tvZhiding) {
    this.rootView = rootView;
    this.tvBrowseNum = tvBrowseNum;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
    this.tvZhiding = tvZhiding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemNewsStickyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemNewsStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout parameters during inflation. Attachment is left to
    // addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.module_recycler_item_news_sticky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemNewsStickyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // The order of these lookups decides the message. If tv_source and tv_zhiding were both
      // absent, the search breaks at tv_source, so only that name is reported.
      id = R.id.tv_browse_num;
      TextView tvBrowseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseNum == null) {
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

      // tv_zhiding is checked last, so it is named only when the first three lookups have all
      // succeeded.
      id = R.id.tv_zhiding;
      TextView tvZhiding = ViewBindings.findChildViewById(rootView, id);
      if (tvZhiding == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a RelativeLayout.
      return new ModuleRecyclerItemNewsStickyBinding((RelativeLayout) rootView, tvBrowseNum,
          tvSource, tvTitle, tvZhiding);
    }
    // getResourceName converts the failing lookup's ID, still held in id, into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
