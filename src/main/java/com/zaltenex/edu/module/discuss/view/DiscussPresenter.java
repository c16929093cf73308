/*
 * Connects the discussion fragment to the chat, suite, interactive and assistant services. The
 * constructor registers listeners that pass chat events through a DiscussMessageList and forward
 * to the view only what should be shown; the same listeners keep the pinned top message and add up
 * the goods, team and seckill push counts. The onEventMainThread handlers react to free-room, page
 * change, text input, teacher filter and assistant events. State is cached in fields so attachView
 * can rebuild a fresh view. Outside attachView, every view call checks mView for null because the
 * view can be detached. destroy unregisters the three listeners.
 */
package com.zaltenex.edu.module.discuss.view;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.base.event.RoomFreeEvent;
import com.zaltenex.edu.component.assistant.AssistantComponent;
import com.zaltenex.edu.component.assistant.message.OnAssistantStateChangeEvent;
import com.zaltenex.edu.component.chat.RoomChatComponent;
import com.zaltenex.edu.component.chat.RoomChatListener;
import com.zaltenex.edu.component.chat.RoomChatListenerImpl;
import com.zaltenex.edu.component.goods.GoodsComponent;
import com.zaltenex.edu.component.viewstate.ViewStateComponent;
import com.zaltenex.edu.component.viewstate.message.OnPortraitPageChangedEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.assistant.model.AssistantState;
import com.zaltenex.edu.module.discuss.OnDiscussTeacherEvent;
import com.zaltenex.edu.module.discuss.model.DiscussMessageList;
import com.zaltenex.edu.module.textinput.message.OnTextInputCloseEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.im.ServiceState;
import com.zaltenex.im.message.Message;
import com.zaltenex.interactive.InteractiveListener;
import com.zaltenex.interactive.InteractiveListenerImpl;
import com.zaltenex.interactive.InteractiveService;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.liveclass.model.TopMsgBean;
import com.google.gson.Gson;

import java.util.List;

public class DiscussPresenter extends EventPresenter implements DiscussContract.Presenter {
    private static final String TAG = "DiscussPresenter";

    private EduLauncher mLauncher;
    private DiscussContract.View mView;
    private ViewStateComponent mViewStateComponent;
    private GoodsComponent mGoodsComponent;
    private RoomChatComponent mRoomChatComponent;
    private SuiteService mSuiteService;
    private InteractiveService mInteractiveService;
    private AssistantComponent mAssistantComponent;
    private RoomChatListener mRoomChatListener;
    private SuiteListenerImpl mSuiteListener;
    private InteractiveListener mInteractiveListener;

    /**
     * The saved input text survives across input sessions; updateInputMessage turns null into an
     * empty string before passing it to the view.
     */
    private String mInputMessage;   /* 保持输入框消息 */
    private DiscussMessageList mMessageList; /* 消息列表 */

    /**
     * These three counts and the three visibility flags below are combined in updateView into one
     * button state.
     */
    private int teamNum = 0;        // 组队购个数
    private int goodsNum = 0;       // 商品售卖个数
    private int secKillNum = 0;     // 秒杀个数
    private boolean mGoodsVisible = false;   // 商品售卖可见性
    private boolean mSecKillVisible;  // 秒杀可见性
    private boolean mTeamVisible = false;    // 组队购可见性
    private boolean mIsFree = false;    // 免费课
    
    private String nickName = "";
    private String content = "";

