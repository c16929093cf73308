/*
 * Pages the portrait layout can show, carried by page and picture events.
 */
package com.zaltenex.edu.component.viewstate.model;

public enum PortraitPage {
    Discuss, LandscapeDiscuss, Consultation, TeacherInfo, Notices, AnswerCard
}
