/*
 * Integer priorities for feature groups, with Share at 450 between Goods and TeacherAppraise and
 * SignIn far above the rest at 10000.
 */
package com.zaltenex.edu.common.group;

/**
 * 分组优先级
 */
public interface GroupPriority {
    int Notice = 100;
    int AnswerCard = 200;
    int Guide = 300;
    int Goods = 400;
    // 分享
    int Share = 450;

    int TeacherAppraise = 550;
    int Whiteboard = 600;
    int Camera = 700;
    int Microphone = 800;

    int SignIn = 10000;
}
