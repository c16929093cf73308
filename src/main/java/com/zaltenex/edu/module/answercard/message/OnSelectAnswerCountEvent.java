/*
 * Event carrying a string-to-string map that the answer card presenter forwards to its view.
 */
package com.zaltenex.edu.module.answercard.message;

import com.zaltenex.edu.base.event.BaseEvent;

import java.util.Map;

public class OnSelectAnswerCountEvent extends BaseEvent {

    public Map<String, String> mMap ;
    public OnSelectAnswerCountEvent(Map<String, String> map){
        mMap = map;
    }
}
