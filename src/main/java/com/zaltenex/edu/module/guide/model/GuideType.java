/*
 * Fixed set of five guide kinds that GuideContract.View.showGuide accepts.
 */
package com.zaltenex.edu.module.guide.model;

public enum GuideType {
    MoreAction, HandUp, Microphone, Camera, Switch
}
