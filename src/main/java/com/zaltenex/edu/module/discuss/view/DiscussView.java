/*
 * An Android Fragment that draws the portrait discussion tab: the message list, input bar, pinned
 * top message, and the goods, share and consultation buttons. Through DiscussContract.View the
 * presenter drives what it shows, while user clicks leave as EventBus events (open text input,
 * re-login, goods detail, share, consultation), most of them followed by a click report.
 * onCreateView binds every view and then calls attachView, so the presenter's first calls find the
 * views in place; onDestroyView detaches again. The connection state saved by onLoginState decides
 * what a tap on the input bar does.
 */
package com.zaltenex.edu.module.discuss.view;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.component.chat.model.SmileysUtils;
import com.zaltenex.edu.component.message.message.ReLoginIMEvent;
import com.zaltenex.edu.component.message.widget.MessageListView;
import com.zaltenex.edu.component.message.widget.UrlClickableTextView;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.discuss.event.ConsultationShowOrHideEvent;
import com.zaltenex.edu.module.goods.message.ShowGoodsDetailEvent;
import com.zaltenex.edu.module.share.message.ShowShareEvent;
import com.zaltenex.edu.module.textinput.message.OpenPortraitTextInputEvent;
import com.zaltenex.ghost.utils.DisplayUtils;
import com.zaltenex.ghost.utils.ListUtils;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.im.ServiceState;
import com.zaltenex.im.message.Message;

import de.greenrobot.event.EventBus;

import java.util.List;

public class DiscussView extends Fragment implements DiscussContract.View {

    private static final String TAG = "DiscussView";
    private MessageListView mMessageList;
    private View mTxtLayout;
    private LinearLayout mInputLayout;
    private TextView mTxtMessage;
    private ImageView mTxtIcon;

    private ImageView mLogoView;
    private TextView mLoadingView;
    private TextView mGoodsTextView;
    private ServiceState mState;
    private DiscussContract.Presenter mPresenter;
    private NestedScrollView mTopMsgView;
    private UrlClickableTextView mTopMsgTv;
    private String mInputMessage = "";
    private ImageView mShareBtn;
    private View mConsultationBtn;
    private View mConsultationRedDot;
    private TextView mMoreView;

    private int leftPadding;
    private int rightPadding;

    public DiscussView() {
    }

