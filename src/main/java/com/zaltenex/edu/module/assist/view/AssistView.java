/*
 * Full-screen transparent panel that shows the assistant's QR code image, title and subtitle from
 * AssistData, plus a "don't show again" checkbox and an add button. Changing the checkbox writes
 * the per-lesson preference through the presenter immediately. The add button closes the panel and
 * posts OpenAssistMiniprogramEvent carrying the data. Every dismiss reports a close click, and a
 * dismiss with the box ticked also posts ShowAssistEvent(1). Orientation updates switch between a
 * bottom strip in portrait and a right-hand panel in landscape, resizing both the dialog and its
 * root layout.
 */
package com.zaltenex.edu.module.assist.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltenex.edu.ImageLoader;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.module.activity.message.OpenAssistMiniprogramEvent;
import com.zaltenex.edu.module.assist.AssistData;
import com.zaltenex.edu.module.assist.message.ShowAssistEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.utils.DisplayUtils;
import com.zaltenex.ghost.utils.StringUtils;

import de.greenrobot.event.EventBus;

public class AssistView extends FineDialog {

    private static final String TAG = "AssistView";

    private View mCloseView;
    private AssistData mAssistData;
    private CheckBox radioButton;
    private View rootView;

    /**
     * Back reference used to persist the checkbox choice; it is cleared on destroy.
     */
    private AssistPresenter mAssistPresenter;


    public AssistView(final Context context, GroupManager groupManager,
                      AssistData assistData, AssistPresenter assistPresenter) {
        super(context);

        setNoTitle();
        setFullscreen();
        setTransparent();

        mAssistPresenter = assistPresenter;
        mAssistData = assistData;

        setup(groupManager);
        setGroupPriority(500);
        setOnOrientationListener(new OnOrientationListener() {

            @Override
            public void onOrientationUpdate(FineDialog dialog, ScreenOrientation orientation) {

                // Portrait gives a bottom-centred strip of PORTRAIT_BOTTOM_HEIGHT with the close
                // button visible. Landscape gives a 375dp-wide, full-height panel at the bottom
                // right with the close button hidden.
                if (orientation == ScreenOrientation.Portrait) {
                    dialog.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                    dialog.setSize(ViewLayout.LANDSCAPE_SCREEN_HEIGHT, ViewLayout.PORTRAIT_BOTTOM_HEIGHT);
                    // These views are looked up only after setContentView below, so the guards
                    // skip them if the listener runs before then.
                    if (mCloseView != null) {
                        mCloseView.setVisibility(View.VISIBLE);
                    }
                } else {
                    dialog.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                    dialog.setSize(DisplayUtils.dip2px(context,375), ViewLayout.LANDSCAPE_SCREEN_HEIGHT);
                    if (mCloseView != null) {
                        mCloseView.setVisibility(View.GONE);
                    }
                }
                if (rootView != null) {
                    // The cast requires the root view's parent in the layout to be a
                    // RelativeLayout. The sizes mirror the dialog: full width and fixed height in
                    // portrait, and 375dp converted to pixels by full height in landscape.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
                    if(orientation == ScreenOrientation.Portrait){
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        params.height = ViewLayout.PORTRAIT_BOTTOM_HEIGHT;
                    } else {
                        params.width = DisplayUtils.dip2px(context,375);
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    rootView.setLayoutParams(params);
                }

            }
        });

        setContentView(R.layout.lc_dialog_assist);

        mCloseView = findViewById(R.id.lc_dialog_close);
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rootView = findViewById(R.id.rootView);
        // Without a QR code URL, nothing is loaded and the image view keeps whatever the layout
        // gives it, with no placeholder or error image.
        if (!StringUtils.isNullOrEmpty(mAssistData.getWebchatQrcodeUrl())) {
            ImageView imageView = (ImageView) findViewById(R.id.lc_icon_iv);
            ImageLoader.ImageLoaderOption option = new ImageLoader.ImageLoaderOption();
            option.holderResId = R.drawable.lc_photo_loading_place_holder;
            option.errorResId = R.drawable.lc_photo_loading_error;
            option.dontAnimate = true;
            ImageLoader.getInstance().load(getContext(), mAssistData.getWebchatQrcodeUrl(), imageView, option);
        }

        TextView titleTv = (TextView) findViewById(R.id.lc_title_tv);
        TextView subTitleTv = (TextView) findViewById(R.id.lc_subtitle_tv);
        titleTv.setText(mAssistData.getTitle());
        subTitleTv.setText(mAssistData.getSaleIconDescription());

        radioButton = (CheckBox) findViewById(R.id.lc_radio_btn);
        // Ticked means "do not show", so setShowAssist(false) is stored at once and the next
        // presenter built for this lesson stays inert. Only ticking, not unticking, sends an
        // analytics report.
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //设置是否显示
                mAssistPresenter.setShowAssist(!isChecked);
                if (isChecked){
                    eventReport(getContext().getResources().getString(R.string.event_button_assist_notips));
                }
            }
        });

        View submitBtn = findViewById(R.id.lc_submit_btn);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismiss runs first, so the close report and any ShowAssistEvent(1) are posted
                // before the open-mini-program event and the add report.
                dismiss();

                // 打开小程序
                EventBus.getDefault().post(new OpenAssistMiniprogramEvent(mAssistData));
                eventReport(getContext().getResources().getString(R.string.event_button_assist_add));
            }
        });

    }

    private void eventReport(String buttonName){

        EventBus.getDefault().post(
                new LiveReportEvent("LiveRoomClick",
                        getContext().getResources().getString(R.string.event_belong_seat_assist),
                        buttonName,null));
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // The box is read at dismiss time, so ticking and then unticking it before closing posts
        // no event, though the preference was written on each change.
        if (radioButton.isChecked()) {
            // 勾选了不再提示时，关闭后发送事件
            EventBus.getDefault().post(new ShowAssistEvent(1));
        }

        //隐藏上报
        eventReport(getContext().getResources().getString(R.string.event_button_close));
    }

    @Override
    public void destroy() {
        super.destroy();
        // Destroy goes through dismiss only while the panel is still shown, so a panel that was
        // already closed posts no second close report.
        if (isShowing()) {
            dismiss();
        }
        mAssistPresenter = null;
    }

}
