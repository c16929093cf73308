/*
 * Renders team notices for the presenter as a small dialog with no dim, modality, focus or title,
 * built on first use and reused for each later notice. TeamView keeps the screen orientation and
 * passes it to the dialog, which turns it into x and y positions; setData then reshapes padding,
 * width, text widths, vertical centering and background for each notice. Taps on the card or its
 * button post a LiveReportEvent and an OpenActionEvent on the default EventBus. The presenter
 * drives it through showTeam, isShow and dismissTeam, and destroy detaches the presenter before
 * discarding the dialog.
 */
package com.zaltenex.edu.module.team.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.module.activity.message.OpenActionEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.utils.DisplayUtils;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.ghost.widget.dialog.DialogExt;
import com.zaltenex.interactive.TeamButton;
import com.zaltenex.interactive.TeamInfo;

import de.greenrobot.event.EventBus;

public class TeamView implements TeamContract.View {
    private Context mContext;
    private TeamContract.Presenter mPresenter;
    private TeamDialog mDialog;
    /**
     * Last orientation received; while it is null, showTeam falls back to OrientationSetting when
     * it builds the dialog.
     */
    private ScreenOrientation mOrientation;

    public TeamView(Context context) {
        mContext = context;
    }

    @Override
    public void setPresenter(TeamContract.Presenter presenter) {
        mPresenter = presenter;
        // Registers this view with the presenter; until this runs the presenter's show calls
        // return early because it has no view.
        mPresenter.attachView(this);
    }

    @Override
    public void setScreenOrientation(ScreenOrientation orientation) {
        // Kept even when no dialog exists yet, so the first dialog built picks up the current
        // orientation.
        mOrientation = orientation;
        if (mDialog != null) {
            mDialog.setScreenOrientation(orientation);
        }
    }

    @Override
    public void showTeam(TeamInfo teamInfo) {
        // The dialog is created once and reused, so later notices only go through setData.
        if (mDialog == null) {
            mDialog = new TeamDialog(mContext);
            if (mOrientation == null) {
                mOrientation = OrientationSetting.getOrientation(mContext);
            }
            mDialog.setScreenOrientation(mOrientation);
        }
        mDialog.setData(teamInfo);
        mDialog.show();
        mDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public boolean isShow() {
        // The presenter uses this to decide whether to show the queue head now or leave it for the
        // running timer.
        return mDialog != null && mDialog.isShowing();
    }

    @Override
    public void dismissTeam() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void destroy() {
        // Detaching first makes the presenter's null checks on its view stop later timer steps
        // from calling into this view.
        mPresenter.detachView();
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog.destroy();
            mDialog = null;
        }
    }

    private class TeamDialog extends DialogExt {
        private Context mContext;
        private TextView titleTv;
        private TextView subTitleTv;
        private TextView teamBtn;
        private TextView nameTv;
        private ImageView iconIv;

        private TeamInfo mTeamInfo;
        private View rootView;
        /**
         * Root padding and width as inflated from the layout, captured once so setData can put
         * them back after other notices changed them.
         */
        private int mRootPadLeft, mRootPadTop, mRootPadRight, mRootPadBottom, mRootWidth;

        public TeamDialog(Context context) {
            super(context);
            mContext = context;
            initView();
        }

