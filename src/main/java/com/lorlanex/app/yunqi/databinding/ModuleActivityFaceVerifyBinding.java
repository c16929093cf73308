/*
 * Binds the module_activity_face_verify layout into final fields. Its RelativeLayout root holds a
 * Camera2TextureView, a capture button, two labels and a ViewStub. inflate builds the hierarchy
 * and delegates to bind, which checks the seven ids in order and throws, naming the first one that
 * is absent. Here rl_page_title is taken as a plain FrameLayout rather than a nested binding, so
 * its children need their own lookups.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.widget.Camera2TextureView;

@SuppressWarnings("all")
public final class ModuleActivityFaceVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTextureView;

  @NonNull
  public final FrameLayout rlPageTitle;

  @NonNull
  public final Button takePicture;

  @NonNull
  public final Camera2TextureView textureView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvTip;

  /**
   * Holds the ViewStub itself. Once the stub is inflated it leaves the hierarchy but this field
   * still points at it, so the inflated content must be taken from the return value of
   * ViewStub.inflate.
   */
  @NonNull
  public final ViewStub vsNoResult;

  private ModuleActivityFaceVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flTextureView, @NonNull FrameLayout rlPageTitle,
      @NonNull Button takePicture, @NonNull Camera2TextureView textureView,
      @NonNull TextView tvLeft, @NonNull TextView tvTip, @NonNull ViewStub vsNoResult) {
    this.rootView = rootView;
    this.flTextureView = flTextureView;
    this.rlPageTitle = rlPageTitle;
    this.takePicture = takePicture;
    this.textureView = textureView;
    this.tvLeft = tvLeft;
    this.tvTip = tvTip;
    this.vsNoResult = vsNoResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params here; when attachToParent is true it must be non-null,
    // since the root is then added with addView.
    View root = inflater.inflate(R.layout.module_activity_face_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityFaceVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fl_textureView;
      FrameLayout flTextureView = ViewBindings.findChildViewById(rootView, id);
      if (flTextureView == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      FrameLayout rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }

      id = R.id.takePicture;
      Button takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      id = R.id.textureView;
      Camera2TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vs_no_result;
      // A stub that has already been inflated is no longer in the tree, so binding the root after
      // that point fails here. It fails as a missing vs_no_result unless the inflated view reuses
      // the stub's id, in which case the failure is a ClassCastException.
      ViewStub vsNoResult = ViewBindings.findChildViewById(rootView, id);
      if (vsNoResult == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws a ClassCastException
      // after the lookups have passed.
      return new ModuleActivityFaceVerifyBinding((RelativeLayout) rootView, flTextureView,
          rlPageTitle, takePicture, textureView, tvLeft, tvTip, vsNoResult);
    }
    // The id left in id is the first one that failed, resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
