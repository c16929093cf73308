/*
 * Stand-in for the native metrics core libhqwxmetrics behind com.zaltenex.metrics.MetricsService:
 * nativeInit opens a session handle that nativeUninit releases; events and labels posted to it
 * are accepted and reported nowhere. Only the natives the app calls are here.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

JNIEXPORT jlong JNICALL Java_com_zaltenex_metrics_MetricsService_nativeInit(JNIEnv *env, jobject thiz,
        jstring storagePath, jstring cachePath, jstring app_id, jstring version, jstring sdkVersion) {
    return (jlong) (intptr_t) calloc(1, 1);
}

JNIEXPORT void JNICALL Java_com_zaltenex_metrics_MetricsService_nativeUninit(JNIEnv *env, jobject thiz,
        jlong context) {
    free((void *) (intptr_t) context);
}

JNIEXPORT void JNICALL Java_com_zaltenex_metrics_MetricsService_nativeEnterRoom(JNIEnv *env, jobject thiz,
        jlong context, jlong uid, jstring userName, jlong roomId, jlong sid, jlong subSid,
        jlong lessonId, jstring courseName, jboolean debugEnable, jstring osVersion, jstring deviceModel,
        jstring cpuType, jint cpuNum, jfloat totalMemorySize, jstring jsonExt) {
}

JNIEXPORT void JNICALL Java_com_zaltenex_metrics_MetricsService_nativeLeaveRoom(JNIEnv *env, jobject thiz,
        jlong context) {
}

JNIEXPORT void JNICALL Java_com_zaltenex_metrics_MetricsService_nativePostEvent(JNIEnv *env, jobject thiz,
        jlong context, jstring module, jint eventType, jobject data) {
}

JNIEXPORT void JNICALL Java_com_zaltenex_metrics_MetricsService_nativePostEventLabel(JNIEnv *env,
        jobject thiz, jlong context, jstring module, jint eventType, jobject data, jobject label) {
}

JNIEXPORT void JNICALL Java_com_zaltenex_metrics_MetricsService_nativeSetGlobalLabel(JNIEnv *env,
        jobject thiz, jlong context, jobject data) {
}