    public DiscussPresenter(EduLauncher launcher, RoomChatComponent roomChatComponent,
                            ViewStateComponent viewStateComponent, SuiteService suiteService,
                            InteractiveService interactiveService, GoodsComponent goodsComponent, AssistantComponent assistantComponent) {
        mLauncher = launcher;
        mViewStateComponent = viewStateComponent;
        mGoodsComponent = goodsComponent;
        mRoomChatComponent = roomChatComponent;
        mSuiteService = suiteService;
        mInteractiveService = interactiveService;
        mAssistantComponent = assistantComponent;
        mRoomChatComponent.addListener(mRoomChatListener = new RoomChatListenerImpl() {
            @Override
            public void onMessageStatusChange(Message message) {
                // The stored copy is always updated, but the view is told only when the message
                // passes the current teacher filter.
                if (mMessageList.onMessageStatusChange(message)) {
                    // 如果判断消息需要展示，才更新View
                    if (mView != null) {
                        mView.updateMessageStatus(message);
                    }
                }
            }

            @Override
            public void onMessageRecallChange(Message message) {
                if (mMessageList.onMessageRecallChange(message)) {
                    if (mView != null) {
                        mView.updateMessageRecall(message);
                    }
                }
            }

            @Override
            public void onNewMessages(List<Message> messages) {
                // With teacher-only on this is the filtered part of the batch, otherwise the whole
                // batch; false marks it as a live append, so the view may show its new-message
                // hint.
                List<Message> displayMessages = mMessageList.onNewMessages(messages);
                if (mView != null) {
                    mView.addNewMessages(displayMessages, false);
                }
            }

            @Override
            public void onRoomAllChatEnableUpdate(boolean allChatEnable) {
                if (mView != null) {
                    mView.enableInputMessage(allChatEnable);
                }
            }
        });
        // 初始化消息列表
        mMessageList = new DiscussMessageList(launcher.getAppUid());

        mSuiteService.addListener(mSuiteListener = new SuiteListenerImpl() {
            @Override
            public void onTopPublicMsgNoticeChanged(String topPublicMsg) {
                // Non-empty text is parsed as JSON into TopMsgBean; null or empty text clears both
                // fields, which makes showTopMsg hide the banner. The fields are kept so
                // attachView can replay the message.
                if (!StringUtils.isNullOrEmpty(topPublicMsg)) {
                    Gson gson = new Gson();
                    TopMsgBean bean = gson.fromJson(topPublicMsg, TopMsgBean.class);
                    nickName = bean.getNickname();
                    content = bean.getContent();
                } else {
                    nickName = "";
                    content = "";
                }
                if (mView != null)
                    mView.showTopMsg(nickName, content);
            }
        });

        // 添加互动的回调
       mInteractiveService.addListener(mInteractiveListener = new InteractiveListenerImpl() {

            @Override
            public void onProductPushListChange(long[] productList, boolean isAppend, boolean isPushGoodsCourse) {
                // Visible when the list is non-empty or a goods course was pushed. A null list
                // with isPushGoodsCourse true gives visible with goodsNum 0, which the view shows
                // as the course label.
                mGoodsVisible = (productList != null && productList.length > 0) || isPushGoodsCourse;
                goodsNum = productList != null ? productList.length : 0;
                updateView();
            }

            @Override
            public void onTeamPushListChange(long[] teamProductList, boolean isAppend, boolean isPushGoodsCourse) {
                mTeamVisible = (teamProductList != null && teamProductList.length > 0) || isPushGoodsCourse;
                teamNum = teamProductList != null ? teamProductList.length : 0;
                updateView();
            }

            /**
             * 秒杀列表改变回调
             */
            @Override
            public void onSecKillPushedListChanged(long[] secKillList, boolean isAppend, boolean isPushGoodsCourse, boolean isEnd) {
                // Seckill follows the same rule as goods and team: visible when there are entries
                // or a goods course was pushed, with a count of 0 when the list is null.
                secKillNum = secKillList != null ? secKillList.length : 0;
                mSecKillVisible = (secKillList != null && secKillList.length > 0) || isPushGoodsCourse;
                updateView();
            }
        });
    }

    /**
     * Visible if any of the three kinds is visible, and the count is their sum. For example 2
     * goods, 1 team and 0 seckill gives visible with 3. The same values go to both the view and
     * GoodsComponent.
     */
    private void updateView() {
        if (mView != null) {
            mView.setGoodsVisible(mGoodsVisible || mTeamVisible || mSecKillVisible, teamNum + goodsNum + secKillNum);
        }
        if (mGoodsComponent != null) {
            mGoodsComponent.setGoodsVisible(mGoodsVisible || mTeamVisible || mSecKillVisible, teamNum + goodsNum + secKillNum);
        }
    }

    public void onEventMainThread(RoomFreeEvent event) {
        // Cached so that a view attached later gets the same share visibility.
        mIsFree = event.isFree;
        if (mView != null) {
            mView.setShareVisible(event.isFree, mLauncher.isShareEnable());
        }
    }

    public void onEventMainThread(OnPortraitPageChangedEvent event) {
        updateSelectedPage(event.getPage());
    }

