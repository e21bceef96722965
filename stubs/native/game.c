/* Stand-in for the native game library (libgame.so): startGame only tells that the game started. */
#include <jni.h>
#include <stdio.h>

static int started;

JNIEXPORT jint JNICALL Java_dalletia_bridge_TheSunXBridgeBase_startGame(JNIEnv *env, jclass cls) {
	started++;
	printf("game started (%d)\n", started);
	fflush(stdout);
	return started;
}
