/*
 * Binds the views of the module_recycler_item_serach_news layout so a caller can reach its four
 * text views through typed fields instead of repeated id lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds each child by id and then either builds an
 * instance or throws an exception naming the first id it could not find. An instance holds only
 * the references set once in the private constructor.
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

public final class ModuleRecyclerItemSerachNewsBinding implements ViewBinding {
  /**
   * The outermost RelativeLayout of the row, returned by getRoot. bind casts the given root to
   * this type, so a root of any other class fails with ClassCastException.
   */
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

  private ModuleRecyclerItemSerachNewsBinding(@NonNull RelativeLayout rootView,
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
  public static ModuleRecyclerItemSerachNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemSerachNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets the inflater use parent to build the
    // root's layout params while keeping attachment optional. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.module_recycler_item_serach_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemSerachNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first gap. If tv_date and tv_source are both
    // absent, id still holds R.id.tv_date at the break, so only tv_date is reported and tv_name
    // and tv_source are never looked up.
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

      return new ModuleRecyclerItemSerachNewsBinding((RelativeLayout) rootView, tvBrowse, tvDate,
          tvName, tvSource);
    }
    // Turns the numeric id into its full resource name, of the form package:type/entry, so the
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
