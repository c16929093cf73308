/*
 * Binds the module_recycler_search_event_item layout, whose root is itself the only bound view, a
 * TextView. The inflate overloads build that single view and pass it to bind. bind does no child
 * lookup and only checks for null and casts, so rootView and tvEventItem refer to the same object.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerSearchEventItemBinding implements ViewBinding {
  /**
   * The TextView that forms the whole layout. getRoot returns it with that type.
   */
  @NonNull
  private final TextView rootView;

  /**
   * The same TextView as rootView. Setting text through either field changes the one view.
   */
  @NonNull
  public final TextView tvEventItem;

  private ModuleRecyclerSearchEventItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvEventItem) {
    this.rootView = rootView;
    this.tvEventItem = tvEventItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerSearchEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerSearchEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching the single TextView is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_recycler_search_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerSearchEventItemBinding bind(@NonNull View rootView) {
    // Checks explicitly because the cast below accepts null. Without this check a null root would
    // yield a binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly instead of being searched for. A layout whose root is not a
    // TextView fails here with ClassCastException.
    TextView tvEventItem = (TextView) rootView;

    return new ModuleRecyclerSearchEventItemBinding((TextView) rootView, tvEventItem);
  }
}
