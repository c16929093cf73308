/*
 * Turns server beans into flat lists of row items for the home screens. Teaching-management data
 * becomes one row per face-to-face course, each copied with its class's name, ID and status.
 * Class-task data becomes task rows, optionally preceded by a stage title row, depending on the
 * stage mode. Each run of rows built from one source list gets a GroupStyle through setGroupStyle,
 * so the first, middle and last rows of a group, or a lone row, can be drawn differently.
 */
package com.lorlanex.app.yunqi.home;

import com.lorlanex.app.yunqi.home.bean.AppClassTaskBean;
import com.lorlanex.app.yunqi.home.bean.TeachMangerListBean;
import com.lorlanex.app.yunqi.home.bean.uiitem.ClassTaskItem;
import com.lorlanex.app.yunqi.home.bean.uiitem.ClassTaskTitleItem;
import com.lorlanex.app.yunqi.home.bean.uiitem.FeedItem;
import com.lorlanex.app.yunqi.home.bean.uiitem.TeachManageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * FeedItem Factory: provide a list of Items for One Data
 */
public class UIDataFactory {
    //教学管理
    public List<TeachManageItem> createFeedItemListFromTeachManage(List<TeachMangerListBean> list) {
        // Returns an empty list, never null, for null input.
        List<TeachManageItem> itemList = new ArrayList<>();
        if (list != null){
            for (TeachMangerListBean bean : list){
                List<TeachMangerListBean.AppFaceCourseListDtos> faceItem = bean.getAppFaceCourseListDtos();
                // A class without a course list adds no rows, so it does not appear at all.
                if (faceItem != null){
                    // Grouping is per class: for example, a class with 3 courses yields HEAD,
                    // BODY, TAIL, and a class with one course yields WHOLE.
                    for (int i = 0; i < faceItem.size(); i++){
                        TeachManageItem teachManageItem = new TeachManageItem();
                        teachManageItem.setClassName(bean.getClassName());
                        teachManageItem.setClassId(bean.getClassId());
                        teachManageItem.setClassStatus(bean.getClassStatus());
                        teachManageItem.setFaceItem(faceItem.get(i));
                        itemList.add(teachManageItem);
                        setGroupStyle(teachManageItem, i, faceItem.size());
                    }

                }

            }

        }
        return itemList;
    }

    public List<FeedItem> createFeedItemListFromClassTask(AppClassTaskBean baseBean) {
        List<FeedItem> itemList = new ArrayList<>();
        // A null bean or null stage list gives an empty list.
        if (baseBean != null && baseBean.getTrainPlanStageDetailDtos() != null) {
            // Mode 0 shows only the first stage's tasks, with no title row; any later stages are
            // ignored.
            if (baseBean.getStageMode() == 0) {    // 课程阶段模式: 0.大纲完型，1.阶段完型
                if (baseBean.getTrainPlanStageDetailDtos().size() > 0) {
                    AppClassTaskBean.TrainPlanStageDetailDto detailDto = baseBean.getTrainPlanStageDetailDtos().get(0);
                    generateClassTaskItem(itemList, detailDto);
                }
            } else if (baseBean.getStageMode() == 1) {
                for (AppClassTaskBean.TrainPlanStageDetailDto detailDto : baseBean.getTrainPlanStageDetailDtos()) {
                    ClassTaskTitleItem titleItem = new ClassTaskTitleItem(detailDto.getStageId(), detailDto.getStageName());
                    titleItem.setCurrentPhase(detailDto.getCurrentPhase());
                    titleItem.setDay(detailDto.getDay());
                    titleItem.setHour(detailDto.getHour());
                    titleItem.setMin(detailDto.getMin());
                    itemList.add(titleItem);
                    generateClassTaskItem(itemList, detailDto);
                }
            }
        }
        return itemList;
    }

    private void generateClassTaskItem(List<FeedItem> itemList, AppClassTaskBean.TrainPlanStageDetailDto detailDto) {
        // A null stage adds nothing.
        if (detailDto == null) return;
        List<AppClassTaskBean.PlanAppTaskListDto> appTaskListDtos = detailDto.getPlanAppTaskListDtos();
        if (appTaskListDtos != null) {
            int listSize = appTaskListDtos.size();
            // Task rows are grouped per stage, so each stage's tasks get their own HEAD-to-TAIL
            // run.
            for (int i = 0; i < listSize; i++) {
                ClassTaskItem classTaskItem = new ClassTaskItem(appTaskListDtos.get(i));
                itemList.add(classTaskItem);
                setGroupStyle(classTaskItem, i, listSize);
            }
        }
    }

    /**
     * Styles a whole list in place as one group; an empty list is left untouched.
     */
    protected void setGroupStyle(List<FeedItem> list) {
        if (list.isEmpty()) return;
        final int size = list.size();
        if (size == 1) {
            list.get(0).setGroupStyle(GroupStyle.WHOLE);
            return;
        }

        for (int i = 0; i < size; i++) {
            FeedItem item = list.get(i);
            if (i == 0) {
                item.setGroupStyle(GroupStyle.HEAD);
            } else if (i == size - 1) {
                item.setGroupStyle(GroupStyle.TAIL);
            } else {
                item.setGroupStyle(GroupStyle.BODY);
            }
        }
    }

    /**
     * Styles one item from its index in a group of mSize items; for example, an mSize of 4 gives
     * HEAD, BODY, BODY, TAIL for positions 0 to 3, and an mSize of 1 gives WHOLE at any position.
     */
    protected void setGroupStyle(FeedItem item, int currentPosition, int mSize) {
        final int size = mSize;
        if (size == 1) {
            item.setGroupStyle(GroupStyle.WHOLE);
            return;
        }
        if (currentPosition == 0) {
            item.setGroupStyle(GroupStyle.HEAD);
        } else if (currentPosition == size - 1) {
            item.setGroupStyle(GroupStyle.TAIL);
        } else {
            item.setGroupStyle(GroupStyle.BODY);
        }
    }

}
