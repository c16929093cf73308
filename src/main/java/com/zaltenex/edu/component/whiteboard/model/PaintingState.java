/*
 * A mutable pair of a painting flag and a tool, with value equality over both fields. updateState
 * copies another state's fields only when the two states differ. It returns true only when
 * something changed.
 */
package com.zaltenex.edu.component.whiteboard.model;

public class PaintingState {
    private boolean isPainting;
    private PaintingTool paintingTool;

    public PaintingState(boolean isPainting,PaintingTool paintingTool){
        this.isPainting = isPainting;
        this.paintingTool = paintingTool;
    }

    public boolean isPainting(){
        return isPainting;
    }

    public PaintingTool getPaintingTool(){
        return paintingTool;
    }

    public boolean updateState(PaintingState state){
        // state must be non-null. A null argument makes equals return false, and reading
        // state.isPainting then throws NullPointerException.
        if(this.equals(state)){
            return false;
        }
        this.isPainting = state.isPainting;
        this.paintingTool = state.paintingTool;
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PaintingState that = (PaintingState) o;

        if (isPainting != that.isPainting) return false;
        // Tools are compared by reference with ==, not by equals.
        return paintingTool == that.paintingTool;
    }

    @Override
    public int hashCode() {
        // For example, a painting state with a null tool hashes to 31 * 1 + 0 = 31.
        int result = (isPainting ? 1 : 0);
        result = 31 * result + (paintingTool != null ? paintingTool.hashCode() : 0);
        return result;
    }
}
