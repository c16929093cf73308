/*
 * The users of the live cores' stand-ins, kept in libhqwxbase, which the other stand-ins link: the
 * classroom records each user's room and name as the app gives them when entering, the IM login
 * adds the uid that comes with the same token, and every core reads names and rooms by uid; the JNI
 * helpers they all use stand here too.
 */
#ifndef HQWXBASE_H
#define HQWXBASE_H

#include <jni.h>
#include <stddef.h>

/* A Java byte[] holding text's bytes. */
jbyteArray hqwxbaseBytes(JNIEnv *env, const char *text);
/* Calls the void method name (JNI signature sig) of object with the arguments that follow. */
void hqwxbaseCall(JNIEnv *env, jobject object, const char *name, const char *sig, ...);

void hqwxbaseEnter(const char *token, long long room, const char *name);
void hqwxbaseSetUid(const char *token, long long uid);
/* Copies the user's name into out ("" for an unknown uid); returns whether the uid is known. */
int hqwxbaseName(long long uid, char *out, size_t size);
long long hqwxbaseRoom(long long uid);

#endif
