/*
 * Stand-in for the native classroom core libhqwxclassroom behind com.zaltenex.classroom.ClassRoomService:
 * it keeps the session the app opens (room and lesson ids, app id) until the app closes it, and plays
 * the classroom server for the sessions of this process: a login with a non-empty token enters the
 * room (onLogin, onEnterClassroom with the media channel token) and tells every session in that room
 * its new user count; logout leaves it. The name the app logs in with is kept for the user
 * (hqwxbase.h) and answers nativeGetNickName through onNickName. The media platform is Agora with the
 * session's app id.
 * It calls back on the caller's thread. Only the natives the app calls are here.
 */
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include "hqwxbase.h"

typedef struct Session {
    jobject service;
    jlong roomId;
    jlong lessonId;
    char appId[128];
    int inRoom;
    struct Session *next;
} Session;

static Session *sessions;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

/* Tells every session in the room of this one how many are in it now. */
static void announceCount(JNIEnv *env, Session *of) {
    jobject targets[64];
    int count = 0, n = 0;
    pthread_mutex_lock(&lock);
    for (Session *s = sessions; s; s = s->next) {
        if (s->inRoom && s->roomId == of->roomId) {
            count++;
            if (n < 64) {
                targets[n++] = s->service;
            }
        }
    }
    pthread_mutex_unlock(&lock);
    for (int i = 0; i < n; i++) {
        hqwxbaseCall(env, targets[i], "onUserCountChanged", "(I)V", count);
    }
}

JNIEXPORT jlong JNICALL Java_com_zaltenex_classroom_ClassRoomService_nativeInit(JNIEnv *env, jobject thiz,
        jlong roomId, jlong lessonId, jstring signallingDir, jstring appId, jint orgId, jstring versionName,
        jstring signKey, jstring deviceId, jstring macAddress, jboolean isTestUrl) {
    Session *session = calloc(1, sizeof(Session));
    session->service = (*env)->NewGlobalRef(env, thiz);
    session->roomId = roomId;
    session->lessonId = lessonId;
    if (appId != NULL) {
        const char *appIdChars = (*env)->GetStringUTFChars(env, appId, NULL);
        snprintf(session->appId, sizeof(session->appId), "%s", appIdChars);
        (*env)->ReleaseStringUTFChars(env, appId, appIdChars);
    }
    pthread_mutex_lock(&lock);
    session->next = sessions;
    sessions = session;
    pthread_mutex_unlock(&lock);
    return (jlong) (intptr_t) session;
}

JNIEXPORT void JNICALL Java_com_zaltenex_classroom_ClassRoomService_nativeunInit(JNIEnv *env, jobject thiz,
        jlong ctx) {
    Session *session = (Session *) (intptr_t) ctx;
    pthread_mutex_lock(&lock);
    for (Session **at = &sessions; *at; at = &(*at)->next) {
        if (*at == session) {
            *at = session->next;
            break;
        }
    }
    pthread_mutex_unlock(&lock);
    (*env)->DeleteGlobalRef(env, session->service);
    free(session);
}

JNIEXPORT void JNICALL Java_com_zaltenex_classroom_ClassRoomService_nativeLogin(JNIEnv *env, jobject thiz,
        jlong ctx, jstring appToken, jstring userName, jstring faceUrl) {
    Session *session = (Session *) (intptr_t) ctx;
    if (appToken == NULL || (*env)->GetStringUTFLength(env, appToken) == 0) {
        hqwxbaseCall(env, session->service, "onLogin", "(ZI[B)V", JNI_FALSE, 1018, hqwxbaseBytes(env, ""));
        return;
    }
    const char *key = (*env)->GetStringUTFChars(env, appToken, NULL);
    const char *nick = userName == NULL ? NULL : (*env)->GetStringUTFChars(env, userName, NULL);
    hqwxbaseEnter(key, (long long) session->roomId, nick == NULL ? "" : nick);
    (*env)->ReleaseStringUTFChars(env, appToken, key);
    if (nick != NULL) {
        (*env)->ReleaseStringUTFChars(env, userName, nick);
    }
    hqwxbaseCall(env, session->service, "onLogin", "(ZI[B)V", JNI_TRUE, 0, hqwxbaseBytes(env, "agoralive"));
    int first = !session->inRoom;
    session->inRoom = 1;
    char channel[64];
    snprintf(channel, sizeof(channel), "%lld", (long long) session->roomId);
    hqwxbaseCall(env, session->service, "onEnterClassroom", "(ZZ[B)V", JNI_TRUE, first ? JNI_TRUE : JNI_FALSE,
         hqwxbaseBytes(env, channel));
    announceCount(env, session);
}

JNIEXPORT void JNICALL Java_com_zaltenex_classroom_ClassRoomService_nativeLogout(JNIEnv *env, jobject thiz,
        jlong ctx) {
    Session *session = (Session *) (intptr_t) ctx;
    if (session->inRoom) {
        session->inRoom = 0;
        announceCount(env, session);
    }
}

JNIEXPORT jbyteArray JNICALL Java_com_zaltenex_classroom_ClassRoomService_nativeGetRoomName(JNIEnv *env,
        jobject thiz, jlong ctx) {
    return NULL;
}

JNIEXPORT jbyteArray JNICALL Java_com_zaltenex_classroom_ClassRoomService_nativeGetNickName(JNIEnv *env,
        jobject thiz, jlong ctx, jlong userId) {
    char name[256];
    hqwxbaseName((long long) userId, name, sizeof(name));
    hqwxbaseCall(env, thiz, "onNickName", "([B)V", hqwxbaseBytes(env, name));
    return hqwxbaseBytes(env, name);
}

JNIEXPORT void JNICALL Java_com_zaltenex_classroom_ClassRoomService_nativeRefreshLiveToke(JNIEnv *env,
        jobject thiz, jlong ctx, jboolean clear) {
    Session *session = (Session *) (intptr_t) ctx;
    char channel[64];
    snprintf(channel, sizeof(channel), "%lld", (long long) session->roomId);
    hqwxbaseCall(env, session->service, "onUpdateLiveToken", "([B)V", hqwxbaseBytes(env, channel));
}

JNIEXPORT jlong JNICALL Java_com_zaltenex_classroom_ClassRoomService_nativeGetClassroomService(JNIEnv *env,
        jobject thiz, jlong ctx) {
    return ctx;
}

JNIEXPORT jbyteArray JNICALL Java_com_zaltenex_classroom_ClassRoomService_nativeGetCurLivePlatform(JNIEnv *env,
        jobject thiz, jlong ctx) {
    Session *session = (Session *) (intptr_t) ctx;
    char json[256];
    snprintf(json, sizeof(json), "{\"platform\":\"agoralive\",\"appid\":\"%s\",\"area\":0}", session->appId);
    return hqwxbaseBytes(env, json);
}
