/*
 * Binds R.layout.module_activity_teach_manage_list, whose LinearLayout root holds the included
 * title, two text views and a ViewPager. inflate leads to bind, which checks four ids in order and
 * builds the instance only if all are present. Otherwise it throws a NullPointerException with the
 * missing view's resource name.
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
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.app.yunqi.R;

/**
 * Instances exist only through bind, so each public field refers to a view found under the root.
 */
public final class ModuleActivityTeachManageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final TextView tvHasEnd;

  @NonNull
  public final TextView tvNotComplete;

  @NonNull
  public final ViewPager vpCourse;

  private ModuleActivityTeachManageListBinding(@NonNull LinearLayout rootView,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull TextView tvHasEnd,
      @NonNull TextView tvNotComplete, @NonNull ViewPager vpCourse) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.tvHasEnd = tvHasEnd;
    this.tvNotComplete = tvNotComplete;
    this.vpCourse = vpCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityTeachManageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityTeachManageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout root is returned. A true attachToParent then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.module_activity_teach_manage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityTeachManageListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The title is found and wrapped first, so if it is missing no other id is checked and the
      // message names rl_page_title.
      id = R.id.rl_page_title;
      View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.tv_has_end;
      TextView tvHasEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvHasEnd == null) {
        break missingId;
      }

      id = R.id.tv_not_complete;
      TextView tvNotComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvNotComplete == null) {
        break missingId;
      }

      id = R.id.vp_course;
      ViewPager vpCourse = ViewBindings.findChildViewById(rootView, id);
      if (vpCourse == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ModuleActivityTeachManageListBinding((LinearLayout) rootView, binding_rlPageTitle,
          tvHasEnd, tvNotComplete, vpCourse);
    }
    // id still names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
