/*
 * Stand-in for the native interaction core libhqwxinteractive behind com.zaltenex.interactive.InteractiveService.
 * It plays the interaction server for the sessions of this process. The app opens a session with its
 * classroom session and logs in with the user's uid; the user's room and name are the ones the user
 * entered the classroom with (hqwxbase.h). Login answers onLoginResp. Questions, sign-ins and pushes
 * are started by the teacher's side, which is not here; what a student does is kept per room:
 * - a committed answer is kept per question and user (a new one replaces the old); after each, every
 *   session in the room gets the question's choice counts (onSelectQuestionAnswerStatNotice);
 * - an answer committed by the room's teacher (a session logged in with the teacher uid that the
 *   room's sessions were given) is the question's right answer: the room gets it (onRightAnswer) and
 *   each session the rank of the users by right answers over the room's answered questions, fewer
 *   wrong and earlier first, with its own place (onRankListUpdate);
 * - a sign-in is kept per sign-in id with its time and answered for that id (onSignInResp); the
 *   sign-in rank query answers the order of the last sign-in the user (else the room) signed
 *   (onSignSortActivity);
 * - going shopping counts the user once, and every session in the room gets the count of users who
 *   went (onProductBaseCountChanged).
 * It calls back on the caller's thread. Only the natives the app calls are here.
 */
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/time.h>
#include "hqwxbase.h"

enum { SUBJECTIVE = 0, MAX_OPTIONS = 6 };

typedef struct Interactive {
    jobject service;
    jlong classroom;
    jlong uid;
    jlong teacherUid;
    int loggedIn;
    struct Interactive *next;
} Interactive;

/* What a user did in a room: an answer to a question, a sign-in, going shopping. */
typedef struct Record {
    long long room;
    long long uid;
    long long id;
    int type;
    long long time;
    char *answer;
    struct Record *next;
} Record;

static Interactive *sessions;
static Record *answers, *rightAnswers, *signIns, *shoppers;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static Interactive *session(jlong context) {
    return (Interactive *) (intptr_t) context;
}

static long long now(void) {
    struct timeval tv;
    gettimeofday(&tv, NULL);
    return (long long) tv.tv_sec * 1000 + tv.tv_usec / 1000;
}

/* The record of uid for id in room in list, or NULL. */
static Record *find(Record *list, long long room, long long id, long long uid) {
    for (Record *r = list; r; r = r->next) {
        if (r->room == room && r->id == id && r->uid == uid) {
            return r;
        }
    }
    return NULL;
}

static Record *add(Record **list, long long room, long long id, long long uid) {
    Record *r = calloc(1, sizeof(Record));
    r->room = room;
    r->id = id;
    r->uid = uid;
    r->time = now();
    r->next = *list;
    *list = r;
    return r;
}

/* Calls method with one byte[] (or int) argument on every logged-in session of room. */
static void broadcast(JNIEnv *env, long long room, const char *name, const char *sig, const char *json, jint value) {
    jobject targets[64];
    int n = 0;
    pthread_mutex_lock(&lock);
    for (Interactive *s = sessions; s && n < 64; s = s->next) {
        if (s->loggedIn && hqwxbaseRoom((long long) s->uid) == room) {
            targets[n++] = s->service;
        }
    }
    pthread_mutex_unlock(&lock);
    for (int i = 0; i < n; i++) {
        if (json != NULL) {
            hqwxbaseCall(env, targets[i], name, sig, hqwxbaseBytes(env, json));
        } else {
            hqwxbaseCall(env, targets[i], name, sig, JNI_TRUE, value);
        }
    }
}

JNIEXPORT jlong JNICALL Java_com_zaltenex_interactive_InteractiveService_nativeInit(JNIEnv *env, jobject thiz,
        jlong classroomCtx, jstring signallingDir) {
    Interactive *interactive = calloc(1, sizeof(Interactive));
    interactive->service = (*env)->NewGlobalRef(env, thiz);
    interactive->classroom = classroomCtx;
    pthread_mutex_lock(&lock);
    interactive->next = sessions;
    sessions = interactive;
    pthread_mutex_unlock(&lock);
    return (jlong) (intptr_t) interactive;
}

JNIEXPORT void JNICALL Java_com_zaltenex_interactive_InteractiveService_nativeUninit(JNIEnv *env, jobject thiz,
        jlong context) {
    Interactive *interactive = session(context);
    pthread_mutex_lock(&lock);
    for (Interactive **at = &sessions; *at; at = &(*at)->next) {
        if (*at == interactive) {
            *at = interactive->next;
            break;
        }
    }
    pthread_mutex_unlock(&lock);
    (*env)->DeleteGlobalRef(env, interactive->service);
    free(interactive);
}

