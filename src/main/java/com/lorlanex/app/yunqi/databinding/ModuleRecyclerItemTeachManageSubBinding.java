/*
 * Binds the module_recycler_item_teach_manage_sub layout: a ConstraintLayout root containing a
 * nested ConstraintLayout card, a dash-line view, two images and three text views. A caller
 * obtains an instance through inflate, which delegates to bind, or through bind directly. bind
 * resolves the seven ids in field order and throws with the first missing one's resource name.
 * Only after all seven are found does it cast the root and construct the binding.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemTeachManageSubBinding implements ViewBinding {
  /**
   * The outermost ConstraintLayout of the row, separate from clCard. bind casts the root it is
   * given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found below the root rather than the root itself. The cl_card element must
   * be a ConstraintLayout or a subclass of it.
   */
  @NonNull
  public final ConstraintLayout clCard;

  /**
   * Declared as a plain View, so any view class may carry the dash_line id without failing the
   * type check.
   */
  @NonNull
  public final View dashLine;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivTeachStatus;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvFaceName;

  @NonNull
  public final TextView tvFaceTimes;

  private ModuleRecyclerItemTeachManageSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull View dashLine, @NonNull ImageView ivArrow,
      @NonNull ImageView ivTeachStatus, @NonNull TextView tvClassName,
      @NonNull TextView tvFaceName, @NonNull TextView tvFaceTimes) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.dashLine = dashLine;
    this.ivArrow = ivArrow;
    this.ivTeachStatus = ivTeachStatus;
    this.tvClassName = tvClassName;
    this.tvFaceName = tvFaceName;
    this.tvFaceTimes = tvFaceTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemTeachManageSubBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemTeachManageSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. With attachToParent true, the following
    // addView attaches the root, and a null parent would throw there.
    View root = inflater.inflate(R.layout.module_recycler_item_teach_manage_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemTeachManageSubBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Seven lookups run in sequence. For example, if cl_card, dash_line and iv_arrow are found but
    // iv_teach_status is not, id is left at R.id.iv_teach_status. The three text-view lookups then
    // never run.
    missingId: {
      id = R.id.cl_card;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.dash_line;
      View dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_teach_status;
      ImageView ivTeachStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivTeachStatus == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_face_name;
      TextView tvFaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceName == null) {
        break missingId;
      }

      id = R.id.tv_face_times;
      TextView tvFaceTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceTimes == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a missing child is reported
      // even when the root has the wrong type.
      return new ModuleRecyclerItemTeachManageSubBinding((ConstraintLayout) rootView, clCard,
          dashLine, ivArrow, ivTeachStatus, tvClassName, tvFaceName, tvFaceTimes);
    }
    // Converts the int id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
