/*
 * Resolves thirteen views of a RelativeLayout-rooted layout into public final fields. These are a
 * title include, a progress container, a RecyclerView, three ShadowLayouts, a refresh layout and
 * six TextViews. inflate creates the tree and calls bind, which searches for each ID in a fixed
 * order. bind throws a NullPointerException naming the first one absent, so any returned instance
 * has every field non-null.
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
 * Holds the views of module_activity_question_bank_wrong_question.
 */
public final class ModuleActivityQuestionBankWrongQuestionBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to RelativeLayout and returned as-is by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the rl_page_title include, built from the found view rather than storing that
   * view.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RelativeLayout rlProgressBar;

  @NonNull
  public final RecyclerView rvWrongQuestionClassify;

  /**
   * The three ShadowLayout fields use the com.lihang class; each view found under their IDs must
   * be that type or bind throws ClassCastException.
   */
  @NonNull
  public final ShadowLayout slCollectAll;

  @NonNull
  public final ShadowLayout slWrongCount;

  @NonNull
  public final ShadowLayout slWrongQuestionList;

  /**
   * Typed as the com.scwang.smart.refresh.layout SmartRefreshLayout; the view under smart_refresh
   * must match that class.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvAllWrongQuestion;

  @NonNull
  public final TextView tvCollectQuestionClassify;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvRemoveSetting;

  @NonNull
  public final TextView tvWrongQuestionCount;

  @NonNull
  public final TextView tvWrongQuestionTitle;

  /**
   * Fourteen positional parameters, the last six all TextView. Their order must match the call in
   * bind exactly, because a swap would compile but mislabel fields.
   */
  private ModuleActivityQuestionBankWrongQuestionBinding(@NonNull RelativeLayout rootView, @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull RelativeLayout rlProgressBar, @NonNull RecyclerView rvWrongQuestionClassify, @NonNull ShadowLayout slCollectAll, @NonNull ShadowLayout slWrongCount, @NonNull ShadowLayout slWrongQuestionList, @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvAllWrongQuestion, @NonNull TextView tvCollectQuestionClassify, @NonNull TextView tvEmpty, @NonNull TextView tvRemoveSetting, @NonNull TextView tvWrongQuestionCount, @NonNull TextView tvWrongQuestionTitle) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.rlProgressBar = rlProgressBar;
    this.rvWrongQuestionClassify = rvWrongQuestionClassify;
    this.slCollectAll = slCollectAll;
    this.slWrongCount = slWrongCount;
    this.slWrongQuestionList = slWrongQuestionList;
    this.smartRefresh = smartRefresh;
    this.tvAllWrongQuestion = tvAllWrongQuestion;
    this.tvCollectQuestionClassify = tvCollectQuestionClassify;
    this.tvEmpty = tvEmpty;
    this.tvRemoveSetting = tvRemoveSetting;
    this.tvWrongQuestionCount = tvWrongQuestionCount;
    this.tvWrongQuestionTitle = tvWrongQuestionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityQuestionBankWrongQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityQuestionBankWrongQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the root is added afterwards,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.module_activity_question_bank_wrong_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityQuestionBankWrongQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before searching, so a break carries the failing ID out of the block.
    missingId: {
      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups, so a missing title stops binding before
      // any later view is checked.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rl_progress_bar;
      // Generic findViewById casts on assignment; a view of another type under rl_progress_bar
      // throws ClassCastException instead of breaking.
      RelativeLayout rlProgressBar = rootView.findViewById(id);
      if (rlProgressBar == null) {
        break missingId;
      }

      id = R.id.rv_wrong_question_classify;
      RecyclerView rvWrongQuestionClassify = rootView.findViewById(id);
      if (rvWrongQuestionClassify == null) {
        break missingId;
      }

      // Both this layout and the collect screen use the ID sl_collect_all; each binding looks it
      // up only within its own tree.
      id = R.id.sl_collect_all;
      ShadowLayout slCollectAll = rootView.findViewById(id);
      if (slCollectAll == null) {
        break missingId;
      }

      id = R.id.sl_wrong_count;
      ShadowLayout slWrongCount = rootView.findViewById(id);
      if (slWrongCount == null) {
        break missingId;
      }

      id = R.id.sl_wrong_question_list;
      ShadowLayout slWrongQuestionList = rootView.findViewById(id);
      if (slWrongQuestionList == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_all_wrong_question;
      TextView tvAllWrongQuestion = rootView.findViewById(id);
      if (tvAllWrongQuestion == null) {
        break missingId;
      }

      // The ID tv_collect_question_classify is also looked up here, alongside the wrong-question
      // views.
      id = R.id.tv_collect_question_classify;
      TextView tvCollectQuestionClassify = rootView.findViewById(id);
      if (tvCollectQuestionClassify == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_remove_setting;
      TextView tvRemoveSetting = rootView.findViewById(id);
      if (tvRemoveSetting == null) {
        break missingId;
      }

      id = R.id.tv_wrong_question_count;
      TextView tvWrongQuestionCount = rootView.findViewById(id);
      if (tvWrongQuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_wrong_question_title;
      TextView tvWrongQuestionTitle = rootView.findViewById(id);
      if (tvWrongQuestionTitle == null) {
        break missingId;
      }

      // Arguments follow constructor order; all thirteen views are non-null by this point.
      return new ModuleActivityQuestionBankWrongQuestionBinding((RelativeLayout) rootView, binding_rlPageTitle, rlProgressBar, rvWrongQuestionClassify, slCollectAll, slWrongCount, slWrongQuestionList, smartRefresh, tvAllWrongQuestion, tvCollectQuestionClassify, tvEmpty, tvRemoveSetting, tvWrongQuestionCount, tvWrongQuestionTitle);
    }
    // Example: if tv_remove_setting is the only absent view, ten lookups succeed, id equals
    // R.id.tv_remove_setting, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
