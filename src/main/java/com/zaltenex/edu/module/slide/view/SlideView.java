/*
 * Fragment showing the landscape side panel: a small video area, a pinned top message, the chat
 * list with a new-message hint and a teacher-only toggle, and a bar that opens the text input. The
 * presenter must be set before onCreateView, which finds every child view and only then attaches
 * itself, so the presenter's first calls find them ready. Hiding does not remove the panel but
 * shifts it right by the side width, and showing resets the shift; both post
 * OnSlideVisibilityChangedEvent, which the slide control presenter uses to hide or show the reopen
 * button. User actions leave through bus events or presenter calls, and the presenter pushes data
 * back through the contract methods.
 */
package com.zaltenex.edu.module.slide.view;

import android.app.Fragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.component.chat.model.SmileysUtils;
import com.zaltenex.edu.component.message.message.ReLoginIMEvent;
import com.zaltenex.edu.component.message.widget.MessageListView;
import com.zaltenex.edu.component.message.widget.UrlClickableTextView;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.slide.message.OnSlideVisibilityChangedEvent;
import com.zaltenex.edu.module.textinput.message.OpenPortraitTextInputEvent;
import com.zaltenex.ghost.utils.DisplayUtils;
import com.zaltenex.ghost.utils.ListUtils;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.im.ServiceState;
import com.zaltenex.im.message.Message;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 侧边栏的整体界面布局及交互控制
 */
public class SlideView extends Fragment implements SlideContract.View {

    private static final String TAG = "LC:SlideView";

    /**
     * Root of the inflated layout; its horizontal translation is what hides and shows the whole
     * panel.
     */
    private View mSideContainer;

    // 顶部推送消息
    private NestedScrollView mTopMsgView;
    private UrlClickableTextView mTopMsgTv;
    // 视频布局
    private View mVideoLayout;

    // 右侧显示消息有新消息提示
    private TextView mMoreView;
    // 授课老师的聊天过滤
    private TextView mTeacherView;

    // 底部工具布局
    private TextView mLoadingView;
    private View mTxtLayout;
    private ImageView mTxtIcon;
    private TextView mTxtMessage;
    // NOTE:RV和数据都在这个控件
    private MessageListView mMessageList;

    // 隐藏时侧边栏的横向平移距离
    private float mSlideWidth;

    /**
     * Teacher-only state as shown by the button; flipped locally by setOnlyTeacher.
     */
    private boolean isTeacher = false;

    private SlideContract.Presenter mPresenter;

