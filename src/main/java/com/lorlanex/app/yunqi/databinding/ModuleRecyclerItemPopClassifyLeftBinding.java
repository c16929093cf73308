/*
 * Binds the left-hand classify pop-up item layout. The root RelativeLayout is exposed both through
 * getRoot and as rlLeft. bind looks up the name text and the line view below it and throws when
 * either is missing. inflate builds the tree from the layout resource and always ends in bind.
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

public final class ModuleRecyclerItemPopClassifyLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final TextView tvClassifyName;

  @NonNull
  public final View viewLine;

  /**
   * Reached only from bind, after both child lookups have succeeded.
   */
  private ModuleRecyclerItemPopClassifyLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlLeft, @NonNull TextView tvClassifyName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rlLeft = rlLeft;
    this.tvClassifyName = tvClassifyName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemPopClassifyLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemPopClassifyLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root rather than parent. A given parent only
    // contributes layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.module_recycler_item_pop_classify_left, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemPopClassifyLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlLeft is the root itself, so it needs no lookup. The cast throws ClassCastException if
      // the layout's root is another view type.
      RelativeLayout rlLeft = (RelativeLayout) rootView;

      // Setting id before each lookup lets the code after the block report the first id not found,
      // for example view_line when only that view is absent.
      id = R.id.tv_classify_name;
      TextView tvClassifyName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ModuleRecyclerItemPopClassifyLeftBinding((RelativeLayout) rootView, rlLeft,
          tvClassifyName, viewLine);
    }
    // The id is resolved to its resource name, so the exception text names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
