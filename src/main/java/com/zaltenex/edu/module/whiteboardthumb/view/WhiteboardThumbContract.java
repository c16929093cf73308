/*
 * MVP contract for the whiteboard thumbnail list. The presenter shows or hides the list with
 * optional animation, navigates to, retries or deletes a frame by id, and exposes the
 * WhiteboardService. The view selects a frame, replaces the whole FrameInfo list, and updates one
 * frame's thumbnail path and int state.
 */
package com.zaltenex.edu.module.whiteboardthumb.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;
import com.zaltenex.whiteboard.FrameInfo;
import com.zaltenex.whiteboard.WhiteboardService;

import java.util.List;

public class WhiteboardThumbContract {
    public interface Presenter extends IPresenter<View> {
        void setThumbListVisible(boolean visible, boolean animation);

        void goFrame(String frameId);

        void retryPrepare(String frameId);

        void delFrame(String frameId);

        WhiteboardService getWhiteboardService();

        void notifyThumbVisible(boolean visible);
    }

    public interface View extends IView<Presenter> {
        void setFrameSelected(String frameId);

        void updateFrames(List<FrameInfo> frameList);

        void updateFrameState(String frameId, String thumbImagePath, int frameState);

        void setThumbListVisible(boolean visible, boolean animation);
    }
}
