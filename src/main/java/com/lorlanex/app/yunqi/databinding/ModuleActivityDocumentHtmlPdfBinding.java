/*
 * Builds a typed handle over a layout rooted in a RelativeLayout that holds a progress bar, a
 * PDFView, a nested RelativeLayout and three text views. Both inflate overloads create the view
 * and pass it to bind. bind looks up each required child by id in a fixed order. It then either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.lorlanex.app.yunqi.R;

public final class ModuleActivityDocumentHtmlPdfBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; this is the view a caller sets as content or adds
     * to a parent.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar pbBar;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final RelativeLayout remotePdfRoot;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvPager;

    @NonNull
    public final TextView tvShare;

    /**
     * Private, so instances come only from bind, after every lookup has returned a non-null view.
     */
    private ModuleActivityDocumentHtmlPdfBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar pbBar, @NonNull PDFView pdfView,
            @NonNull RelativeLayout remotePdfRoot, @NonNull TextView tvLeft,
            @NonNull TextView tvPager, @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.pbBar = pbBar;
        this.pdfView = pdfView;
        this.remotePdfRoot = remotePdfRoot;
        this.tvLeft = tvLeft;
        this.tvPager = tvPager;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleActivityDocumentHtmlPdfBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passing no parent and no attach yields a detached view whose root gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleActivityDocumentHtmlPdfBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so it can supply layout params while the
        // flag below alone decides attachment. When attachToParent is true, parent must be
        // non-null or addView fails.
        View root = inflater.inflate(R.layout.module_activity_document_html_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleActivityDocumentHtmlPdfBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is set before each lookup, so after a break it holds the absent view's id. With both
        // pb_bar and tv_share missing, the message names pb_bar.
        missingId: {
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

            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_pager;
            TextView tvPager = ViewBindings.findChildViewById(rootView, id);
            if (tvPager == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the cast throws ClassCastException unless
            // rootView is a RelativeLayout.
            return new ModuleActivityDocumentHtmlPdfBinding((RelativeLayout) rootView, pbBar,
                    pdfView, remotePdfRoot, tvLeft, tvPager, tvShare);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
