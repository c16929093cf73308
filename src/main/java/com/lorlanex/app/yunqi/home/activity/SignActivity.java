/*
 * Captures a handwritten signature, saves it as an image file, uploads it and hands the returned
 * URL back to the caller. The signature pad's listener enables the done and clear buttons while a
 * stroke exists and disables them when the pad is emptied. Tapping done turns the pad's bitmap
 * into a file and calls upLoad, which builds a multipart file part plus a hash part and passes
 * them to SignViewModel. When the view model's upload LiveData emits a URL, the observer sets it
 * as the result under "sign_path" and finishes the activity.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.lorlanex.app.yunqi.databinding.ModuleActivitySignBinding;
import com.lorlanex.app.yunqi.framework.config.AppConfig;
import com.lorlanex.app.yunqi.framework.mvvm.NewBaseActivity;
import com.lorlanex.app.yunqi.framework.util.FileUtil;
import com.lorlanex.app.yunqi.framework.util.MD5Util;
import com.lorlanex.app.yunqi.framework.util.SpUtils;
import com.lorlanex.app.yunqi.framework.util.StatusBar;
import com.lorlanex.app.yunqi.home.viewmodel.SignViewModel;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SignActivity extends NewBaseActivity<ModuleActivitySignBinding, SignViewModel> {
    /**
     * Uses startActivityForResult, so the caller receives the uploaded URL in onActivityResult
     * under the request code it passes in.
     */
    public static void startActivity(Activity context, int code) {
        Intent intent = new Intent(context, SignActivity.class);
        context.startActivityForResult(intent, code);
    }

    @Override
    protected ModuleActivitySignBinding getViewBinding() {
        return ModuleActivitySignBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<SignViewModel> getViewModelClass() {
        return SignViewModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String name = SpUtils.getString("user_name", "");
        // Display cutout mode exists only from API 28 (P); short-edges mode lets the window draw
        // into the cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        // The title bar is offset by the status bar height so it sits below the status bar rather
        // than under it.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.clPageTitle.getLayoutParams();
        layoutParams.topMargin = StatusBar.statusBarHeight;
        mBinding.tvNameLabel.setText(name);
        // Done and clear are usable only while the pad holds a stroke, so an empty signature
        // cannot be submitted.
        mBinding.signPad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                mBinding.tvDone.setEnabled(true);
                mBinding.clearButton.setEnabled(true);
            }

            @Override
            public void onClear() {
                mBinding.tvDone.setEnabled(false);
                mBinding.clearButton.setEnabled(false);
            }
        });
        mBinding
                .clearButton
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing the pad fires onClear on the listener above, which disables
                        // both buttons again.
                        mBinding.signPad.clear();
                    }
                });
        mBinding.tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap signatureBitmap = mBinding.signPad.getSignatureBitmap();
                File file = FileUtil.saveFile(signatureBitmap);
                // If saving the bitmap fails and yields null, nothing is uploaded and the activity
                // stays open.
                if (file != null) {
                    upLoad(file);
                }
            }
        });
        // This observer is the only place that sets RESULT_OK and finishes; it runs each time the
        // view model emits an uploaded URL.
        mViewModel.getUploadPicLiveData().observe(this, url -> {
            Intent intent = new Intent();
            intent.putExtra("sign_path", url);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    //上传签名图片
    private void upLoad(File file) {
        // The hash is taken over the file name followed by AppConfig.UPLOAD_SALT, so it differs
        // for every saved file name.
        String sign = file.getName() + AppConfig.UPLOAD_SALT;
        String s = MD5Util.stringToMd5(sign);
        RequestBody requestBody;
        requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        // The image goes under the form field "file" and keeps the saved file's own name.
        MultipartBody.Part filedata = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RequestBody signbody = RequestBody.create(MediaType.parse("text/html"), s);
        mViewModel.onUploadPic(this, filedata, signbody, true, bindToLifecycle());
    }

}
