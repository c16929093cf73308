/*
 * Stand-in for the native whiteboard core libhqwxwhiteboard. Glove part: com.zaltenex.glove.GloveView
 * creates sub views and their scenes here, which keep their position and size; nothing is
 * drawn. Only the natives the app calls are here.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

typedef struct {
    jint x;
    jint y;
    jint width;
    jint height;
} Rect;

static Rect *rect(jlong handle) {
    return (Rect *) (intptr_t) handle;
}

static jlong newRect(jint x, jint y, jint width, jint height) {
    Rect *r = malloc(sizeof(Rect));
    r->x = x;
    r->y = y;
    r->width = width;
    r->height = height;
    return (jlong) (intptr_t) r;
}

JNIEXPORT jlong JNICALL Java_com_zaltenex_glove_GloveView_nativeCreateView(JNIEnv *env, jobject thiz,
        jint x, jint y, jint width, jint height) {
    return newRect(x, y, width, height);
}

JNIEXPORT jlong JNICALL Java_com_zaltenex_glove_GloveView_nativeCreateScene(JNIEnv *env, jobject thiz,
        jint width, jint height) {
    return newRect(0, 0, width, height);
}

JNIEXPORT void JNICALL Java_com_zaltenex_glove_GloveSubView_nativeResize(JNIEnv *env, jobject thiz,
        jlong nativeView, jint width, jint height) {
    if (nativeView != 0) {
        rect(nativeView)->width = width;
        rect(nativeView)->height = height;
    }
}
