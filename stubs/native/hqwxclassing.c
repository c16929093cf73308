/*
 * Stand-in for the native class suite core libhqwxclassing behind com.zaltenex.liveclass.SuiteService:
 * it plays the class server for one session. Login answers onLoginResp with the lesson logged into;
 * the class has not begun (no teacher on stage, no hand-up, share or coupon), and the room's notice
 * board holds one notice naming the lesson of the login's extension data, posted to the session
 * (onClassNoticeUpdate) right after login. Coupons are pushed by the teacher's side, which is not
 * here; a coupon the user claims is kept for the session, one of each to a user, so the claim is
 * answered with onNoMoreCouponBroadcast. It calls back on the caller's thread. Only the natives the
 * app calls are here.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include "hqwxbase.h"

typedef struct {
    jlong classroomCtx;
    jlong lessonId;
    int loggedIn;
    long long noticeTime;
    char lesson[512];
    int coupons[64];
    int couponCount;
} Suite;

/* The JSON string value of key in json (escapes kept as they are), "" when absent. */
static void jsonString(const char *json, const char *key, char *out, size_t size) {
    char pattern[64];
    snprintf(pattern, sizeof(pattern), "\"%s\":\"", key);
    const char *at = strstr(json, pattern);
    out[0] = 0;
    if (at == NULL) {
        return;
    }
    at += strlen(pattern);
    size_t n = 0;
    while (at[n] && !(at[n] == '"' && (n == 0 || at[n - 1] != '\\')) && n + 1 < size) {
        n++;
    }
    memcpy(out, at, n);
    out[n] = 0;
}

JNIEXPORT jlong JNICALL Java_com_zaltenex_liveclass_SuiteService_nativeInit(JNIEnv *env, jobject thiz,
        jlong classroomCtx, jstring signallingDir, jint orgId, jstring appId, jint httpServerPort) {
    Suite *suite = calloc(1, sizeof(Suite));
    suite->classroomCtx = classroomCtx;
    return (jlong) (intptr_t) suite;
}

JNIEXPORT void JNICALL Java_com_zaltenex_liveclass_SuiteService_nativeUninit(JNIEnv *env, jobject thiz,
        jlong context) {
    free((Suite *) (intptr_t) context);
}

JNIEXPORT void JNICALL Java_com_zaltenex_liveclass_SuiteService_nativeLogin(JNIEnv *env, jobject thiz,
        jlong context, jlong lessonId, jstring jsonExt) {
    Suite *suite = (Suite *) (intptr_t) context;
    suite->lessonId = lessonId;
    suite->loggedIn = 1;
    suite->lesson[0] = 0;
    if (jsonExt != NULL) {
        const char *json = (*env)->GetStringUTFChars(env, jsonExt, NULL);
        jsonString(json, "lessonName", suite->lesson, sizeof(suite->lesson));
        (*env)->ReleaseStringUTFChars(env, jsonExt, json);
    }
    suite->noticeTime = (long long) time(NULL) * 1000;
    jclass type = (*env)->GetObjectClass(env, thiz);
    jmethodID onLoginResp = (*env)->GetMethodID(env, type, "onLoginResp", "(ZILjava/lang/String;[JJ)V");
    (*env)->CallVoidMethod(env, thiz, onLoginResp, JNI_TRUE, 0, (*env)->NewStringUTF(env, ""),
                           (*env)->NewLongArray(env, 0), suite->lessonId);
    jmethodID onNotice = (*env)->GetMethodID(env, type, "onClassNoticeUpdate", "(Z)V");
    (*env)->CallVoidMethod(env, thiz, onNotice, JNI_FALSE);
    (*env)->DeleteLocalRef(env, type);
}

JNIEXPORT void JNICALL Java_com_zaltenex_liveclass_SuiteService_nativeRetryLogin(JNIEnv *env, jobject thiz,
        jlong context) {
}

JNIEXPORT void JNICALL Java_com_zaltenex_liveclass_SuiteService_nativeRequestFetchLogResp(JNIEnv *env,
        jobject thiz, jlong context, jboolean bUpload) {
}

