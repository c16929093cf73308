/*
 * Stand-in for the native IM core libhqim (built together with hqim.c), the calls the live classroom
 * adds: the room's chat rules (discussion open, no interval, 200 characters, nobody banned), no
 * assistants, no private conversations and no unread counts; a history query answers an empty,
 * complete history. It calls back on the caller's thread. Only the natives the app calls are here.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include "hqwxbase.h"

JNIEXPORT jbyteArray JNICALL Java_com_zaltenex_im_MessageService_nativeGetRoomChatSetting(JNIEnv *env,
        jobject thiz, jlong context) {
    return hqwxbaseBytes(env, "{\"disabledDiscuss\":false,\"sendMsgInterval\":0,\"maxMsgLength\":200,"
                        "\"banned\":false,\"banExpTime\":0}");
}

JNIEXPORT jboolean JNICALL Java_com_zaltenex_im_MessageService_nativeIsAssistantEnable(JNIEnv *env,
        jobject thiz, jlong context) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_zaltenex_im_MessageService_nativeIsAssistantMultiTalkEnable(JNIEnv *env,
        jobject thiz, jlong context) {
    return JNI_FALSE;
}

JNIEXPORT jint JNICALL Java_com_zaltenex_im_MessageService_nativeGetAssistantMessageMaxLength(JNIEnv *env,
        jobject thiz, jlong context) {
    return 200;
}

JNIEXPORT jbyteArray JNICALL Java_com_zaltenex_im_MessageService_nativeGetAssistantList(JNIEnv *env,
        jobject thiz, jlong context) {
    return hqwxbaseBytes(env, "[]");
}

JNIEXPORT jlong JNICALL Java_com_zaltenex_im_MessageService_nativeGetAssistantUid(JNIEnv *env, jobject thiz,
        jlong context) {
    return 0;
}

JNIEXPORT jbyteArray JNICALL Java_com_zaltenex_im_MessageService_nativeOpenConversation(JNIEnv *env,
        jobject thiz, jlong context, jint type, jlong uid) {
    return hqwxbaseBytes(env, "[]");
}

JNIEXPORT void JNICALL Java_com_zaltenex_im_MessageService_nativeCloseConversation(JNIEnv *env, jobject thiz,
        jlong context, jint type, jlong uid) {
}

JNIEXPORT jint JNICALL Java_com_zaltenex_im_MessageService_nativeGetTotalUnreadMessageCount(JNIEnv *env,
        jobject thiz, jlong context) {
    return 0;
}

JNIEXPORT jbyteArray JNICALL Java_com_zaltenex_im_MessageService_nativeGetDetailUnreadMessageCount(JNIEnv *env,
        jobject thiz, jlong context) {
    return hqwxbaseBytes(env, "[]");
}

JNIEXPORT jint JNICALL Java_com_zaltenex_im_MessageService_nativeQueryMessages(JNIEnv *env, jobject thiz,
        jlong context, jint type, jlong uid) {
    char json[128];
    snprintf(json, sizeof(json), "{\"isNoMoreData\":true,\"partnerId\":%lld,\"msgList\":[]}", (long long) uid);
    jclass cls = (*env)->GetObjectClass(env, thiz);
    jmethodID onSuccess = (*env)->GetMethodID(env, cls, "onQueryMessagesSuccess", "([B)V");
    (*env)->CallVoidMethod(env, thiz, onSuccess, hqwxbaseBytes(env, json));
    (*env)->DeleteLocalRef(env, cls);
    return 0;
}