/* The app logs in with the user's uid. */
JNIEXPORT void JNICALL Java_com_zaltenex_interactive_InteractiveService_nativeLogin(JNIEnv *env, jobject thiz,
        jlong context, jlong uid) {
    session(context)->uid = uid;
    session(context)->loggedIn = 1;
    hqwxbaseCall(env, thiz, "onLoginResp", "(ZILjava/lang/String;)V", JNI_TRUE, 0, (*env)->NewStringUTF(env, ""));
}

JNIEXPORT void JNICALL Java_com_zaltenex_interactive_InteractiveService_nativeSetTeacherUid(JNIEnv *env,
        jobject thiz, jlong context, jlong teacherUid) {
    session(context)->teacherUid = teacherUid;
}

typedef struct {
    long long uid;
    int right, wrong;
    long long time;
} Rank;

/* Each user's right and wrong answers to the room's questions that have a right answer, best first. */
static int ranks(long long room, Rank *out, int max) {
    int n = 0;
    for (Record *a = answers; a; a = a->next) {
        Record *right = a->room == room ? find(rightAnswers, room, a->id, 0) : NULL;
        if (right == NULL) {
            continue;
        }
        int at = 0;
        while (at < n && out[at].uid != a->uid) {
            at++;
        }
        if (at == n && n == max) {
            continue;
        }
        if (at == n) {
            out[n++] = (Rank) {a->uid, 0, 0, 0};
        }
        int correct = strcmp(a->answer, right->answer) == 0;
        out[at].right += correct;
        out[at].wrong += !correct;
        out[at].time = a->time > out[at].time ? a->time : out[at].time;
    }
    for (int i = 1; i < n; i++) {
        Rank r = out[i];
        int at = i;
        while (at > 0 && (out[at - 1].right < r.right || (out[at - 1].right == r.right
                && (out[at - 1].wrong > r.wrong || (out[at - 1].wrong == r.wrong && out[at - 1].time > r.time))))) {
            out[at] = out[at - 1];
            at--;
        }
        out[at] = r;
    }
    return n;
}

static void publishRightAnswer(JNIEnv *env, long long room, jlong questionId, jint answerType, const char *text) {
    Rank order[64];
    jobject targets[64];
    jlong uids[64];
    int t = 0;
    pthread_mutex_lock(&lock);
    Record *right = find(rightAnswers, room, questionId, 0);
    if (right == NULL) {
        right = add(&rightAnswers, room, questionId, 0);
    }
    free(right->answer);
    right->answer = strdup(text);
    int n = ranks(room, order, 64);
    for (Interactive *s = sessions; s && t < 64; s = s->next) {
        if (s->loggedIn && hqwxbaseRoom((long long) s->uid) == room) {
            uids[t] = s->uid;
            targets[t++] = s->service;
        }
    }
    pthread_mutex_unlock(&lock);
    char (*items)[512] = malloc((size_t) n * 512 + 1);
    char *json = malloc((size_t) n * 1024 + 1024);
    for (int i = 0; i < n; i++) {
        char name[256];
        hqwxbaseName(order[i].uid, name, sizeof(name));
        snprintf(items[i], sizeof(items[i]), "{\"index\":%d,\"nickName\":\"%s\",\"rightCount\":%d,"
                 "\"wrongCount\":%d}", i + 1, name, order[i].right, order[i].wrong);
    }
    for (int i = 0; i < t; i++) {
        hqwxbaseCall(env, targets[i], "onRightAnswer", "(JILjava/lang/String;)V", questionId, answerType,
             (*env)->NewStringUTF(env, text));
        char *out = json + sprintf(json, "{\"questionCardRankLists\":[");
        const char *mine = "null";
        for (int k = 0; k < n; k++) {
            out += sprintf(out, "%s%s", k == 0 ? "" : ",", items[k]);
            if (order[k].uid == uids[i]) {
                mine = items[k];
            }
        }
        sprintf(out, "],\"userRank\":%s}", mine);
        hqwxbaseCall(env, targets[i], "onRankListUpdate", "([B)V", hqwxbaseBytes(env, json));
    }
    free(items);
    free(json);
}

