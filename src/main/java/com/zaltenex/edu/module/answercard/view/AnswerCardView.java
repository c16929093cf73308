/*
 * Builds a sliding answer-card panel, attaches it to the given parent and drives it through one
 * question's lifecycle. The question is either a choice question with up to six option buttons
 * A–F, or a subjective one whose text comes from a separate input screen reached through EventBus.
 * Commit posts a CommitAnswerEvent. Presenter callbacks later show the right answer, per-option
 * counts, published answers and a rank list parsed from presenter JSON. Show and hide animate
 * translationY between 0 and getEndY(), which depends on orientation and the current portrait
 * page. setPresenter must run before showRankView or destroy, since both call mPresenter directly.
 */
package com.zaltenex.edu.module.answercard.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.answercard.message.CommitAnswerEvent;
import com.zaltenex.edu.module.answercard.model.AnswerRanks;
import com.zaltenex.edu.module.answercard.widget.AnswerCardRankListAdapter;
import com.zaltenex.edu.module.textinput.message.OpenPortraitTextInputEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.utils.DisplayUtils;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.interactive.AnswerType;
import com.zaltenex.interactive.QuestionType;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the contract's view and as the shared click listener for all six option buttons.
 */
public class AnswerCardView extends RelativeLayout
        implements AnswerCardContract.View, View.OnClickListener {
    private static final String TAG = "LC:AnswerCardView";
    private View mRootView;
    private View mContextView;
    private Button mBtnCommit;
    private ImageView mCloseImageView;

    private TextView mSubjectAnswer;
    private TextView mTxtTitle;
    private View mChooseAnswerLayout;
    private View mSubjectAnswerLayout;
    private View mRightAnswerLayout;
    private View mRankLayout;
    /**
     * Option rows in A–F order. Child 0 of each row is the option button and child 1 is its count
     * text. onRightAnswer relies on this order by mapping count key n to index n - 1.
     */
    private List<LinearLayout> mChooseAnswers = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private TextView mRightTv;

    private AnswerCardContract.Presenter mPresenter;
    private ViewGroup mParentView;
    private View mQuestionLayout;
    private TextView mUserTv;
    private TextView mMyAnswerTv;
    private View mMyRankItemView;
    private View mRankingView;
    private TextView mMyRankTv;
    private TextView mMyNameTv;
    private TextView mMyTotalTv;
    private TextView mMyRightTv;

    // 卡片显示动画
    private ValueAnimator mValueAnimator;
    // 页面
    private PortraitPage mPortraitPage;
    private ScreenOrientation mScreenOrientation;
    // 内容区高度
    private int CONTENT_HEIGHT = 224;
    // 底部高度
    private int BOOTOM_HEIGHT = 54;
    // 是否展示中
    private boolean isShow;

    private String mInputMessage;
    /**
     * Display form of the chosen options, built by commitAnswer and reused by onRightAnswer; it
     * stays empty if nothing was committed.
     */
    private String myAnswer = "";
    private Map<String, String> answerMap;
    /**
     * Set by onRightAnswer for choice questions. From then on the commit button opens the rank
     * list and option clicks are ignored.
     */
    private boolean isRankView = false;
    /**
     * Remembers the last isOpen value so a later button click can call showRankView again with it.
     */
    private boolean isOpenRank = false;
    /**
     * Only after the user clicks does showRankView switch the layout to the rank screen; earlier
     * presenter calls just fill the rank views.
     */
    private boolean isRankClick = false;

    private AnswerCardRankListAdapter mRankListAdapter;

    /**
     * Builds, attaches and starts sliding in the card at once. The user name is a preset for the
     * my-rank row and is replaced when rank data carries a userRank.
     */
    public AnswerCardView(ViewGroup parent, String userName) {
        super(parent.getContext());
        mParentView = parent;
        initView(parent.getContext());
        if (!StringUtils.isNullOrEmpty(userName)) {
            mMyNameTv.setText(userName);
        }
    }

    private void initView(Context context) {
        // Inflating with attachToRoot true returns the root passed in, so mRootView is this view
        // itself.
        mRootView = LayoutInflater.from(context)
                .inflate(R.layout.lc_dlg_answercard, this, true);
        mContextView = mRootView.findViewById(R.id.lc_p_content_view);
        mTxtTitle = (TextView) mRootView.findViewById(R.id.lc_dlg_saq_msg);
        mBtnCommit = (Button) mRootView.findViewById(R.id.lc_dialog_saq_submit);
        mBtnCommit.setClickable(true);
        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the right answer arrives this submits the answer; afterwards the same
                // button opens the rank list.
                if (isRankView) {
                    isRankClick = true;
                    showRankView(isOpenRank);
                } else {
                    commitAnswer();
                }
            }
        });

        mCloseImageView = (ImageView) mRootView.findViewById(R.id.lc_close_iv);
        mCloseImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrHideView();
            }
        });

        // 主观题
        mSubjectAnswer = (TextView) mRootView.findViewById(R.id.lc_dlg_question_edit);
        mSubjectAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Carries the last text from setInputMessage so the input screen reopens with it.
                EventBus.getDefault().post(
                        new OpenPortraitTextInputEvent(PortraitPage.AnswerCard, mInputMessage));
            }
        });
        // 选择题
        mChooseAnswerLayout = mRootView.findViewById(R.id.lc_dlg_question_answers);
        mSubjectAnswerLayout = mRootView.findViewById(R.id.lc_p_subject_answer_view);
        mRightAnswerLayout = mRootView.findViewById(R.id.lc_p_right_answer_scroll_view);
        mQuestionLayout = mRootView.findViewById(R.id.lc_p_question_view);
        mRankLayout = mRootView.findViewById(R.id.lc_p_rank_layout);
        mRecyclerView = mRootView.findViewById(R.id.lc_p_rank_recyclerview);
        mRankLayout.setVisibility(GONE);

        mRightTv = mRootView.findViewById(R.id.lc_p_right_answer_tv);
        mUserTv = mRootView.findViewById(R.id.lc_p_user_answer_tv);
        mMyAnswerTv = mRootView.findViewById(R.id.lc_p_my_answer_tv);
        mMyRankItemView = mRootView.findViewById(R.id.lc_p_my_rank_item);
        ViewGroup.LayoutParams myRankParams = mMyRankItemView.getLayoutParams();
        // Forces the my-rank row to 20dp by editing its existing layout params in place.
        myRankParams.height = DisplayUtils.dip2px(getContext(), 20);
        mRankingView = mRootView.findViewById(R.id.lc_p_ranking_tv);
        mMyRankTv = mRootView.findViewById(R.id.rankTv);
        mMyNameTv = mRootView.findViewById(R.id.nameTv);
        mMyTotalTv = mRootView.findViewById(R.id.totalCountTv);
        mMyRightTv = mRootView.findViewById(R.id.rightCountTv);

        int[] ids = new int[]{R.id.lc_dialog_saq_a_layout, R.id.lc_dialog_saq_b_layout,
                R.id.lc_dialog_saq_c_layout, R.id.lc_dialog_saq_d_layout,
                R.id.lc_dialog_saq_e_layout, R.id.lc_dialog_saq_f_layout};
        AnswerType[] types = new AnswerType[]{AnswerType.A, AnswerType.B, AnswerType.C,
                AnswerType.D, AnswerType.E, AnswerType.F};
        // Pairs ids[i] with types[i]. The tag is what gets submitted and the text is what is
        // shown; commitAnswer casts the tag back to String.
        for (int i = 0; i < 6; i++) {
            LinearLayout linearLayout = (LinearLayout) mRootView.findViewById(ids[i]);
            Button btn = (Button) linearLayout.getChildAt(0);
            btn.setTag(types[i].value());
            btn.setText(types[i].text());
            btn.setOnClickListener(this);
            mChooseAnswers.add(linearLayout);
        }

        // Adding to the parent first makes the parent supply this view's layout params. The cast
        // below then needs the parent to produce FrameLayout.LayoutParams, or it throws
        // ClassCastException.
        mParentView.addView(this);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mRootView.getLayoutParams();
        params.width = ViewLayout.PORTRAIT_SCREEN_WIDTH;
        mRootView.setLayoutParams(params);
        // isShow starts false, so this first call makes the content visible, slides it from
        // getEndY() to 0 and sets isShow to true.
        showOrHideView();
        initRankView();
    }

    private void initRankView() {
        LinearLayoutManager manager = new LinearLayoutManager(this.getContext());
        mRecyclerView.setLayoutManager(manager);
        mRankListAdapter = new AnswerCardRankListAdapter();
        mRecyclerView.setAdapter(mRankListAdapter);
    }

    @Override
    public void updatePageChange(PortraitPage page) {
        // A running animation is stopped and the card is snapped to the end position of its
        // current state; because isShow already points at the target, an interrupted slide lands
        // where it was heading.
        mPortraitPage = page;
        if (isAnimationRun()) {
            stopAnimation();
        }
        if (isShow) {
            this.setTranslationY(0);
        } else {
            this.setTranslationY(getEndY());
        }
    }

    /**
     * Gives the hidden translation in pixels. With 224 and 54 the default case is 170dp, landscape
     * or Notices is 222dp, and TeacherInfo is 224dp minus width × 107 / 750 px. For example, a
     * width of 750 subtracts 107px.
     */
    private int getEndY() {
        if (mScreenOrientation == ScreenOrientation.Landscape || mPortraitPage == PortraitPage.Notices) {
            return DisplayUtils.dip2px(getContext(), CONTENT_HEIGHT - 2);
        } else {
            if (mPortraitPage == PortraitPage.TeacherInfo) {
                float topHeight = (float) (ViewLayout.PORTRAIT_SCREEN_WIDTH * 107.0 / 750);
                return DisplayUtils.dip2px(getContext(), CONTENT_HEIGHT) - (int) topHeight;
            } else {
                return DisplayUtils.dip2px(getContext(), CONTENT_HEIGHT - BOOTOM_HEIGHT);
            }
        }
    }

    @Override
    public void setPresenter(AnswerCardContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.attachView(this);
    }

    private long mQuestionId;
    private QuestionType mQuestionType;

    /**
     * For choice types, type.value() is used as the number of visible options. A value of 4 shows
     * A–D and hides E–F, and every selection is cleared.
     */
    public void setQuestion(long questionId, QuestionType type) {
        mQuestionId = questionId;
        mQuestionType = type;

        if (mQuestionType != QuestionType.SUBJECTIVE_QUESTION) {
            switchViewType(0);
            int typeValue = type.value();
            int i = 0;

            for (LinearLayout layout : mChooseAnswers) {
                layout.setVisibility(i < typeValue ? VISIBLE : GONE);
                Button bt = (Button) layout.getChildAt(0);
                bt.setSelected(false);
                i++;
            }
        } else {
            switchViewType(1);
        }
    }

    @Override
    public void showRankView(boolean isOpen) {
        isOpenRank = isOpen;
        if (isRankClick) {
            switchViewType(3);
        }

        String data = mPresenter.getRankListData();
        AnswerRanks answerRanks = new Gson().fromJson(data, AnswerRanks.class);
        if (isOpen && answerRanks != null && answerRanks.questionCardRankLists != null) {
            mRecyclerView.setVisibility(VISIBLE);
            mRankingView.setVisibility(GONE);
            mMyRankItemView.setVisibility(VISIBLE);

            mRankListAdapter.setData(answerRanks.questionCardRankLists);
            if (answerRanks.userRank != null) {
                mMyRankTv.setText("" + answerRanks.userRank.index);
                mMyNameTv.setText(answerRanks.userRank.nickName + "（我）");
                // The total is wrongCount plus rightCount. Without a userRank, the "--"
                // placeholders keep the preset name.
                mMyTotalTv.setText(String.valueOf(answerRanks.userRank.wrongCount + answerRanks.userRank.rightCount));
                mMyRightTv.setText(answerRanks.userRank.rightCount + "");
            } else {
                mMyRankTv.setText("--");
                mMyTotalTv.setText("--");
                mMyRightTv.setText("--");
            }

        } else {
            mRecyclerView.setVisibility(GONE);
            mMyRankItemView.setVisibility(GONE);
            mRankingView.setVisibility(VISIBLE);
        }

    }

    //type 0 是选择题，1是主观题，2是主观题比较特殊，3是展示排行榜数据
    private void switchViewType(int type) {
        // Each case only sets the views it names. Views hidden by an earlier case, such as the
        // commit button in case 2, stay as they were.
        switch (type) {
            case 0:
                mTxtTitle.setText("选择题，请作答");
                mTxtTitle.setVisibility(VISIBLE);
                mSubjectAnswerLayout.setVisibility(GONE);
                mChooseAnswerLayout.setVisibility(VISIBLE);
                break;
            case 1:
                //显示主观题
                mTxtTitle.setVisibility(VISIBLE);
                mSubjectAnswerLayout.setVisibility(VISIBLE);
                mChooseAnswerLayout.setVisibility(GONE);
                mTxtTitle.setText("主观题，请作答");
                mSubjectAnswer.setText("");
                break;
            case 2:
                mSubjectAnswerLayout.setVisibility(VISIBLE);
                mRightAnswerLayout.setVisibility(VISIBLE);
                mMyAnswerTv.setVisibility(VISIBLE);

                mSubjectAnswer.setVisibility(GONE);
                mTxtTitle.setVisibility(GONE);
                mBtnCommit.setVisibility(GONE);
                break;
            case 3:
                // Hides the whole question area rather than single parts, so the rank layout takes
                // its place.
                mQuestionLayout.setVisibility(GONE);
                mRankLayout.setVisibility(VISIBLE);
                break;
            default:
                Log.v(TAG, "type is " + type);
        }
    }

    /**
     * A subjective answer is the field text, which setInputMessage fills. For a choice answer, two
     * selected options give their tags joined as "tag1|tag2" for submission and their labels
     * joined with "、" for display.
     */
    private void commitAnswer() {
        String strAnswer = "";
        if (mQuestionType == QuestionType.SUBJECTIVE_QUESTION) {
            strAnswer = mSubjectAnswer.getText().toString();
        } else {
            List<String> tempAnswers = new ArrayList<>();
            List<String> showAnswers = new ArrayList<>();
            for (LinearLayout linearLayout : mChooseAnswers) {
                Button btn = (Button) linearLayout.getChildAt(0);
                if (btn.isSelected()) {
                    String tmp = (String) btn.getTag();
                    tempAnswers.add(tmp);
                    showAnswers.add((String) btn.getText());
                }
            }
            strAnswer = TextUtils.join("|", tempAnswers);
            myAnswer = TextUtils.join("、", showAnswers);
        }

        // An empty answer posts nothing and leaves the button enabled, so the user can retry after
        // the toast.
        if (!TextUtils.isEmpty(strAnswer)) {
            EventBus.getDefault().post(new CommitAnswerEvent(mQuestionId, mQuestionType, strAnswer));
            if (mQuestionType != QuestionType.SUBJECTIVE_QUESTION) {
                mTxtTitle.setText("你的答案：" + myAnswer + "\t\t\t" + "等待老师公布答案...");
            } else {
                mTxtTitle.setText("等待老师公布答案…");
                mSubjectAnswer.setEnabled(false);
                mMyAnswerTv.setText("我的答案：" + strAnswer);
            }
            // Disabling the button also freezes the option buttons, because onClick toggles
            // selection only while this button is enabled.
            mBtnCommit.setEnabled(false);
            mBtnCommit.setText("已提交");
        } else {
            Toast.makeText(getContext(), "请填写答案后提交", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setOrientation(ScreenOrientation orientation) {
        mScreenOrientation = orientation;
        if (isAnimationRun()) {
            stopAnimation();
        }
        if (isShow) {
            this.setTranslationY(0);
        } else {
            this.setTranslationY(getEndY());
        }
    }

    private void showOrHideView() {
        // Toggles are ignored while a slide runs. The icon swap and hiding the content are left to
        // stopAnimation when the slide ends.
        if (isAnimationRun()) {
            return;
        }
        final int endY = getEndY();
        if (isShow) {
            startAnimation(0, endY);
        } else {
            mContextView.setVisibility(VISIBLE);
            startAnimation(endY, 0);
        }
        isShow = !isShow;
    }

    @Override
    public void onClick(View v) {
        // Selection toggles only before submission. After onRightAnswer re-enables the button,
        // isRankView blocks toggling.
        if (isRankView) return;
        if (mBtnCommit.isEnabled()) {
            v.setSelected(!v.isSelected());
        }
    }

    public boolean isAnimationRun() {
        return mValueAnimator != null && mValueAnimator.isRunning();
    }

    /**
     * A new animator is created only when none exists. stopAnimation nulls it after each slide, so
     * every toggle gets a fresh 400 ms animator, and setting startY first avoids a one-frame jump.
     */
    private void startAnimation(int startY, int endY) {
        if (isAnimationRun()) {
            return;
        }
        if (mValueAnimator == null) {
            setTranslationY(startY);
            mValueAnimator = ValueAnimator.ofFloat(startY, endY);
            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float y = (Float) valueAnimator.getAnimatedValue();
                    AnswerCardView.this.setTranslationY(y);
                }
            });
            mValueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    stopAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            mValueAnimator.setTarget(this);
            mValueAnimator.setDuration(400);
            mValueAnimator.start();
        }
    }

    /**
     * Runs on animation end and on orientation or page changes. Listeners are removed before
     * cancel because cancel triggers onAnimationEnd, which would otherwise call this method again.
     * When hidden, the content is made INVISIBLE.
     */
    private void stopAnimation() {
        if (mValueAnimator != null) {
            mValueAnimator.removeAllUpdateListeners();
            mValueAnimator.removeAllListeners();
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
        if (isShow) {
            mCloseImageView.setImageResource(R.drawable.lc_answer_card_hide);
        } else {
            mCloseImageView.setImageResource(R.drawable.lc_answer_card_show);
            mContextView.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void destroy() {
        // Removes the card and detaches the presenter, then tears the animator down directly,
        // leaving the icon and content visibility unchanged.
        if (mParentView != null) {
            mParentView.removeView(this);
        }
        mPresenter.detachView();
        if (mValueAnimator != null) {
            mValueAnimator.removeAllUpdateListeners();
            mValueAnimator.removeAllListeners();
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
    }

    @Override
    public void onQuestionCreate(long questionId, QuestionType questionType) {
        setQuestion(questionId, questionType);
    }

    @Override
    public void onQuestionClose(long questionId) {
        // The id is ignored, so any close notice destroys this card.
        destroy();
    }

    @Override
    public void onRightAnswer(long questionId, QuestionType questionType, String rightAnswer) {
        // Choice questions disable each button whose label occurs as a substring of rightAnswer.
        // For example, "A,C" disables A and C.
        if (questionType != QuestionType.SUBJECTIVE_QUESTION) {
            mTxtTitle.setText("你的答案：" + (StringUtils.isNullOrEmpty(myAnswer) ? "无" : myAnswer) + "\t\t\t"
                    + "正确答案：" + rightAnswer);
            mBtnCommit.setText("查看排行榜");
            mBtnCommit.setEnabled(true);
            isRankView = true;
            for (LinearLayout linearLayout : mChooseAnswers) {
                Button btn = (Button) linearLayout.getChildAt(0);
                String answer = btn.getText().toString();
                if (rightAnswer.indexOf(answer) != -1) {
                    btn.setEnabled(false);
                }
            }
            // Counts need onSelectAnswerCountEvent to have run first; without a map the count
            // texts are not touched.
            if (answerMap == null) return;
            try {
                Set<String> set = answerMap.keySet();
                for (LinearLayout linearLayout : mChooseAnswers) {
                    TextView textView = (TextView) linearLayout.getChildAt(1);
                    // Every count is reset to "0" so options missing from the map do not keep old
                    // text.
                    textView.setText("0");
                }
                for (String selectedAnswer : set) {
                    // Keys are 1-based option numbers, so "2" fills B's count. A non-numeric or
                    // out-of-range key throws and is logged here, leaving later keys unapplied.
                    int index = Integer.valueOf(selectedAnswer);
                    LinearLayout linearLayout = mChooseAnswers.get(index - 1);
                    TextView textView = (TextView) linearLayout.getChildAt(1);
                    textView.setText(answerMap.get(selectedAnswer));
                }
            } catch (Exception e) {
                Log.i(TAG, "onSelectAnswerCountEvent : " + e.getMessage());
            }
        } else {
            // Subjective questions switch to the result layout and show the right answer text.
            switchViewType(2);
            mRightTv.setText("正确答案：" + rightAnswer);
            mRightTv.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onSelectAnswerCountEvent(Map<String, String> map) {
        // Only stored; the counts are applied when onRightAnswer runs.
        this.answerMap = map;
    }

    @Override
    public void onPublishAnswer(long questionId, long userId, String userName, String answer) {
        // Reuses the result layout to show another user's published answer.
        switchViewType(2);
        mUserTv.setText(userName + "的答案：" + answer);
        mUserTv.setVisibility(VISIBLE);
    }

    @Override
    public void setInputMessage(String input) {
        // Kept both for reopening the input screen and as the subjective field text that
        // commitAnswer submits.
        mInputMessage = input;
        mSubjectAnswer.setText(input);
    }
}
