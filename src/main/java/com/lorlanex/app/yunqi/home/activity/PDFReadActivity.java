/*
 * Downloads the PDF at the "pdfUrl" intent extra into the app's cache directory and shows it in
 * the bound PDF view with a page counter. init reads the extras and chooses the cache file. It
 * then runs the blocking download on an RxJava io thread and receives the file or the error back
 * on the main thread. On success showPdf hides the progress bar and loads the file. On error the
 * bar is hidden and a short toast is shown instead. download is static and blocking, so callers
 * must keep it off the main thread.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.text.TextUtils;
import android.view.View;

import com.lorlanex.app.yunqi.databinding.ModuleActivityDocumentHtmlPdfBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;
import com.lorlanex.app.yunqi.framework.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import es.voghdev.pdfviewpager.library.util.FileUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * PDF阅读: downloads the file of extra "pdfUrl" into the cache (named by "pdfName") and shows it
 * page by page.
 */
public class PDFReadActivity extends BaseActivity<BaseView, BasePresenter<BaseView>, ModuleActivityDocumentHtmlPdfBinding> {

    @Override
    protected ModuleActivityDocumentHtmlPdfBinding getViewBinding() {
        return ModuleActivityDocumentHtmlPdfBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter or view is created; this screen does all of its work directly in init.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void init() {
        mBinding.tvLeft.setOnClickListener(v -> finish());
        mBinding.tvShare.setVisibility(View.GONE);
        String url = getIntent().getStringExtra("pdfUrl");
        String name = getIntent().getStringExtra("pdfName");
        // With no name supplied, FileUtil derives the file name from the URL. Two downloads that
        // end up with the same name share one cache file, and FileOutputStream overwrites it.
        if (TextUtils.isEmpty(name)) {
            name = FileUtil.extractFileNameFromURL(url);
        }
        File file = new File(getCacheDir(), name);
        // fromCallable waits until subscription to start the blocking download, and an IOException
        // thrown by download reaches the error callback rather than crashing.
        Observable.fromCallable(() -> download(url, file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::showPdf, error -> {
                    mBinding.pbBar.setVisibility(View.GONE);
                    ToastUtil.showShortToast("文件加载失败");
                });
    }

    /**
     * Fetches url synchronously with a new OkHttpClient, streams the body into file and returns
     * that same file. A non-success status or a missing body throws IOException carrying the code,
     * e.g. "HTTP 404". That check runs before the output stream is opened, so in that case the
     * file is neither created nor truncated.
     */
    public static File download(String url, File file) throws IOException {
        Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("HTTP " + response.code());
        }
        // try-with-resources closes both streams even when a read or write throws.
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks, writing only the count actually read; read returns -1 at end
            // of stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return file;
    }

    private void showPdf(File file) {
        mBinding.pbBar.setVisibility(View.GONE);
        mBinding.pdfView.fromFile(file)
                .onPageChange((page, pageCount) -> mBinding.tvPager.setText((page + 1) + "/" + pageCount))
                .load();
    }
}
