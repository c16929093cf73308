/*
 * Stand-in for the native interaction core libhqwxinteractive behind com.zaltenex.interactive.InteractiveService:
 * login answers onLoginResp for the room; no question, sign-in or push is running, so nothing more is
 * sent. It calls back on the caller's thread. Only the natives the app calls are here.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

typedef struct {
    jlong userId;
    jlong roomId;
    jlong teacherUid;
} Interactive;

JNIEXPORT jlong JNICALL Java_com_zaltenex_interactive_InteractiveService_nativeInit(JNIEnv *env, jobject thiz,
        jlong userId, jstring server) {
    Interactive *interactive = calloc(1, sizeof(Interactive));
    interactive->userId = userId;
    return (jlong) (intptr_t) interactive;
}

JNIEXPORT void JNICALL Java_com_zaltenex_interactive_InteractiveService_nativeUninit(JNIEnv *env, jobject thiz,
        jlong context) {
    free((Interactive *) (intptr_t) context);
}

JNIEXPORT void JNICALL Java_com_zaltenex_interactive_InteractiveService_nativeLogin(JNIEnv *env, jobject thiz,
        jlong context, jlong roomId) {
    ((Interactive *) (intptr_t) context)->roomId = roomId;
    jclass type = (*env)->GetObjectClass(env, thiz);
    jmethodID onLoginResp = (*env)->GetMethodID(env, type, "onLoginResp", "(ZILjava/lang/String;)V");
    (*env)->CallVoidMethod(env, thiz, onLoginResp, JNI_TRUE, 0, (*env)->NewStringUTF(env, ""));
    (*env)->DeleteLocalRef(env, type);
}

JNIEXPORT void JNICALL Java_com_zaltenex_interactive_InteractiveService_nativeSetTeacherUid(JNIEnv *env,
        jobject thiz, jlong context, jlong teacherUid) {
    ((Interactive *) (intptr_t) context)->teacherUid = teacherUid;
}
