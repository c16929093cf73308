/*
 * Shows the user's downloads as one in-progress package and a list of completed course packages,
 * built by matching rows from the local database against Aria's task list. setData rebuilds both
 * lists. It marks rows whose Aria task has finished as completed and saves them, resumes stopped
 * or running tasks, and groups completed rows by course id. Aria events arrive through the two
 * listener proxies: a running group updates progress, and a completed task calls initData to move
 * its key into the completed list. Manage mode drives selection, select-all and deletion, and a
 * VideoDelEvent also triggers a full reload.
 */
package com.lorlanex.app.yunqi.my.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.task.DownloadGroupTask;
import com.arialyy.aria.core.task.DownloadTask;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.bean.CourseDownloadBean;
import com.lorlanex.app.yunqi.databinding.ModuleActivityDownloadBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.db.DbUtils;
import com.lorlanex.app.yunqi.framework.db.FileListEntity;
import com.lorlanex.app.yunqi.framework.event.VideoDelEvent;
import com.lorlanex.app.yunqi.framework.util.FileUtil;
import com.lorlanex.app.yunqi.my.adapter.DownloadCompletePackageAdapter;
import com.lorlanex.app.yunqi.my.adapter.DownloadOngoingPackageAdapter;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.presenter.DownloadAddressPresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//下载页面
public class DownloadActivity extends BaseActivity<MyContract.IDownloadAddressView, MyContract.AbstractDownloadAddressPresenter, ModuleActivityDownloadBinding> implements View.OnClickListener, MyContract.IDownloadAddressView, DownloadOngoingPackageAdapter.OnOngoingPackageItemClickListener, DownloadCompletePackageAdapter.OnCompletePackageItemSelectClick {
    private List<FileListEntity> mOngoingPackageList = new ArrayList<>();//进行中列表数据
    private List<FileListEntity> mCompletePackageList = new ArrayList<>();//已完成列表数据
    /**
     * Request code passed with the storage permission request made in onStart.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x01;
    private DownloadOngoingPackageAdapter mOngoingPackageAdapter;
    private DownloadCompletePackageAdapter mCompletePackageAdapter;
    /**
     * Reloaded from the database by setData and initData; its entries are changed in place (type,
     * description) and saved back.
     */
    private List<FileListEntity> mFileListEntity;//所有下载数据
    /**
     * Keyed by course id so that each course appears once in the completed list; setData clears
     * it, but initData only adds to it, so completed courses from the last setData stay.
     */
    private Map<String, FileListEntity> mMap = new HashMap<>();//存贮已完成课程包
    /**
     * Flipped by the select-all button, recomputed by setAllSelecrDate, and reset when manage mode
     * ends or after a delete.
     */
    private boolean mIsAll;//是否全选
    /**
     * Latest position-to-selected maps reported by the adapters' item callbacks; only
     * setAllSelecrDate reads them.
     */
    private Map<Integer, Boolean> mCompletePackageMap = new HashMap<>();
    private Map<Integer, Boolean> mOngoingPackageMap = new HashMap<>();

    @Override
    protected ModuleActivityDownloadBinding getViewBinding() {
        return ModuleActivityDownloadBinding.inflate(getLayoutInflater());
    }

    @Override
    public MyContract.AbstractDownloadAddressPresenter createPresenter() {
        return new DownloadAddressPresenter(this);
    }

    @Override
    public void init() {
        // Must stay paired with the unregister in onDestroy so the event handler is not kept
        // registered after the activity is gone.
        EventBus.getDefault().register(this);
        mBinding.rlPageTitle.tvTitle.setText("我的下载");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.rlPageTitle.tvRight.setOnClickListener(this);
        mBinding.rlPageTitle.tvRight.setText("管理");

        mBinding.tvAllSelect.setOnClickListener(this);
        mBinding.tvDownloadDel.setOnClickListener(this);

        mOngoingPackageAdapter = new DownloadOngoingPackageAdapter(this);
        mBinding.lvDownload.setLayoutManager(new LinearLayoutManager(this));
        mBinding.lvDownload.setAdapter(mOngoingPackageAdapter);
        mOngoingPackageAdapter.setOnOngoingPackageItemClickListener(this);

        mCompletePackageAdapter = new DownloadCompletePackageAdapter(this);
        mBinding.lvDownloadOver.setAdapter(mCompletePackageAdapter);
        mCompletePackageAdapter.setOnItemSelectClickListener(this);

        // Registering with Aria is what lets task events reach this activity through the listener
        // proxies; setMaxTaskNum(1) lets only one download task run at a time.
        Aria.download(this).register();
        Aria.get(this).getDownloadConfig().setMaxTaskNum(1);

        setData();
    }