    public void onEventMainThread(OnTextInputCloseEvent event) {
        // Only input sessions closed toward the Discuss page are handled. The text is saved on
        // every close, and after a Confirm it is cleared only if sendMessage returns true, so the
        // text of a failed send stays in the box.
        if (event.getTo() == PortraitPage.Discuss) {
            // 保存输入的内容, 不管之前有没有发消息,都可以保存
            mInputMessage = event.getText();
            if (event.getReason() == OnTextInputCloseEvent.Reason.Confirm) {
                boolean send = mRoomChatComponent.sendMessage(event.getText());
                if (send) {
                    // 清空输入框内容
                    mInputMessage = "";
                    if (mView != null) {
                        mView.scrollToBottom();//自己发的信息允许滑动到底部
                    }
                }
            }
            updateInputMessage();
        }
    }

    public void onEventMainThread(OnDiscussTeacherEvent event) {
        setOnlyTeacher(event.isTeacher);
    }

    public void onEventMainThread(OnAssistantStateChangeEvent event) {
        updateAssistantState(event.getState());
    }

    /**
     * Rebuilds the whole view from cached state. Messages are removed before the current list is
     * added so that reattaching does not duplicate them; the list is added with isFilter false,
     * and page visibility is set last.
     */
    @Override
    public void attachView(DiscussContract.View view) {
        mView = view;
        updateAssistantState(mAssistantComponent.getAssistantState());
        // 更新输入消息
        updateInputMessage();

        updateView();
        mView.setShareVisible(mIsFree, mLauncher.isShareEnable());
        // 更新当前UserID
        mView.setMyUid(mLauncher.getAppUid());
        // 初始化消息列表
        mView.removeAllMessages();
        mView.addNewMessages(mMessageList.getMessages(), false);
        // 更新选中页
        updateSelectedPage(mViewStateComponent.getCurrentPage());

        if (mView != null)
            mView.showTopMsg(nickName, content);
    }

    /**
     * The state argument must be non-null. LOADING and FAIL both hide the consultation button in
     * DiscussView, because it needs both flags true; SUCCESS shows it only if the assistant is
     * enabled. The unread dot can appear only on SUCCESS, and every non-null service state is
     * passed on to onLoginState.
     */
    private void updateAssistantState(AssistantState state) {
        if (mView != null) {
            if (state.getServiceState() == ServiceState.LOADING) {
                mView.setConsultationEnable(false, true);
                mView.setConsultationUnread(false);
            } else if (state.getServiceState() == ServiceState.FAIL) {
                mView.setConsultationEnable(true, false);
                mView.setConsultationUnread(false);
            } else if (state.getServiceState() == ServiceState.SUCCESS) {
                mView.setConsultationEnable(state.isAssistantEnable(), true);
                mView.setConsultationUnread(state.isHasUnread());
            }
            if (state.getServiceState() != null) {
                mView.onLoginState(state.getServiceState());
            }
        }
    }

    /**
     * Only the view reference is dropped; the listeners stay registered, so the message list keeps
     * collecting messages until a new view is attached.
     */
    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void destroy() {
        // Each listener is removed from the service it was added to in the constructor, so no
        // callbacks arrive after destroy.
        super.destroy();
        mRoomChatComponent.removeListener(mRoomChatListener);
        mSuiteService.removeListener(mSuiteListener);
        mSuiteListener = null;
        mRoomChatListener = null;

        mInteractiveService.removeListener(mInteractiveListener);
        mInteractiveListener = null;
    }

    @Override
    public void setOnlyTeacher(boolean isOnlyTeacher) {
        // The view is redrawn only when the filter really changed; isFilter true tells the view
        // not to show the new-message hint for this full reload.
        if (mMessageList.setFilterOtherStudent(isOnlyTeacher) && mView != null) {
            mView.removeAllMessages();
            mView.addNewMessages(mMessageList.getMessages(), true);
        }
    }

    private void updateInputMessage() {
        if (mInputMessage == null) {
            mInputMessage = "";
        }
        if (mView != null) {
            mView.setInputMessage(mInputMessage);
        }
    }

    /**
     * The view is shown only on the Discuss page and hidden on every other page.
     */
    private void updateSelectedPage(PortraitPage page) {
        if (mView != null) {
            if (page == PortraitPage.Discuss) {
                mView.showView();
            } else {
                mView.hideView();
            }
        }
    }

}
