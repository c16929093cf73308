/*
 * Lets the user edit an email address passed in as the email extra and save it through the
 * presenter. On success the new address goes back to the caller in the result intent under the key
 * email.
 */
package com.lorlanex.app.yunqi.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityModifyEmailBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.presenter.ModifyEmailPresenter;

public class ModifyEmailActivity extends BaseActivity<MyContract.IModifyEmailView, MyContract.AbstractModifyEmailPresenter, ModuleActivityModifyEmailBinding> implements View.OnClickListener, MyContract.IModifyEmailView {

    private String mEmail;

    @Override
    protected ModuleActivityModifyEmailBinding getViewBinding() {
        return ModuleActivityModifyEmailBinding.inflate(getLayoutInflater());
    }

    @Override
    public MyContract.AbstractModifyEmailPresenter createPresenter() {
        return new ModifyEmailPresenter(this);
    }

    @Override
    public void init() {
        // A missing extra gives null, and setting null text leaves the field empty.
        mEmail = getIntent().getStringExtra("email");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.rlPageTitle.tvTitle.setText("修改邮箱");
        mBinding.rlPageTitle.tvRight.setText("保存");
        mBinding.rlPageTitle.tvRight.setOnClickListener(this);
        mBinding.etEmail.setText(mEmail);
    }

    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // Only a completely empty field is refused. The text is sent untrimmed and with no
                // format check.
                if(TextUtils.isEmpty(mBinding.etEmail.getText().toString())){
                    showToast("请输入邮箱");
                    return;
                }
                getPresenter().onModifyEmail(mBinding.etEmail.getText().toString(),true);
                break;
        }
    }

    @Override
    public MyContract.IModifyEmailView createView() {
        return this;
    }

    @Override
    public void onModifyEmailSuccess() {
        showToast("修改成功");
        Intent intent=new Intent();
        // The field is read again here, so the returned address is what the field holds when the
        // presenter reports success.
        intent.putExtra("email",mBinding.etEmail.getText().toString());
        // The result code is 1001, not RESULT_OK, so the caller must compare against 1001 to pick
        // up the new address.
        setResult(1001,intent);
        finish();
    }
}
