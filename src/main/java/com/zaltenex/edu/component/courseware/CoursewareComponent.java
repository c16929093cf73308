/*
 * Decides whether a courseware download option should be shown, and on request offers to open each
 * courseware file in a browser. onInit subscribes a suite listener and this object to EventBus,
 * and onUninit removes both. Each courseware info update stores the permission flag and the file
 * list, and both feed updateDownloadVisible. That method posts a visibility event only when the
 * combined flag actually flips. A DownloadCoursewareEvent delivered on the main thread builds a
 * confirm dialog, and confirming it launches a browser once per stored file URL.
 */
package com.zaltenex.edu.component.courseware;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.zaltenex.edu.R;
import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.courseware.message.DownloadCoursewareEvent;
import com.zaltenex.edu.component.courseware.message.OnCoursewareDownloadVisibleChangedEvent;
import com.zaltenex.ghost.utils.IntentUtils;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.zaltenex.ghost.widget.dialog.DialogExt;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.liveclass.model.Courseware;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CoursewareComponent extends BaseComponent {
    private Context mContext;
    private SuiteService mSuiteService;
    private SuiteListener mSuiteListener;

    /**
     * Visibility is derived as mDownloadEnable AND a non-empty mFiles, and is cached so change
     * events fire only on transitions.
     */
    private boolean mDownloadVisible = false;
    private boolean mDownloadEnable = false;
    private List<Courseware> mFiles = new ArrayList<>();

    public CoursewareComponent(Context context) {
        mContext = context;
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Courseware;
    }

    @Override
    protected void onInit() {
        mSuiteService = (SuiteService) getService(ServiceType.Suite);
        mSuiteListener = new SuiteListenerImpl() {
            @Override
            public void onCoursewareInfoUpdate(boolean canDownload, List<Courseware> files) {
                // Permission is applied before files, so a single update can post two events: with
                // old files non-empty, enabling posts true, then an empty new list posts false.
                updateDownloadEnable(canDownload);
                updateFiles(files);
            }
        };
        mSuiteService.addListener(mSuiteListener);
        EventBus.getDefault().register(this);
    }

    /**
     * Called by EventBus on the main thread because onInit registered this object, so the dialog
     * can be built here.
     */
    public void onEventMainThread(DownloadCoursewareEvent event) {
        performDownload();
    }

    @Override
    protected void onUninit() {
        EventBus.getDefault().unregister(this);
        mSuiteService.removeListener(mSuiteListener);
    }

    public boolean isDownloadVisible() {
        return mDownloadVisible;
    }

    private void updateDownloadEnable(boolean canDownload) {
        // An unchanged permission skips the recompute, but updateFiles always recomputes
        // afterwards anyway.
        if (mDownloadEnable != canDownload) {
            mDownloadEnable = canDownload;
            updateDownloadVisible();
        }
    }

    private void updateFiles(List<Courseware> files) {
        // Null is replaced by an empty list, so the size() check in updateDownloadVisible and the
        // loop in the dialog never see null.
        mFiles = files == null ? Collections.<Courseware>emptyList() : files;
        updateDownloadVisible();
    }

    private void updateDownloadVisible() {
        // Example: enabled with 3 files gives true; enabled with 0 files, or disabled with any
        // files, gives false.
        boolean downloadVisible = mDownloadEnable && mFiles.size() > 0;
        if (downloadVisible != mDownloadVisible) {
            mDownloadVisible = downloadVisible;
            EventBus.getDefault().post(new OnCoursewareDownloadVisibleChangedEvent(mDownloadVisible));
        }
    }

    private void performDownload() {
        // The dialog uses the Context passed to the constructor, so that Context must be able to
        // host a dialog.
        DialogExt mDialog = new DialogExt(mContext);
        mDialog.setNoTitle();
        mDialog.setTransparent();
        mDialog.setCancelable(true);
        CommonDialogView dialogContent = new CommonDialogView.Builder(mDialog)
                .setLayout(R.layout.lc_dlg_common_5)
                .setMessage("是否打开浏览器下载讲义?")
                .setLeftButton("取消", null)
                .setRightButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Every file URL is opened separately, and each one that fails to open
                        // shows its own failure toast. The list read here is the one current when
                        // the button is pressed.
                        for (Courseware file : mFiles) {
                            if (!IntentUtils.openBrowser(mContext, file.getFileUrl())) {
                                Toast.makeText(mContext, "打开浏览器失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                })
                .create();

        mDialog.setContentView(dialogContent);
        mDialog.show();
    }
}
