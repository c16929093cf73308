/*
 * Stand-in for the native whiteboard core libhqwxwhiteboard (built together with hqwxwhiteboard.c),
 * whiteboard and log part. com.zaltenex.whiteboard.WhiteboardService: a session for the classroom
 * service and user given at init; login answers onLoginResp with the uid as the session id; no teacher has opened a
 * board yet, so it starts with no frames. A user given the board adds blank or image frames (each
 * ready at once, onAddFrame, onFrameCountDidChange, onGoFrame), goes to, deletes and re-prepares
 * them (onGoFrame, onFrameCountDidChange, onFrameStateUpdate); nothing is drawn.
 * com.zaltenex.whiteboard.HqwxLog: lines go to hqwx.log in the folder given at init. Only the natives
 * the app calls are here.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include "hqwxbase.h"

enum { MAX_FRAMES = 256, TYPE_BLANK = 1, TYPE_IMAGE = 2, STATE_READY = 2 };

typedef struct {
    char id[64];
    int type;
    char thumb[512];
} Frame;

typedef struct {
    Frame frames[MAX_FRAMES];
    int count;
    int current;
    int lastId;
    jlong classroomService;
    jlong uid;
    jint drawingType;
    jint paintColor;
    jlong view;
} Board;

static Board *board(jlong context) {
    return (Board *) (intptr_t) context;
}

JNIEXPORT jlong JNICALL Java_com_zaltenex_whiteboard_WhiteboardService_nativeInit(JNIEnv *env, jobject thiz,
        jstring whiteboardDir, jstring cachePath, jlong classroomService, jlong uid) {
    Board *b = calloc(1, sizeof(Board));
    b->current = -1;
    b->classroomService = classroomService;
    b->uid = uid;
    return (jlong) (intptr_t) b;
}

JNIEXPORT void JNICALL Java_com_zaltenex_whiteboard_WhiteboardService_nativeUninit(JNIEnv *env, jobject thiz,
        jlong context) {
    free(board(context));
}

JNIEXPORT void JNICALL Java_com_zaltenex_whiteboard_WhiteboardService_nativeAttachWhiteboardView(JNIEnv *env,
        jobject thiz, jlong context, jlong viewECtx1, jint width, jint height, jstring audioPlayImgPath,
        jstring audioPauseImgPath, jstring videoImgPath) {
    board(context)->view = viewECtx1;
}

JNIEXPORT void JNICALL Java_com_zaltenex_whiteboard_WhiteboardService_nativeLogin(JNIEnv *env, jobject thiz,
        jlong context) {
    char cid[32];
    snprintf(cid, sizeof(cid), "%lld", (long long) board(context)->uid);
    jclass type = (*env)->GetObjectClass(env, thiz);
    jmethodID onLoginResp = (*env)->GetMethodID(env, type, "onLoginResp", "(I[B)V");
    (*env)->CallVoidMethod(env, thiz, onLoginResp, 0, hqwxbaseBytes(env, cid));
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
        jobject thiz, jlong context, jint paintColor) {
    board(context)->paintColor = paintColor;
}

JNIEXPORT jint JNICALL Java_com_zaltenex_whiteboard_WhiteboardService_nativeGetPaintColor(JNIEnv *env,
        jobject thiz, jlong context) {
    return board(context)->paintColor;
}

static int frameIndex(JNIEnv *env, Board *b, jstring frameId) {
    const char *id = (*env)->GetStringUTFChars(env, frameId, NULL);
    int found = -1;
    for (int i = 0; i < b->count; i++) {
        if (strcmp(b->frames[i].id, id) == 0) {
            found = i;
        }
    }
    (*env)->ReleaseStringUTFChars(env, frameId, id);
    return found;
}

static void goTo(JNIEnv *env, jobject thiz, Board *b, int index) {
    b->current = index;
    hqwxbaseCall(env, thiz, "onGoFrame", "([BI)V", hqwxbaseBytes(env, index < 0 ? "" : b->frames[index].id), b->count);
}

static void addFrame(JNIEnv *env, jobject thiz, Board *b, int type, const char *thumb) {
    if (b->count == MAX_FRAMES) {
        return;
    }
    Frame *frame = &b->frames[b->count++];
    snprintf(frame->id, sizeof(frame->id), "frame%d", ++b->lastId);
    frame->type = type;
    snprintf(frame->thumb, sizeof(frame->thumb), "%s", thumb);
    hqwxbaseCall(env, thiz, "onAddFrame", "([B)V", hqwxbaseBytes(env, frame->id));
    hqwxbaseCall(env, thiz, "onFrameCountDidChange", "(I)V", b->count);
    goTo(env, thiz, b, b->count - 1);
}

JNIEXPORT void JNICALL Java_com_zaltenex_whiteboard_WhiteboardService_nativeAddBlankFrame(JNIEnv *env,
        jobject thiz, jlong context) {
    addFrame(env, thiz, board(context), TYPE_BLANK, "");
}

JNIEXPORT void JNICALL Java_com_zaltenex_whiteboard_WhiteboardService_nativeAddImageFrame(JNIEnv *env,
        jobject thiz, jlong context, jstring url, jstring fileName) {
    const char *path = (*env)->GetStringUTFChars(env, fileName, NULL);
    addFrame(env, thiz, board(context), TYPE_IMAGE, path);
    (*env)->ReleaseStringUTFChars(env, fileName, path);
}

JNIEXPORT void JNICALL Java_com_zaltenex_whiteboard_WhiteboardService_nativeGoFrame(JNIEnv *env,
        jobject thiz, jlong context, jstring frameId) {
    int index = frameIndex(env, board(context), frameId);
    if (index >= 0) {
        goTo(env, thiz, board(context), index);
    }
}

/* The frame goes; when it was the current one, the board shows the frame before it (or the first). */
JNIEXPORT void JNICALL Java_com_zaltenex_whiteboard_WhiteboardService_nativeDelFrame(JNIEnv *env,
        jobject thiz, jlong context, jstring frameId) {
    Board *b = board(context);
    int index = frameIndex(env, b, frameId);
    if (index < 0) {
        return;
    }
    memmove(&b->frames[index], &b->frames[index + 1], sizeof(Frame) * (size_t) (b->count - index - 1));
    b->count--;
    hqwxbaseCall(env, thiz, "onFrameCountDidChange", "(I)V", b->count);
    if (b->current == index) {
        goTo(env, thiz, b, b->count == 0 ? -1 : (index > 0 ? index - 1 : 0));
    } else if (b->current > index) {
        b->current--;
    }
}

