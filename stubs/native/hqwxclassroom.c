/*
 * Stand-in for the native classroom core libhqwxclassroom behind com.zaltenex.classroom.ClassRoomService:
 * it keeps the session the app opens (account and student ids) until the app closes it. Only the
 * natives the app calls are here.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

typedef struct {
    jlong accountId;
    jlong studentId;
} Session;

JNIEXPORT jlong JNICALL Java_com_zaltenex_classroom_ClassRoomService_nativeInit(JNIEnv *env, jobject thiz,
        jlong accountId, jlong stuId, jstring accessToken, jstring clsInfo, jint appIdType, jstring serverInfo,
        jstring osType, jstring netState, jstring resolution, jboolean isTestUrl) {
    Session *session = calloc(1, sizeof(Session));
    session->accountId = accountId;
    session->studentId = stuId;
    return (jlong) (intptr_t) session;
}

JNIEXPORT void JNICALL Java_com_zaltenex_classroom_ClassRoomService_nativeunInit(JNIEnv *env, jobject thiz,
        jlong context) {
    free((Session *) (intptr_t) context);
}
