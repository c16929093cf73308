/*
 * Lets the user view, pick and save a recent personal photo for certification. The screen starts
 * from an optional "recentPic" URL in the intent and asks the presenter for certification info,
 * and that answer decides whether the pick button is shown. Picking a photo goes through a runtime
 * permission request, the album picker and onActivityResult, which stores a local file and clears
 * mRecentPic. Saving either uploads that file first and then saves the returned URL in
 * onUploadPicSuccess, or saves the existing URL directly. onCertificationSaveSuccess then closes
 * the screen.
 */
package com.lorlanex.app.yunqi.my.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityPersonalPhotoBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.config.AppConfig;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.framework.util.MD5Util;
import com.lorlanex.app.yunqi.framework.util.PhotoUtil;
import com.lorlanex.app.yunqi.my.bean.CertificationBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.presenter.CertificationPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 类描述：个人照片
 */
public class PersonalPhotoActivity extends BaseActivity<MyContract.ICertificationView, MyContract.AbstractCertificationPresenter, ModuleActivityPersonalPhotoBinding> implements View.OnClickListener, MyContract.ICertificationView {

    private RxPermissions mRxPermissions;//动态权限
    /**
     * Local image chosen in the album. It is set only in onActivityResult and is uploaded on save
     * when mRecentPic is empty.
     */
    private File mPhotoFile;
    /**
     * Remote URL of the photo to save. Empty means a local file must be uploaded first. It is
     * cleared when a new file is picked and set to the server URL after an upload.
     */
    private String mRecentPic;

    @Override
    protected ModuleActivityPersonalPhotoBinding getViewBinding() {
        return ModuleActivityPersonalPhotoBinding.inflate(getLayoutInflater());
    }

    @Override
    public MyContract.AbstractCertificationPresenter createPresenter() {
        return new CertificationPresenter(this);
    }

    @Override
    public void init() {
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.rlPageTitle.tvTitle.setText("个人照片");
        mBinding.ivPersonalPhoto.setOnClickListener(this);
        mBinding.tvSave.setOnClickListener(this);
        mRxPermissions = new RxPermissions(this);
        // The value is null when the caller passes no extra. TextUtils.isEmpty covers both null
        // and empty, so in either case the preview stays as laid out.
        mRecentPic = getIntent().getStringExtra("recentPic");
        if (!TextUtils.isEmpty(mRecentPic)) {
            GlideUtils.setImages(mRecentPic, mBinding.ivPersonalPhotoPic);
        }
        // The response, not this screen, decides whether the pick button is available; see
        // onGetCertificationInfoSuccess.
        getPresenter().onGetCertificationInfo(false);
    }

    @Override
    public void onClick(View v) {
        // Drops taps that ClickUtil judges too soon after the previous one, so a double tap cannot
        // start two uploads or two saves.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.iv_personal_photo:
                requestPermission();
                break;
            case R.id.tv_save:
                // There are three cases. With no URL and no file, a hint is shown. With no URL but
                // a file, the file is uploaded and the save follows in onUploadPicSuccess. With an
                // existing URL, it is saved at once without an upload.
                if (TextUtils.isEmpty(mRecentPic)) {
                    if (mPhotoFile == null) {
                        showToast("请上传个人近期照片");
                        return;
                    } else {
                        upLoad(mPhotoFile);
                    }
                } else {
                    Map<String, Object> parms = new HashMap<>();
                    parms.put("recentPic", mRecentPic);
                    String jsonStr = JsonUtil.getJsonStr(parms);
                    getPresenter().onCertificationSave(jsonStr, true);
                }
                break;

        }
    }

    public void requestPermission() {
        // RxPermissions emits a single true only when all three permissions are granted. On
        // refusal the consumer does nothing.
        mRxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            // Request code 1001 ties this call to the check in onActivityResult.
                            PhotoUtil.openAlbum(PersonalPhotoActivity.this, 1001, 1);
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the current photo unchanged.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            List<String> strings = Matisse.obtainPathResult(data);
            if (strings != null && strings.get(0) != null) {
                mPhotoFile = new File(strings.get(0));
                // Clearing the URL makes the next save upload this file instead of saving the old
                // URL again.
                mRecentPic = "";
                GlideUtils.setImages(mPhotoFile, mBinding.ivPersonalPhotoPic);
            }
        }
    }

    /**
     * 开始上传
     */
    private void upLoad(File file) {
        // The sign part is the MD5 of the file name plus a fixed suffix, so the same file name
        // always gives the same value.
        String fileMD5 = MD5Util.stringToMd5(file.getName() + AppConfig.UPLOAD_SALT);
        // The file is sent as image/png whatever its real format, under the form field "file" with
        // its own name. The sign value travels as a separate text part.
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        RequestBody signBody = RequestBody.create(MediaType.parse("text/html"), fileMD5);
        getPresenter().onUploadPic(part, signBody, true);
    }

    @Override
    public void onCertificationSubmitSuccess() {

    }

    @Override
    public void onGetCertificationInfoSuccess(CertificationBean bean) {
        if (bean != null) {
            // Only statuses 1 and 4 show and enable the pick button. Any other status hides it, so
            // an existing URL can still be saved but no new photo can be chosen. A null bean
            // leaves the button as laid out.
            if (bean.getStatus() == 1 || bean.getStatus() == 4) {
                mBinding.ivPersonalPhoto.setVisibility(View.VISIBLE);
                mBinding.ivPersonalPhoto.setClickable(true);
            } else {
                mBinding.ivPersonalPhoto.setVisibility(View.GONE);
                mBinding.ivPersonalPhoto.setClickable(false);
            }
        }
    }

    @Override
    public void onCertificationSaveSuccess() {
        showToast("保存成功");
        finish();
    }

    @Override
    public void onUploadPicSuccess(String url) {
        // Keeping the returned URL means a failed save can be retried from tv_save without
        // uploading the file again, because a non-empty mRecentPic takes the direct-save path.
        mRecentPic = url;
        Map<String, Object> parms = new HashMap<>();
        parms.put("recentPic", mRecentPic);
        String jsonStr = JsonUtil.getJsonStr(parms);
        getPresenter().onCertificationSave(jsonStr, true);
    }

    @Override
    public MyContract.ICertificationView createView() {
        return this;
    }
}
