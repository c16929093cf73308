/*
 * Binds the right-hand classify pop-up item layout to five typed child views under a
 * RelativeLayout root. inflate builds the tree from the layout resource, optionally adds it to a
 * parent, then calls bind. bind looks each child up by id in a fixed order and, on the first miss,
 * throws with that id's resource name. Because the constructor is private, every binding seen by
 * callers has all five references non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemPopClassifyRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Typed as LinearLayout, and the lookup in bind casts to that type unchecked. The view under
   * rl_title must be a LinearLayout, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final TextView tvClassifyName;

  @NonNull
  public final TextView tvClassifyTitle;

  @NonNull
  public final View viewZw;

  /**
   * Private so that only bind, after its null checks, can build an instance.
   */
  private ModuleRecyclerItemPopClassifyRightBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContent, @NonNull LinearLayout rlTitle,
      @NonNull TextView tvClassifyName, @NonNull TextView tvClassifyTitle,
      @NonNull View viewZw) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.rlTitle = rlTitle;
    this.tvClassifyName = tvClassifyName;
    this.tvClassifyTitle = tvClassifyTitle;
    this.viewZw = viewZw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemPopClassifyRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemPopClassifyRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.module_recycler_item_pop_classify_right, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. A null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemPopClassifyRightBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that was searched for last.
    missingId: {
      id = R.id.rl_content;
      // findChildViewById searches only the views below rootView, not rootView itself. An id
      // placed on the root would therefore not be found.
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_classify_name;
      TextView tvClassifyName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyName == null) {
        break missingId;
      }

      id = R.id.tv_classify_title;
      TextView tvClassifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyTitle == null) {
        break missingId;
      }

      // view_zw is looked up last, so it is reported only when the four earlier ids were all
      // found.
      id = R.id.view_zw;
      View viewZw = ViewBindings.findChildViewById(rootView, id);
      if (viewZw == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ModuleRecyclerItemPopClassifyRightBinding((RelativeLayout) rootView, rlContent,
          rlTitle, tvClassifyName, tvClassifyTitle, viewZw);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
