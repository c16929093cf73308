/*
 * Lists a course's downloadable items and queues the chosen ones as Aria group tasks. init
 * registers with Aria, loads the saved FileListEntity rows, then requests the address list using
 * the "mCourseId" and "title" extras. When the list arrives, items that match a saved row are
 * marked selected and downloaded, and the select-all state is recomputed. The download button
 * creates one task per selected item that is not yet downloaded and stores a row for it. It then
 * limits Aria to one running task and opens the download manager a second later. onStart requests
 * storage write permission on API 23 and above.
 */
package com.lorlanex.app.yunqi.course.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.util.CommonUtil;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.bean.CourseDownloadBean;
import com.lorlanex.app.yunqi.databinding.ModuleActivityCourseDownloadBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.db.DbUtils;
import com.lorlanex.app.yunqi.framework.db.FileListEntity;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.my.activity.DownloadActivity;
import com.lorlanex.app.yunqi.my.adapter.CourseDownloadAdapter;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.presenter.DownloadAddressPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CourseDownloadActivity extends BaseActivity<MyContract.IDownloadAddressView, MyContract.AbstractDownloadAddressPresenter, ModuleActivityCourseDownloadBinding> implements View.OnClickListener, MyContract.IDownloadAddressView {

    /**
     * Replaced by the presenter's list; each bean carries the selected and downloaded flags that
     * the adapter renders through setData.
     */
    private List<CourseDownloadBean> mList = new ArrayList<>();
    private CourseDownloadAdapter mCourseDownloadAdapter;
    private static final int PERMISSION_REQUEST_CODE = 1;
    private String mCourseId;
    private String mTitle;
    /**
     * Select-all state, mirrored by tvAllSelect's selected flag; it is true only when every item
     * is selected.
     */
    private boolean mBoolean;
    /**
     * Snapshot of the database taken in init and used only to mark items that are already queued.
     */
    private List<FileListEntity> mFileListEntity;

    @Override
    protected ModuleActivityCourseDownloadBinding getViewBinding() {
        return ModuleActivityCourseDownloadBinding.inflate(getLayoutInflater());
    }

    @Override
    public MyContract.AbstractDownloadAddressPresenter createPresenter() {
        return new DownloadAddressPresenter(this);
    }

    @Override
    public MyContract.IDownloadAddressView createView() {
        return this;
    }

    @Override
    public void init() {
        Aria.download(this).register();
        mBinding.rlPageTitle.tvTitle.setText("选择下载");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);

        mBinding.rlPageTitle.tvRight.setText("下载管理");
        mBinding.rlPageTitle.tvRight.setOnClickListener(this);

        mBinding.tvAllSelect.setOnClickListener(this);
        mBinding.tvDownload.setOnClickListener(this);
        mBinding.rvDownload.setLayoutManager(new LinearLayoutManager(this));
        // Checking an item rescans the whole list: with 3 items, 2 already checked, checking the
        // third turns select-all on. Unchecking any item turns it off at once.
        mCourseDownloadAdapter = new CourseDownloadAdapter(this, new CourseDownloadAdapter.OnItemClickListener() {
            @Override
            public void onClick(int p, boolean isCheck) {
                mList.get(p).setSelected(isCheck);
                mCourseDownloadAdapter.setData(mList);
                if (isCheck) {
                    mBoolean = true;
                    mBinding.tvAllSelect.setSelected(true);
                    for (int i = 0; i < mList.size(); i++) {
                        if (!mList.get(i).isSelected()) {
                            mBoolean = false;
                            mBinding.tvAllSelect.setSelected(false);
                        }
                    }
                } else {
                    mBinding.tvAllSelect.setSelected(false);
                    mBoolean = false;
                }

            }
        });
        // Loaded before the request is sent, so it is ready when the list callback runs.
        mFileListEntity = DbUtils.getInstance().queryAllData();
        mBinding.rvDownload.setAdapter(mCourseDownloadAdapter);
        mCourseId = getIntent().getStringExtra("mCourseId");
        mTitle = getIntent().getStringExtra("title");
        getPresenter().onGetDownloadAddressList(mCourseId, false);
    }

    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, DownloadActivity.class));
                break;
            case R.id.tv_all_select:
                // Turning select-all on selects everything. Turning it off keeps downloaded items
                // selected, so with 3 items of which one is downloaded, only that one stays
                // ticked.
                mBoolean = !mBoolean;
                for (int i = 0; i < mList.size(); i++) {
                    if (mBoolean) {
                        mList.get(i).setSelected(true);
                        mBinding.tvAllSelect.setSelected(true);
                    } else {
                        mBinding.tvAllSelect.setSelected(false);
                        if (mList.get(i).isDownload()) {
                            mList.get(i).setSelected(true);
                        } else {
                            mList.get(i).setSelected(false);
                        }
                    }
                }
                mCourseDownloadAdapter.setData(mList);

                break;
            case R.id.tv_download:

                // With an empty list nothing happens: no toast and no navigation.
                if (mList.size() == 0) {
                    return;
                }

                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isSelected()) {
                        if (!mList.get(i).isDownload()) {
                            // An item is queued only if Aria holds no group for its one-URL list;
                            // otherwise it is skipped.
                            if (Aria.download(this)
                                    .getGroupEntity(Arrays.asList(mList.get(i).getUrl())) == null) {
                                // Marked before the task is created, so a later tap skips this
                                // item.
                                mList.get(i).setDownload(true);
                                // 组文件夹的保存路径
                                File dir =
                                        new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                                                mTitle + "/" + mList.get(i).getName());
                                // Aria checks that the folder can be written to, so it must exist first.
                                dir.mkdirs();
                                // 设置每个任务的文件名
                                String[] str = mList.get(i).getUrl().split("/");
                                // The last path segment becomes the file name, for example
                                // ".../video/a.mp4" gives "a.mp4".
                                String fileName = str[str.length - 1];
                                // Each task is a group of one URL whose size is unknown up front,
                                // aliased with the course title; the returned id is stored in the
                                // row.
                                long taskId = Aria.download(this)
                                        .loadGroup(Arrays.asList(mList.get(i).getUrl()))
                                        .setDirPath(dir.getPath())
                                        .setSubFileName(Arrays.asList(fileName))
                                        .setGroupAlias(mTitle)
                                        .unknownSize()
                                        .create();
                                // The row ties the Aria task id to the item. Its id is
                                // String.valueOf of the bean id, the same format
                                // onGetDownloadAddressListSuccess compares against, and ABoolean
                                // true is the flag that method checks.
                                FileListEntity fileListEntity = new FileListEntity();
                                fileListEntity.setTitle(mTitle);
                                fileListEntity.setName(mList.get(i).getName());
                                fileListEntity.setTaskId(taskId);
                                fileListEntity.setUrl(mList.get(i).getUrl());
                                fileListEntity.setDown(dir.getPath() + "/" + fileName);
                                fileListEntity.setDescription("1");
                                fileListEntity.setNames(mList.get(i).getName());
                                fileListEntity.setKey(CommonUtil.getMd5Code(Arrays.asList(mList.get(i).getUrl())));
                                fileListEntity.setType(1);
                                fileListEntity.setId(String.valueOf(mList.get(i).getId()));
                                fileListEntity.setCourseId(mCourseId);
                                fileListEntity.setSize(mList.get(i).getSize());
                                fileListEntity.setClassid(mList.get(i).getId() + "");
                                fileListEntity.setABoolean(true);
                                DbUtils.getInstance().saveData(fileListEntity);
                            }

                        }
                    }
                }
                // Applied after queuing, so Aria runs downloads one at a time.
                Aria.get(this).getDownloadConfig().setMaxTaskNum(1);
                showToast("已添加下载");
                // The manager opens 1000 ms later even when no new task was created.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(CourseDownloadActivity.this, DownloadActivity.class));
                    }
                }, 1000);
                break;
        }
    }

    @Override
    public void onGetDownloadAddressListSuccess(List<CourseDownloadBean> list) {
        // Saved rows are matched to items by id string; only rows with ABoolean set mark their
        // item as selected and downloaded.
        mList = list;
        if (mFileListEntity != null && mFileListEntity.size() > 0) {
            for (int i = 0; i < mFileListEntity.size(); i++) {
                if (mFileListEntity.get(i).getABoolean()) {
                    for (int j = 0; j < mList.size(); j++) {
                        if (mFileListEntity.get(i).getId().equals(mList.get(j).getId() + "")) {
                            mList.get(j).setSelected(true);
                            mList.get(j).setDownload(true);
                        }
                    }
                }
            }
        }
        mCourseDownloadAdapter.setData(mList);
        // With an empty list the loop does not run, so select-all stays on.
        mBinding.tvAllSelect.setSelected(true);
        mBoolean = true;
        for (int i = 0; i < mList.size(); i++) {
            if (!mList.get(i).isSelected()) {
                mBoolean = false;
                mBinding.tvAllSelect.setSelected(false);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Below API 23, permissions are granted at install, so there is nothing to request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        if (!checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The rationale toast appears only when the system says so; the request is made either
            // way.
            if (shouldShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showToast("需要权限...");
            }
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, PERMISSION_REQUEST_CODE);
        }
    }


    protected boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    protected boolean shouldShowRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
    }
}
