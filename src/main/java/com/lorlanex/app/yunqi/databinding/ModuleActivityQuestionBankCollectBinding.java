/*
 * Looks up eleven views by ID in a RelativeLayout-rooted tree and keeps them as public final
 * fields for the screen code. That screen code uses a title include, a progress container, a
 * RecyclerView, two ShadowLayouts, a refresh layout and five TextViews. inflate creates the tree
 * and calls bind, and bind checks each lookup in a fixed order. The first miss throws a
 * NullPointerException naming that ID, so a returned binding always has every field set.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.lorlanex.app.yunqi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of module_activity_question_bank_collect.
 */
public final class ModuleActivityQuestionBankCollectBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the rl_page_title include; the title views are reached through it.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RelativeLayout rlProgressBar;

  @NonNull
  public final RecyclerView rvCollectQuestionClassify;

  /**
   * Both ShadowLayout fields come from the com.lihang library, and the views under sl_collect_all
   * and sl_content must be that class.
   */
  @NonNull
  public final ShadowLayout slCollectAll;

  @NonNull
  public final ShadowLayout slContent;

  /**
   * This SmartRefreshLayout is the com.scwang.smart.refresh.layout class. The view with ID
   * smart_refresh must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvAllCollect;

  @NonNull
  public final TextView tvCollectQuestionClassify;

  @NonNull
  public final TextView tvCollectQuestionTitle;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTotalNum;

  /**
   * Positional with twelve parameters, several of the same type. bind must pass them in exactly
   * this order, since swapping two TextViews would still compile.
   */
  private ModuleActivityQuestionBankCollectBinding(@NonNull RelativeLayout rootView, @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull RelativeLayout rlProgressBar, @NonNull RecyclerView rvCollectQuestionClassify, @NonNull ShadowLayout slCollectAll, @NonNull ShadowLayout slContent, @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvAllCollect, @NonNull TextView tvCollectQuestionClassify, @NonNull TextView tvCollectQuestionTitle, @NonNull TextView tvEmpty, @NonNull TextView tvTotalNum) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.rlProgressBar = rlProgressBar;
    this.rvCollectQuestionClassify = rvCollectQuestionClassify;
    this.slCollectAll = slCollectAll;
    this.slContent = slContent;
    this.smartRefresh = smartRefresh;
    this.tvAllCollect = tvAllCollect;
    this.tvCollectQuestionClassify = tvCollectQuestionClassify;
    this.tvCollectQuestionTitle = tvCollectQuestionTitle;
    this.tvEmpty = tvEmpty;
    this.tvTotalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityQuestionBankCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityQuestionBankCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate and calling addView afterwards keeps attaching under this method's
    // control. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.module_activity_question_bank_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityQuestionBankCollectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id on the first missing view in the order
    // below.
    missingId: {
      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The include's root view is wrapped in its own binding before the remaining lookups run.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rl_progress_bar;
      // findViewById is generic, so a view of another type under rl_progress_bar fails with
      // ClassCastException rather than taking the null branch.
      RelativeLayout rlProgressBar = rootView.findViewById(id);
      if (rlProgressBar == null) {
        break missingId;
      }

      id = R.id.rv_collect_question_classify;
      RecyclerView rvCollectQuestionClassify = rootView.findViewById(id);
      if (rvCollectQuestionClassify == null) {
        break missingId;
      }

      id = R.id.sl_collect_all;
      ShadowLayout slCollectAll = rootView.findViewById(id);
      if (slCollectAll == null) {
        break missingId;
      }

      id = R.id.sl_content;
      ShadowLayout slContent = rootView.findViewById(id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_all_collect;
      TextView tvAllCollect = rootView.findViewById(id);
      if (tvAllCollect == null) {
        break missingId;
      }

      id = R.id.tv_collect_question_classify;
      TextView tvCollectQuestionClassify = rootView.findViewById(id);
      if (tvCollectQuestionClassify == null) {
        break missingId;
      }

      id = R.id.tv_collect_question_title;
      TextView tvCollectQuestionTitle = rootView.findViewById(id);
      if (tvCollectQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      // Argument order mirrors the constructor; all eleven looked-up views are non-null at this
      // point.
      return new ModuleActivityQuestionBankCollectBinding((RelativeLayout) rootView, binding_rlPageTitle, rlProgressBar, rvCollectQuestionClassify, slCollectAll, slContent, smartRefresh, tvAllCollect, tvCollectQuestionClassify, tvCollectQuestionTitle, tvEmpty, tvTotalNum);
    }
    // Example: if tv_empty and tv_total_num are both missing, the loop breaks at tv_empty first,
    // so only that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
