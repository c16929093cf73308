/*
 * Binds the six required child views of module_activity_daily_one_question_answer to final fields,
 * with a LinearLayout root. inflate builds the view tree without attaching it, optionally adds it
 * to the parent, then hands it to bind. bind looks up each id in a fixed order and fails with the
 * resource name of the first missing view. The title is wrapped in its own
 * ModuleIncludeCommTitleBinding.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

/**
 * Holds the views of module_activity_daily_one_question_answer.
 */
public final class ModuleActivityDailyOneQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RecyclerView rvAnswerRecord;

  @NonNull
  public final RecyclerView rvRanking;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final WebView webView;

  private ModuleActivityDailyOneQuestionAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull RecyclerView rvAnswerRecord,
      @NonNull RecyclerView rvRanking, @NonNull TextView tvComplete, @NonNull TextView tvType,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.rvAnswerRecord = rvAnswerRecord;
    this.rvRanking = rvRanking;
    this.tvComplete = tvComplete;
    this.tvType = tvType;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityDailyOneQuestionAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityDailyOneQuestionAnswerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means bind always
    // receives the inflated root rather than the parent. Passing true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.module_activity_daily_one_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityDailyOneQuestionAnswerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left with break as soon as a lookup returns null, with id still set to
    // the missing view's id. Only the return inside the block avoids the error path.
    missingId: {
      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The title is found as a plain View and handed to ModuleIncludeCommTitleBinding.bind, so
      // the field holds that nested binding rather than the view.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rv_answer_record;
      RecyclerView rvAnswerRecord = rootView.findViewById(id);
      if (rvAnswerRecord == null) {
        break missingId;
      }

      id = R.id.rv_ranking;
      RecyclerView rvRanking = rootView.findViewById(id);
      if (rvRanking == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ModuleActivityDailyOneQuestionAnswerBinding((LinearLayout) rootView,
          binding_rlPageTitle, rvAnswerRecord, rvRanking, tvComplete, tvType, webView);
    }
    // For example, if rv_ranking is absent, id still holds R.id.rv_ranking and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
