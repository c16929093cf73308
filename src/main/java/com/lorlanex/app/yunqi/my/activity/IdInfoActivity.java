/*
 * Edits real-name identity data: a name, an ID number and photos of both sides of an ID card.
 * Existing values arrive as intent extras and are shown at start, and the presenter's
 * certification status decides whether the photo pickers stay usable. On save, the two picked
 * images are uploaded one after the other through the presenter. Only when the second upload
 * returns does the activity send the name, the number and both returned paths as JSON for saving.
 * mUpoadType carries the step of that chain between presenter callbacks, and mIdType tells the
 * album result which side was tapped.
 */
package com.lorlanex.app.yunqi.my.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityIdInfoBinding;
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

public class IdInfoActivity extends BaseActivity<MyContract.ICertificationView, MyContract.AbstractCertificationPresenter, ModuleActivityIdInfoBinding> implements View.OnClickListener, MyContract.ICertificationView {

    /**
     * Created in init and used by requestPermission to ask for storage and camera access before
     * the album opens.
     */
    private RxPermissions mRxPermissions;

    /**
     * Image paths for each side. init fills them from extras, and onUploadPicSuccess replaces them
     * with the paths the uploads return.
     */
    private String mIdcardFrontPic = "";
    private String mIdcardBackPic = "";
    private String mTruename = "";
    private String mIdcard = "";
    private static final int REQUEST_CODE_ALBUM = 1001;
    /**
     * Images picked in this session for the front and the back. Save will not proceed until both
     * are set, even when photos from the extras are on screen.
     */
    private File mIdFile1;
    private File mIdFile2;
    /**
     * 1 means the front side and 2 the back. It is set by the click that opens the album and read
     * when the album result comes back.
     */
    private int mIdType;
    private int mUpoadType=1;//1是上传身份证人像面照片，2是国徽面照片

    @Override
    protected ModuleActivityIdInfoBinding getViewBinding() {
        return ModuleActivityIdInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public MyContract.AbstractCertificationPresenter createPresenter() {
        return new CertificationPresenter(this);
    }

    @Override
    public void init() {
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.rlPageTitle.tvTitle.setText("身份证信息");
        mBinding.ivIdFront.setOnClickListener(this);
        mBinding.ivIdBack.setOnClickListener(this);
        mBinding.tvSave.setOnClickListener(this);
        // An extra that was not supplied reads as null. TextUtils.isEmpty treats null like empty,
        // so the upload prompts stay visible.
        mIdcardFrontPic = getIntent().getStringExtra("ivIdFrontPic");
        mIdcardBackPic = getIntent().getStringExtra("ivIdBackPic");
        mTruename = getIntent().getStringExtra("truename");
        mIdcard = getIntent().getStringExtra("idcard");
        mRxPermissions = new RxPermissions(this);
        if (!TextUtils.isEmpty(mIdcardFrontPic)) {
            GlideUtils.setImages(mIdcardFrontPic, mBinding.ivIdFrontPic);
            mBinding.ivIdFront.setVisibility(View.GONE);
            mBinding.ivIdFrontText.setVisibility(View.GONE);
        } else {
            mBinding.ivIdFront.setVisibility(View.VISIBLE);
            mBinding.ivIdFrontText.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mIdcardBackPic)) {
            GlideUtils.setImages(mIdcardBackPic, mBinding.ivIdBackPic);
            mBinding.ivIdBack.setVisibility(View.GONE);
            mBinding.ivIdBackText.setVisibility(View.GONE);
        } else {
            mBinding.ivIdBack.setVisibility(View.VISIBLE);
            mBinding.ivIdBackText.setVisibility(View.VISIBLE);
        }
        mBinding.etName.setText(mTruename);
        mBinding.etIdNumber.setText(mIdcard);
        // The status returned by this call can show or hide the upload buttons again, overriding
        // the visibility chosen above from the extras.
        getPresenter().onGetCertificationInfo(false);
    }

