/*
 * Stand-in for the native IM core libhqim behind com.zaltenex.im.MessageService. It plays the IM
 * server for the clients of this process: a client logs in with its uid into the room given as the
 * login subSid, a text or image it sends is acknowledged to it (onMessageStatusChange, SEND_SUCCESS;
 * an image first as uploaded whole) and delivered to the other clients online in that room
 * (onNewMessages), or to the addressed uid. Senders and user info carry the name the user entered the
 * classroom with (hqwxbase.h). It calls back on the caller's thread. Only the natives the app calls
 * are here.
 */
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <time.h>
#include "hqwxbase.h"

enum { STATE_SUCCESS = 1, STATE_FAIL = 2 };
enum { SENDING = 0, SEND_SUCCESS = 2 };
enum { TYPE_ROOM = 12, CONTENT_TEXT = 1, CONTENT_IMAGE = 2, LOAD_SUCCESS = 2, ONLINE = 1, OFFLINE = 4 };

typedef struct Client {
    jobject service;
    jint role;
    jlong uid;
    jlong room;
    int online;
    int netType;
    jlong reqSeq;
    struct Client *next;
} Client;

static Client *clients;
static jlong lastMessageId;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static void call(JNIEnv *env, Client *client, const char *name, const char *sig, ...) {
    jclass type = (*env)->GetObjectClass(env, client->service);
    jmethodID method = (*env)->GetMethodID(env, type, name, sig);
    va_list args;
    va_start(args, sig);
    (*env)->CallVoidMethodV(env, client->service, method, args);
    va_end(args);
    (*env)->DeleteLocalRef(env, type);
}

/* text (length bytes) escaped for a JSON string; the caller frees it. */
static char *escaped(const char *text, size_t length) {
    char *content = malloc(length * 6 + 1);
    char *out = content;
    for (size_t i = 0; i < length; i++) {
        unsigned char c = (unsigned char) text[i];
        if (c == '"' || c == '\\') {
            *out++ = '\\';
            *out++ = (char) c;
        } else if (c < 0x20) {
            out += sprintf(out, "\\u%04x", c);
        } else {
            *out++ = (char) c;
        }
    }
    *out = 0;
    return content;
}

static char *escapedBytes(JNIEnv *env, jbyteArray text) {
    jsize length = (*env)->GetArrayLength(env, text);
    jbyte *raw = (*env)->GetByteArrayElements(env, text, NULL);
    char *content = escaped((const char *) raw, (size_t) length);
    (*env)->ReleaseByteArrayElements(env, text, raw, JNI_ABORT);
    return content;
}

/* The message as MessageFactory reads it; body holds its content keys. */
static char *messageJson(Client *sender, jlong id, jlong reqSeq, jint type, jlong target, int status,
                         const char *body) {
    char name[256];
    hqwxbaseName((long long) sender->uid, name, sizeof(name));
    char *nickname = escaped(name, strlen(name));
    char *json = malloc(strlen(body) + strlen(nickname) + 512);
    sprintf(json, "{\"id\":%lld,\"reqSeq\":%lld,\"sendTime\":%lld,\"status\":%d,\"beenReCall\":false,"
                  "\"type\":%d,\"toUid\":%lld,\"sender\":{\"uid\":%lld,\"nickname\":\"%s\",\"roleType\":%d,"
                  "\"platform\":0},%s}",
            (long long) id, (long long) reqSeq, (long long) time(NULL), status, (int) type, (long long) target,
            (long long) sender->uid, nickname, (int) sender->role, body);
    free(nickname);
    return json;
}

JNIEXPORT jlong JNICALL Java_com_zaltenex_im_MessageService_nativeInit(JNIEnv *env, jobject thiz, jint orgId,
        jbyteArray appId, jbyteArray imKey, jint role, jstring imPath) {
    Client *client = calloc(1, sizeof(Client));
    client->service = (*env)->NewGlobalRef(env, thiz);
    client->role = role;
    client->netType = -1;
    pthread_mutex_lock(&lock);
    client->next = clients;
    clients = client;
    pthread_mutex_unlock(&lock);
    return (jlong) (intptr_t) client;
}

