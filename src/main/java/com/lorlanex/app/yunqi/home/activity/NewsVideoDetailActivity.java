/*
 * Shows one news video with its title, date, view and like counts, source and body text, plus like
 * and collect buttons. startActivity passes the news id as the "id" extra; init reads it and asks
 * the presenter for the detail. onGetNewsDetailSuccess stores the bean, starts the player, fills
 * the views and registers onPrepared, which reports playback to the presenter. Likes change the
 * shared mLike and mBean count before the request is sent. Collect requests are chosen by the
 * current label text, and only their success callbacks restyle the button.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityNewsVideoDetailBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.event.CollectEvent;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.DisplayUtil;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.framework.util.StatusBar;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.home.bean.NewsDetailBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.NewsDetailPresenter;
import com.lorlanex.app.yunqi.home.widget.JZMediaExo;
import com.lorlanex.app.yunqi.home.widget.Jzvd;
import com.lorlanex.app.yunqi.home.widget.JzvdStdShowTextureViewAfterAutoComplete;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class NewsVideoDetailActivity extends BaseActivity<HomeContract.INewsDetailView, HomeContract.AbstractNewsDetailPresenter, ModuleActivityNewsVideoDetailBinding> implements View.OnClickListener, HomeContract.INewsDetailView, JzvdStdShowTextureViewAfterAutoComplete.OnPreparedListener {
    /**
     * Set once in init from the intent and sent with every presenter request.
     */
    private String mNewsId;
    /**
     * Null until onGetNewsDetailSuccess runs; likeJs, the like branch of onClick and onPrepared
     * all read it.
     */
    private NewsDetailBean mBean;  //所有数据
    /**
     * Like state of the current user, 1 for liked and 0 for not liked, first copied from
     * bean.getLiking() and then flipped by each like tap.
     */
    private int mLike;
    /**
     * One shared instance reused by every collect-label restyle, so each setMargins call
     * overwrites the left margin set by the one before.
     */
    private LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, NewsVideoDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected ModuleActivityNewsVideoDetailBinding getViewBinding() {
        return ModuleActivityNewsVideoDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.AbstractNewsDetailPresenter createPresenter() {
        return new NewsDetailPresenter(this);
    }

    @Override
    public HomeContract.INewsDetailView createView() {
        return this;
    }


    @Override
    public void init() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);//防录屏代码
        StatusBar.lightStatusBar(this, false);
        mBinding.tvBack.setOnClickListener(this);
        mBinding.rlLike.setOnClickListener(this);
        mBinding.rlCollect.setOnClickListener(this);
        mNewsId = getIntent().getStringExtra("id");
        TextUtil.setTextMedium(mBinding.tvJianjie);
        // The true flag is what this class passes to calls the user starts, and the background
        // play and like reports pass false.
        getPresenter().onGetNewsDetail(mNewsId, true);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_collect:
                // The same body serves both collect and cancel, with type 2 sent next to the news
                // id.
                Map<String, Object> map = new HashMap<>();
                map.put("contentId", mNewsId);
                map.put("type", 2);
                String jsonStr = JsonUtil.getJsonStr(map);
                // The label text is the only collect state kept here, so it must stay exactly "收藏"
                // or "已收藏" as set by onGetNewsDetailSuccess and the success callbacks.
                if (mBinding.tvNewsCollect.getText().toString().equals("收藏")) {
                    getPresenter().onNewsCollect(jsonStr, true);
                } else {
                    getPresenter().onNewsCollectCancel(jsonStr, true);
                }
                break;
            case R.id.rl_like:
                // Count and icon change at once, before the request is sent, and onNewsLikeSuccess
                // leaves them unchanged.
                if (mLike == 0) {
                    mLike = 1;
                    mBean.setLikingNum(mBean.getLikingNum() + 1);
                    likeJs();
                    mBinding.ivLike.setImageResource(R.drawable.icon_like);
                } else {
                    mLike = 0;
                    mBean.setLikingNum(mBean.getLikingNum() - 1);
                    likeJs();
                    mBinding.ivLike.setImageResource(R.drawable.icon_no_like);
                }
                // The new state goes out as the string "1" or "0".
                getPresenter().onNewsLike(mNewsId, mLike + "", false);

                break;

        }
    }


    @Override
    public void onGetNewsDetailSuccess(NewsDetailBean bean) {
        if (bean == null) {
            return;
        } else {
            mBean = bean;
            // Sets up the player with the bean's video address and JZMediaExo as its media class,
            // then starts it.
            mBinding.videoplayer.SAVE_PROGRESS = true;
            mBinding.videoplayer.setUp(bean.getUploadFiles(), "", 0, JZMediaExo.class);
            mBinding.videoplayer.setVideoImageDisplayType(cn.jzvd.Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
            mBinding.videoplayer.startVideoAfterPreloading();
            mBinding.tvNewsTitle.setText(bean.getTitle());
            mBinding.tvNewsTime.setText(DateUtil.timestampToTimeForService(bean.getPublishedTime(), "yyyy-MM-dd"));
            // Views from 10000 up are shown in units of ten thousand, cut down to one decimal. For
            // example, 12345 gives 1.2345, which becomes "1.2W", and 10000 gives "1.0W".
            if (bean.getHits() >= 10000) {
                double dd = Double.valueOf(bean.getHits()) / 10000.0;
                Double amout = BigDecimal.valueOf(dd).setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
                mBinding.tvBrowseNum.setText(amout + "W");
            } else {
                mBinding.tvBrowseNum.setText(bean.getHits() + "");
            }
            mLike = bean.getLiking();
            if (mLike == 1) {
                mBinding.ivLike.setImageResource(R.drawable.icon_like);
            } else {
                mBinding.ivLike.setImageResource(R.drawable.icon_no_like);

            }
            // Runs after mBean is assigned, because likeJs reads the count from it.
            likeJs();
            //收藏 1 收藏 0 未收藏
            mBinding.rlCollect.setVisibility(View.VISIBLE);
            if (bean.getFavStatus() == 1) {
                params.setMargins(DisplayUtil.dpToPx(2), 0, 0, 0);
                mBinding.tvNewsCollect.setLayoutParams(params);
                mBinding.tvNewsCollect.setText("已收藏");
                mBinding.tvNewsCollect.setTextColor(getResources().getColor(R.color.module_course_directory_text_color));
                mBinding.ivCollectIcon.setImageResource(R.drawable.module_question_collect);
                mBinding.rlCollect.setBackgroundResource(R.drawable.module_question_collect_shape);
            } else {
                params.setMargins(DisplayUtil.dpToPx(4), 0, 0, 0);
                mBinding.tvNewsCollect.setLayoutParams(params);
                mBinding.tvNewsCollect.setText("收藏");
                mBinding.tvNewsCollect.setTextColor(getResources().getColor(R.color.module_ff8e16_color));
                mBinding.ivCollectIcon.setImageResource(R.drawable.icon_question_nocollect);
                mBinding.rlCollect.setBackgroundResource(R.drawable.module_question_nocollect_shape);
            }
            mBinding.tvNewsSource.setText(bean.getSource());
            TextPaint mTextPaint = mBinding.tvNewsSource.getPaint();
            mTextPaint.setTextSize(mBinding.tvNewsSource.getTextSize());
            // These widths come from each view's paint and current text, before layout, so the
            // collect width matches the label just set above.
            int mTextViewWidth = (int) mTextPaint.measureText(mBinding.tvNewsSource.getText().toString());

            TextPaint mTextPaint1 = mBinding.tvNewsTime.getPaint();
            mTextPaint1.setTextSize(mBinding.tvNewsTime.getTextSize());
            int mTextViewWidth1 = (int) mTextPaint1.measureText(mBinding.tvNewsTime.getText().toString());

            TextPaint mTextPaint2 = mBinding.tvNewsCollect.getPaint();
            mTextPaint2.setTextSize(mBinding.tvNewsCollect.getTextSize());
            int mTextViewWidth2 = (int) mTextPaint2.measureText(mBinding.tvNewsCollect.getText().toString());

            mBinding.tvNewsSource.post(new Runnable() {
                @Override
                public void run() {
                    int widht = DisplayUtil.getRealWidth() - DisplayUtil.dpToPx(60);  //左面距左边30，右面距右边30
                    // If the source, date and collect button with 38dp added do not fit, the
                    // source is capped to the space left. For example, with a 900px line, source
                    // 500, date 250 and collect 234, the total is 84 too wide, so the source gets
                    // 416.
                    if (widht - mTextViewWidth - mTextViewWidth1 - (mTextViewWidth2 + DisplayUtil.dpToPx(38)) < 0) {
                        mBinding.tvNewsSource.setMaxWidth(widht - mTextViewWidth1 - (mTextViewWidth2 + DisplayUtil.dpToPx(38)));
                        mBinding.tvBrowseNum.setMaxWidth(mTextViewWidth1);
                    }

                }
            });
            mBinding.llLike.setVisibility(View.VISIBLE);
            // The body and the introduction heading are shown or hidden together.
            if (!TextUtils.isEmpty(bean.getBody())) {
                mBinding.tvNewsDetail.setText(bean.getBody());
                mBinding.tvNewsDetail.setVisibility(View.VISIBLE);
                mBinding.tvJianjie.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvNewsDetail.setVisibility(View.GONE);
                mBinding.tvJianjie.setVisibility(View.GONE);
            }
            // Registered last, so onPrepared always finds mBean set.
            mBinding.videoplayer.setOnPreparedListener(this);

        }

    }

    /*点赞js*/
    private void likeJs() {
        // Uses the same ten-thousand scaling as the view count, for example 25678 becomes "2.5W".
        if (mBean.getLikingNum() >= 10000) {
            double dd = Double.valueOf(mBean.getLikingNum()) / 10000.0;
            Double amout = BigDecimal.valueOf(dd).setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
            mBinding.tvLikeNum.setText(amout + "W");
        } else {
            mBinding.tvLikeNum.setText(mBean.getLikingNum() + "");
        }
    }

    @Override
    public void onNewsValidSuccess() {

    }

    @Override
    public void onNewsLikeSuccess() {
        //点赞用不到
    }

    @Override
    public void onNewsVideoStartPlaySuccess() {
        //小视频调播放也不用了
    }

    @Override
    public void onNewsCollectSuccess() {
        // Posts a CollectEvent so other EventBus subscribers can react, and then gives this view
        // the collected style with the same 2dp margin as in onGetNewsDetailSuccess.
        EventBus.getDefault().post(new CollectEvent());
        showToast("收藏成功");
        params.setMargins(DisplayUtil.dpToPx(2), 0, 0, 0);
        mBinding.tvNewsCollect.setLayoutParams(params);
        mBinding.tvNewsCollect.setText("已收藏");
        mBinding.tvNewsCollect.setTextColor(getResources().getColor(R.color.module_course_directory_text_color));
        mBinding.ivCollectIcon.setImageResource(R.drawable.module_question_collect);
        mBinding.rlCollect.setBackgroundResource(R.drawable.module_question_collect_shape);

    }

    @Override
    public void onNewsCollectCancelSuccess() {
        showToast("取消收藏");
        EventBus.getDefault().post(new CollectEvent());
        // Undoes the collected style, putting back the 4dp margin and the "收藏" label that onClick
        // uses to pick the collect request.
        params.setMargins(DisplayUtil.dpToPx(4), 0, 0, 0);
        mBinding.tvNewsCollect.setLayoutParams(params);
        mBinding.tvNewsCollect.setText("收藏");
        mBinding.tvNewsCollect.setTextColor(getResources().getColor(R.color.module_ff8e16_color));
        mBinding.ivCollectIcon.setImageResource(R.drawable.icon_question_nocollect);
        mBinding.rlCollect.setBackgroundResource(R.drawable.module_question_nocollect_shape);
    }

    @Override
    public void onPrepared() {

        // The player can report readiness after the activity has begun closing, and in that case
        // no presenter calls are made.
        if (isDestroyed() || isFinishing()) {
            return;
        } else {
            // A valid request is sent only when the bean's valid flag is 0, while the play start
            // is reported every time.
            if (mBean.getValid() == 0) {
                getPresenter().onNewsValid(mNewsId, false);
            }
            getPresenter().onNewsVideoStartPlay(mNewsId, false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets the shared player react to the activity pausing.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();  //释放所有视频
    }
}
