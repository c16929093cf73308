/*
 * Wraps the inflated course video directory layout so callers reach its root and its list through
 * final fields instead of repeated lookups. inflate passes the new view tree to bind, which finds
 * the list by ID and either returns a binding or throws, so every instance holds a list that was
 * actually found.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

/**
 * Binding for module_fragment_course_video_directory: a RelativeLayout root holding the expandable
 * list elDirectory.
 */
public final class ModuleFragmentCourseVideoDirectoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView elDirectory;

  private ModuleFragmentCourseVideoDirectoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView elDirectory) {
    this.rootView = rootView;
    this.elDirectory = elDirectory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentCourseVideoDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and
    // bind then gets the inflated root; passing true would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.module_fragment_course_video_directory, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentCourseVideoDirectoryBinding bind(@NonNull View rootView) {
    int id = R.id.el_directory;
    ExpandableListView elDirectory = rootView.findViewById(id);
    if (elDirectory == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // getResourceName turns the numeric ID into its resource name, so the message says which
      // view the layout lacks.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the view handed to bind is not a RelativeLayout.
    return new ModuleFragmentCourseVideoDirectoryBinding((RelativeLayout) rootView, elDirectory);
  }
}