    @Override
    public void setPresenter(DiscussContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_p_fragment_discuss, container, false);
        mTxtLayout = view.findViewById(R.id.lc_p_discuss_msg_layout);
        mTxtLayout.setClickable(true);
        // On SUCCESS the tap opens text input with the saved text; on FAIL it asks for an IM
        // re-login and shows the connecting text; while loading, or before any state arrives, the
        // tap does nothing.
        mTxtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mState == ServiceState.SUCCESS) {
                    EventBus.getDefault().post(new OpenPortraitTextInputEvent(PortraitPage.Discuss,
                            mInputMessage));
                } else if (mState == ServiceState.FAIL) {
                    EventBus.getDefault().post(new ReLoginIMEvent());
                    mTxtMessage.setText("连接中...");
                }
            }
        });

        mInputLayout = (LinearLayout) view.findViewById(R.id.lc_p_discuss_input);
        mTxtMessage = (TextView) view.findViewById(R.id.lc_p_discuss_input_msg);
        mTxtIcon = (ImageView) view.findViewById(R.id.lc_p_discuss_msg_icon);
        mLogoView = (ImageView) view.findViewById(R.id.lc_p_logo_view);
        mLoadingView = (TextView) view.findViewById(R.id.lc_p_loading_view);
        mGoodsTextView = (TextView) view.findViewById(R.id.lc_p_btn_goods);
        mGoodsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ShowGoodsDetailEvent());
                eventReport(getString(R.string.event_button_discuss_goods));
            }
        });
        mMessageList = (MessageListView) view.findViewById(R.id.lc_p_discuss_recyclerview);
        mMessageList.setup(false, false);
        mMessageList.isScrollMore = true;
        mTopMsgView = (NestedScrollView) view.findViewById(R.id.lc_top_msg_view);
        mTopMsgTv = (UrlClickableTextView) view.findViewById(R.id.lc_top_msg_tv);
        mShareBtn = (ImageView) view.findViewById(R.id.lc_p_shae_btn);
        mShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ShowShareEvent());
                eventReport(getString(R.string.event_button_discuss_share));
            }
        });
        mConsultationRedDot = view.findViewById(R.id.lc_p_tab_bar_consultation_red_dot);
        mConsultationBtn = view.findViewById(R.id.lc_p_consultation_btn);
        mConsultationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ConsultationShowOrHideEvent(true));
                eventReport(getString(R.string.event_button_discuss_consultation));
            }
        });
        mMoreView = (TextView) view.findViewById(R.id.lc_p_new_message_tv);
        // The new-message label scrolls to the bottom, which also hides the label.
        mMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiscussView.this.scrollToBottom();
            }
        });
        mMoreView.setVisibility(View.GONE);

        rightPadding = DisplayUtils.dip2px(getActivity(), 15f);

        leftPadding = DisplayUtils.dip2px(getActivity(), 6f);

        // Called last because the presenter calls back into the views bound above at once.
        mPresenter.attachView(this);
        return view;
    }

    /**
     * Posts a click report for the discussion area, with the given button label.
     */
    private void eventReport(String label) {
        EventBus.getDefault().post(new LiveReportEvent("LiveRoomClick",
                getString(R.string.event_belong_seat_discuss), label, null));
    }

    @Override
    public void scrollToBottom() {
        mMessageList.scrollToBottom();
        mMoreView.setVisibility(View.GONE);
    }

    @Override
    public void setShareVisible(boolean isFree, boolean isShareEnable) {
        if (mShareBtn != null) {
            mShareBtn.setVisibility(isFree && isShareEnable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The visibility flag and the count are set apart from each other. A count of 0 shows the
     * course label in 9sp; for example 3 shows "3" in 12sp.
     */
    @Override
    public void setGoodsVisible(boolean mGoodsVisible, int num) {
        if (mGoodsTextView != null) {
            mGoodsTextView.setVisibility(mGoodsVisible ? View.VISIBLE : View.GONE);
            if (num == 0) {
                mGoodsTextView.setTextSize(9);
                mGoodsTextView.setText("课程");
            } else {
                mGoodsTextView.setTextSize(12);
                mGoodsTextView.setText(num + "");
            }

        }
    }

    /**
     * Detaching stops the presenter from touching views that are about to be destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void showTopMsg(String nickName, String content) {
        // The banner is shown only when both the nickname and the content are non-empty. If smiley
        // conversion throws, the error is logged and the plain text is used.
        if(!StringUtils.isNullOrEmpty(nickName) && !StringUtils.isNullOrEmpty(content)) {
            mTopMsgView.setVisibility(View.VISIBLE);
            CharSequence chatStr = nickName + ": " + content;
            try {
                chatStr = SmileysUtils.getInstance().getExpressionString(getActivity(), chatStr);
            } catch (Exception e) {
                Log.v(TAG, String.valueOf(e.getMessage()));
            }
            SpannableStringBuilder sb = new SpannableStringBuilder(chatStr);
            // The first span covers the nickname and the colon, for example 0 to 4 for "Ann:"; the
            // second colors everything after that, including the space.
            sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lc_text_color3)), 0, nickName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lc_text_color2)), nickName.length() + 1, chatStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTopMsgTv.setData(sb);
        } else {
            mTopMsgView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showView() {
        // Checking isVisible avoids an extra transaction; commitAllowingStateLoss lets the change
        // commit even after the state has been saved.
        if (!isVisible()) {
            FragmentTransaction trans = getFragmentManager().beginTransaction();
            trans.show(this);
            trans.commitAllowingStateLoss();
        }
    }

    @Override
    public void hideView() {
        if (isVisible()) {
            FragmentTransaction trans = getFragmentManager().beginTransaction();
            trans.hide(this);
            trans.commitAllowingStateLoss();
        }
    }

    @Override
    public void setConsultationEnable(boolean consultationEnable, boolean showConsultation) {
        // The button is shown only when both flags are true.
        if (mConsultationBtn != null) {
            mConsultationBtn.setVisibility(consultationEnable && showConsultation ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setConsultationUnread(boolean consultationUnread) {
        if (mConsultationRedDot != null) {
            mConsultationRedDot.setVisibility(consultationUnread ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setInputMessage(String inputMessage) {
        // Only stored here; it is passed along when the input bar is tapped.
        mInputMessage = inputMessage;
    }

    @Override
    public void enableInputMessage(boolean chatEnable) {
        // This text and onLoginState's text share mTxtMessage, so whichever call runs last decides
        // what is shown. The icon is shown only while chat is disabled.
        if (mTxtMessage != null) {
            if (chatEnable) {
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
        // The loading label is shown for every state and hidden only on SUCCESS; on FAIL its text
        // changes to the failure message, and SUCCESS also shows the logo.
        mLoadingView.setText("内容加载中...");
        mLoadingView.setVisibility(View.VISIBLE);
        if (mState == ServiceState.LOADING) {
            mTxtMessage.setText("连接中...");
        } else if (mState == ServiceState.FAIL) {
            mTxtMessage.setText("连接IM失败,点击重试");
            mLoadingView.setText("连接失败");
        } else if (mState == ServiceState.SUCCESS) {
            mTxtMessage.setText("参与讨论...");
            mLoadingView.setVisibility(View.GONE);
            mLogoView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setMyUid(long uid) {
        mMessageList.setMyUid(uid);
    }

    @Override
    public void removeAllMessages() {
        mMessageList.removeAllMessages();
    }

    @Override
    public void addNewMessages(List<Message> messages, boolean isFilter) {
        // The logo is hidden once the first non-empty batch arrives.
        if (mLogoView.getVisibility() == View.VISIBLE && !ListUtils.isEmpty(messages)) {
            mLogoView.setVisibility(View.GONE);

        }

        // The new-message hint appears only for a live, non-empty append while the list is not
        // scrolled to the bottom; filter reloads and empty batches hide it.
        if (!isFilter && !ListUtils.isEmpty(messages) && !mMessageList.isSlideToBottom()) {
            mMoreView.setVisibility(View.VISIBLE);
        } else {
            mMoreView.setVisibility(View.GONE);
        }

        mMessageList.addNewMessages(messages);
    }

    @Override
    public void updateMessageStatus(Message message) {
        // Delegates to the list widget, which applies the new status to the message on screen.
        mMessageList.updateStatus(message);
    }

    @Override
    public void updateMessageRecall(Message message) {
        // Delegates to the list widget, which applies the recall flag to the message on screen.
        mMessageList.updateRecall(message);
    }

}
