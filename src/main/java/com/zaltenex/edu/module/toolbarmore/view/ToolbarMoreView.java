/*
 * Implements the overflow-menu view as a wrapper around a private FineDialog. It builds the dialog
 * once in the constructor and forwards each contract call to it. Taps on the sign-in, feedback and
 * share entries post EventBus events for other modules and then close the menu, while the
 * screen-cast entry opens a lazily built TouPingDialog. setPresenter attaches this view to the
 * presenter and destroy detaches it, so setPresenter must run before destroy. No contract call may
 * follow destroy, because the dialog reference is cleared there.
 */
package com.zaltenex.edu.module.toolbarmore.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.module.feedback.message.ShowFeedbackEvent;
import com.zaltenex.edu.module.share.message.ShowShareEvent;
import com.zaltenex.edu.module.signin.message.ShowSignInEvent;
import com.zaltenex.edu.module.toolbarmore.widget.TouPingDialog;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.utils.DisplayUtils;

import de.greenrobot.event.EventBus;

import rx.subjects.PublishSubject;

public class ToolbarMoreView implements ToolbarMoreContract.View {

    /**
     * Created in the constructor and set to null in destroy; every forwarding method dereferences
     * it without a check.
     */
    private ToolbarMoreDialog mToolbarMoreDialog;
    private GroupManager mGroupManager;
    private ToolbarMoreContract.Presenter mPresenter;
    private Context mContext;

    public ToolbarMoreView(Context context, GroupManager groupManager) {
        mGroupManager = groupManager;
        mToolbarMoreDialog = new ToolbarMoreDialog(context, groupManager);
        this.mContext = context;
    }

    @Override
    public void showView() {
        mToolbarMoreDialog.showView();
    }

    @Override
    public void removeSignInBtnView() {
        mToolbarMoreDialog.removeSignIn();
    }

    @Override
    public void showSignInBtnView() {
        mToolbarMoreDialog.showSignIn();
    }

    @Override
    public void showShareView() {
        mToolbarMoreDialog.showShare();
    }

    /**
     * Attaching here means the presenter only starts driving this view once the presenter has been
     * handed over.
     */
    @Override
    public void setPresenter(ToolbarMoreContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.attachView(this);
    }

    /**
     * Detaching first stops presenter events from reaching the dialog while it is being torn down.
     * The dialog is dismissed before it is destroyed, and the reference is then cleared, so a
     * second destroy skips the dialog block.
     */
    @Override
    public void destroy() {
        mPresenter.detachView();

        if (mToolbarMoreDialog != null) {
            mToolbarMoreDialog.dismiss();
            mToolbarMoreDialog.destroy();
            mToolbarMoreDialog = null;
        }
    }

