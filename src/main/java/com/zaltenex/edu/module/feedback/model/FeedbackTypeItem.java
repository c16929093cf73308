/*
 * Holds a feedback category as a description, a type code and a bug type; toString returns the
 * description, so string conversion shows that text.
 */
package com.zaltenex.edu.module.feedback.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FeedbackTypeItem {
    public static final int UNDEFINED_TYPE = 0;
    public static final int PRODUCT_TYPE = 1;
    public static final int PROGRAM_BUG_TYPE = 2;
    public static final int COURSE_TYPE = 3;
    public static final int OTHER_TYPE = 4;

    /**
     * Source-retained marker on the type parameter; it is dropped at compile time and checks no
     * value range.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FeedbackType {}

    public int mType;

    public String mDesc;

    public int mBugType;

    public FeedbackTypeItem(@FeedbackType int type, String desc, int bugType) {
        this.mType = type;
        this.mDesc = desc;
        this.mBugType = bugType;
    }

    /**
     * Leaves mType and mBugType at 0, which for mType equals UNDEFINED_TYPE.
     */
    public FeedbackTypeItem(String desc) {
        this.mDesc = desc;
    }

    @Override
    public String toString() {
        return mDesc;
    }
}