JNIEXPORT jlong JNICALL Java_com_zaltenex_liveclass_SuiteService_nativeGetTeacherUid(JNIEnv *env, jobject thiz,
        jlong context) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_zaltenex_liveclass_SuiteService_nativeGetAppId(JNIEnv *env, jobject thiz,
        jlong context) {
    return 0;
}

JNIEXPORT jboolean JNICALL Java_com_zaltenex_liveclass_SuiteService_nativeIsShareWebOn(JNIEnv *env, jobject thiz,
        jlong context) {
    return JNI_FALSE;
}

JNIEXPORT jbyteArray JNICALL Java_com_zaltenex_liveclass_SuiteService_nativeGetShareWebUrl(JNIEnv *env,
        jobject thiz, jlong context) {
    return hqwxbaseBytes(env, "");
}

JNIEXPORT jboolean JNICALL Java_com_zaltenex_liveclass_SuiteService_nativeIsTeacherCameraOn(JNIEnv *env,
        jobject thiz, jlong context) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_zaltenex_liveclass_SuiteService_nativeGetClassPermission(JNIEnv *env,
        jobject thiz, jlong context, jint permission_type) {
    return JNI_FALSE;
}

JNIEXPORT jlongArray JNICALL Java_com_zaltenex_liveclass_SuiteService_nativeGetHandupList(JNIEnv *env,
        jobject thiz, jlong context) {
    return (*env)->NewLongArray(env, 0);
}

JNIEXPORT jbyteArray JNICALL Java_com_zaltenex_liveclass_SuiteService_nativeGetNoticeList(JNIEnv *env,
        jobject thiz, jlong context, jint type) {
    Suite *suite = (Suite *) (intptr_t) context;
    if (type != 0 || !suite->loggedIn || suite->lesson[0] == 0) {
        return hqwxbaseBytes(env, "[]");
    }
    char json[1024];
    snprintf(json, sizeof(json), "[{\"id\":%lld,\"uid\":0,\"enable\":true,\"text\":\"本节：%s\",\"link\":\"\",\"type\":0,\"openMode\":0}]",
             suite->noticeTime, suite->lesson);
    return hqwxbaseBytes(env, json);
}

JNIEXPORT void JNICALL Java_com_zaltenex_liveclass_SuiteService_nativeAddTlight(JNIEnv *env, jobject thiz,
        jlong context, jlong uid, jint type, jboolean normal_exit) {
}

JNIEXPORT jintArray JNICALL Java_com_zaltenex_liveclass_SuiteService_nativeGetCouponIds(JNIEnv *env,
        jobject thiz, jlong context) {
    return (*env)->NewIntArray(env, 0);
}

JNIEXPORT void JNICALL Java_com_zaltenex_liveclass_SuiteService_nativeReportCouponReceived(JNIEnv *env,
        jobject thiz, jlong context, jintArray couponIds, jlong lessonId, jlong uid) {
    Suite *suite = (Suite *) (intptr_t) context;
    jsize length = (*env)->GetArrayLength(env, couponIds);
    jint *ids = (*env)->GetIntArrayElements(env, couponIds, NULL);
    for (jsize i = 0; i < length; i++) {
        int held = 0;
        for (int j = 0; j < suite->couponCount; j++) {
            held |= suite->coupons[j] == ids[i];
        }
        if (!held && suite->couponCount < 64) {
            suite->coupons[suite->couponCount++] = ids[i];
        }
    }
    (*env)->ReleaseIntArrayElements(env, couponIds, ids, JNI_ABORT);
    if (length > 0) {
        jclass type = (*env)->GetObjectClass(env, thiz);
        jmethodID onNoMore = (*env)->GetMethodID(env, type, "onNoMoreCouponBroadcast", "()V");
        (*env)->CallVoidMethod(env, thiz, onNoMore);
        (*env)->DeleteLocalRef(env, type);
    }
}
