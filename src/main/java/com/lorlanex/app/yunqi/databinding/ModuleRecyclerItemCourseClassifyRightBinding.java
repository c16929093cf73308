/*
 * Binds the right classify row, module_recycler_item_course_classify_right, whose single bound
 * child is a name TextView inside a LinearLayout root. inflate creates the row, then bind looks up
 * the name view and constructs the binding.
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

public final class ModuleRecyclerItemCourseClassifyRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClassifyRightName;

  private ModuleRecyclerItemCourseClassifyRightBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClassifyRightName) {
    this.rootView = rootView;
    this.tvClassifyRightName = tvClassifyRightName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller places getRoot where it belongs.
   */
  @NonNull
  public static ModuleRecyclerItemCourseClassifyRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemCourseClassifyRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_recycler_item_course_classify_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemCourseClassifyRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_classify_right_name;
      // The only lookup; a null result leaves the block and the error path names
      // tv_classify_right_name.
      TextView tvClassifyRightName = rootView.findViewById(id);
      if (tvClassifyRightName == null) {
        break missingId;
      }

      // ClassCastException here if the given root is not a LinearLayout.
      return new ModuleRecyclerItemCourseClassifyRightBinding((LinearLayout) rootView, tvClassifyRightName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
