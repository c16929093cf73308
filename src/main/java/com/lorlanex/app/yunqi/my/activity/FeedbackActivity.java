/*
 * Collects free-text feedback and a contact phone, packs them into a JSON string and hands it to
 * the feedback presenter. The screen closes once the presenter reports success. The activity is
 * both the click listener and the presenter's view.
 */
package com.lorlanex.app.yunqi.my.activity;

import android.text.InputFilter;
import android.view.View;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityFeedbackBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.EditTextLengthFilter;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.my.contract.SettingContract;
import com.lorlanex.app.yunqi.my.presenter.FeedbackPresenter;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity<SettingContract.IFeedbackView, SettingContract.AbstractFeedbackPresenter, ModuleActivityFeedbackBinding> implements View.OnClickListener, SettingContract.IFeedbackView {
    @Override
    protected ModuleActivityFeedbackBinding getViewBinding() {
        return ModuleActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    public SettingContract.AbstractFeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void init() {
        mBinding.rlPageTitle.tvTitle.setText("意见反馈");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);

        mBinding.tvFbSubmit.setOnClickListener(this);
        // The filter gets a limit of 119, the view that shows the remaining character count, and
        // the message to use when input goes past the limit. setFilters replaces any filters set
        // in the layout.
        mBinding.etFbContent.setFilters(new InputFilter[]{new EditTextLengthFilter(this, 119, mBinding.tvRemainChar, "输入超过最大文本限制")});

    }

    @Override
    public void onClick(View view) {
        // Clicks that ClickUtil flags as fast repeats return here, before any request is built.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_fb_submit:
                // Both fields are sent as typed, untrimmed, under the keys content and phone. An
                // empty field goes out as an empty string.
                String content = mBinding.etFbContent.getText().toString();
                String phone = mBinding.etFbPhone.getText().toString();
                Map<String, Object> map = new HashMap<>();
                map.put("content", content);
                map.put("phone", phone);
                String jsonStr = JsonUtil.getJsonStr(map);
                getPresenter().onFeedback(jsonStr,true);
                break;
        }
    }

    @Override
    public void onFeedbackSuccess() {
        showToast("反馈成功");
        finish();
    }

    @Override
    public SettingContract.IFeedbackView createView() {
        return this;
    }
}