    @Override
    public void onClick(View view) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.iv_id_front:
                mIdType = 1;
                requestPermission();
                break;
            case R.id.iv_id_back:
                mIdType = 2;
                requestPermission();
                break;
            case R.id.tv_save:
                // Checks run in order: name, ID number, front photo, back photo. The first failure
                // shows a toast and returns, so nothing is uploaded.
                mTruename = mBinding.etName.getText().toString().trim();
                if (TextUtils.isEmpty(mTruename)) {
                    showToast("请输入真实姓名");
                    return;
                }

                mIdcard = mBinding.etIdNumber.getText().toString().trim();
                if (TextUtils.isEmpty(mIdcard)) {
                    showToast("请输入身份证号码");
                    return;
                }

                if(mIdFile1==null){
                    showToast("请上传身份证人像面照片");
                    return;
                }

                if(mIdFile2==null){
                    showToast("请上传身份证国徽面照片");
                    return;
                }

                // Resetting the step to 1 starts the chain at the front image, even if an earlier
                // chain stopped partway.
                mUpoadType = 1;
                upLoad(mIdFile1);
                break;
        }
    }

    public void requestPermission() {
        // RxPermissions emits true only when all three permissions are granted. On denial nothing
        // opens and no message is shown.
        mRxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean mP) throws Exception {
                if (mP) {
                    // Request code 1001 tags the album result so onActivityResult can recognise
                    // it.
                    PhotoUtil.openAlbum(IdInfoActivity.this, REQUEST_CODE_ALBUM, 1);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ALBUM && resultCode == RESULT_OK) {
            // Only the first selected path is used. Any mIdType other than 1 stores the image as
            // the back side.
            List<String> mSelectedImages = Matisse.obtainPathResult(data);
            if (mSelectedImages != null && mSelectedImages.get(0) != null) {
                if (mIdType == 1) {
                    mIdFile1 = new File(mSelectedImages.get(0));
                    GlideUtils.setImages(mIdFile1, mBinding.ivIdFrontPic);
                } else {
                    mIdFile2 = new File(mSelectedImages.get(0));
                    GlideUtils.setImages(mIdFile2, mBinding.ivIdBackPic);
                }
            }
        }
    }

    /**
     * The sign is the MD5 of the file name followed by AppConfig.UPLOAD_SALT and is sent as its
     * own part. The image goes in the multipart field file with MIME type image/png, whatever its
     * actual format.
     */
    private void upLoad(File file) {
        String imageName = file.getName();
        String content = imageName + AppConfig.UPLOAD_SALT;
        String sign = MD5Util.stringToMd5(content);

        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RequestBody signBody = RequestBody.create(MediaType.parse("text/html"), sign);

        getPresenter().onUploadPic(body, signBody, true);
    }

    @Override
    public MyContract.ICertificationView createView() {
        return this;
    }

    @Override
    public void onGetCertificationInfoSuccess(CertificationBean bean) {
        if (bean != null) {
            if (bean.getStatus() == 1 || bean.getStatus() == 4) {//显示上传按钮
                mBinding.ivIdFront.setVisibility(View.VISIBLE);
                mBinding.ivIdFront.setClickable(true);
                mBinding.ivIdBack.setVisibility(View.VISIBLE);
                mBinding.ivIdBack.setClickable(true);
            } else {//隐藏上传按钮
                mBinding.ivIdFront.setVisibility(View.GONE);
                mBinding.ivIdFront.setClickable(false);
                mBinding.ivIdBack.setVisibility(View.GONE);
                mBinding.ivIdBack.setClickable(false);
            }
        }
    }

    @Override
    public void onUploadPicSuccess(String path) {
        if(mUpoadType==1){
            mIdcardFrontPic = path;
            mUpoadType=2;
            upLoad(mIdFile2);
        }else{
            mIdcardBackPic=path;
            mUpoadType=1;
            Map<String, Object> mMap = new HashMap<>();
            mMap.put("idcard", mIdcard);
            mMap.put("idcardBackPic", mIdcardBackPic);
            mMap.put("idcardFrontPic", mIdcardFrontPic);
            mMap.put("truename", mTruename);
            String jsonStr = JsonUtil.getJsonStr(mMap);
            getPresenter().onCertificationSave(jsonStr, true);
        }

    }

    @Override
    public void onCertificationSubmitSuccess() {

    }

    @Override
    public void onCertificationSaveSuccess() {
        showToast("保存成功");
        finish();
    }
}
