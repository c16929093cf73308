/*
 * Stand-in for the native base library libhqwxbase that the classroom loads before its cores. The
 * other stand-ins link it: it keeps the users who entered a room in this process, and holds the JNI
 * helpers they share (hqwxbase.h).
 */
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include "hqwxbase.h"

typedef struct User {
    char token[128];
    long long room;
    long long uid;
    char name[256];
    struct User *next;
} User;

static User *users;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static User *byToken(const char *token) {
    for (User *u = users; u; u = u->next) {
        if (strcmp(u->token, token) == 0) {
            return u;
        }
    }
    return NULL;
}

static User *byUid(long long uid) {
    for (User *u = users; u; u = u->next) {
        if (u->uid == uid && uid != 0) {
            return u;
        }
    }
    return NULL;
}

void hqwxbaseEnter(const char *token, long long room, const char *name) {
    pthread_mutex_lock(&lock);
    User *user = byToken(token);
    if (user == NULL) {
        user = calloc(1, sizeof(User));
        snprintf(user->token, sizeof(user->token), "%s", token);
        user->next = users;
        users = user;
    }
    user->room = room;
    snprintf(user->name, sizeof(user->name), "%s", name);
    pthread_mutex_unlock(&lock);
}

void hqwxbaseSetUid(const char *token, long long uid) {
    pthread_mutex_lock(&lock);
    User *user = byToken(token);
    if (user != NULL) {
        user->uid = uid;
    }
    pthread_mutex_unlock(&lock);
}

int hqwxbaseName(long long uid, char *out, size_t size) {
    pthread_mutex_lock(&lock);
    User *user = byUid(uid);
    snprintf(out, size, "%s", user == NULL ? "" : user->name);
    pthread_mutex_unlock(&lock);
    return user != NULL;
}

long long hqwxbaseRoom(long long uid) {
    pthread_mutex_lock(&lock);
    User *user = byUid(uid);
    long long room = user == NULL ? 0 : user->room;
    pthread_mutex_unlock(&lock);
    return room;
}

jbyteArray hqwxbaseBytes(JNIEnv *env, const char *text) {
    jsize length = (jsize) strlen(text);
    jbyteArray array = (*env)->NewByteArray(env, length);
    (*env)->SetByteArrayRegion(env, array, 0, length, (const jbyte *) text);
    return array;
}

void hqwxbaseCall(JNIEnv *env, jobject object, const char *name, const char *sig, ...) {
    jclass type = (*env)->GetObjectClass(env, object);
    jmethodID method = (*env)->GetMethodID(env, type, name, sig);
    va_list args;
    va_start(args, sig);
    (*env)->CallVoidMethodV(env, object, method, args);
    va_end(args);
    (*env)->DeleteLocalRef(env, type);
}
