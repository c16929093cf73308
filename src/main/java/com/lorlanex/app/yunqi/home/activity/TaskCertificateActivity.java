/*
 * Shows one training certificate from values passed in the launching Intent: its image, its name
 * and whether the user has obtained it. startActivity packs the URL, name and flag as extras, and
 * init reads them back with the same keys. An empty or missing URL shows only the empty view;
 * otherwise the name and image are shown and the state label gets text, a leading icon and a
 * colour chosen by the flag.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityTaskCertificateBinding;
import com.lorlanex.app.yunqi.framework.mvvm.NewBaseActivity;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.home.viewmodel.TaskDetailsViewModel;

public class TaskCertificateActivity extends NewBaseActivity<ModuleActivityTaskCertificateBinding, TaskDetailsViewModel> {

    private String certificateUrl;
    private String certificateName;
    private boolean hasCertificate;

    private static String EXTRA_CERTIFICATE_URL = "certificateUrl";
    private static String EXTRA_CERTIFICATE_NAME = "certificateName";
    private static String EXTRA_HAS_CERTIFICATE = "hasCertificate";
    /**
     * The three keys here must match the ones init reads, or init falls back to null strings and
     * false.
     */
    public static void startActivity(Context context, String url,String certificateName,boolean has) {
        Intent intent = new Intent(context, TaskCertificateActivity.class);
        intent.putExtra(EXTRA_CERTIFICATE_URL,url);
        intent.putExtra(EXTRA_CERTIFICATE_NAME,certificateName);
        intent.putExtra(EXTRA_HAS_CERTIFICATE,has);
        context.startActivity(intent);
    }

    @Override
    protected ModuleActivityTaskCertificateBinding getViewBinding() {
        return ModuleActivityTaskCertificateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<TaskDetailsViewModel> getViewModelClass() {
        return TaskDetailsViewModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("培训合格证书");
        Intent intent = getIntent();
        certificateUrl = intent.getStringExtra(EXTRA_CERTIFICATE_URL);
        certificateName = intent.getStringExtra(EXTRA_CERTIFICATE_NAME);
        // A missing flag defaults to false, which shows the not-obtained state.
        hasCertificate = intent.getBooleanExtra(EXTRA_HAS_CERTIFICATE,false);
        // TextUtils.isEmpty treats null as empty, so a missing URL extra also leads to the empty
        // view, and the name, image and state views are left untouched.
        if(TextUtils.isEmpty(certificateUrl)){
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
        }else {
            mBinding.itemTaskCertificateTvName.setText(certificateName);
            GlideUtils.setImagesNoCache(certificateUrl,mBinding.itemTaskCertificateIvPic);
            if(hasCertificate){
                mBinding.itemTaskCertificateTvState.setText("已获得");
                // The icon goes on the left side only; the zeros leave top, right and bottom
                // without a drawable.
                mBinding.itemTaskCertificateTvState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_certificate_get,0,0,0);
                mBinding.itemTaskCertificateTvState.setTextColor(getResources().getColor(R.color.color_02ce75));
            }else {
                mBinding.itemTaskCertificateTvState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_certificate_no,0,0,0);
                mBinding.itemTaskCertificateTvState.setText("未获得");
                mBinding.itemTaskCertificateTvState.setTextColor(getResources().getColor(R.color.module_task_detail_certificate_red_color));
            }
        }



    }
}