    /**
     * EventBus calls this handler on the main thread, so a deletion made elsewhere rebuilds both
     * lists here.
     */
    public void onEventMainThread(VideoDelEvent event) {
        setData();
    }

    private void setData() {
        // All three collections are emptied first; otherwise mMap would keep courses that were
        // deleted since the last load.
        mMap.clear();
        mOngoingPackageList.clear();
        mCompletePackageList.clear();
        mFileListEntity = DbUtils.getInstance().queryAllData();//获取本地数据库中所有数据
        Aria.download(this).register();
        List<AbsEntity> taskList = Aria.download(this).getTotalTaskList();
        // First pass: a row with key K and description "1" whose Aria task K is in STATE_COMPLETE
        // becomes type 1 and description "2" and is saved, so the second pass treats it as
        // completed.
        if (taskList != null && taskList.size() > 0) {
            for (int i = 0; i < mFileListEntity.size(); i++) {
                for (int j = 0; j < taskList.size(); j++) {
                    String key = mFileListEntity.get(i).getKey();
                    String description = mFileListEntity.get(i).getDescription();
                    if (key != null && key.equals(taskList.get(j).getKey()) && description.equals("1") && taskList.get(j).getState() == AbsEntity.STATE_COMPLETE) {
                        mFileListEntity.get(i).setType(1);
                        mFileListEntity.get(i).setDescription("2");
                        DbUtils.getInstance().saveData(mFileListEntity.get(i));
                    }
                }
            }
        }
        for (int i = 0; i < mFileListEntity.size(); i++) {
            if (mFileListEntity.get(i).getDescription().equals("1")) {//未完成的课程数据

                // The taskList null check is part of the loop condition, so when Aria has no
                // tasks, and for tasks in other states such as waiting or failed, an incomplete
                // row lands in neither list.
                for (int j = 0; taskList != null && j < taskList.size(); j++) {
                    if (mFileListEntity.get(i).getKey().equals(taskList.get(j).getKey())) {
                        if (taskList.get(j).getState() == AbsEntity.STATE_STOP || taskList.get(j).getState() == AbsEntity.STATE_RUNNING) {

                            mOngoingPackageList.add(mFileListEntity.get(i));
                            // Opening the page resumes each matching stopped or running group;
                            // break stops the search after the first matching task for this row.
                            Aria.download(this).loadGroup(taskList.get(j).getId()).resume(true);
                            break;
                        }
                    }
                }
            } else {//完成的课程数据
                // The value is the first database row of the course, not necessarily the current
                // row, so every completed row of one course maps to the same representative.
                List<FileListEntity> lists = DbUtils.getInstance().queryCourseId(mFileListEntity.get(i).getCourseId());
                if (lists != null && lists.size() > 0) {
                    mMap.put(mFileListEntity.get(i).getCourseId(), lists.get(0));
                }
            }
        }
        for (FileListEntity temp : mMap.values()) {
            if (temp != null) {
                mCompletePackageList.add(temp);
            }
        }
        if (mOngoingPackageList.size() == 0) {
            mBinding.tvOngoing.setVisibility(View.GONE);
        } else {

            // Only the first ongoing entry is kept for display, but every matching group has
            // already been resumed above; for example, three stopped incomplete rows are all
            // resumed and only one is listed.
            FileListEntity entity = mOngoingPackageList.get(0);
            mOngoingPackageList.clear();
            mOngoingPackageList.add(entity);

            mBinding.tvOngoing.setVisibility(View.VISIBLE);
        }
        if (mCompletePackageList.size() == 0) {
            mBinding.tvComplete.setVisibility(View.GONE);
        } else {
            mBinding.tvComplete.setVisibility(View.VISIBLE);
        }
        mOngoingPackageAdapter.setData(mOngoingPackageList);
        mCompletePackageAdapter.setData(mCompletePackageList);
        // The empty placeholder shows only when both lists are empty.
        if (mOngoingPackageList.size() == 0 && mCompletePackageList.size() == 0) {
            mBinding.rlEmptyData.llEmptyData.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlEmptyData.llEmptyData.setVisibility(View.GONE);
        }
    }

    void groupTaskWait(DownloadGroupTask task) {
    }

    void groupTaskStart(DownloadGroupTask task) {
    }

    void groupTaskRunning(DownloadGroupTask task) {
        //更新进行中任务的进度
        mOngoingPackageAdapter.setProgress(task.getEntity());
    }

