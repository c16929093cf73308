/*
 * Shows a document as HTML. init sets the page title from extra "title", then asks the presenter
 * for the HTML of extra "url", and onGetDocumentHtmlWordContentSuccess loads the returned text
 * into the WebView.
 */
package com.lorlanex.app.yunqi.document.activity;

import com.lorlanex.app.yunqi.databinding.ModuleActivityDocumentHtmlWordBinding;
import com.lorlanex.app.yunqi.document.contract.DocumentContract;
import com.lorlanex.app.yunqi.document.presenter.DocumentHtmlWordPresenter;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.util.HtmlUtil;

/**
 * A Word or HTML document (extras "title", "url"): the server turns its file into HTML, shown in
 * the page.
 */
public class DocumentHtmlWordActivity extends BaseActivity<DocumentContract.IDocumentHtmlWordView, DocumentContract.AbstractDocumentHtmlWordPresenter, ModuleActivityDocumentHtmlWordBinding>
        implements DocumentContract.IDocumentHtmlWordView {

    @Override
    protected ModuleActivityDocumentHtmlWordBinding getViewBinding() {
        return ModuleActivityDocumentHtmlWordBinding.inflate(getLayoutInflater());
    }

    @Override
    public DocumentContract.AbstractDocumentHtmlWordPresenter createPresenter() {
        // The presenter is built with this activity, and createView also returns this, so the
        // activity serves as both the view and the host of the contract.
        return new DocumentHtmlWordPresenter(this);
    }

    @Override
    public DocumentContract.IDocumentHtmlWordView createView() {
        return this;
    }

    @Override
    public void init() {
        mBinding.rlPageTitle.tvTitle.setText(getIntent().getStringExtra("title"));
        mBinding.rlPageTitle.tvLeft.setOnClickListener(v -> finish());
        getPresenter().onGetDocumentHtmlWordContent(getIntent().getStringExtra("url"), true);
    }

    @Override
    public void onGetDocumentHtmlWordContentSuccess(String content) {
        // A null base URL means relative links and images in the content resolve against
        // about:blank; the text goes through HtmlUtil.getNewContent before loading as UTF-8 HTML.
        mBinding.wvNewsDetail.loadDataWithBaseURL(null, HtmlUtil.getNewContent(content), "text/html", "UTF-8", null);
    }
}
