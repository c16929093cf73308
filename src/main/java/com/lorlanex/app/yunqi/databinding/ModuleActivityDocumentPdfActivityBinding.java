/*
 * Builds a typed handle over a LinearLayout-rooted layout. The layout holds an image view, a
 * progress bar, a PDFView, a nested RelativeLayout, a nested LinearLayout, an included title bar
 * and six text views. inflate passes the created view to bind, which checks twelve ids in a fixed
 * order and wraps the rl_page_title view in its own ModuleIncludeCommTitleBinding. bind then
 * either returns a binding through the private constructor or throws, naming the first missing id.
 * Callers reach each child through the public final fields for as long as they hold the binding.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.lorlanex.app.yunqi.R;

public final class ModuleActivityDocumentPdfActivityBinding implements ViewBinding {
    /**
     * Typed as LinearLayout so getRoot returns it without a cast; bind requires the inflated root
     * to be this type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCollectIcon;

    @NonNull
    public final ProgressBar pbBar;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final RelativeLayout remotePdfRoot;

    @NonNull
    public final LinearLayout rlCollect;

    /**
     * Holds a nested binding, not the included view itself; the included layout's children are
     * reached through it.
     */
    @NonNull
    public final ModuleIncludeCommTitleBinding rlPageTitle;

    @NonNull
    public final TextView tvCurrent;

    @NonNull
    public final TextView tvDocumentBrowseNum;

    @NonNull
    public final TextView tvDocumentDate;

    @NonNull
    public final TextView tvDocumentSource;

    @NonNull
    public final TextView tvDocumentTitle;

    @NonNull
    public final TextView tvNewsCollect;

    /**
     * Private; its only caller is bind, which passes views in field order after checking each for
     * null.
     */
    private ModuleActivityDocumentPdfActivityBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCollectIcon, @NonNull ProgressBar pbBar, @NonNull PDFView pdfView,
            @NonNull RelativeLayout remotePdfRoot, @NonNull LinearLayout rlCollect,
            @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull TextView tvCurrent,
            @NonNull TextView tvDocumentBrowseNum, @NonNull TextView tvDocumentDate,
            @NonNull TextView tvDocumentSource, @NonNull TextView tvDocumentTitle,
            @NonNull TextView tvNewsCollect) {
        this.rootView = rootView;
        this.ivCollectIcon = ivCollectIcon;
        this.pbBar = pbBar;
        this.pdfView = pdfView;
        this.remotePdfRoot = remotePdfRoot;
        this.rlCollect = rlCollect;
        this.rlPageTitle = rlPageTitle;
        this.tvCurrent = tvCurrent;
        this.tvDocumentBrowseNum = tvDocumentBrowseNum;
        this.tvDocumentDate = tvDocumentDate;
        this.tvDocumentSource = tvDocumentSource;
        this.tvDocumentTitle = tvDocumentTitle;
        this.tvNewsCollect = tvNewsCollect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleActivityDocumentPdfActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent and no attach: the view is created detached, without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleActivityDocumentPdfActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachToRoot stays false, leaving attachment to
        // the flag. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.module_activity_document_pdf_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleActivityDocumentPdfActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Twelve lookups run in field order, and id is updated before each, so the first absent
        // view decides the message. If tv_current and tv_news_collect are both missing, the
        // exception names tv_current.
        missingId: {
            id = R.id.iv_collect_icon;
            ImageView ivCollectIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCollectIcon == null) {
                break missingId;
            }

            id = R.id.pb_bar;
            ProgressBar pbBar = ViewBindings.findChildViewById(rootView, id);
            if (pbBar == null) {
                break missingId;
            }

            id = R.id.pdfView;
            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.remote_pdf_root;
            RelativeLayout remotePdfRoot = ViewBindings.findChildViewById(rootView, id);
            if (remotePdfRoot == null) {
                break missingId;
            }

            id = R.id.rl_collect;
            LinearLayout rlCollect = ViewBindings.findChildViewById(rootView, id);
            if (rlCollect == null) {
                break missingId;
            }

            id = R.id.rl_page_title;
            // Looked up as a plain View because it is wrapped next by its own binding class rather
            // than stored directly.
            View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlPageTitle == null) {
                break missingId;
            }
            // This runs before the last six text views are checked, so a later missing id still
            // throws after the nested bind has already run.
            ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

            id = R.id.tv_current;
            TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrent == null) {
                break missingId;
            }

            id = R.id.tv_document_browse_num;
            TextView tvDocumentBrowseNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDocumentBrowseNum == null) {
                break missingId;
            }

            id = R.id.tv_document_date;
            TextView tvDocumentDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDocumentDate == null) {
                break missingId;
            }

            id = R.id.tv_document_source;
            TextView tvDocumentSource = ViewBindings.findChildViewById(rootView, id);
            if (tvDocumentSource == null) {
                break missingId;
            }

            id = R.id.tv_document_title;
            TextView tvDocumentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDocumentTitle == null) {
                break missingId;
            }

            id = R.id.tv_news_collect;
            TextView tvNewsCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsCollect == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast throws ClassCastException unless
            // rootView is a LinearLayout.
            return new ModuleActivityDocumentPdfActivityBinding((LinearLayout) rootView,
                    ivCollectIcon, pbBar, pdfView, remotePdfRoot, rlCollect, binding_rlPageTitle,
                    tvCurrent, tvDocumentBrowseNum, tvDocumentDate, tvDocumentSource,
                    tvDocumentTitle, tvNewsCollect);
        }
        // Converts the id held at the break into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
