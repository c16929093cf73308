/*
 * Inflates the mock-exam list item layout, whose root is a ShadowLayout, and binds two ImageViews
 * and a TextView beneath it. bind searches for the three children in field order. The first one it
 * cannot find stops the search and is named in a NullPointerException. Otherwise the root is cast
 * and the constructor receives all four views.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.lihang.ShadowLayout;

public final class ModuleRecyclerItemMockExamBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivSimulationTestIcon;

  @NonNull
  public final ImageView ivSimulationTestLine;

  @NonNull
  public final TextView tvSimulationName;

  private ModuleRecyclerItemMockExamBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView ivSimulationTestIcon, @NonNull ImageView ivSimulationTestLine,
      @NonNull TextView tvSimulationName) {
    this.rootView = rootView;
    this.ivSimulationTestIcon = ivSimulationTestIcon;
    this.ivSimulationTestLine = ivSimulationTestLine;
    this.tvSimulationName = tvSimulationName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemMockExamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemMockExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the inflater only reads the parent's layout parameters; addView does the
    // attaching. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.module_recycler_item_mock_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemMockExamBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // If the icon and the line were both absent, the exception would name
      // iv_simulation_test_icon, because the break happens at the first failed lookup.
      id = R.id.iv_simulation_test_icon;
      ImageView ivSimulationTestIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSimulationTestIcon == null) {
        break missingId;
      }

      id = R.id.iv_simulation_test_line;
      ImageView ivSimulationTestLine = ViewBindings.findChildViewById(rootView, id);
      if (ivSimulationTestLine == null) {
        break missingId;
      }

      id = R.id.tv_simulation_name;
      TextView tvSimulationName = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulationName == null) {
        break missingId;
      }

      // The root is cast to ShadowLayout, so a layout whose root is another view class throws
      // ClassCastException at this point.
      return new ModuleRecyclerItemMockExamBinding((ShadowLayout) rootView, ivSimulationTestIcon,
          ivSimulationTestLine, tvSimulationName);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
