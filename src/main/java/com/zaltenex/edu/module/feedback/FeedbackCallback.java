/*
 * Single-method callback receiving whether a feedback upload succeeded.
 */
package com.zaltenex.edu.module.feedback;

public interface FeedbackCallback {
    void onResult(boolean succeed);
}
