/*
 * Wraps the title bar layout module_include_comm_title in typed fields: the root itself plus three
 * TextViews for the left, title and right slots. inflate builds the layout and hands the root to
 * bind. bind finds the three text views in order and throws, naming the first id it cannot find.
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

/**
 * Binds module_include_comm_title, the page title bar included as rl_page_title. rlPageTitle is
 * the root RelativeLayout itself.
 */
public final class ModuleIncludeCommTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlPageTitle;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind passes the same object as rootView and rlPageTitle, so the two fields always refer to one
   * view.
   */
  private ModuleIncludeCommTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlPageTitle, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleIncludeCommTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching; with attachToParent true, parent must be non-null
   * for the addView below.
   */
  @NonNull
  public static ModuleIncludeCommTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_include_comm_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleIncludeCommTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before tv_left is searched.
      RelativeLayout rlPageTitle = (RelativeLayout) rootView;

      id = R.id.tv_left;
      // Searched among the root's children only, never the root itself; a null result breaks out
      // with id still set to R.id.tv_left.
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModuleIncludeCommTitleBinding((RelativeLayout) rootView, rlPageTitle, tvLeft,
          tvRight, tvTitle);
    }
    // Reached only by a break; id names the missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
