/*
 * Kinds of component; each IComponent reports one of these through getType.
 */
package com.zaltenex.edu.base.component;

public enum ComponentType {
    Ad, AnswerCard, Assistant, Camera, Conversation, Courseware, Goods, HandUp, Message, Mic, Notice,
    Quality, Rank, RoomChat, Setting, Share, Signal, TailLight, TeacherInfo, ViewState, Whiteboard
}
