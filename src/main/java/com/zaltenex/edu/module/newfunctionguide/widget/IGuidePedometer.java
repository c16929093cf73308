/*
 * Callback pair for a step-by-step guide: one call per advance and one on completion.
 */
package com.zaltenex.edu.module.newfunctionguide.widget;

public interface IGuidePedometer {
    void onNext();

    void onComplete();
}
