/*
 * Shows a full-screen, dimmed dialog that walks the user through five guide images, one per tap.
 * showGuide creates the dialog lazily, shows it and then tells the presenter to record the guide
 * as shown. setPresenter must run before showGuide or destroy, because both use mPresenter without
 * a null check. In the inner dialog, a step counter picks the view that the factory builds. Each
 * tap replaces the single child of the container, and the last tap completes and dismisses the
 * dialog.
 */
package com.zaltenex.edu.module.newfunctionguide.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.group.GroupPriority;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.module.newfunctionguide.widget.GuideWindow;
import com.zaltenex.edu.module.newfunctionguide.widget.IGuidePedometer;
import com.zaltenex.ghost.utils.DisplayUtils;

import rx.subjects.PublishSubject;

/**
 * 新功能引导
 */
public class NewFunctionGuideView implements NewFunctionGuideContract.View {
    private Context mContext;
    private GroupManager mGroupManager;
    private NewFunctionGuideDialog mDialog;
    private NewFunctionGuideContract.Presenter mPresenter;

    public NewFunctionGuideView(Context context, GroupManager groupManager) {
        mContext = context;
        mGroupManager = groupManager;
    }

    @Override
    public void showGuide() {
        // The dialog is reused between calls and keeps its current step. Only destroy clears it,
        // so the next call builds a new dialog that starts from step 0.
        if (mDialog == null) {
            mDialog = new NewFunctionGuideDialog(mContext, mGroupManager);
        }

        mDialog.showView();

        // The shown flag is saved as soon as the guide appears, not when the user finishes all
        // five steps.
        mPresenter.setShowNewFuncitionGuide();
    }

    @Override
    public void setPresenter(NewFunctionGuideContract.Presenter presenter) {
        mPresenter = presenter;
        // Links both directions, so the presenter holds this view until destroy calls detachView.
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        mPresenter.detachView();
        if (mDialog != null) {
            mDialog.hideView();
            mDialog.destroy();
            mDialog = null;
        }
    }

    /**
     * Steps 0 to 4 each show one full-width image. mStep counts the taps, and the container is
     * expected to hold exactly one child at a time.
     */
    private class NewFunctionGuideDialog extends FineDialog implements IGuidePedometer {
        /**
         * In destroy it emits a single "destroy" event and then completes.
         */
        private PublishSubject<String> mDestroyEvent = PublishSubject.create();

        private FrameLayout mContainer;
        GuideWindow.GuideViewFactory mGuideViewFactory;

        private int mStep = 0;

