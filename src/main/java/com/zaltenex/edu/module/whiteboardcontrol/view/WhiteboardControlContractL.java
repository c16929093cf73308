/*
 * MVP contract for whiteboard editing. The presenter toggles extended and main visibility, runs
 * undo and redo, updates text with a size, and adds a blank frame or frames built from a list of
 * image strings. The view mirrors these visibilities and shows controls from a room auth int and a
 * PPT auth array. It also enables undo and redo, shows toasts, edits text, shows loading, and
 * displays the painting state and frame type.
 */
package com.zaltenex.edu.module.whiteboardcontrol.view;

import com.zaltenex.edu.component.whiteboard.model.PaintingState;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

import java.util.List;

public class WhiteboardControlContractL {
    public interface Presenter extends IPresenter<View> {
        void setExtendVisible(boolean v);

        void setViewVisible(boolean v);

        void undo();

        void redo();

        void updateText(String text, int size);

        void addBlankFrame();

        void addImageFrames(List<String> images);
    }

    public interface View extends IView<Presenter> {
        void setViewVisible(boolean visible);

        void setExtendVisible(boolean visible);

        void setWhiteboardControlVisible(int roomAuth, int[] pptAuth);

        void setUndoEnable(boolean enable);

        void setRedoEnable(boolean enable);

        void showWhiteboardToast(String toast);

        void editText(int fontSize, String text);

        void setLoadingVisible(boolean visible);

        void setPaintingState(PaintingState paintingState);

        void setFrameType(int frameType);
    }
}
