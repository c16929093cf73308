/*
 * Binds the single-choice option row: inflate builds module_recycler_item_single_choice and hands
 * it to bind, which finds the one option TextView and wraps it with the LinearLayout root.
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

import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTvOption;

  private ModuleRecyclerItemSingleChoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTvOption) {
    this.rootView = rootView;
    this.itemTvOption = itemTvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the view joins it through addView below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_recycler_item_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemSingleChoiceBinding bind(@NonNull View rootView) {
    int id;
    // A missing item_tv_option breaks out of the labeled block to the exception, which reports
    // that id's resource name; bind also expects rootView to be a LinearLayout, as the cast below
    // requires.
    missingId: {
      id = R.id.item_tv_option;
      TextView itemTvOption = rootView.findViewById(id);
      if (itemTvOption == null) {
        break missingId;
      }

      return new ModuleRecyclerItemSingleChoiceBinding((LinearLayout) rootView, itemTvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