        public NewFunctionGuideDialog(final Context context, GroupManager group) {
            super(context);

            setNoTitle();
            setFullscreen();
            setTransparent();
            // Joins the given group and raises the dialog to Guide priority before the content is
            // set.
            setup(group);
            setGroupPriority(GroupPriority.Guide); //增加优先级
            setDim(true);
            setModal(false);
            setContentView(R.layout.lc_dialog_new_function_guide);
            mContainer = (FrameLayout) findViewById(R.id.lc_dlg_new_fun_guide_container);
            try {
                mGuideViewFactory = new GuideWindow.GuideViewFactory() {
                    @Override
                    public View onCreateView(final IGuidePedometer pedometer, final int step) {
                        // Steps 0 to 3 only move forward when tapped. Step 4 completes the guide
                        // and dismisses the dialog. Any other step returns null.
                        if (step == 0) {
                            View view = LayoutInflater.from(context).inflate(R.layout.lc_dialog_new_function_guide_1, null);
                            ImageView ivGuide = (ImageView) view.findViewById(R.id.lc_dialog_new_function_guide_iv_1);
                            zoomGuideBitmap(context, ivGuide, BitmapFactory.decodeResource(NewFunctionGuideView.this.mContext.getResources(), R.drawable.lc_dialog_new_function_guide_1));
                            ivGuide.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pedometer.onNext();
                                }
                            });
                            return view;
                        } else if (step == 1) {
                            View view = LayoutInflater.from(context).inflate(R.layout.lc_dialog_new_function_guide_2, null);
                            ImageView ivGuide = (ImageView) view.findViewById(R.id.lc_dialog_new_function_guide_iv_2);
                            zoomGuideBitmap(context, ivGuide, BitmapFactory.decodeResource(NewFunctionGuideView.this.mContext.getResources(), R.drawable.lc_dialog_new_function_guide_2));
                            ivGuide.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pedometer.onNext();

                                }
                            });
                            return view;
                        } else if (step == 2) {
                            View view = LayoutInflater.from(context).inflate(R.layout.lc_dialog_new_function_guide_3, null);
                            ImageView ivGuide = (ImageView) view.findViewById(R.id.lc_dialog_new_function_guide_iv_3);
                            zoomGuideBitmap(context, ivGuide, BitmapFactory.decodeResource(NewFunctionGuideView.this.mContext.getResources(), R.drawable.lc_dialog_new_function_guide_3));
                            ivGuide.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pedometer.onNext();

                                }
                            });
                            return view;
                        } else if (step == 3) {
                            View view = LayoutInflater.from(context).inflate(R.layout.lc_dialog_new_function_guide_4, null);
                            ImageView ivGuide = (ImageView) view.findViewById(R.id.lc_dialog_new_function_guide_iv_4);
                            zoomGuideBitmap(context, ivGuide, BitmapFactory.decodeResource(NewFunctionGuideView.this.mContext.getResources(), R.drawable.lc_dialog_new_function_guide_4));
                            ivGuide.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pedometer.onNext();

                                }
                            });
                            return view;
                        } else if (step == 4) {
                            View view = LayoutInflater.from(context).inflate(R.layout.lc_dialog_new_function_guide_5, null);
                            ImageView ivGuide = (ImageView) view.findViewById(R.id.lc_dialog_new_function_guide_iv_5);
                            zoomGuideBitmap(context, ivGuide, BitmapFactory.decodeResource(NewFunctionGuideView.this.mContext.getResources(), R.drawable.lc_dialog_new_function_guide_5));
                            ivGuide.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pedometer.onComplete();
                                    NewFunctionGuideDialog.this.dismiss();
                                }
                            });
                            return view;
                        }
                        return null;
                    }
                };
            } catch (Exception e) {
            }

            // Adds the step-0 view. onNext later removes it at index 0, so it must stay the only
            // child.
            mContainer.addView(mGuideViewFactory.onCreateView(this, mStep), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }


        /**
         * Scales the bitmap to the screen width and keeps its aspect ratio, then resizes the
         * ImageView's layout params to match. For example, a 750x1334 image on a 1080-pixel-wide
         * screen scales by 1.44 to 1080x1920, after the int cast. If an exception occurs, the
         * image is left unset.
         */
        private void zoomGuideBitmap(Context context, ImageView imageView, Bitmap BitmapOrg) {
            try {
                // 获取这个图片的宽和高
                int width = BitmapOrg.getWidth();
                int height = BitmapOrg.getHeight();

                // 定义预转换成的图片的宽度和高度
                int destinationWidth = DisplayUtils.getScreenWidth(context);
                float scaleWidht = ((float) destinationWidth / width);
                int destinationHeight = (int) (height * scaleWidht);


                // 计算缩放率，新尺寸除原始尺寸
                // 创建操作图片用的矩阵对象
                Matrix m = new Matrix();
                //缩放变换
                m.setScale(scaleWidht, scaleWidht);

                Bitmap newbmp = Bitmap.createBitmap(BitmapOrg, 0, 0, width, height,
                        m, true);

                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = destinationHeight;
                layoutParams.width = destinationWidth;
                imageView.setImageBitmap(newbmp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public void dismiss() {
            super.dismiss();
        }

        @Override
        public void destroy() {
            super.destroy();
            mDestroyEvent.onNext("destroy");
            mDestroyEvent.onCompleted();
        }

        @Override
        public void onNext() {
            // Taps only call onNext from steps 0 to 3, so mStep reaches at most 4 and the factory
            // never returns null here.
            mStep++;
            if (mContainer != null && mGuideViewFactory != null) {
                mContainer.removeViewAt(0);
                mContainer.addView(mGuideViewFactory.onCreateView(this, mStep), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        @Override
        public void onComplete() {
            // Hides the dialog's view and makes it non-focusable. The dismiss after it in the
            // step-4 click handler then closes the dialog.
            this.hideView();
            setFocusable(false);
        }

    }

}
