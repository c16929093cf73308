/*
 * Binds the guide layout, a RelativeLayout holding three text views that are looked up by id.
 * inflate builds the view tree and hands it to bind. bind resolves each child in turn and throws
 * as soon as one is absent, so a returned binding always has all three fields set.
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

public final class ModuleViewGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvGuideMessage;

  @NonNull
  public final TextView tvKnown;

  private ModuleViewGuideBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvGuide,
      @NonNull TextView tvGuideMessage, @NonNull TextView tvKnown) {
    this.rootView = rootView;
    this.tvGuide = tvGuide;
    this.tvGuideMessage = tvGuideMessage;
    this.tvKnown = tvKnown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleViewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleViewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with the parent used only for layout params. It is then
    // added to the parent when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_view_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleViewGuideBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a break out of the block leaves it holding the id of
    // the first view not found. Lookups after that one never run.
    int id;
    missingId: {
      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_guide_message;
      TextView tvGuideMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideMessage == null) {
        break missingId;
      }

      id = R.id.tv_known;
      TextView tvKnown = ViewBindings.findChildViewById(rootView, id);
      if (tvKnown == null) {
        break missingId;
      }

      return new ModuleViewGuideBinding((RelativeLayout) rootView, tvGuide, tvGuideMessage,
          tvKnown);
    }
    // The failing id is turned into its resource name for the message. For example, a missing
    // tv_known is reported by a name ending in tv_known rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
