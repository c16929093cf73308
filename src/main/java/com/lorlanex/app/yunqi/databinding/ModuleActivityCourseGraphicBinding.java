/*
 * Gives typed access to the views of the module_activity_course_graphic layout, including a custom
 * expandable list, a custom web view and a scroll view. The inflate overloads create the layout
 * and defer to bind. bind checks the required ids in a fixed order and builds an immutable holder
 * whose getRoot returns the layout's root. The first absent id aborts binding with a
 * NullPointerException that carries the id's resource name.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.widget.AutoAdjustHeightExpendListView;
import com.lorlanex.app.yunqi.course.widget.NoScrollWebView;

public final class ModuleActivityCourseGraphicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoAdjustHeightExpendListView elGraphicDirectory;

  /**
   * A nested binding for the included title. Reach the title's own children through it instead of
   * calling findViewById for them.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final ScrollView slView;

  @NonNull
  public final TextView tvGraphicTitle;

  @NonNull
  public final TextView viewDirectory;

  @NonNull
  public final NoScrollWebView wvGraphic;

  private ModuleActivityCourseGraphicBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoAdjustHeightExpendListView elGraphicDirectory,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull ScrollView slView,
      @NonNull TextView tvGraphicTitle, @NonNull TextView viewDirectory,
      @NonNull NoScrollWebView wvGraphic) {
    this.rootView = rootView;
    this.elGraphicDirectory = elGraphicDirectory;
    this.rlPageTitle = rlPageTitle;
    this.slView = slView;
    this.tvGraphicTitle = tvGraphicTitle;
    this.viewDirectory = viewDirectory;
    this.wvGraphic = wvGraphic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the returned root is detached and its root-level layout attributes
   * are not turned into layout params until the caller adds it somewhere.
   */
  @NonNull
  public static ModuleActivityCourseGraphicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach. When attachToParent is true, the root is added here with
   * addView, which needs a non-null parent.
   */
  @NonNull
  public static ModuleActivityCourseGraphicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_activity_course_graphic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityCourseGraphicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump past the constructor to the error path. The id
    // variable keeps whichever id was tried last.
    missingId: {
      id = R.id.el_graphic_directory;
      AutoAdjustHeightExpendListView elGraphicDirectory = rootView.findViewById(id);
      if (elGraphicDirectory == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The title binding is created before the remaining lookups. If sl_view or a later view is
      // missing, this binding is dropped and the method still throws.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.sl_view;
      ScrollView slView = rootView.findViewById(id);
      if (slView == null) {
        break missingId;
      }

      id = R.id.tv_graphic_title;
      TextView tvGraphicTitle = rootView.findViewById(id);
      if (tvGraphicTitle == null) {
        break missingId;
      }

      id = R.id.view_directory;
      TextView viewDirectory = rootView.findViewById(id);
      if (viewDirectory == null) {
        break missingId;
      }

      id = R.id.wv_graphic;
      NoScrollWebView wvGraphic = rootView.findViewById(id);
      if (wvGraphic == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ModuleActivityCourseGraphicBinding((RelativeLayout) rootView, elGraphicDirectory,
          binding_rlPageTitle, slView, tvGraphicTitle, viewDirectory, wvGraphic);
    }
    // Reached only by a break. Example: with view_directory missing, id equals R.id.view_directory
    // here, and the exception message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
