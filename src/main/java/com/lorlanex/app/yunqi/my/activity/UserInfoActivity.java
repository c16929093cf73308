/*
 * Shows a user profile passed in under the "info" extra and lets the user change the portrait and
 * the email. Tapping the portrait requests storage and camera permissions, opens the album
 * (request 1001), sends the first picked file to ClipImageActivity (request 102), and uploads the
 * cropped file through EditPortraitPresenter. onUploadPicSuccess then hands the returned URL back
 * to the presenter, and onEditPortraitSuccess closes the screen. Tapping the email opens
 * ModifyEmailActivity (request 1002) and copies the returned address into mInfo and the view. Each
 * request code links one launch to its branch in onActivityResult, so both sides must use the same
 * number.
 */
package com.lorlanex.app.yunqi.my.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityUserInfoBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.config.AppConfig;
import com.lorlanex.app.yunqi.framework.util.Base64Utils;
import com.lorlanex.app.yunqi.framework.util.BitmapUtils;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.FileUtil;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.framework.util.MD5Util;
import com.lorlanex.app.yunqi.framework.util.PhotoUtil;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.my.bean.UserInfoBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.presenter.EditPortraitPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人信息
 */
public class UserInfoActivity extends BaseActivity<MyContract.IEditPortraitView,
        MyContract.AbstractEditPortraitPresenter,
        ModuleActivityUserInfoBinding>
        implements View.OnClickListener, MyContract.IEditPortraitView {

    /**
     * Image path read by the request-1011 branch of onActivityResult, which does nothing while
     * this is null.
     */
    private String mCoverPath;

    /**
     * Profile from the caller. It may be null, and then init leaves every field unfilled and the
     * email handlers skip updating it.
     */
    private UserInfoBean mInfo;

    /**
     * Base64 text of the bitmap decoded in the request-1011 branch. Starts empty.
     */
    private String base64Img = "";

    /**
     * Created in init, so requestPermission must not run before init.
     */
    private RxPermissions mRxPermissions;

    @Override
    protected ModuleActivityUserInfoBinding getViewBinding() {
        return ModuleActivityUserInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public MyContract.AbstractEditPortraitPresenter createPresenter() {
        return new EditPortraitPresenter(this);
    }

    @Override
    public void init() {

        // 获取传进来的个人信息
        mInfo = (UserInfoBean) getIntent().getSerializableExtra("info");

        mBinding.rlPageTitle.tvTitle.setText("基本信息");

        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.rlUserPortrait.setOnClickListener(this);
        mBinding.tvEmail.setOnClickListener(this);

        // 初始化好权限申请框架
        mRxPermissions = new RxPermissions(this);

        // Listeners and the permission helper are set up before this check, so back, portrait and
        // email still respond when no profile was passed.
        if (mInfo == null) {

            return;

        }

        // 设置头像
        GlideUtils.setImages(mInfo.getAvator(), mBinding.ivUserPortrait);

        // 设置姓名
        mBinding.etName.setText(mInfo.getRealName());

        // 设置用户名
        mBinding.tvUserName.setText(mInfo.getUserName());

        // 设置邮箱
        if (!TextUtils.isEmpty(mInfo.getEmail())) {

            // Only a non-empty address replaces the text. Otherwise the layout's own text stays.
            mBinding.tvEmail.setText(mInfo.getEmail());

        }

        // 设置部门
        mBinding.tvDepartment.setText(mInfo.getDepartment());

        // 设置职位
        mBinding.tvPost.setText(mInfo.getPosition());

        // Applies the medium style to the six row titles. It never runs when mInfo is null because
        // of the early return.
        TextUtil.setTextMedium(mBinding.tvUserPortraitTitle);
        TextUtil.setTextMedium(mBinding.tvNameTitle);
        TextUtil.setTextMedium(mBinding.tvUserNameTitle);
        TextUtil.setTextMedium(mBinding.tvEmailTitle);
        TextUtil.setTextMedium(mBinding.tvDepartmentTitle);
        TextUtil.setTextMedium(mBinding.tvPostTitle);

    }

    @Override
    public void onClick(View v) {

        // Drops a click that ClickUtil reports as a rapid repeat, so a double tap cannot open the
        // picker or the email screen twice.
        if (ClickUtil.isFastDoubleClick()) {

            return;

        }

        int id = v.getId();

        if (id == R.id.rl_user_portrait) {

            // 检测权限
            requestPermission();

        } else if (id == R.id.tv_email) {

            // Passes the current address, or an empty string when there is no profile or no email.
            // The reply returns to onActivityResult under request 1002.
            startActivityForResult(new Intent(this, ModifyEmailActivity.class)
                            .putExtra("email", mInfo == null || TextUtils.isEmpty(mInfo.getEmail()) ? "" : mInfo.getEmail())
                    , 1002);

        } else if (id == R.id.tv_left) {

            finish();

        }

    }

    /**
     * 检测权限
     */
    public void requestPermission() {

        // Requests all three permissions in one call. RxPermissions emits true only when every one
        // is granted, so a single denial means the album never opens.
        mRxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {

                        if (aBoolean) {

                            // Opens the album under request 1001 with 1 as the last argument. The
                            // 1001 branch reads only the first returned path.
                            PhotoUtil.openAlbum(UserInfoActivity.this,
                                    1001, 1);

                        }

                    }
                });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Branches are chosen by request code. The email branch checks for result code 1001 rather
        // than RESULT_OK, so ModifyEmailActivity must finish with that code for the new address to
        // arrive.
        if (requestCode == 1001 && resultCode == RESULT_OK) {

            List<String> pathResult = Matisse.obtainPathResult(data);

            // The first picked path is wrapped as a file Uri for the crop screen.
            if (pathResult != null && pathResult.get(0) != null) {// 选中图片不为空

                gotoClipActivity(Uri.fromFile(new File(pathResult.get(0))));

            }

        } else if (requestCode == 1011 && resultCode == RESULT_OK) {

            if (mCoverPath != null) {

                // Decodes the image at mCoverPath, keeps its Base64 form in base64Img and shows it
                // as a circular portrait.
                final Bitmap bitmap = BitmapUtils.readBitmapFromFileDescriptor(mCoverPath);
                base64Img = Base64Utils.bitmapToBase64(bitmap);
                GlideUtils.setImageCircle(bitmap, mBinding.ivUserPortrait);

            }

        } else if (requestCode == 1002
                && resultCode == 1001) {// 修改邮箱

            if (data != null && !TextUtils.isEmpty(data.getStringExtra("email"))) {

                if (mInfo != null) {
                    mInfo.setEmail(data.getStringExtra("email"));
                }

                mBinding.tvEmail.setText(data.getStringExtra("email"));

            }

        } else if (requestCode == 102 && resultCode == RESULT_OK) {// 图片裁剪

            // The crop screen returns the cropped image's Uri as the result data. FileUtil.getPath
            // turns that Uri into a file path for the upload.
            Uri uri = data.getData();

            if (uri == null) {
                return;
            }

            String path = null;

            path = FileUtil.getPath(this, uri);
            File file = new File(path);
            upLoad(file);

        }

    }

    private void upLoad(File f) {

        String fileName = f.getName();

        // The sign is the MD5 of the file name followed by AppConfig.UPLOAD_SALT, so it depends
        // only on the name, not on the file's bytes. Renaming the form part's file name changes
        // the expected sign.
        String md5FileName = MD5Util.stringToMd5(fileName + AppConfig.UPLOAD_SALT);

        // The file goes under form field "file" typed image/png whatever its real format. The sign
        // is sent as a separate text/html body.
        RequestBody fileBodyImg = RequestBody.create(MediaType.parse("image/png"), f);
        MultipartBody.Part fileParts = MultipartBody.Part.createFormData("file", fileName, fileBodyImg);
        RequestBody signBody = RequestBody.create(MediaType.parse("text/html"), md5FileName);

        // 上传图片
        getPresenter().onUploadPic(fileParts, signBody, true);

    }

    // 图片裁剪的封装
    public void gotoClipActivity(Uri uri) {

        // A null Uri is ignored and the crop screen is not opened.
        if (uri == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        // Sends type 1 and the image Uri to the crop screen. Its result comes back under request
        // 102.
        intent.putExtra("type", 1);
        intent.setData(uri);

        startActivityForResult(intent, 102);

    }

    @Override
    public void onEditPortraitSuccess() {

        // Last step of the portrait flow: the screen closes once the presenter reports the new
        // portrait saved.
        finish();

    }

    /**
     * Second step of the upload: the URL returned for the uploaded file is passed to
     * onEditPortrait to set it as the portrait.
     */
    @Override
    public void onUploadPicSuccess(String url) {

        // 修改头像
        getPresenter().onEditPortrait(url, true);

    }

    @Override
    public MyContract.IEditPortraitView createView() {

        return this;

    }

}
