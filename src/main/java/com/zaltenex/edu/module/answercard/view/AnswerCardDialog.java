/*
 * Shows a floating answer card for one live classroom question, either choice or subjective, and
 * tracks it from input through submission to the revealed result. The constructor inflates the
 * layout and wires six option buttons and the commit button. setQuestion resets state and picks
 * the choice or text-entry view. commitAnswer posts a CommitAnswerEvent on the EventBus and locks
 * input. onRightAnswer, onSelectAnswerCountEvent, onPublishAnswer and showRankView then fill in
 * the correct answer, per-option counts, other users' answers and the ranking. Answer counts and
 * rank data must arrive before onRightAnswer to be shown with it, and setPresenter must run before
 * showRankView, which reads rank JSON from the presenter.
 */
package com.zaltenex.edu.module.answercard.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.answercard.message.CommitAnswerEvent;
import com.zaltenex.edu.module.answercard.model.AnswerRanks;
import com.zaltenex.edu.module.answercard.model.UserAnswer;
import com.zaltenex.edu.module.answercard.widget.AnswerCardRankListAdapter;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.utils.DisplayUtils;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.ghost.utils.ToastUtil;
import com.zaltenex.interactive.AnswerType;
import com.zaltenex.interactive.QuestionType;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AnswerCardDialog extends FineDialog implements AnswerCardContract.View, TextWatcher,
        View.OnClickListener {
    private static final String TAG = "AnswerCardDialog";
    /**
     * Set through setPresenter; showRankView and destroy dereference it.
     */
    private AnswerCardContract.Presenter mPresenter;
    /**
     * The six option buttons in A to F order, filled once by the constructor; every per-option
     * loop walks this list.
     */
    private List<Button> mChooseAnswers = new ArrayList<>();
    private Context mContext;
    /**
     * Per-option selection counts keyed by a button's tag, the answer type value; null until
     * onSelectAnswerCountEvent and cleared again by resetView.
     */
    private Map<String, String> answerMap;
    private long mQuestionId;
    private QuestionType mQuestionType;
    /**
     * True once onRightAnswer has run for the current question; onPublishAnswer uses it to append
     * a new answer instead of rebuilding the result view.
     */
    private boolean isRightAnswer;
    /**
     * Remembered from showRankView so that a later onRightAnswer for a choice question can show
     * the ranking.
     */
    private boolean isOpenRank;
    private View rootView;
    private View dialogView;
    private TextView mTxtTitle;
    private Button mBtnCommit;
    private ImageView mCloseImageView;
    // subject edit
    private View mSubjectLayout;
    private EditText mSubjectEdit;
    private TextView mEditCountTv;
    private TextView mSubjectTitleTv;
    private TextView mSubjectRightTv;
    private View mSubjectAnswerLayout;
    private LinearLayout mSubjectAnswerContentLayout;
    // choose
    private View mChooseAnswerLayout;
    private TextView mChooseTitleTv;
    // rank
    private View mRankLayout;
    private TextView mRankingTv;
    private View mMyRankView;
    private RecyclerView mRecyclerView;
    private TextView mRankTitleTv;
    private TextView mMyRankTv;
    private TextView mMyNameTv;
    private TextView mMyTotalTv;
    private TextView mMyRightTv;
    private TextView mStatTitleTv;
    private TextView mStatTv;
    /**
     * Display form of the user's own answer: the subjective text, or the selected button texts
     * joined by spaces; compared with the correct answer in onRightAnswer.
     */
    private String myAnswer = "";
    private List<UserAnswer> mUserAnswers = new ArrayList<>();
    private AnswerCardRankListAdapter mRankListAdapter;
    /**
     * Index-aligned with the answerIds array in the constructor, so both must keep six entries in
     * the same order.
     */
    private AnswerType[] answerTypes = new AnswerType[] {
            AnswerType.A, AnswerType.B, AnswerType.C, AnswerType.D, AnswerType.E, AnswerType.F
    };


    /**
     * Configures a full-screen, transparent, non-modal window that cannot be cancelled by back,
     * then binds views. setContentView must run before any findViewById call.
     */
    public AnswerCardDialog(Context context, GroupManager mGroupManager) {
        super(context);
        mContext = context;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setNoTitle();
        setFullscreen();
        setTransparent();
        setDim(false);
        setModal(false);
        setCancelable(false);
        setup(mGroupManager);
        setGroupPriority(10000);
        setContentView(R.layout.lc_dlg_new_answercard);
        // Orientation changes resize the window and inner views through setOrientationUpdate.
        setOnOrientationListener(new OnOrientationListener() {
            @Override
            public void onOrientationUpdate(FineDialog dialog, ScreenOrientation newOrientation) {
                setOrientationUpdate(newOrientation);
            }
        });
        rootView = findViewById(R.id.rootView);
        dialogView = findViewById(R.id.dialogView);
        dialogView.setOnClickListener(this);
        mTxtTitle = (TextView) findViewById(R.id.lc_dlg_saq_msg);
        mBtnCommit = (Button) findViewById(R.id.lc_dialog_saq_submit);
        mBtnCommit.setOnClickListener(this);
        mCloseImageView = (ImageView) findViewById(R.id.lc_close_iv);
        mCloseImageView.setOnClickListener(this);

        // subject
        mSubjectLayout = findViewById(R.id.lc_p_subject_answer_view);
        mSubjectEdit = (EditText) findViewById(R.id.lc_dlg_question_edit);
        mEditCountTv = (TextView) findViewById(R.id.lc_dlg_edit_count_tv);
        mSubjectTitleTv = (TextView) findViewById(R.id.lc_dlg_subject_title_tv);
        mSubjectRightTv = (TextView) findViewById(R.id.lc_p_right_answer_tv);
        mSubjectAnswerLayout = findViewById(R.id.lc_p_right_answer_scroll_view);
        mSubjectAnswerContentLayout = (LinearLayout) findViewById(R.id.lc_p_subject_answer_content_layout);

        // choose
        mChooseAnswerLayout = findViewById(R.id.lc_dlg_select_question_view);
        mChooseTitleTv = (TextView) findViewById(R.id.lc_dlg_select_title_tv);
        // rank
        mRankLayout = findViewById(R.id.lc_p_rank_layout);
        mRankingTv = (TextView) findViewById(R.id.lc_p_ranking_tv);
        mMyRankView = findViewById(R.id.lc_p_my_rank_item);
        mRecyclerView = (RecyclerView) findViewById(R.id.lc_p_rank_recyclerview);
        mRankTitleTv = (TextView) findViewById(R.id.lc_p_rank_title_tv);
        // Styles the user's own rank row so it stands apart from the list rows drawn by the
        // adapter.
        mMyRankView.setBackgroundColor(0xFFF5F7FB);
        mMyRankView.setPadding(DisplayUtils.dip2px(context, 12), 0, 0, 0);
        mMyRankTv = (TextView) findViewById(R.id.rankTv);
        mMyNameTv = (TextView) findViewById(R.id.nameTv);
        mMyTotalTv = (TextView) findViewById(R.id.totalCountTv);
        mMyRightTv = (TextView) findViewById(R.id.rightCountTv);
        mStatTitleTv = (TextView) findViewById(R.id.lc_dlg_stat_title_tv);
        mStatTv = (TextView) findViewById(R.id.lc_dlg_stat_tv);
        mMyRankTv.setTextColor(context.getResources().getColor(R.color.lc_text_color2));
        mMyNameTv.setTextColor(context.getResources().getColor(R.color.lc_text_color2));
        mMyTotalTv.setTextColor(context.getResources().getColor(R.color.lc_text_color2));
        mMyRightTv.setTextColor(context.getResources().getColor(R.color.lc_text_color2));
        int[] answerIds = new int[] {
                R.id.lc_dialog_saq_a_layout,
                R.id.lc_dialog_saq_b_layout,
                R.id.lc_dialog_saq_c_layout,
                R.id.lc_dialog_saq_d_layout,
                R.id.lc_dialog_saq_e_layout,
                R.id.lc_dialog_saq_f_layout,
        };

        // Tags each button with its answer type value, which is what gets submitted, and labels it
        // with the type's text, which is what gets shown and matched against the correct answer.
        int i=0;
        for(int id : answerIds) {
            Button ch = (Button) findViewById(id);
            ch.setTag(answerTypes[i].value());
            ch.setText(answerTypes[i].text());
            ch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the option, so several can be selected at once; commit is enabled
                    // only while at least one of the six buttons is selected.
                    v.setSelected(!v.isSelected());

                    boolean hasSelect = false;
                    for (Button ch : mChooseAnswers) {
                        if (ch.isSelected()) {
                            hasSelect = true;
                            break;
                        }
                    }
                    mBtnCommit.setEnabled(hasSelect);
                }
            });
            mChooseAnswers.add(ch);
            i++;
        }
        initRankView();
        getWindow().setWindowAnimations(R.style.RighInRighOutAnim);

    }

    /**
     * Portrait places a bottom-centred, dimmed, modal card with a 253dp text box and no window
     * animation. Landscape places a 375dp-wide, undimmed, non-modal panel on the right with a
     * 172dp text box and the slide animation.
     */
    private void setOrientationUpdate(ScreenOrientation newOrientation) {
        if (newOrientation == ScreenOrientation.Portrait) {
            setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
            setSize(ViewLayout.LANDSCAPE_SCREEN_HEIGHT, ViewLayout.PORTRAIT_SCREEN_HEIGHT);
            setDim(true);
            setModal(true);
            mSubjectEdit.getLayoutParams().height = DisplayUtils.dip2px(mContext, 253f);
            getWindow().setWindowAnimations(0);
        } else {
            setGravity(Gravity.BOTTOM|Gravity.RIGHT);
            setSize(DisplayUtils.dip2px(mContext, 375f), ViewLayout.LANDSCAPE_SCREEN_HEIGHT);
            setDim(false);
            setModal(false);
            mSubjectEdit.getLayoutParams().height = DisplayUtils.dip2px(mContext, 172f);
            getWindow().setWindowAnimations(R.style.RighInRighOutAnim);
        }

        // rootView's parent is expected to be a RelativeLayout; the cast fails otherwise.
        if (rootView != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
            if (newOrientation == ScreenOrientation.Portrait) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewLayout.PORTRAIT_NEW_BOTTOM_HEIGHT;
                dialogView.getLayoutParams().height = ViewLayout.PORTRAIT_SCREEN_HEIGHT;
            } else {
                layoutParams.width = DisplayUtils.dip2px(mContext, 375f);
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                dialogView.getLayoutParams().height = ViewLayout.LANDSCAPE_SCREEN_HEIGHT;
            }
            rootView.setLayoutParams(layoutParams);

        }

    }

    private void initRankView() {
        LinearLayoutManager mLayout = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayout);
        mRankListAdapter = new AnswerCardRankListAdapter();
        mRecyclerView.setAdapter(mRankListAdapter);
    }

    /**
     * Resets all result state, then shows either the option grid or the text box. Call it before
     * showDialog for each new question.
     */
    public void setQuestion(long questionId, QuestionType questionType) {
        mQuestionId = questionId;
        mQuestionType = questionType;

        resetView();

        // Any type other than SUBJECTIVE_QUESTION is treated as a choice question.
        if (questionType != QuestionType.SUBJECTIVE_QUESTION) { // choose question
            mTxtTitle.setText("选择题");
            mSubjectLayout.setVisibility(View.GONE);
            mChooseAnswerLayout.setVisibility(View.VISIBLE);

            int i = 0;
            // 选项数量
            int answerNumber = questionType.value();

            for (Button ch : mChooseAnswers) {
                ch.setVisibility(i < answerNumber ? View.VISIBLE : View.GONE);
                ch.setSelected(false);
                ch.setEnabled(true);
                i++;
            }
        } else { // subjective question
            mTxtTitle.setText("主观题");

            mSubjectLayout.setVisibility(View.VISIBLE);
            mSubjectEdit.setVisibility(View.VISIBLE);
            mEditCountTv.setVisibility(View.VISIBLE);
            mChooseAnswerLayout.setVisibility(View.GONE);
            mSubjectAnswerLayout.setVisibility(View.GONE);
            mSubjectAnswerContentLayout.removeAllViews();

            mSubjectEdit.setText("");
            mEditCountTv.setText("0/300");
            mSubjectEdit.setEnabled(true);
            mSubjectEdit.setFocusableInTouchMode(true);
            // Registers this dialog as the text watcher so the counter and the commit button
            // follow the input; enableView removes it again.
            mSubjectEdit.addTextChangedListener(this);
            mSubjectEdit.requestFocus();
        }
    }

    /**
     * Clears the previous question's answer, result flag, published answers and count map, hides
     * every result and rank view, and restores the commit button as visible but disabled.
     */
    private void resetView() {
        myAnswer = "";
        isRightAnswer = false;
        mUserAnswers.clear();

        mRankLayout.setVisibility(View.GONE);
        mRankingTv.setVisibility(View.GONE);
        mStatTitleTv.setVisibility(View.GONE);
        mStatTv.setVisibility(View.GONE);
        mRankTitleTv.setVisibility(View.GONE);
        mBtnCommit.setVisibility(View.VISIBLE);
        mBtnCommit.setEnabled(false);
        mBtnCommit.setText("提交");
        mChooseTitleTv.setText("请选择正确答案");
        mSubjectTitleTv.setText("请填写主观题答案");
        if (answerMap != null) {
            answerMap.clear();
            answerMap = null;
        }
    }

    /**
     * Builds the wire answer and the display answer. If the B and D buttons are selected, answer
     * is B's tag and D's tag joined by "|", and myAnswer is their texts joined by a space. An
     * empty answer only shows a toast and leaves input unlocked.
     */
    private void commitAnswer() {
        String answer;
        if (mQuestionType == QuestionType.SUBJECTIVE_QUESTION) {
            answer = mSubjectEdit.getText().toString();
            myAnswer = answer;
        } else {
            List<String> tags = new ArrayList<>();
            List<String> names = new ArrayList<>();

            for (Button ch : mChooseAnswers) {
                if (ch.isSelected()) {
                    String tag = (String) ch.getTag();
                    tags.add(tag);
                    names.add((String) ch.getText());
                }
            }
            answer = TextUtils.join("|", tags);
            myAnswer = TextUtils.join(" ", names);
        }
        if (!TextUtils.isEmpty(answer)) {
            // Submission only posts the event; the result arrives later through onRightAnswer.
            EventBus.getDefault().post(new CommitAnswerEvent(mQuestionId, mQuestionType, answer));
            // 提交之后变为不可输入状态
            enableView();
            mBtnCommit.setText("已提交，等待老师公布答案..");
        } else {
            Toast.makeText(getContext(), "请填写答案后提交", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Inserts a 1dp divider with 8dp margins before the entry only when the list already has
     * children, so the first entry has none.
     */
    private void addUserAnswer(UserAnswer userAnswer) {
        if (mSubjectAnswerContentLayout.getChildCount() > 0) {
            int pxHeight = DisplayUtils.dip2px(getContext(), 1);
            int pxMargin = DisplayUtils.dip2px(getContext(), 8);
            View line = new View(getContext());
            line.setBackgroundColor(0xFFE6E7EB);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    pxHeight);
            layoutParams.topMargin = pxMargin;
            layoutParams.bottomMargin = pxMargin;
            line.setLayoutParams(layoutParams);
            mSubjectAnswerContentLayout.addView(line);
        }
        mSubjectAnswerContentLayout.addView(createText(userAnswer.nickname + "的答案", userAnswer.answer, 0xFF82839F));
        mSubjectAnswerContentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Appends only published answers with non-empty text, in arrival order.
     */
    private void updateUserAnswerView() {
        for (UserAnswer userAnswer : mUserAnswers) {
            if (!StringUtils.isNullOrEmpty(userAnswer.answer)) {
                addUserAnswer(userAnswer);
            }
        }
    }


    /**
     * Locks input, despite the name: the text box stops taking input and loses its watcher, and
     * every option and the commit button are disabled.
     */
    private void enableView() {
        if (mQuestionType == QuestionType.SUBJECTIVE_QUESTION) {
            mSubjectEdit.setEnabled(false);
            mSubjectEdit.setFocusableInTouchMode(false);
            mSubjectEdit.removeTextChangedListener(this);
        }
        Button commitBtn = mBtnCommit;
        if (commitBtn != null) {
            commitBtn.setEnabled(false);
        }

        for (Button choose : mChooseAnswers) {
            choose.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Counter shows length out of 300. Past 300 a toast appears and the counter stays at
     * "300/300".
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mEditCountTv != null) {
            int length = mSubjectEdit.getText().toString().length();
            if (length > 300) {
                ToastUtil.showMessage(mContext, "字数超过最大限制", Toast.LENGTH_SHORT);
                mEditCountTv.setText("300/300");
            } else {
                mEditCountTv.setText(length + "/300");
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Ignored once input is locked, so setText or later edits cannot re-enable commit.
        // Whitespace-only text keeps commit disabled.
        if (mBtnCommit != null && mSubjectEdit.isEnabled()) {
            mBtnCommit.setEnabled(s.toString().trim().length() > 0);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.lc_dialog_saq_submit) {
            commitAnswer();
        } else if (viewId == R.id.lc_close_iv || viewId == R.id.dialogView) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void onQuestionCreate(long questionId, QuestionType questionType) {
        setQuestion(questionId, questionType);
        showDialog();
    }

    @Override
    public void showDialog() {
        show();
    }

    /**
     * Locks input before dismissing, so reopening the same dialog without setQuestion shows it
     * read-only.
     */
    public void onQuestionClose(long questionId) {
        enableView();
        dismiss();
    }

    /**
     * Hides commit and shows the result. For choice questions it shows the correct options, the
     * user's answer and per-option counts. For subjective questions it shows the correct text, the
     * user's own answer and the published answers.
     */
    public void onRightAnswer(long questionId, QuestionType questionType, String rightAnswer) {
        isRightAnswer = true;
        mBtnCommit.setVisibility(View.GONE);

        if (questionType != QuestionType.SUBJECTIVE_QUESTION) {
            mStatTitleTv.setVisibility(View.VISIBLE);
            mStatTv.setVisibility(View.VISIBLE);
            mRankLayout.setVisibility(View.GONE);
            mRankingTv.setVisibility(View.VISIBLE);
            mRankTitleTv.setVisibility(View.VISIBLE);
            String newAnswer = "";
            if (!StringUtils.isNullOrEmpty(rightAnswer)) {
                int length = rightAnswer.length();
                // Spaces out each character. "AC" becomes "A C ", and after trim it is compared
                // with myAnswer "A C" to choose the colour of the "your answer" line.
                for (int i=0; i<length; i++) {
                    String h = rightAnswer.substring(i, i + 1);
                    newAnswer += h + " ";
                }
            }
            mChooseTitleTv.setText("正确答案：" + newAnswer);
            String answer = "你的答案：" + (StringUtils.isNullOrEmpty(myAnswer) ? "您未作答": myAnswer);
            String str = "";
            for (Button ch : mChooseAnswers) {
                String name = (String) ch.getText().toString();
                // A button is marked selected when its text occurs in rightAnswer, so the correct
                // options appear highlighted.
                if(rightAnswer != null && rightAnswer.indexOf(name)!=-1){
                    ch.setSelected(true);
                }else{
                    ch.setSelected(false);
                }

                // Counts are listed only for visible options; an option missing from answerMap
                // shows 0. For example, "A选项共选择3次，B选项共选择0次，" has its trailing comma removed below.
                if (ch.getVisibility() == View.VISIBLE) {
                    String tag = (String) ch.getTag();
                    String count = answerMap != null && answerMap.get(tag)!=null ? answerMap.get(tag) : "0";
                    str += name + "选项共选择" + count + "次，";
                }
            }
            if (!StringUtils.isNullOrEmpty(str)) {
                str = str.substring(0, str.length() - 1);
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder(answer + "\n" + str);

            ForegroundColorSpan blackStyle = new ForegroundColorSpan((newAnswer.trim().equals(myAnswer) ? 0xFF010B16: 0xFFFF3700));
            // Only the "your answer" line is coloured; the count text after the newline keeps the
            // default colour.
            ssb.setSpan(blackStyle, 0, answer.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mStatTv.setText(ssb);
            if (isOpenRank) {
                showRankView(true);
            }
        } else {
            mSubjectTitleTv.setText("正确答案");
            mSubjectAnswerLayout.setVisibility(View.VISIBLE);
            mSubjectEdit.setVisibility(View.GONE);
            mEditCountTv.setVisibility(View.GONE);
            mSubjectRightTv.setText(rightAnswer);
            if (!StringUtils.isNullOrEmpty(rightAnswer)) {
                mSubjectRightTv.setVisibility(View.VISIBLE);
                mSubjectTitleTv.setVisibility(View.VISIBLE);
            } else {
                mSubjectRightTv.setVisibility(View.GONE);
                mSubjectTitleTv.setVisibility(View.GONE);
            }

            // Rebuilds the list from scratch: the user's own answer first, then the published
            // answers, hiding the container if nothing remains.
            if (mSubjectAnswerContentLayout.getChildCount() > 0) {
                mSubjectAnswerContentLayout.removeAllViews();
            }

            if (!StringUtils.isNullOrEmpty(myAnswer)) {
                mSubjectAnswerContentLayout.addView(createText("我的答案", myAnswer, 0xFF010B16));
            }
            updateUserAnswerView();
            if (mSubjectAnswerContentLayout.getChildCount() <= 0) {
                mSubjectAnswerContentLayout.setVisibility(View.GONE);
            } else {
                mSubjectAnswerContentLayout.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Builds a two-line label with a bold title over the text. A null title becomes empty, so the
     * bold span covers nothing.
     */
    private TextView createText(String title, String text, int rightTitleColor) {
        if (title == null) {
            title = "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(title + "\n" + text);

        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
        builder.setSpan(boldStyle, 0 ,title.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = new TextView(getContext());
        textView.setText(builder);
        textView.setLineSpacing(2, 1.2f);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(rightTitleColor);
        return textView;
    }

    /**
     * Stores the published answer. If the result is not yet shown, it calls onRightAnswer with an
     * empty correct answer. That hides the correct-answer title and text, lists this answer
     * through updateUserAnswerView and sets isRightAnswer, so later answers are appended one by
     * one.
     */
    public void onPublishAnswer(long questionId, long uid, String nickname, String answerStr) {

        UserAnswer userAnswer = new UserAnswer(questionId, uid, nickname, answerStr);
        mUserAnswers.add(userAnswer);
        if (isRightAnswer) {
            addUserAnswer(userAnswer);
        } else {
            onRightAnswer(questionId, QuestionType.SUBJECTIVE_QUESTION, "");
        }
    }

    @Override
    public void setOrientation(ScreenOrientation mOrientation) {

    }

    @Override
    public void updatePageChange(PortraitPage page) {

    }

    @Override
    public void onSelectAnswerCountEvent(Map<String, String> answerMap) {
        this.answerMap = answerMap;
    }

    @Override
    public void setInputMessage(String msg) {

    }

    /**
     * Parses the presenter's rank JSON on each call. If the ranking is closed, or the data or its
     * list is null, only the placeholder text is shown.
     */
    @Override
    public void showRankView(boolean isOpen) {
        this.isOpenRank = isOpen;
        AnswerRanks answerCardRanks = new Gson().fromJson(mPresenter.getRankListData(), AnswerRanks.class);
        if (!isOpen || answerCardRanks == null || answerCardRanks.questionCardRankLists == null) {
            mRankLayout.setVisibility(View.GONE);
            mRankingTv.setVisibility(View.VISIBLE);
        } else {
            mRankLayout.setVisibility(View.VISIBLE);
            mRankingTv.setVisibility(View.GONE);

            // Shows at most the first 10 ranking entries.
            if (answerCardRanks.questionCardRankLists.size() > 10) {
                answerCardRanks.questionCardRankLists = answerCardRanks.questionCardRankLists.subList(0, 10);
            }
            mRankListAdapter.setData(answerCardRanks.questionCardRankLists);
            mMyNameTv.setText("我");
            // Without a positive user rank index, the user's row shows dashes. Otherwise the total
            // is wrong plus right, so 3 wrong and 5 right show 8.
            if (answerCardRanks.userRank == null || answerCardRanks.userRank.index <= 0) {
                mMyRankTv.setText("-");
                mMyTotalTv.setText("-");
                mMyRightTv.setText("-");
            } else {
                mMyRankTv.setText(answerCardRanks.userRank.index + "");
                mMyTotalTv.setText(String.valueOf(answerCardRanks.userRank.wrongCount + answerCardRanks.userRank.rightCount));
                mMyRightTv.setText(answerCardRanks.userRank.rightCount + "");
            }
        }
    }

    @Override
    public void setPresenter(AnswerCardContract.Presenter presenter) {
        mPresenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        super.destroy();
        mPresenter.detachView();
    }
}