    /**
     * Draft text supplied by the presenter and handed to the text input when it opens.
     */
    private String mInputMessage = "";
    /**
     * Last IM login state; null until onLoginState runs, and while null, tapping the input bar
     * does nothing.
     */
    private ServiceState mState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_fragment_side, container, false);
        mSideContainer = view;

        Resources res = inflater.getContext().getResources();
        // Side width in pixels, used both as the hidden offset and as the threshold in isShowing.
        mSlideWidth = res.getDimensionPixelSize(R.dimen.lc_landscape_side_width);

        // 上课时候屏幕上的小视频部分
        mVideoLayout = view.findViewById(R.id.lc_l_video_layout);

        // 8 dp converted to pixels for the current density, applied as left and right padding of
        // the input area.
        int margin = DisplayUtils.dip2px(view.getContext(), 8);
        view.findViewById(R.id.lc_p_discuss_input).setPadding(margin, 0, margin, 0);

        // 唤起键盘发送消息布局
        mTxtLayout = view.findViewById(R.id.lc_p_discuss_msg_layout);
        mTxtLayout.setClickable(true);
        mTxtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 已登录时打开输入框，失败时重新登录IM
                if (mState == ServiceState.SUCCESS) {
                    // The draft travels with the event so the input opens prefilled.
                    EventBus.getDefault().post(new OpenPortraitTextInputEvent(PortraitPage.LandscapeDiscuss, mInputMessage));
                } else if (mState == ServiceState.FAIL) {
                    // LOADING does nothing; FAIL asks for a new IM login and shows the connecting
                    // text at once rather than waiting for onLoginState.
                    EventBus.getDefault().post(new ReLoginIMEvent());
                    mTxtMessage.setText("连接中...");
                }
            }
        });
        mTxtMessage = (TextView) view.findViewById(R.id.lc_p_discuss_input_msg);
        mTxtIcon = (ImageView) view.findViewById(R.id.lc_p_discuss_msg_icon);
        mLoadingView = (TextView) view.findViewById(R.id.lc_p_loading_view);

        // 显示只看老师聊天
        mTeacherView = (TextView) view.findViewById(R.id.lc_p_btn_teacher);
        mTeacherView.setVisibility(View.VISIBLE);
        mTeacherView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    // The presenter is told first, then the local state flips, so the toast reads
                    // the new value: tapping while off turns the filter on and shows the enabled
                    // message.
                    mPresenter.setOnlyTeacher(!isTeacher);
                    setOnlyTeacher(!isTeacher);
                    String message;
                    if (isTeacher) {
                        message = "已开启只看老师";
                    } else {
                        message = "已关闭只看老师";
                    }
                    Toast toast = Toast.makeText(v.getContext(), message, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);

                    toast.show();
                }
            }
        });

        // 消息列表列
        mMessageList = (MessageListView) view.findViewById(R.id.lc_p_discuss_recyclerview);
        mMessageList.setup(false, false);
        mMessageList.isScrollMore = true;

        // 顶部推送消息
        mTopMsgView = view.findViewById(R.id.lc_top_msg_view);
        mTopMsgTv = view.findViewById(R.id.lc_top_msg_tv);

        // 消息上拉的标记
        mMoreView = (TextView) view.findViewById(R.id.lc_p_new_message_tv);
        mMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the hint jumps to the newest message and hides the hint.
                scrollToBottom();
            }
        });
        mMoreView.setVisibility(View.GONE);

        view.findViewById(R.id.lc_p_discuss_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting a listener makes the input area clickable so it takes taps itself; the
                // handler only logs.
                Log.v(TAG, "onClick");
            }
        });

        // Must come last: the presenter immediately calls showView or hideView, setInputMessage,
        // onLoginState and the message methods, which use the views found above.
        mPresenter.attachView(this);
        return view;
    }

    // 视频布局显隐
    @Override
    public void setVideoLayout(boolean isShow) {
        if (mVideoLayout != null) {
            // Does nothing before onCreateView has found the video layout.
            mVideoLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void scrollToBottom() {
        mMessageList.scrollToBottom();
        // The newest message is now in view, so the hint is no longer needed.
        mMoreView.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(SlideContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void destroy() {
        // Detaches from the presenter and drops the click listeners that reach the presenter and
        // the bus.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mTeacherView != null) {
            mTeacherView.setOnClickListener(null);
        }
        if (mTxtLayout != null) {
            mTxtLayout.setOnClickListener(null);
        }
    }

    // 顶部推送消息布局
    @Override
    public void showTopMsg(String nickName, String content) {
        // Both parts must be non-empty, otherwise the whole top area is hidden; this is how the
        // presenter clears it.
        if (StringUtils.isNullOrEmpty(nickName) || StringUtils.isNullOrEmpty(content)) {
            mTopMsgView.setVisibility(View.GONE);
            return;
        }

        mTopMsgView.setVisibility(View.VISIBLE);
        String msg = nickName + ": " + content;
        CharSequence text = msg;
        // 解析表情
        try {
            // Emoticon codes are turned into images; if that throws, the plain text is used.
            text = SmileysUtils.getInstance().getExpressionString(getActivity(), msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        // The first span covers the name and colon, the second the rest: name Ann and content hi
        // give Ann: hi, with spans 0 to 4 and 4 to 7. The end uses the parsed text length, which
        // can differ from msg after emoticon parsing.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lc_text_color3)), 0, nickName.length() + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lc_text_color2)), nickName.length() + 1, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTopMsgTv.setData(spannable);
    }

    @Override
    public void setOnlyTeacher(boolean isT) {
        this.isTeacher = isT;
        // The selected state of the button shows whether the filter is on.
        mTeacherView.setSelected(isT);
    }

    @Override
    public void setInputMessage(String content) {
        mInputMessage = content;
    }

    @Override
    public void enableInputMessage(boolean enable) {
        if (mTxtMessage != null) {
            // The icon is hidden while discussion is open and shown when the teacher has closed
            // it.
            if (enable) {
                mTxtMessage.setText("参与讨论...");
                mTxtIcon.setVisibility(View.GONE);
            } else {
                mTxtMessage.setText("老师关闭了讨论");
                mTxtIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoginState(ServiceState state) {
        mState = state;
        // The loading overlay is shown by default and stays for LOADING and FAIL; only SUCCESS
        // hides it. FAIL also turns the bar into the retry prompt handled by the click listener
        // above.
        mLoadingView.setText("内容加载中...");
        mLoadingView.setVisibility(View.VISIBLE);
        if (mState == ServiceState.LOADING) {
            mTxtMessage.setText("连接中...");
        } else if (mState == ServiceState.FAIL) {
            mTxtMessage.setText("点击重试");
            mLoadingView.setText("连接失败");
        } else if (mState == ServiceState.SUCCESS) {
            mTxtMessage.setText("参与讨论...");
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMyUid(long myUid) {
        if (mMessageList != null) {
            mMessageList.setMyUid(myUid);
        }
    }

    @Override
    public void removeAllMessages() {
        if (mMessageList != null) {
            mMessageList.removeAllMessages();
        }
    }

    @Override
    public void addNewMessages(List<Message> messages, boolean ignorePosition) {
        // The position is checked before adding. The hint appears only for non-empty, unforced
        // additions while the list is not at the bottom: a new message while scrolled up shows it,
        // and a refill after the teacher filter passes ignorePosition true and hides it.
        if (ignorePosition || ListUtils.isEmpty(messages) || mMessageList.isSlideToBottom()) {
            mMoreView.setVisibility(View.GONE);
        } else {
            mMoreView.setVisibility(View.VISIBLE);
        }
        mMessageList.addNewMessages(messages);
    }

    @Override
    public void updateMessageStatus(Message message) {
        mMessageList.updateStatus(message);
    }

    @Override
    public void updateMessageRecall(Message message) {
        mMessageList.updateRecall(message);
    }

    @Override
    public void showView(boolean smooth) {
        if (mSideContainer == null) {
            return;
        }
        // Announces the panel as visible so the reopen button hides; the panel then moves at once,
        // with no animation.
        EventBus.getDefault().post(new OnSlideVisibilityChangedEvent(true, false));
        mSideContainer.setTranslationX(0f);
    }

    @Override
    public void hideView(boolean smooth) {
        if (mSideContainer == null) {
            return;
        }
        EventBus.getDefault().post(new OnSlideVisibilityChangedEvent(false, false));
        // Shifted right by the side width; the posted event may make the reopen button appear when
        // in landscape with a second display showing.
        mSideContainer.setTranslationX(mSlideWidth);
    }

    @Override
    public boolean isShowing() {
        if (mSideContainer == null) {
            return false;
        }
        // Any translation below the side width counts as showing, so a panel only partly shifted
        // is still reported as showing.
        return mSideContainer.getTranslationX() < mSlideWidth;
    }
}
