/*
 * Shows one PDF document. init reads extra "id" and asks the presenter for its details;
 * onGetDocumentDetailSuccess fills in the title, source, date, hits and collect state, then
 * downloads the file into the cache dir on an io thread and opens it in the PDF view. The collect
 * button's label text doubles as the collect state: setCollect writes it, onClick reads it to
 * choose collect or cancel, and their success callbacks call setCollect again.
 */
package com.lorlanex.app.yunqi.document.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityDocumentPdfActivityBinding;
import com.lorlanex.app.yunqi.document.bean.DocumentBean;
import com.lorlanex.app.yunqi.document.bean.DocumentDetailBean;
import com.lorlanex.app.yunqi.document.contract.DocumentContract;
import com.lorlanex.app.yunqi.document.presenter.DocumentDetailPresenter;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.event.CollectEvent;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.framework.util.ToastUtil;
import com.lorlanex.app.yunqi.home.activity.PDFReadActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import de.greenrobot.event.EventBus;
import es.voghdev.pdfviewpager.library.util.FileUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 文档详情: the PDF document of extra "id" with its title, source, date, hits and collect state; its
 * file is downloaded into the cache and shown page by page.
 */
public class DocumentPdfActivity extends BaseActivity<DocumentContract.IDocumentDetailView, DocumentContract.AbstractDocumentDetailPresenter, ModuleActivityDocumentPdfActivityBinding>
        implements DocumentContract.IDocumentDetailView, View.OnClickListener {
    /**
     * Document id from the intent; used both for the detail request and as contentId in collect
     * requests.
     */
    private String mId;

    /**
     * Opens a document: a PDF file here, a Word or HTML file in DocumentHtmlWordActivity.
     */
    public static void startActivity(Context context, DocumentBean.DocumentList document) {
        // A null file URL becomes empty, which does not end in .pdf and so opens the HTML/Word
        // screen; case is ignored, so ".PDF" counts as PDF.
        String url = document.getFileUrl() == null ? "" : document.getFileUrl();
        boolean pdf = url.toLowerCase(Locale.ROOT).endsWith(".pdf");
        // Both screens get the same three extras; this activity reads only id, the other reads
        // title and url.
        context.startActivity(new Intent(context, pdf ? DocumentPdfActivity.class : DocumentHtmlWordActivity.class)
                .putExtra("id", document.getId())
                .putExtra("title", document.getTitle())
                .putExtra("url", url));
    }

    @Override
    protected ModuleActivityDocumentPdfActivityBinding getViewBinding() {
        return ModuleActivityDocumentPdfActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public DocumentContract.AbstractDocumentDetailPresenter createPresenter() {
        return new DocumentDetailPresenter(this);
    }

    @Override
    public DocumentContract.IDocumentDetailView createView() {
        return this;
    }

    @Override
    public void init() {
        mId = getIntent().getStringExtra("id");
        mBinding.rlPageTitle.tvTitle.setText("文档详情");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.rlCollect.setOnClickListener(this);
        getPresenter().onGetDocumentDetail(mId, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.rl_collect:
                // The same body, contentId plus type 5, serves both collect and cancel; only the
                // presenter call differs.
                Map<String, Object> map = new HashMap<>();
                map.put("contentId", mId);
                map.put("type", 5);
                String jsonStr = JsonUtil.getJsonStr(map);
                // The label "收藏" means not yet collected; any other text, such as "已收藏" set by
                // setCollect, sends a cancel.
                if (mBinding.tvNewsCollect.getText().toString().equals("收藏")) {
                    getPresenter().onDocumentCollect(jsonStr, true);
                } else {
                    getPresenter().onDocumentCollectCancel(jsonStr, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetDocumentDetailSuccess(DocumentDetailBean bean) {
        if (bean == null) {
            return;
        }
        mBinding.tvDocumentTitle.setText(bean.getTitle());
        mBinding.tvDocumentSource.setText(bean.getSource());
        mBinding.tvDocumentDate.setText(DateUtil.timestampToTimeForService(bean.getPublishedTime(), "yyyy-MM-dd"));
        mBinding.tvDocumentBrowseNum.setText(bean.getHits() + "");
        // Only favStatus 1 counts as collected; any other value shows the uncollected state.
        setCollect(bean.getFavStatus() == 1);
        // With no file URL the progress bar is hidden and no download starts.
        if (TextUtils.isEmpty(bean.getFileUrl())) {
            mBinding.pbBar.setVisibility(View.GONE);
            return;
        }
        // The cache file is named after the URL's file name, so two URLs ending in the same name
        // share one file.
        File file = new File(getCacheDir(), FileUtil.extractFileNameFromURL(bean.getFileUrl()));
        // The download runs on an io thread and its file arrives on the main thread, tied to the
        // activity through bindToLifecycle. In RxJava 2 a null returned by download counts as an
        // error, which hides the bar and shows the failure toast.
        Observable.fromCallable(() -> PDFReadActivity.download(bean.getFileUrl(), file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::showPdf, error -> {
                    mBinding.pbBar.setVisibility(View.GONE);
                    ToastUtil.showShortToast("文件加载失败");
                });
    }

    private void showPdf(File file) {
        mBinding.pbBar.setVisibility(View.GONE);
        // The viewer's page index starts at 0, so page 0 of 12 shows as 1/12.
        mBinding.pdfView.fromFile(file)
                .onPageChange((page, pageCount) -> mBinding.tvCurrent.setText((page + 1) + "/" + pageCount))
                .load();
    }

    /**
     * Switches label, colour, icon and background together; the label is what onClick later reads
     * as the state.
     */
    private void setCollect(boolean collected) {
        mBinding.tvNewsCollect.setText(collected ? "已收藏" : "收藏");
        mBinding.tvNewsCollect.setTextColor(getResources().getColor(collected ? R.color.module_course_directory_text_color : R.color.module_ff8e16_color));
        mBinding.ivCollectIcon.setImageResource(collected ? R.drawable.module_question_collect : R.drawable.icon_question_nocollect);
        mBinding.rlCollect.setBackgroundResource(collected ? R.drawable.module_question_collect_shape : R.drawable.module_question_nocollect_shape);
    }

    @Override
    public void onDocumentCollectSuccess() {
        // Posts a CollectEvent on the default EventBus for any subscribers before updating this
        // screen.
        EventBus.getDefault().post(new CollectEvent());
        showToast("收藏成功");
        setCollect(true);
    }

    @Override
    public void onDocumentCollectCancelSuccess() {
        EventBus.getDefault().post(new CollectEvent());
        showToast("取消收藏");
        setCollect(false);
    }
}