    /**
     * Holds the menu layout, its click routing and the orientation-dependent sizing.
     */
    private class ToolbarMoreDialog
            extends FineDialog {
        private Context mContext;
        private GroupManager mGroupManager;

        /**
         * Emits one "destroy" value and then completes when the dialog is destroyed.
         */
        private PublishSubject<String> mDestroyEvent = PublishSubject.create();
        private View mShareView;
        /**
         * Kept as a field so the presenter's show and remove calls can toggle sign-in visibility
         * after construction.
         */
        private final View mSignInClickView;
        private TouPingDialog mTouPingDialog;

        public ToolbarMoreDialog(final Context context, GroupManager group) {
            super(context);
            mContext = context;
            mGroupManager = group;

            setDim(true);
            setNoTitle();
            setFullscreen();
            setTransparent();
            // Registers the dialog with the GroupManager using the same priority value, 450, that
            // TouPingDialog uses.
            setup(group);
            setGroupPriority(450);
            setContentView(R.layout.lc_dlg_toolbar_more);

            // One listener routes every menu entry by view id. Each branch posts or opens its
            // target and then dismisses the menu.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.lc_dlg_toolbar_more_signin) {
                        EventBus.getDefault().post(new ShowSignInEvent());
                        dismiss();
                    } else if (v.getId() == R.id.lc_dlg_toolbar_more_feedback) {
                        EventBus.getDefault().post(new ShowFeedbackEvent());
                        dismiss();
                    } else if (v.getId() == R.id.lc_dlg_toolbar_more_share) {
                        EventBus.getDefault().post(new ShowShareEvent());
                        EventBus.getDefault().post(new LiveReportEvent("LiveRoomClick",
                                getContext().getString(R.string.event_belong_seat_discuss),
                                getContext().getString(R.string.event_button_discuss_share),
                                null));
                        dismiss();
                    } else if (v.getId() == R.id.lc_dlg_toolbar_more_touping) {
                        showTouPing();
                        dismiss();
                    }
                }
            };

            mSignInClickView = findViewById(R.id.lc_dlg_toolbar_more_signin);
            mSignInClickView.setClickable(true);
            mSignInClickView.setOnClickListener(clickListener);

            View shareView = findViewById(R.id.lc_dlg_toolbar_more_share);
            // Kept for showShare, which is the only path shown here that changes the share entry's
            // visibility.
            mShareView = shareView;
            shareView.setClickable(true);
            shareView.setOnClickListener(clickListener);

            View toupingView = findViewById(R.id.lc_dlg_toolbar_more_touping);
            toupingView.setOnClickListener(clickListener);

            final View rootView = findViewById(R.id.lc_dlg_toolbar_more_root);
            View feedbackView = findViewById(R.id.lc_dlg_toolbar_more_feedback);
            feedbackView.setClickable(true);
            feedbackView.setOnClickListener(clickListener);

            // 关闭弹窗
            View btnClose = findViewById(R.id.lc_dlg_toolbar_more_close);
            btnClose.setClickable(true);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // The dialog is dismissed on each rotation and resized for the new orientation, so it
            // reappears only when shown again. In portrait it docks at the bottom at portrait
            // screen width with wrapping height. In landscape it docks bottom-right as a column of
            // dip2px(375) width at landscape screen height.
            setOnOrientationListener(new OnOrientationListener() {
                @Override
                public void onOrientationUpdate(FineDialog dialog, ScreenOrientation orientation) {
                    dialog.dismiss();
                    if (orientation == ScreenOrientation.Portrait) {
                        dialog.setGravity(Gravity.BOTTOM);
                        dialog.setSize(ViewLayout.PORTRAIT_SCREEN_WIDTH, WindowManager.LayoutParams.WRAP_CONTENT);

                        // The inner root is resized to match the window, so the content fills the
                        // resized dialog; this step is skipped when the layout lacks that root id.
                        if (rootView != null) {
                            ViewGroup.LayoutParams params = rootView.getLayoutParams();
                            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            params.width = WindowManager.LayoutParams.MATCH_PARENT;
                            rootView.setLayoutParams(params);
                        }
                    } else {
                        dialog.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                        dialog.setSize(DisplayUtils.dip2px(mContext, 375),
                                ViewLayout.LANDSCAPE_SCREEN_HEIGHT);

                        if (rootView != null) {
                            ViewGroup.LayoutParams params = rootView.getLayoutParams();
                            params.height = WindowManager.LayoutParams.MATCH_PARENT;
                            params.width =  DisplayUtils.dip2px(mContext, 375);
                            rootView.setLayoutParams(params);
                        }
                    }
                }
            });
        }

        @Override
        public void dismiss() {
            super.dismiss();
        }

        /**
         * Built on the first tap and reused afterwards, so repeated taps show the same instance;
         * its lifetime ends in destroy.
         */
        private void showTouPing() {
            if (mTouPingDialog == null) {
                mTouPingDialog = new TouPingDialog(mContext, mGroupManager);

            }
            mTouPingDialog.showView();

            // A click report is posted each time the screen-cast dialog is opened.
            EventBus.getDefault().post(new LiveReportEvent("LiveRoomClick",
                    "投屏窗口",
                    "投屏图标",
                    null));
        }

        public void removeSignIn() {
            mSignInClickView.setVisibility(View.GONE);
        }

        public void showSignIn() {
            mSignInClickView.setVisibility(View.VISIBLE);
        }

        public void showShare() {
            if (mShareView != null) {
                mShareView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Tears down the child dialog together with this one, then emits a final value on
         * mDestroyEvent and completes it.
         */
        @Override
        public void destroy() {
            super.destroy();
            if (mTouPingDialog != null) {
                mTouPingDialog.destroy();
                mTouPingDialog = null;
            }
            mDestroyEvent.onNext("destroy");
            mDestroyEvent.onCompleted();
        }
    }
}
