/*
 * Binds the module_recycler_item_collect_news layout to typed references: a RelativeLayout root
 * and four TextViews for browse, date, name and source. The inflate overloads build the tree and
 * pass its root to bind; bind also accepts a root inflated elsewhere. All four lookups must
 * succeed before the private constructor runs, so an instance never has a null field.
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

public final class ModuleRecyclerItemCollectNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBrowse;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSource;

  private ModuleRecyclerItemCollectNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBrowse, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.tvBrowse = tvBrowse;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemCollectNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is created without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemCollectNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater build the root's layout params, and attachToRoot false
    // keeps the returned view the item root that bind searches.
    View root = inflater.inflate(R.layout.module_recycler_item_collect_news, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemCollectNewsBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_browse;
      TextView tvBrowse = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowse == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // The layout's root element must be a RelativeLayout for this cast to succeed.
      return new ModuleRecyclerItemCollectNewsBinding((RelativeLayout) rootView, tvBrowse, tvDate,
          tvName, tvSource);
    }
    // getResourceName turns the int id into its package:id/entry name, e.g. the message ends in
    // id/tv_source when only that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
