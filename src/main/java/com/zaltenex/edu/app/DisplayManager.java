/*
 * Tracks which apps occupy three switchable display slots: index 0 is the main screen, and 1 and 2
 * are the small screens. Course is never stored and always reports the separate FixedMain slot.
 * insertApp, removeApp and switchApp are the only methods that change the private list. Together
 * they keep it at exactly three entries, with every real app packed before the AppType.None
 * fillers, so removing an app moves the ones after it up a slot. getApp, getSlot, getDisplays and
 * getDisplayCount only read that list.
 */
package com.zaltenex.edu.app;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 界面应用的显示管理
 */
public class DisplayManager {

    // 应用索引 0主屏 1、2小屏 - 按索引优先级排列，不存在的应用设置为AppType.None
    private List<AppType> mDisplayIndexes = new ArrayList<>();

    /**
     * Starts with all three slots empty. The size stays three because every successful insert
     * drops one trailing entry and every removal appends one.
     */
    public DisplayManager() {
        mDisplayIndexes.add(AppType.None);
        mDisplayIndexes.add(AppType.None);
        mDisplayIndexes.add(AppType.None);
    }

    /**
     * 获取指定插槽位置的应用
     * @param slot 插槽位置
     * @return 应用
     */
    public AppType getApp(AppSlot slot) {
        if (slot == AppSlot.Main) {
            return mDisplayIndexes.get(0);
        } else if (slot == AppSlot.Second) {
            return mDisplayIndexes.get(1);
        } else if (slot == AppSlot.Third) {
            return mDisplayIndexes.get(2);
        } else if (slot == AppSlot.FixedMain) {
            // FixedMain is not backed by the list; it always holds Course.
            return AppType.Course;
        }
        return AppType.None;
    }

    /**
     * 获取应用在哪个插槽
     * @param type 应用
     * @return 所在的插槽
     */
    public AppSlot getSlot(AppType type) {
        // Course is answered before searching because it is never placed in the list.
        if (type == AppType.Course) {
            return AppSlot.FixedMain;
        }
        if (type == AppType.None) {
            return AppSlot.None;
        }
        // Stays -1 when the app is not placed, which falls to the default branch and yields
        // AppSlot.None.
        int index = -1;
        for (int i = 0; i < mDisplayIndexes.size(); i++) {
            if (type == mDisplayIndexes.get(i)) {
                index = i;
                break;
            }
        }
        switch (index) {
            case 0:
                return AppSlot.Main;
            case 1:
                return AppSlot.Second;
            case 2:
                return AppSlot.Third;
            default:
                break;
        }
        return AppSlot.None;
    }

    /**
     * 插入应用
     * @param type 应用
     */
    public boolean insertApp(AppType type) {
        // None and Course cannot be placed, since Course has its own fixed slot.
        if (type == AppType.None || type == AppType.Course) {
            return false;
        }
        int appTypeIndex = mDisplayIndexes.size() - 1;
        int insertAppTypeIndex = -1;

        AppType appType;
        // Scans from the last slot down so that the final recorded empty index is the lowest one,
        // while any existing copy of the app aborts the insert.
        for (int i = appTypeIndex; i >= 0; i--) {
            appType = mDisplayIndexes.get(i);
            if (type == appType) {
                // 已经添加
                return false;
            } else if (appType == AppType.None) {
                insertAppTypeIndex = i;
            }
        }
        if (insertAppTypeIndex >= 0) {
            // Inserting at the first empty slot and then dropping the last entry keeps three
            // slots, and because entries are packed the dropped one is a filler. Example: [A,
            // None, None] plus B becomes [A, B, None, None], then [A, B, None].
            mDisplayIndexes.add(insertAppTypeIndex, type);
            mDisplayIndexes.remove(mDisplayIndexes.size() - 1);
            return true;
        }
        // Reached when all three slots are taken.
        return false;
    }

    /**
     * 移除应用
     * @param type 应用
     */
    public boolean removeApp(AppType type) {
        if (type == AppType.None || type == AppType.Course) {
            return false;
        }
        int removeAppTypeIndex = -1;

        AppType appType;
        for (int i = 0; i < mDisplayIndexes.size(); i++) {
            appType = mDisplayIndexes.get(i);
            if (type == appType) {
                // 已经添加
                removeAppTypeIndex = i;
                break;
            }
        }
        if (removeAppTypeIndex >= 0) {
            // Removing and appending a filler shifts later apps up one slot. For example, removing
            // A from [A, B, C] gives [B, C, None], so B moves to the main screen.
            mDisplayIndexes.remove(removeAppTypeIndex);
            mDisplayIndexes.add(AppType.None);
            return true;
        }
        return false;
    }

    /**
     * 交换两个应用的所在插槽
     * @param type1 应用1
     * @param type2 应用2
     */
    public boolean switchApp(AppType type1, AppType type2) {
        // A swap needs two distinct apps, both of which must sit in the list.
        if (type1 == type2 || type1 == AppType.None || type1 == AppType.Course
                || type2 == AppType.None || type2 == AppType.Course) {
            return false;
        }
        int index1 = mDisplayIndexes.indexOf(type1);
        int index2 = mDisplayIndexes.indexOf(type2);
        if (index1 >= 0 && index2 >= 0 && index1 != index2) {
            // Swapping two present apps leaves the fillers where they were, so the packing holds.
            Collections.swap(mDisplayIndexes, index1, index2);
            return true;
        }
        return false;
    }

    /**
     * 获取界面上的应用和位置
     * @return 界面上的应用和位置
     */
    public Map<AppType, AppSlot> getDisplays() {
        Map<AppType, AppSlot> displayItemMap = new HashMap<>();
        // Course is always included, so the map is never empty even when no slot is filled.
        displayItemMap.put(AppType.Course, AppSlot.FixedMain);
        // Empty slots are skipped, so a key appears only for a placed app.
        for (int i = 0; i < mDisplayIndexes.size(); i++) {
            AppType type = mDisplayIndexes.get(i);
            if (type == AppType.None) {
                continue;
            }
            AppSlot appSlot;
            switch (i) {
                case 0:
                    appSlot = AppSlot.Main;
                    break;
                case 1:
                    appSlot = AppSlot.Second;
                    break;
                case 2:
                    appSlot = AppSlot.Third;
                    break;
                default:
                    appSlot = AppSlot.None;
                    break;
            }
            if (appSlot != AppSlot.None) {
                displayItemMap.put(type, appSlot);
            }
        }
        return displayItemMap;
    }

    /**
     * 获取当前显示的应用数
     * @return 显示的应用数（最小为1）
     */
    public int getDisplayCount() {
        int count = 0;
        for (AppType type : mDisplayIndexes) {
            if (type != AppType.None) {
                count++;
            }
        }
        // Course is never counted, so [A, B, None] gives 2, and an empty list is raised to 1.
        if (count <= 0) {
            count = 1;
        }
        return count;
    }
}