/* answerContent is the chosen options' numbers joined by "|" (e.g. "2|3"), or a subjective text. */
JNIEXPORT void JNICALL Java_com_zaltenex_interactive_InteractiveService_nativeCommitAnswer(JNIEnv *env,
        jobject thiz, jlong context, jlong question_id, jint answerType, jstring answerContent) {
    Interactive *s = session(context);
    long long room = hqwxbaseRoom((long long) s->uid);
    const char *text = (*env)->GetStringUTFChars(env, answerContent, NULL);
    if (s->uid != 0 && s->uid == s->teacherUid) {
        /* the teacher's room is the one whose sessions were given this teacher */
        pthread_mutex_lock(&lock);
        for (Interactive *other = sessions; other && room == 0; other = other->next) {
            if (other != s && other->teacherUid == s->uid) {
                room = hqwxbaseRoom((long long) other->uid);
            }
        }
        pthread_mutex_unlock(&lock);
        publishRightAnswer(env, room, question_id, answerType, text);
        (*env)->ReleaseStringUTFChars(env, answerContent, text);
        return;
    }
    int counts[MAX_OPTIONS + 1] = {0};
    pthread_mutex_lock(&lock);
    Record *answer = find(answers, room, question_id, s->uid);
    if (answer == NULL) {
        answer = add(&answers, room, question_id, s->uid);
    }
    free(answer->answer);
    answer->answer = strdup(text);
    answer->type = answerType;
    answer->time = now();
    for (Record *r = answers; r; r = r->next) {
        if (r->room == room && r->id == question_id) {
            for (const char *at = r->answer; *at; at++) {
                int option = atoi(at);
                if (option >= 1 && option <= MAX_OPTIONS && (at == r->answer || at[-1] == '|')) {
                    counts[option]++;
                }
            }
        }
    }
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, answerContent, text);
    if (answerType == SUBJECTIVE || answerType > MAX_OPTIONS) {
        return;
    }
    char json[256];
    char *out = json;
    out += sprintf(out, "{");
    for (int option = 1; option <= answerType; option++) {
        out += sprintf(out, "%s\"%d\":\"%d\"", option == 1 ? "" : ",", option, counts[option]);
    }
    sprintf(out, "}");
    broadcast(env, room, "onSelectQuestionAnswerStatNotice", "([B)V", json, 0);
}

JNIEXPORT void JNICALL Java_com_zaltenex_interactive_InteractiveService_nativeSignIn(JNIEnv *env, jobject thiz,
        jlong context, jlong activityId) {
    Interactive *s = session(context);
    long long room = hqwxbaseRoom((long long) s->uid);
    pthread_mutex_lock(&lock);
    if (find(signIns, room, activityId, s->uid) == NULL) {
        add(&signIns, room, activityId, s->uid);
    }
    pthread_mutex_unlock(&lock);
    hqwxbaseCall(env, thiz, "onSignInResp", "(JZ)V", activityId, JNI_TRUE);
}

/* The order of a sign-in as AnswerRanks reads it: who signed, first first, and the user's own place. */
JNIEXPORT void JNICALL Java_com_zaltenex_interactive_InteractiveService_nativeQuerySignSortActivity(JNIEnv *env,
        jobject thiz, jlong context) {
    Interactive *s = session(context);
    long long room = hqwxbaseRoom((long long) s->uid);
    pthread_mutex_lock(&lock);
    Record *last = NULL;
    for (Record *r = signIns; r; r = r->next) {
        if (r->room == room && (last == NULL || (r->uid == s->uid && last->uid != s->uid))) {
            last = r;
        }
    }
    int count = 0;
    for (Record *r = signIns; last && r; r = r->next) {
        count += r->room == room && r->id == last->id;
    }
    Record **order = calloc((size_t) count + 1, sizeof(Record *));
    int n = 0;
    for (Record *r = signIns; last && r; r = r->next) {
        if (r->room == room && r->id == last->id) {
            int at = n++;
            while (at > 0 && order[at - 1]->time > r->time) {
                order[at] = order[at - 1];
                at--;
            }
            order[at] = r;
        }
    }
    pthread_mutex_unlock(&lock);
    char *json = malloc((size_t) count * 512 + 512);
    char *out = json;
    char mine[512] = "null";
    out += sprintf(out, "{\"questionCardRankLists\":[");
    for (int i = 0; i < n; i++) {
        char name[256], item[512];
        hqwxbaseName(order[i]->uid, name, sizeof(name));
        snprintf(item, sizeof(item), "{\"index\":%d,\"nickName\":\"%s\",\"rightCount\":0,\"wrongCount\":0,"
                                     "\"createTime\":%lld}", i + 1, name, order[i]->time);
        out += sprintf(out, "%s%s", i == 0 ? "" : ",", item);
        if (order[i]->uid == s->uid) {
            strcpy(mine, item);
        }
    }
    sprintf(out, "],\"userRank\":%s}", mine);
    hqwxbaseCall(env, thiz, "onSignSortActivity", "([B)V", hqwxbaseBytes(env, json));
    free(order);
    free(json);
}

JNIEXPORT void JNICALL Java_com_zaltenex_interactive_InteractiveService_nativeReportGoShopping(JNIEnv *env,
        jobject thiz, jlong context) {
    Interactive *s = session(context);
    long long room = hqwxbaseRoom((long long) s->uid);
    int count = 0;
    pthread_mutex_lock(&lock);
    if (find(shoppers, room, 0, s->uid) == NULL) {
        add(&shoppers, room, 0, s->uid);
    }
    for (Record *r = shoppers; r; r = r->next) {
        count += r->room == room;
    }
    pthread_mutex_unlock(&lock);
    broadcast(env, room, "onProductBaseCountChanged", "(ZI)V", NULL, count);
}