JNIEXPORT jint JNICALL Java_com_zaltenex_im_MessageService_nativeLogin(JNIEnv *env, jobject thiz, jlong context,
        jlong uid, jbyteArray token, jlong sid, jlong subSid) {
    Client *client = (Client *) (intptr_t) context;
    if ((*env)->GetArrayLength(env, token) == 0) {
        call(env, client, "onLoginFail", "(IJ[B)V", 1, uid, hqwxbaseBytes(env, "token invalid"));
        call(env, client, "onStateChange", "(I)V", STATE_FAIL);
        return -1;
    }
    jsize length = (*env)->GetArrayLength(env, token);
    char *key = calloc((size_t) length + 1, 1);
    (*env)->GetByteArrayRegion(env, token, 0, length, (jbyte *) key);
    hqwxbaseSetUid(key, (long long) uid);
    free(key);
    client->uid = uid;
    client->room = subSid;
    client->online = 1;
    call(env, client, "onLoginSuccess", "([BI)V", hqwxbaseBytes(env, "127.0.0.1"), 0);
    call(env, client, "onStateChange", "(I)V", STATE_SUCCESS);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_zaltenex_im_MessageService_nativeLogout(JNIEnv *env, jobject thiz, jlong context) {
    ((Client *) (intptr_t) context)->online = 0;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_zaltenex_im_MessageService_nativeUninit(JNIEnv *env, jobject thiz, jlong context) {
    Client *client = (Client *) (intptr_t) context;
    pthread_mutex_lock(&lock);
    for (Client **at = &clients; *at; at = &(*at)->next) {
        if (*at == client) {
            *at = client->next;
            break;
        }
    }
    pthread_mutex_unlock(&lock);
    (*env)->DeleteGlobalRef(env, client->service);
    free(client);
    return 0;
}

JNIEXPORT void JNICALL Java_com_zaltenex_im_MessageService_nativeSetNetworkStatus(JNIEnv *env, jobject thiz,
        jlong context, jint state) {
    ((Client *) (intptr_t) context)->netType = state;
}

/* Delivers a message with content keys body; returns it as sent (status SENDING). */
static jbyteArray deliver(JNIEnv *env, Client *sender, jint type, jlong uid, const char *body, long long size) {
    jlong target = type == TYPE_ROOM ? sender->room : uid;
    jlong reqSeq = ++sender->reqSeq;
    pthread_mutex_lock(&lock);
    jlong id = ++lastMessageId;
    int count = 0;
    for (Client *c = clients; c; c = c->next) {
        count++;
    }
    Client **receivers = calloc((size_t) count + 1, sizeof(Client *));
    int n = 0;
    for (Client *c = clients; c; c = c->next) {
        if (c != sender && c->online && (type == TYPE_ROOM ? c->room == target : c->uid == target)) {
            receivers[n++] = c;
        }
    }
    pthread_mutex_unlock(&lock);

    char *sent = messageJson(sender, id, reqSeq, type, target, SENDING, body);
    char *delivered = messageJson(sender, id, reqSeq, type, target, SEND_SUCCESS, body);
    size_t length = strlen(delivered);
    char *list = malloc(length + 3);
    sprintf(list, "[%s]", delivered);
    if (size >= 0) {
        call(env, sender, "onMessageContentProgressChange", "(IJJJJ)V", type, target, reqSeq, (jlong) size,
             (jlong) size);
        call(env, sender, "onMessageContentStatusChange", "(IJJI)V", type, target, reqSeq, LOAD_SUCCESS);
    }
    for (int i = 0; i < n; i++) {
        call(env, receivers[i], "onNewMessages", "(IJ[B)V", type, type == TYPE_ROOM ? target : sender->uid,
             hqwxbaseBytes(env, list));
    }
    call(env, sender, "onMessageStatusChange", "(IJJI)V", type, target, reqSeq, SEND_SUCCESS);
    jbyteArray result = hqwxbaseBytes(env, sent);
    free(receivers);
    free(sent);
    free(delivered);
    free(list);
    return result;
}

/* Returns the sent message (status SENDING), or null when the client is offline. */
JNIEXPORT jbyteArray JNICALL Java_com_zaltenex_im_MessageService_nativeSendMessage(JNIEnv *env, jobject thiz,
        jlong context, jint type, jlong uid, jbyteArray message) {
    Client *sender = (Client *) (intptr_t) context;
    if (!sender->online || sender->netType == 0) {
        return NULL;
    }
    char *content = escapedBytes(env, message);
    char *body = malloc(strlen(content) + 64);
    sprintf(body, "\"msgAddType\":%d,\"content\":\"%s\"", CONTENT_TEXT, content);
    jbyteArray result = deliver(env, sender, type, uid, body, -1);
    free(content);
    free(body);
    return result;
}

/* An image is the file at url: it is uploaded whole and then sent like a text, or null when offline. */
JNIEXPORT jbyteArray JNICALL Java_com_zaltenex_im_MessageService_nativeSendImage(JNIEnv *env, jobject thiz,
        jlong context, jint type, jlong uid, jbyteArray url, jint width, jint height, jbyteArray thumb) {
    Client *sender = (Client *) (intptr_t) context;
    if (!sender->online || sender->netType == 0) {
        return NULL;
    }
    char *path = escapedBytes(env, url);
    char *text = escapedBytes(env, thumb);
    jsize length = (*env)->GetArrayLength(env, url);
    char *file = calloc((size_t) length + 1, 1);
    (*env)->GetByteArrayRegion(env, url, 0, length, (jbyte *) file);
    struct stat info;
    long long size = stat(file, &info) == 0 ? (long long) info.st_size : 0;
    char *body = malloc(strlen(path) * 2 + strlen(text) + 256);
    sprintf(body, "\"msgAddType\":%d,\"content\":\"%s\",\"msgAddInfo\":{\"imageURL\":\"%s\","
                  "\"thumbnailURL\":\"%s\",\"imageWidth\":%d,\"imageHeight\":%d}",
            CONTENT_IMAGE, text, path, path, (int) width, (int) height);
    jbyteArray result = deliver(env, sender, type, uid, body, size);
    free(path);
    free(text);
    free(file);
    free(body);
    return result;
}

/* A user as UserFactory reads it: the name the user entered with, online while logged in here. */
JNIEXPORT jbyteArray JNICALL Java_com_zaltenex_im_MessageService_nativeGetUserInfo(JNIEnv *env, jobject thiz,
        jlong context, jlong uid) {
    char name[256];
    if (!hqwxbaseName((long long) uid, name, sizeof(name))) {
        return NULL;
    }
    int online = 0;
    pthread_mutex_lock(&lock);
    for (Client *c = clients; c; c = c->next) {
        online |= c->uid == uid && c->online;
    }
    pthread_mutex_unlock(&lock);
    char *nickname = escaped(name, strlen(name));
    char json[1024];
    snprintf(json, sizeof(json), "{\"uid\":%lld,\"nickName\":\"%s\",\"status\":%d}", (long long) uid,
             nickname, online ? ONLINE : OFFLINE);
    free(nickname);
    return hqwxbaseBytes(env, json);
}