    void groupTaskResume(DownloadGroupTask task) {
    }

    void groupTaskStop(DownloadGroupTask task) {
    }

    void groupTaskCancel(DownloadGroupTask task) {
    }

    void groupTaskFail(DownloadGroupTask task) {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left://返回键
                finish();
                break;
            // The title text serves as the mode flag: "管理" means not in manage mode, so changing
            // that text elsewhere changes which branch runs.
            case R.id.tv_right://管理按钮
                if (mOngoingPackageList.size() == 0 && mCompletePackageList.size() == 0) {
                    showToast("没有下载任何内容!");
                    return;
                }
                if (mBinding.rlPageTitle.tvRight.getText().equals("管理")) {
                    mBinding.rlPageTitle.tvRight.setText("取消");
                    mBinding.rlManage.setVisibility(View.VISIBLE);

                    mOngoingPackageAdapter.setShowSelect(true);
                    mCompletePackageAdapter.setShowSelect(true);
                } else {
                    mBinding.rlPageTitle.tvRight.setText("管理");
                    mBinding.rlManage.setVisibility(View.GONE);
                    mOngoingPackageAdapter.setShowSelect(false);
                    mCompletePackageAdapter.setShowSelect(false);
                    // Leaving manage mode also clears the select-all flag and resets its icon to
                    // unselected.
                    mIsAll = false;
                    mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_unselect, 0, 0, 0);
                }
                break;
            case R.id.tv_all_select://全选
                if (mIsAll) {
                    mOngoingPackageAdapter.setAllSelect(false);
                    mCompletePackageAdapter.setAllSelect(false);
                    mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_unselect, 0, 0, 0);
                } else {
                    mOngoingPackageAdapter.setAllSelect(true);
                    mCompletePackageAdapter.setAllSelect(true);
                    mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_select, 0, 0, 0);

                }
                // The flag flips after the adapters are updated, so each press alternates between
                // selecting and clearing all.
                mIsAll = !mIsAll;
                break;
            // For each selected position, every database row of that course is removed: its
            // download directory, its row by id, and its Aria group by task id. Unboxing get(i)
            // requires each adapter map to hold an entry for every list position.
            case R.id.tv_download_del://删除按钮
                Map<Integer, Boolean> startingMapData = mOngoingPackageAdapter.getMapData();
                for (int i = 0; i < mOngoingPackageList.size(); i++) {
                    // The course rows are queried before the selection check, so a query runs for
                    // every listed package.
                    List<FileListEntity> courseFiles = DbUtils.getInstance().queryCourseId(mOngoingPackageList.get(i).getCourseId());
                    if (startingMapData.get(i)) {
                        for (FileListEntity temp : courseFiles) {
                            FileUtil.deleteDirectory(temp.getDown());
                            DbUtils.getInstance().deleteDataClassId(temp.getId());
                            Aria.download(this).loadGroup(temp.getTaskId()).cancel(true);
                        }
                    }
                }
                Map<Integer, Boolean> completeMapData = mCompletePackageAdapter.getMapData();
                for (int i = 0; i < mCompletePackageList.size(); i++) {
                    List<FileListEntity> courseFiles = DbUtils.getInstance().queryCourseId(mCompletePackageList.get(i).getCourseId());
                    if (completeMapData.get(i)) {
                        for (FileListEntity temp : courseFiles) {
                            FileUtil.deleteDirectory(temp.getDown());
                            DbUtils.getInstance().deleteDataClassId(temp.getId());
                            Aria.download(this).loadGroup(temp.getTaskId()).cancel(true);
                        }
                    }

                }

                // Reloading comes before the UI reset so the lists already reflect the deletions
                // when manage mode is turned off.
                setData();
                mBinding.rlPageTitle.tvRight.setText("管理");
                mBinding.rlManage.setVisibility(View.GONE);
                mOngoingPackageAdapter.setShowSelect(false);
                mCompletePackageAdapter.setShowSelect(false);
                mOngoingPackageAdapter.setAllSelect(false);
                mCompletePackageAdapter.setAllSelect(false);
                mIsAll = false;
                mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_unselect, 0, 0, 0);
                break;
            default:
                break;
        }
    }

    void taskStart(DownloadTask task) {
    }

    void taskResume(DownloadTask task) {
    }

    void taskStop(DownloadTask task) {
    }

    void taskCancel(DownloadTask task) {
    }

    void taskFail(DownloadTask task) {
        if (task != null && task.getEntity() == null) {

        }
    }

    /**
     * Lighter refresh after a task finishes, with temp being its key. Rows with description "1"
     * and a different key supply the single ongoing entry, without checking Aria state. Rows
     * matching temp are set to "2", saved and added to mMap. For example, with rows A and B both
     * "1" and temp A, A moves to completed and B becomes ongoing. Unlike setData, it does not
     * update the empty placeholder.
     */
    private void initData(String temp) {
        mFileListEntity = DbUtils.getInstance().queryAllData();
        mOngoingPackageList.clear();
        mCompletePackageList.clear();
        for (int i = 0; i < mFileListEntity.size(); i++) {
            if (mFileListEntity.get(i).getDescription().equals("1") && !mFileListEntity.get(i).getKey().equals(temp)) {//未完成第数据
                // The size check caps the ongoing list at one entry, as setData does.
                if (mOngoingPackageList.size() < 1) {
                    mOngoingPackageList.add(mFileListEntity.get(i));
                }
            } else {//完成的课程数据
                if (mFileListEntity.get(i).getKey().equals(temp)) {
                    mFileListEntity.get(i).setDescription("2");
                    DbUtils.getInstance().saveData(mFileListEntity.get(i));
                    mMap.put(mFileListEntity.get(i).getCourseId(), mFileListEntity.get(i));
                }
            }
        }
        for (FileListEntity test : mMap.values()) {
            if (test != null) {
                mCompletePackageList.add(test);
            }
        }
        if (mOngoingPackageList.size() == 0) {
            mBinding.tvOngoing.setVisibility(View.GONE);
        } else {
            mBinding.tvOngoing.setVisibility(View.VISIBLE);
        }
        if (mCompletePackageList.size() == 0) {
            mBinding.tvComplete.setVisibility(View.GONE);
        } else {
            mBinding.tvComplete.setVisibility(View.VISIBLE);
        }
        mOngoingPackageAdapter.setData(mOngoingPackageList);
        mCompletePackageAdapter.setData(mCompletePackageList);
    }

    @Override
    public void onGetDownloadAddressListSuccess(List<CourseDownloadBean> dataList) {

    }

    /**
     * A finished single download passes its own key; a finished group passes its entity's key.
     */
    void taskComplete(DownloadTask task) {
        initData(task.getKey());
    }

    void taskWait(DownloadTask task) {

    }

    void groupTaskComplete(DownloadGroupTask task) {
        initData(task.getEntity().getKey());
    }


    /**
     * Below API 23 the permission is granted at install time, so nothing is requested. Because
     * this runs on every onStart, a denied permission is requested again each time the activity
     * becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // 运行时权限处理
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (!checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (shouldShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showToast("需要权限...");
            }
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_CODE);
        }

    }

    protected boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    protected boolean shouldShowRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The activity is its own view for the presenter created in createPresenter.
     */
    @Override
    public MyContract.IDownloadAddressView createView() {
        return this;
    }

    /**
     * Each adapter reports its whole selection map; the map is stored and select-all is recomputed
     * from both maps.
     */
    @Override
    public void onCompletePackageItemSelectClick(Map<Integer, Boolean> map) {
        mCompletePackageMap = map;
        setAllSelecrDate();
    }

    @Override
    public void onOngoingPackageItemClick(Map<Integer, Boolean> map) {
        mOngoingPackageMap = map;
        setAllSelecrDate();
    }

    /**
     * Scans positions 0 to size minus 1 of each map, adding one for each selected entry and
     * subtracting one for each unselected entry. The sum equals the combined list size only when
     * every listed item is reported as selected. For example, complete {0:true,1:true} with
     * ongoing {0:true} and lists of 2 and 1 gives 3, so all are selected. With complete
     * {0:true,1:false} the sum is 1, so they are not. A map that has not reported yet is empty and
     * adds nothing.
     */
    private void setAllSelecrDate() {
        int a = 0;
        for (int i = 0; i < mCompletePackageMap.size(); i++) {
            if (mCompletePackageMap.get(i)) {
                a++;
            } else {
                a--;
            }
        }
        for (int i = 0; i < mOngoingPackageMap.size(); i++) {
            if (mOngoingPackageMap.get(i)) {
                a++;
            } else {
                a--;
            }
        }
        if (a == mCompletePackageList.size() + mOngoingPackageList.size()) {
            mIsAll = true;
            mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_select, 0, 0, 0);

        } else {
            mIsAll = false;
            mBinding.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_collect_unselect, 0, 0, 0);

        }
    }
}
