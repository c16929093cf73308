/*
 * Inflates the event list item layout and binds one child TextView. Its LinearLayout root is
 * exposed twice: through getRoot and as the tvCategoryItem field. bind needs only that one child
 * and throws, naming its ID, when the child is absent.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root view itself to this field.
   */
  @NonNull
  public final LinearLayout tvCategoryItem;

  @NonNull
  public final TextView tvEventItem;

  private ModuleRecyclerItemEventBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tvCategoryItem, @NonNull TextView tvEventItem) {
    this.rootView = rootView;
    this.tvCategoryItem = tvCategoryItem;
    this.tvEventItem = tvEventItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. addView does the attaching, and it throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.module_recycler_item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemEventBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    LinearLayout tvCategoryItem = (LinearLayout) rootView;

    int id;
    missingId: {
      // The root needs no lookup because it is the view passed in. Only tv_event_item is searched,
      // and when it is absent id still holds its value for the message below.
      id = R.id.tv_event_item;
      TextView tvEventItem = ViewBindings.findChildViewById(rootView, id);
      if (tvEventItem == null) {
        break missingId;
      }

      // This passes the same LinearLayout as both arguments, so getRoot() and tvCategoryItem
      // return one object. A root of another type has already failed at the earlier cast.
      return new ModuleRecyclerItemEventBinding((LinearLayout) rootView, tvCategoryItem,
          tvEventItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