/* Prepares the frame's thumbnail again: its picture is the frame's own file, so it is ready at once. */
JNIEXPORT void JNICALL Java_com_zaltenex_whiteboard_WhiteboardService_nativeRetryPrepare(JNIEnv *env,
        jobject thiz, jlong context, jstring frameId) {
    Board *b = board(context);
    int index = frameIndex(env, b, frameId);
    if (index >= 0) {
        hqwxbaseCall(env, thiz, "onFrameStateUpdate", "([B[BI)V", hqwxbaseBytes(env, b->frames[index].id),
                  hqwxbaseBytes(env, b->frames[index].thumb), STATE_READY);
    }
}

JNIEXPORT jbyteArray JNICALL Java_com_zaltenex_whiteboard_WhiteboardService_nativeGetCurrentFrameId(JNIEnv *env,
        jobject thiz, jlong context) {
    Board *b = board(context);
    return hqwxbaseBytes(env, b->current < 0 ? "" : b->frames[b->current].id);
}

JNIEXPORT jobjectArray JNICALL Java_com_zaltenex_whiteboard_WhiteboardService_nativeGetFrameIds(JNIEnv *env,
        jobject thiz, jlong context) {
    Board *b = board(context);
    jobjectArray ids = (*env)->NewObjectArray(env, b->count, (*env)->FindClass(env, "java/lang/String"), NULL);
    for (int i = 0; i < b->count; i++) {
        (*env)->SetObjectArrayElement(env, ids, i, (*env)->NewStringUTF(env, b->frames[i].id));
    }
    return ids;
}

JNIEXPORT jbyteArray JNICALL Java_com_zaltenex_whiteboard_WhiteboardService_nativeGetFrameInfos(JNIEnv *env,
        jobject thiz, jlong context) {
    Board *b = board(context);
    char *json = malloc((size_t) b->count * 1024 + 3);
    char *out = json;
    *out++ = '[';
    for (int i = 0; i < b->count; i++) {
        Frame *f = &b->frames[i];
        out += sprintf(out, "%s{\"frameId\":\"%s\",\"isMyFrame\":true,\"isBlankFrame\":%s,\"pageNumber\":%d,"
                            "\"type\":%d,\"state\":%d,\"thumbImagePath\":\"%s\"}", i == 0 ? "" : ",", f->id,
                       f->type == TYPE_BLANK ? "true" : "false", i + 1, f->type, STATE_READY, f->thumb);
    }
    strcpy(out, "]");
    jbyteArray result = hqwxbaseBytes(env, json);
    free(json);
    return result;
}

JNIEXPORT jlong JNICALL Java_com_zaltenex_whiteboard_WhiteboardService_nativeGetTeacherUid(JNIEnv *env,
        jobject thiz, jlong context) {
    return 0;
}

static FILE *logFile;

JNIEXPORT void JNICALL Java_com_zaltenex_whiteboard_HqwxLog_nativeInit(JNIEnv *env, jclass type, jstring logDir) {
    const char *path = (*env)->GetStringUTFChars(env, logDir, NULL);
    char file[1024];
    snprintf(file, sizeof(file), "%s/hqwx.log", path);
    (*env)->ReleaseStringUTFChars(env, logDir, path);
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
