/*
 * Holds typed references into one inflated module_recycler_item_all_practice tree: a
 * RelativeLayout root and three TextViews under tv_practice_content, tv_practice_name and
 * tv_practice_state. inflate passes the new root to bind, which looks the three up by id and
 * either builds the holder or throws, naming the first missing id.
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

public final class ModuleRecyclerItemAllPracticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPracticeContent;

  @NonNull
  public final TextView tvPracticeName;

  @NonNull
  public final TextView tvPracticeState;

  private ModuleRecyclerItemAllPracticeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPracticeContent, @NonNull TextView tvPracticeName,
      @NonNull TextView tvPracticeState) {
    this.rootView = rootView;
    this.tvPracticeContent = tvPracticeContent;
    this.tvPracticeName = tvPracticeName;
    this.tvPracticeState = tvPracticeState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemAllPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemAllPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root and lets a given parent supply
    // its layout params. addView below attaches it only when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.module_recycler_item_all_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemAllPracticeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Lookups run content, name, state, so a tree holding only tv_practice_name fails on the first
    // lookup and reports tv_practice_content.
    missingId: {
      id = R.id.tv_practice_content;
      TextView tvPracticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeContent == null) {
        break missingId;
      }

      id = R.id.tv_practice_name;
      TextView tvPracticeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeName == null) {
        break missingId;
      }

      id = R.id.tv_practice_state;
      TextView tvPracticeState = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeState == null) {
        break missingId;
      }

      // Only reached with all three TextViews found. A root that is not a RelativeLayout fails
      // this cast with ClassCastException.
      return new ModuleRecyclerItemAllPracticeBinding((RelativeLayout) rootView, tvPracticeContent,
          tvPracticeName, tvPracticeState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
