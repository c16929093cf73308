/*
 * Builds a typed handle over a RelativeLayout-rooted layout that holds an included title bar and a
 * WebView. inflate passes the created view to bind. bind finds both children by id, wraps the
 * title view in a ModuleIncludeCommTitleBinding, and throws naming the first id it cannot find.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;

public final class ModuleActivityDocumentHtmlWordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A nested binding rather than a plain view, so the title's own children are reached through
     * that binding's fields.
     */
    @NonNull
    public final ModuleIncludeCommTitleBinding rlPageTitle;

    @NonNull
    public final WebView wvNewsDetail;

    private ModuleActivityDocumentHtmlWordBinding(@NonNull RelativeLayout rootView,
            @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull WebView wvNewsDetail) {
        this.rootView = rootView;
        this.rlPageTitle = rlPageTitle;
        this.wvNewsDetail = wvNewsDetail;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleActivityDocumentHtmlWordBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent and no attach, the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleActivityDocumentHtmlWordBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the addView below is the only attach. parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.module_activity_document_html_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleActivityDocumentHtmlWordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.rl_page_title;
            View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlPageTitle == null) {
                break missingId;
            }
            // The nested bind runs before wv_news_detail is checked, so it has already run even
            // when the method then throws for a missing WebView.
            ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

            id = R.id.wv_news_detail;
            WebView wvNewsDetail = ViewBindings.findChildViewById(rootView, id);
            if (wvNewsDetail == null) {
                break missingId;
            }

            // The cast requires rootView to be a RelativeLayout, or it throws ClassCastException.
            return new ModuleActivityDocumentHtmlWordBinding((RelativeLayout) rootView,
                    binding_rlPageTitle, wvNewsDetail);
        }
        // Resolves the id left by the break to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
