/*
 * Crops a picture for the caller: init hands the intent's data uri and clip type to the clip view,
 * and the OK button writes the clipped bitmap as a PNG into the app's cache dir and returns its
 * uri with RESULT_OK. Back and cancel finish without setting a result, so the caller gets its
 * default result. No presenter or view is used, and both factories return null.
 */
package com.lorlanex.app.yunqi.my.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityClipImageBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片裁剪: crops the picture in the intent's data (extra "type" 1 = round avatar) and returns
 * RESULT_OK with the cropped file's uri as data.
 */
public class ClipImageActivity extends BaseActivity<BaseView, BasePresenter<BaseView>, ModuleActivityClipImageBinding>
        implements View.OnClickListener {

    @Override
    protected ModuleActivityClipImageBinding getViewBinding() {
        return ModuleActivityClipImageBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void init() {
        // Without a "type" extra the clip type defaults to 1.
        mBinding.clipViewLayout1.setClipType(getIntent().getIntExtra("type", 1));
        mBinding.clipViewLayout1.setImageSrc(getIntent().getData());
        mBinding.ivBack.setOnClickListener(this);
        mBinding.btnCancel.setOnClickListener(this);
        mBinding.btOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_ok) {
            // saveClip returns null both when the clip view yields no bitmap and when writing the
            // file fails; in either case the screen stays open and shows a toast.
            Uri uri = saveClip();
            if (uri == null) {
                showToast("图片裁剪失败");
                return;
            }
            setResult(RESULT_OK, new Intent().setData(uri));
            finish();
        } else if (id == R.id.btn_cancel || id == R.id.iv_back) {
            finish();
        }
    }

    private Uri saveClip() {
        Bitmap bitmap = mBinding.clipViewLayout1.clip();
        if (bitmap == null) {
            return null;
        }
        // The millisecond timestamp gives each crop its own file name, so successive crops don't
        // overwrite each other.
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect; try-with-resources closes the
            // stream before the uri is built.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }
}
