/*
 * Shows the share sheet as a dialog and turns a tapped button into a share action. A click on
 * Moments, WeChat or Key asks the presenter for ShareData of that type, fetched on the IO
 * scheduler and handled on the main thread. Key copies the title to the clipboard, while the two
 * WeChat types build a WxShareInfo and post it as a WxShareEvent. Each action posts a
 * LiveReportEvent and then closes the dialog, which posts a close report too. The dialog is
 * created on first show, kept for later shows, and destroyed in destroy.
 */
package com.zaltenex.edu.module.share.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.group.GroupPriority;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.component.share.ShareData;
import com.zaltenex.edu.component.share.ShareType;
import com.zaltenex.edu.module.share.message.WxShareEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareInfo;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareMedia;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareMediaImage;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareMediaMiniProgram;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareMediaWeb;

import de.greenrobot.event.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class ShareView implements ShareContract.View {
    private static final String TAG = "ShareView";

    /**
     * Set by setPresenter, which also attaches this view. destroy and the share buttons use it, so
     * setPresenter must come first.
     */
    private ShareContract.Presenter mPresenter;

    private Context mContext;
    private GroupManager mGroupManager;
    /**
     * Created lazily by showView and reused for every later show until destroy clears it.
     */
    private ShareDialog mDialog;

    public ShareView(Context context, GroupManager groupManager) {
        mContext = context;
        mGroupManager = groupManager;
    }

    @Override
    public void setPresenter(ShareContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.attachView(this);
    }

    @Override
    public void destroy() {
        // Detaching first stops a late ShowShareEvent from reaching showView. The dialog closes
        // before destroy, without a close report.
        mPresenter.detachView();
        if (mDialog != null) {
            mDialog.dismissSilently();
            // The dialog's destroy also ends any share request still in flight, through its
            // destroy signal.
            mDialog.destroy();
            mDialog = null;
        }
    }

    @Override
    public void showView() {
        if (mDialog == null) {
            mDialog = new ShareDialog(mContext, mGroupManager);
        }
        mDialog.show();
    }

    private class ShareDialog extends FineDialog {
        /**
         * Emits once when the dialog is destroyed. takeUntil on each share request stops delivery
         * after that, so no toast, clipboard write or dismiss runs on a destroyed dialog.
         */
        private PublishSubject<String> mDestroyEvent = PublishSubject.create();

        public ShareDialog(Context context, GroupManager groupManager) {
            super(context);

            setNoTitle();
            setTransparent();
            setup(groupManager);
            setGroupPriority(GroupPriority.Share);
            // Portrait docks the sheet at the bottom, undimmed and non-modal. Any other
            // orientation centres it, dims the background and makes it modal.
            setOnOrientationListener(new OnOrientationListener() {
                @Override
                public void onOrientationUpdate(FineDialog dlg, ScreenOrientation newOrientation) {
                    if (newOrientation == ScreenOrientation.Portrait) {
                        dlg.setDim(false);
                        dlg.setModal(false);
                        dlg.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    } else {
                        dlg.setDim(true);
                        dlg.setModal(true);
                        dlg.setGravity(Gravity.CENTER);
                    }
                }
            });

            // Initialize views
            setContentView(R.layout.lc_dlg_share);
            // The width is the portrait screen width in both orientations.
            setWidth(ViewLayout.PORTRAIT_SCREEN_WIDTH);

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the ShareType stored by the setup loop below, so every view using
                    // this listener must carry one.
                    ShareType type = (ShareType) v.getTag();
                    // The fetch runs on the IO scheduler. Results come back on the main thread
                    // because onNext touches the clipboard, shows toasts and dismisses the dialog.
                    mPresenter.getShareData(type)
                              .subscribeOn(Schedulers.io())
                              .takeUntil(mDestroyEvent)
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(new Subscriber<ShareData>() {
                                  @Override
                                  public void onCompleted() {
                                  }

                                  @Override
                                  public void onError(Throwable e) {
                                      // A failed fetch shows the error message and leaves the
                                      // dialog open.
                                      Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                  }

                                  @Override
                                  public void onNext(ShareData data) {
                                      // For the Key type, the title is copied as plain text
                                      // labelled with the package name, and nothing goes to
                                      // WeChat.
                                      if (data.getType() == ShareType.Key) {
                                          ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                          cm.setPrimaryClip(ClipData.newPlainText(getContext()
                                                  .getPackageName(), data.getTitle()));
                                          Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                          // eventReport reads mContext without a check, so each
                                          // call site tests it first.
                                          if (mContext != null) {
                                              eventReport(mContext.getResources().getString(R.string.event_button_share_kl));
                                          }
                                      } else {
                                          // Moment maps to the WeChat timeline; any other non-Key
                                          // type, here Wechat, goes to a single chat.
                                          final boolean sharedToMoments = data.getType() == ShareType.Moment;
                                          final WxShareInfo.Target target = sharedToMoments ?
                                                  WxShareInfo.Target.WxTimeline :
                                                  WxShareInfo.Target.WxSession;
                                          String title = data.getTitle();
                                          String desc = data.getDesc();
                                          final WxShareMedia media;
                                          // The first match wins. A non-empty mini-program user
                                          // name gives a mini-program card with the
                                          // WeChat-specific title and description. Otherwise a
                                          // non-empty code URL gives an image loaded from
                                          // wxCodePath, and otherwise a web link to getUrl. For
                                          // example, data with an empty user name and a code URL
                                          // shares an image under the plain title and desc.
                                          if (!TextUtils.isEmpty(data.getWxUserName())) {
                                              title = data.getWxTitle();
                                              desc = data.getWxDesc();
                                              // 分享小程序
                                              media = new WxShareMediaMiniProgram(data.getWxUserName(), data.getWxPath(), data.getWebPageUrl());
                                          } else {
                                              if (!TextUtils.isEmpty(data.getWxCodeUrl())) {
                                                  // 分享二维码图片
                                                  media = new WxShareMediaImage(data.getWxCodePath());
                                              } else {
                                                  // 分享网页链接
                                                  media = new WxShareMediaWeb(data.getUrl());
                                              }
                                          }
                                          WxShareInfo info = new WxShareInfo(target, title, desc, null, media);
                                          // The event only carries the info; the share itself
                                          // happens in whichever EventBus subscriber handles
                                          // WxShareEvent.
                                          EventBus.getDefault().post(new WxShareEvent(info));
                                          if (mContext != null) {
                                              // The report string follows the type: Wechat gives
                                              // the chat string and Moment the timeline string.
                                              if (data.getType() == ShareType.Wechat) {
                                                    eventReport(mContext.getResources().getString(R.string.event_button_share_wx));
                                                } else {
                                                    eventReport(mContext.getResources().getString(R.string.event_button_share_pyq));
                                                }
                                            }
                                      }
                                      // Reached after either branch. Because dismiss is
                                      // overridden, a successful share posts a close report after
                                      // its share report.
                                      dismiss();
                                  }
                              });
                }
            };
            // ids and types are parallel arrays: index i binds button ids[i] to types[i], so both
            // must keep the same length and order.
            int[] ids = new int[]{
                    R.id.lc_dlg_share_moments,
                    R.id.lc_dlg_share_wechat,
                    R.id.lc_dlg_share_key
            };
            ShareType[] types = new ShareType[]{
                    ShareType.Moment,
                    ShareType.Wechat,
                    ShareType.Key
            };
            View v;
            for (int i = 0; i < ids.length; i++) {
                // Each id must exist in lc_dlg_share; a null result would throw on the next line.
                v = findViewById(ids[i]);
                v.setClickable(true);
                v.setTag(types[i]);
                v.setOnClickListener(clickListener);
            }

            // Set close button clickable and its click listener.
            v = findViewById(R.id.lc_dlg_share_close);
            v.setClickable(true);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through the overridden dismiss, so closing by this button posts the
                    // close report.
                    dismiss();
                }
            });
        }

        /**
         * Calls FineDialog's dismiss directly and skips the close report; ShareView.destroy uses
         * it.
         */
        private void dismissSilently() {
            super.dismiss();
        }

        @Override
        public void dismiss() {
            // The close button and the end of each successful share both come here, so both post
            // the close report.
            super.dismiss();
            if(mContext != null){
                eventReport(mContext.getResources().getString(R.string.event_button_close));
            }
        }

        private void eventReport(String s){
            // Posts a LiveReportEvent of kind LiveRoomClick under the share seat string, with s as
            // the button name and null as the last field.
            EventBus.getDefault().post(new LiveReportEvent("LiveRoomClick", mContext.getResources().getString(R.string.event_belong_seat_share),s,null));
        }

        @Override
        public void destroy() {
            // After the base destroy, the signal fires and then completes. The subject is not
            // reused, since ShareView drops this dialog right after.
            super.destroy();
            mDestroyEvent.onNext("destroy");
            mDestroyEvent.onCompleted();
        }
    }
}
