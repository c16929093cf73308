/*
 * The users of the live cores' stand-ins, kept in libhqwxbase, which the other stand-ins link: the
 * classroom records each user's room and name as the app gives them when entering, the IM login
 * adds the uid that comes with the same token, and every core reads names and rooms by uid.
 */
#ifndef HQWXBASE_H
#define HQWXBASE_H

#include <stddef.h>

void hqwxbaseEnter(const char *token, long long room, const char *name);
void hqwxbaseSetUid(const char *token, long long uid);
/* Copies the user's name into out ("" for an unknown uid); returns whether the uid is known. */
int hqwxbaseName(long long uid, char *out, size_t size);
long long hqwxbaseRoom(long long uid);

#endif