        private void initView() {
            // Set up with no dim, modality, focus or title and a transparent background, with
            // Gravity.TOP | Gravity.LEFT; setScreenOrientation supplies the x and y positions.
            super.setDim(false);
            super.setModal(false);
            super.setFocusable(false);
            super.setNoTitle();
            super.setTransparent();
            super.setContentView(R.layout.lc_dlg_team);
            super.setGravity(Gravity.TOP | Gravity.LEFT);
            nameTv = (TextView) super.findViewById(R.id.nameTv);
            titleTv = (TextView) super.findViewById(R.id.titleTv);
            subTitleTv = (TextView) super.findViewById(R.id.subTitleTv);
            teamBtn = (TextView) super.findViewById(R.id.teamBtn);
            iconIv = (ImageView) super.findViewById(R.id.kaozhengIv);
            // Hidden until setData finds at least one button.
            teamBtn.setVisibility(View.GONE);
            teamBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the first button counts: its title is the report label and its action
                    // is what OpenActionEvent carries.
                    if (mTeamInfo != null) {
                        if (mTeamInfo.getButtons() != null && mTeamInfo.getButtons().size() > 0) {
                            eventReport(mTeamInfo.getButtons().get(0).getTitle());
                            EventBus.getDefault().post(new OpenActionEvent(mTeamInfo.getButtons().get(0).getAction() , 0));
                        }
                    }
                }
            });

            rootView = super.findViewById(R.id.rootView);
            mRootPadLeft = rootView.getPaddingLeft();
            mRootPadTop = rootView.getPaddingTop();
            mRootPadRight = rootView.getPaddingRight();
            mRootPadBottom = rootView.getPaddingBottom();
            mRootWidth = rootView.getLayoutParams().width;
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTeamInfo != null) {
                        // The card itself reacts only when a default action is set; the report
                        // label is the first button's title if there is one, otherwise the
                        // subtitle.
                        if (!StringUtils.isNullOrEmpty(mTeamInfo.getDefaultAction())) {
                            if (mTeamInfo.getButtons() != null && mTeamInfo.getButtons().size() > 0) {
                                eventReport(mTeamInfo.getButtons().get(0).getTitle());
                            } else {
                                eventReport(mTeamInfo.getSubtitle());
                            }
                            EventBus.getDefault().post(new OpenActionEvent(mTeamInfo.getDefaultAction(), 0));
                        }
                    }
                }
            });

            this.getWindow().setWindowAnimations(R.style.teamAnim);
        }


        public void setScreenOrientation(ScreenOrientation orientation) {
            // x is always 12 dp. In portrait, y is PORTRAIT_2_DISPLAY_Y plus half of
            // PORTRAIT_BOTTOM_HEIGHT, less 34 dp. Any other value, null included, takes the
            // landscape branch, where y is the screen height less 148 dp.
            if (orientation == ScreenOrientation.Portrait) {
                int x = DisplayUtils.dip2px(mContext, 12);
                int y = ViewLayout.PORTRAIT_2_DISPLAY_Y + ViewLayout.PORTRAIT_BOTTOM_HEIGHT / 2 - DisplayUtils.dip2px(mContext, 34);
                super.setPositiveY(y);
                super.setPositiveX(x);
            } else {
                int x = DisplayUtils.dip2px(mContext, 12);
                int y = DisplayUtils.getScreenHeight(mContext) - DisplayUtils.dip2px(mContext, 148);
                super.setPositiveY(y);
                super.setPositiveX(x);
            }
        }

        public void setData(TeamInfo teamInfo) {
            // Because the dialog is reused, each branch below sets visibility, padding, width and
            // centering itself, so nothing carries over from the previous notice. A null notice is
            // still stored, which makes both click handlers do nothing, but the views keep their
            // old content.
            mTeamInfo = teamInfo;
            if (teamInfo != null) {
                titleTv.setText(teamInfo.getTitle());
                subTitleTv.setText(teamInfo.getSubtitle());
                // With a button the description line gets 170 dp; without one it gets 220 dp.
                if (teamInfo.getButtons() != null && teamInfo.getButtons().size() > 0) {
                    teamBtn.setText(teamInfo.getButtons().get(0).getTitle());
                    teamBtn.setVisibility(View.VISIBLE);
                    nameTv.setWidth(DisplayUtils.dip2px(getContext(), 170));
                } else {
                    teamBtn.setVisibility(View.GONE);
                    nameTv.setWidth(DisplayUtils.dip2px(getContext(), 220));
                }
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                int _12 = DisplayUtils.dip2px(mContext, 12);
                // Three layouts: an icon without a description gets tight padding (6, 5, 12, 2 dp)
                // and wraps its content; an icon with a description restores the inflated padding
                // and width; no icon uses 12/9 dp padding, a fixed 240 dp width and a hidden icon.
                if (!StringUtils.isNullOrEmpty((teamInfo.getIcon()))) {
                    iconIv.setVisibility(View.VISIBLE);
                    if (StringUtils.isNullOrEmpty(teamInfo.getDesc())) {
                        rootView.setPadding(DisplayUtils.dip2px(mContext, 6), DisplayUtils.dip2px(mContext, 5), _12, DisplayUtils.dip2px(mContext, 2));
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        rootView.setPadding(mRootPadLeft, mRootPadTop, mRootPadRight, mRootPadBottom);
                        params.width = mRootWidth;
                    }
                } else {
                    int _9 = DisplayUtils.dip2px(mContext, 9);
                    rootView.setPadding(_12, _9, _12, _9);
                    params.width = DisplayUtils.dip2px(mContext, 240);
                    iconIv.setVisibility(View.GONE);
                }

                RelativeLayout.LayoutParams titleTvParams = (RelativeLayout.LayoutParams) titleTv.getLayoutParams();
                RelativeLayout.LayoutParams subTitleTvParams = (RelativeLayout.LayoutParams) subTitleTv.getLayoutParams();

                // A description shows the third line, and title and subtitle drop vertical
                // centering. Without one, that line is hidden and both are centered vertically.
                if (!StringUtils.isNullOrEmpty(teamInfo.getDesc())) {
                    nameTv.setText(teamInfo.getDesc());
                    nameTv.setVisibility(View.VISIBLE);

                    titleTvParams.removeRule(RelativeLayout.CENTER_VERTICAL);
                    titleTv.setLayoutParams(titleTvParams);
                    subTitleTvParams.removeRule(RelativeLayout.CENTER_VERTICAL);
                    subTitleTv.setLayoutParams(subTitleTvParams);
                } else {
                    nameTv.setVisibility(View.GONE);

                    titleTvParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    titleTv.setLayoutParams(titleTvParams);
                    subTitleTvParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    subTitleTv.setLayoutParams(subTitleTvParams);
                }

                // Styles 0 and 1 each pick their own background and button colour; any other
                // value, including 2 from showTest, gets the third look.
                if (teamInfo.getStyle() == 0) {
                    rootView.setBackgroundResource(R.drawable.lc_team_bg);
                    teamBtn.setTextColor(getContext().getResources().getColor(R.color.lc_red1));
                } else if (teamInfo.getStyle() == 1) {
                    rootView.setBackgroundResource(R.drawable.lc_team_bg1);
                    teamBtn.setTextColor(getContext().getResources().getColor(R.color.lc_text_color2));
                } else {
                    rootView.setBackgroundResource(R.drawable.lc_team_bg2);
                    teamBtn.setTextColor(getContext().getResources().getColor(R.color.lc_bg_green));
                }
            }
        }

        private void eventReport(String elabel) {
            // Reports only while a notice is bound; the caller picks the label text.
            if (mTeamInfo != null) {
                EventBus.getDefault().post(new LiveReportEvent("LivePopClick",
                        mContext.getResources().getString(R.string.event_belong_seat_pop), null, elabel
                ));
            }
        }

        @Override
        public void show() {
            super.show();
        }

        @Override
        public void dismiss() {
            super.dismiss();
        }

        public void destroy() {
        }
    }
}
