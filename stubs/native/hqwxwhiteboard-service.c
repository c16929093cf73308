/*
 * Stand-in for the native whiteboard core libhqwxwhiteboard (built together with hqwxwhiteboard.c),
 * whiteboard and log part. com.zaltenex.whiteboard.WhiteboardService: a session for the room and user
 * given at init; login answers onLoginResp with the room as the session id; no teacher has opened a
 * board yet, so there are no frames and no drawing. com.zaltenex.whiteboard.HqwxLog: lines go to
 * hqwx.log in the folder given at init. Only the natives the app calls are here.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

typedef struct {
    jlong uid;
    jlong roomId;
    jint drawingType;
    jint paintColor;
    jlong view;
} Board;

static Board *board(jlong context) {
    return (Board *) (intptr_t) context;
}

static jbyteArray boardBytes(JNIEnv *env, const char *text) {
    jsize length = (jsize) strlen(text);
    jbyteArray array = (*env)->NewByteArray(env, length);
    (*env)->SetByteArrayRegion(env, array, 0, length, (const jbyte *) text);
    return array;
}

JNIEXPORT jlong JNICALL Java_com_zaltenex_whiteboard_WhiteboardService_nativeInit(JNIEnv *env, jobject thiz,
        jstring appId, jstring cachePath, jlong uid, jlong roomId) {
    Board *b = calloc(1, sizeof(Board));
    b->uid = uid;
    b->roomId = roomId;
    return (jlong) (intptr_t) b;
}

JNIEXPORT void JNICALL Java_com_zaltenex_whiteboard_WhiteboardService_nativeUninit(JNIEnv *env, jobject thiz,
        jlong context) {
    free(board(context));
}

JNIEXPORT void JNICALL Java_com_zaltenex_whiteboard_WhiteboardService_nativeAttachWhiteboardView(JNIEnv *env,
        jobject thiz, jlong context, jlong view, jint width, jint height, jstring playPath, jstring pausePath,
        jstring videoPath) {
    board(context)->view = view;
}

JNIEXPORT void JNICALL Java_com_zaltenex_whiteboard_WhiteboardService_nativeLogin(JNIEnv *env, jobject thiz,
        jlong context) {
    char cid[32];
    snprintf(cid, sizeof(cid), "%lld", (long long) board(context)->roomId);
    jclass type = (*env)->GetObjectClass(env, thiz);
    jmethodID onLoginResp = (*env)->GetMethodID(env, type, "onLoginResp", "(I[B)V");
    (*env)->CallVoidMethod(env, thiz, onLoginResp, 0, boardBytes(env, cid));
    (*env)->DeleteLocalRef(env, type);
}

JNIEXPORT void JNICALL Java_com_zaltenex_whiteboard_WhiteboardService_nativeLogout(JNIEnv *env, jobject thiz,
        jlong context) {
}

JNIEXPORT void JNICALL Java_com_zaltenex_whiteboard_WhiteboardService_nativeSetDrawingType(JNIEnv *env,
        jobject thiz, jlong context, jint type) {
    board(context)->drawingType = type;
}

JNIEXPORT jint JNICALL Java_com_zaltenex_whiteboard_WhiteboardService_nativeGetDrawingType(JNIEnv *env,
        jobject thiz, jlong context) {
    return board(context)->drawingType;
}

JNIEXPORT void JNICALL Java_com_zaltenex_whiteboard_WhiteboardService_nativeSetPaintColor(JNIEnv *env,
        jobject thiz, jlong context, jint color) {
    board(context)->paintColor = color;
}

JNIEXPORT jint JNICALL Java_com_zaltenex_whiteboard_WhiteboardService_nativeGetPaintColor(JNIEnv *env,
        jobject thiz, jlong context) {
    return board(context)->paintColor;
}

JNIEXPORT jbyteArray JNICALL Java_com_zaltenex_whiteboard_WhiteboardService_nativeGetCurrentFrameId(JNIEnv *env,
        jobject thiz, jlong context) {
    return boardBytes(env, "");
}

JNIEXPORT jobjectArray JNICALL Java_com_zaltenex_whiteboard_WhiteboardService_nativeGetFrameIds(JNIEnv *env,
        jobject thiz, jlong context) {
    return (*env)->NewObjectArray(env, 0, (*env)->FindClass(env, "java/lang/String"), NULL);
}

JNIEXPORT jbyteArray JNICALL Java_com_zaltenex_whiteboard_WhiteboardService_nativeGetFrameInfos(JNIEnv *env,
        jobject thiz, jlong context) {
    return boardBytes(env, "[]");
}

JNIEXPORT jlong JNICALL Java_com_zaltenex_whiteboard_WhiteboardService_nativeGetTeacherUid(JNIEnv *env,
        jobject thiz, jlong context) {
    return 0;
}

static FILE *logFile;

JNIEXPORT void JNICALL Java_com_zaltenex_whiteboard_HqwxLog_nativeInit(JNIEnv *env, jclass type, jstring dir) {
    const char *path = (*env)->GetStringUTFChars(env, dir, NULL);
    char file[1024];
    snprintf(file, sizeof(file), "%s/hqwx.log", path);
    (*env)->ReleaseStringUTFChars(env, dir, path);
    if (logFile == NULL) {
        logFile = fopen(file, "a");
    }
}

JNIEXPORT void JNICALL Java_com_zaltenex_whiteboard_HqwxLog_nativeUninit(JNIEnv *env, jclass type) {
    if (logFile != NULL) {
        fclose(logFile);
        logFile = NULL;
    }
}

static void writeLog(JNIEnv *env, const char *level, jstring tag, jstring msg) {
    if (logFile == NULL) {
        return;
    }
    const char *t = tag == NULL ? "" : (*env)->GetStringUTFChars(env, tag, NULL);
    const char *m = msg == NULL ? "" : (*env)->GetStringUTFChars(env, msg, NULL);
    fprintf(logFile, "%ld %s/%s: %s\n", (long) time(NULL), level, t, m);
    fflush(logFile);
    if (tag != NULL) {
        (*env)->ReleaseStringUTFChars(env, tag, t);
    }
    if (msg != NULL) {
        (*env)->ReleaseStringUTFChars(env, msg, m);
    }
}

JNIEXPORT void JNICALL Java_com_zaltenex_whiteboard_HqwxLog_nativeI(JNIEnv *env, jclass type, jstring tag, jstring msg) {
    writeLog(env, "I", tag, msg);
}

JNIEXPORT void JNICALL Java_com_zaltenex_whiteboard_HqwxLog_nativeW(JNIEnv *env, jclass type, jstring tag, jstring msg) {
    writeLog(env, "W", tag, msg);
}

JNIEXPORT void JNICALL Java_com_zaltenex_whiteboard_HqwxLog_nativeD(JNIEnv *env, jclass type, jstring tag, jstring msg) {
    writeLog(env, "D", tag, msg);
}

JNIEXPORT void JNICALL Java_com_zaltenex_whiteboard_HqwxLog_nativeE(JNIEnv *env, jclass type, jstring tag, jstring msg) {
    writeLog(env, "E", tag, msg);
}
