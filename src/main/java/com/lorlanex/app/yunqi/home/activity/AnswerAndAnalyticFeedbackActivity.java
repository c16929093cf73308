/*
 * Shows an error-report form for a question, checks that it is not blank, and sends it as a JSON
 * string through the presenter. init reads the extras and wires the views, and onClick builds the
 * request. The presenter then calls onAnswerAndAnalyticFeedbackSuccess, which closes the screen.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.text.TextUtils;
import android.view.View;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityAnswerAndAnalyticFeedbackBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.AnswerAndAnalyticFeedbackPresenter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 试题纠错: reports an error in a question (extra "id") of one kind (extra "type": 0 question bank,
 * 1 daily question, 4 video question) with the chosen error labels and a description.
 */
public class AnswerAndAnalyticFeedbackActivity extends BaseActivity<HomeContract.IAnswerAndAnalyticFeedbackView, HomeContract.AbsractAnswerAndAnalyticFeedbackPresenter, ModuleActivityAnswerAndAnalyticFeedbackBinding>
        implements View.OnClickListener, HomeContract.IAnswerAndAnalyticFeedbackView {
    /**
     * Read once in init and sent unchanged as "questionId".
     */
    private String mId;
    private int mType;

    @Override
    protected ModuleActivityAnswerAndAnalyticFeedbackBinding getViewBinding() {
        return ModuleActivityAnswerAndAnalyticFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.AbsractAnswerAndAnalyticFeedbackPresenter createPresenter() {
        return new AnswerAndAnalyticFeedbackPresenter(this);
    }

    @Override
    public HomeContract.IAnswerAndAnalyticFeedbackView createView() {
        return this;
    }

    @Override
    public void init() {
        mId = getIntent().getStringExtra("id");
        // Defaults to 0 when the extra is absent.
        mType = getIntent().getIntExtra("type", 0);
        mBinding.rlPageTitle.tvTitle.setText("试题纠错");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.tvQuest.setText("错误类型");
        mBinding.labels.setLabels(Arrays.asList("题干有误", "答案有误", "解析有误", "其他"));
        mBinding.etFeedbackContent.setHint("请描述错误内容");
        mBinding.tvSubmit.setText("提交");
        mBinding.tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // This guard covers both buttons, so a suppressed click on 提交 sends nothing.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.tv_left) {
            finish();
        } else if (view.getId() == R.id.tv_submit) {
            List<String> labels = mBinding.labels.getSelectLabelDatas();
            String content = mBinding.etFeedbackContent.getText().toString().trim();
            // Either input alone is enough: labels with empty text pass, and so does text with no
            // label. Only both empty is refused. The text is trimmed first, so a description of
            // only spaces counts as empty.
            if (labels.isEmpty() && TextUtils.isEmpty(content)) {
                showToast("请选择错误类型或填写错误内容");
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("questionId", mId);
            map.put("type", mType);
            // The selected labels are sent as a list, which is empty when none was chosen. content
            // may be an empty string.
            map.put("errorTypes", labels);
            map.put("content", content);
            // The map is serialized here, so the presenter receives a string rather than the map.
            getPresenter().onAnswerAndAnalyticFeedback(JsonUtil.getJsonStr(map), true);
        }
    }

    /**
     * The screen closes only from this callback. If it never arrives, the form stays open with its
     * input.
     */
    @Override
    public void onAnswerAndAnalyticFeedbackSuccess() {
        showToast("提交成功");
        finish();
    }
}
