/*
 * Holds the two TextViews of a left classify list row, module_recycler_item_course_classify_left,
 * on a RelativeLayout root. inflate builds the row and bind finds both views by id. If either is
 * absent, bind throws with that id's name.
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

import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemCourseClassifyLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView despite the Line in its name; the binding only looks it up and gives it no content.
   */
  @NonNull
  public final TextView tvClassifyLeftLine;

  @NonNull
  public final TextView tvClassifyLeftName;

  private ModuleRecyclerItemCourseClassifyLeftBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvClassifyLeftLine, @NonNull TextView tvClassifyLeftName) {
    this.rootView = rootView;
    this.tvClassifyLeftLine = tvClassifyLeftLine;
    this.tvClassifyLeftName = tvClassifyLeftName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemCourseClassifyLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated without attaching and is added to parent afterwards only when
   * asked; parent must then be non-null.
   */
  @NonNull
  public static ModuleRecyclerItemCourseClassifyLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_recycler_item_course_classify_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemCourseClassifyLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_classify_left_line;
      // Lookups run line first, then name; if the line is missing, the name is never searched.
      TextView tvClassifyLeftLine = rootView.findViewById(id);
      if (tvClassifyLeftLine == null) {
        break missingId;
      }

      id = R.id.tv_classify_left_name;
      TextView tvClassifyLeftName = rootView.findViewById(id);
      if (tvClassifyLeftName == null) {
        break missingId;
      }

      // Cast to RelativeLayout last, after both ids have resolved.
      return new ModuleRecyclerItemCourseClassifyLeftBinding((RelativeLayout) rootView, tvClassifyLeftLine, tvClassifyLeftName);
    }
    // id holds whichever of the two lookups failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
