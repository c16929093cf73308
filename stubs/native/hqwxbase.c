/*
 * Stand-in for the native base library libhqwxbase that the classroom loads before its cores; the
 * cores here need nothing from it, so it holds no code.
 */
#include <jni.h>
