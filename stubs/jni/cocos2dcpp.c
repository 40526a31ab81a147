/* Stand-in for the game's native engine library libcocos2dcpp (not the game's code): init() answers
 * true; every other native of GLibCpp logs its arguments through android.util.Log, tag "cocos2dcpp",
 * so a run shows what reached the game. */
#include <jni.h>
#include <stdio.h>

static void logLine(JNIEnv *env, const char *line)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	jstring tag = (*env)->NewStringUTF(env, "cocos2dcpp");
	jstring msg = (*env)->NewStringUTF(env, line);
	(*env)->CallStaticIntMethod(env, log, i, tag, msg);
}

/* logs name(text, number) or name(number, text) with a Java string argument */
static void logString(JNIEnv *env, const char *format, jstring s, jint n)
{
	char line[4096];
	const char *text = s ? (*env)->GetStringUTFChars(env, s, NULL) : "null";
	snprintf(line, sizeof line, format, text, n);
	if (s)
		(*env)->ReleaseStringUTFChars(env, s, text);
	logLine(env, line);
}

JNIEXPORT jboolean JNICALL Java_com_jalsavex_lib_cpp_GLibCpp_init(JNIEnv *env, jclass c)
{
	logLine(env, "init");
	return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_jalsavex_lib_cpp_GLibCpp_onPayResult(JNIEnv *env, jclass c, jint id, jint error)
{
	char line[64];
	snprintf(line, sizeof line, "onPayResult(%d, %d)", id, error);
	logLine(env, line);
}

JNIEXPORT void JNICALL Java_com_jalsavex_lib_cpp_GLibCpp_onGiftCodeResult(JNIEnv *env, jclass c, jstring message, jint status)
{
	logString(env, "onGiftCodeResult(%s, %d)", message, status);
}

JNIEXPORT void JNICALL Java_com_jalsavex_lib_cpp_GLibCpp_onSDKLogin(JNIEnv *env, jclass c, jint result, jstring id)
{
	char format[64];
	snprintf(format, sizeof format, "onSDKLogin(%d, %%s)", result);
	logString(env, format, id, 0);
}

JNIEXPORT void JNICALL Java_com_jalsavex_lib_cpp_GLibCpp_onChallenge(JNIEnv *env, jclass c)
{
	logLine(env, "onChallenge");
}

JNIEXPORT void JNICALL Java_com_jalsavex_lib_cpp_GLibCpp_onDownloadDataSuccess(JNIEnv *env, jclass c, jstring bundles)
{
	logString(env, "onDownloadDataSuccess(%s)", bundles, 0);
}

JNIEXPORT void JNICALL Java_com_jalsavex_lib_cpp_GLibCpp_onDownloadDataFailed(JNIEnv *env, jclass c, jstring error)
{
	logString(env, "onDownloadDataFailed(%s)", error, 0);
}
