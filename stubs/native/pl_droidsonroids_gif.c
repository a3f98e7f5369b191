/* Stand-in for libpl_droidsonroids_gif.so, the native GIF decoder of android-gif-drawable, whose
 * Android builds don't load on this machine. It decodes nothing: each way GifInfoHandle opens a
 * source answers with the library's own "not a GIF file" error (GifError code 103), so
 * GifImageView shows the image as a plain drawable, as the library does for any non-GIF picture. */
#include <jni.h>

static jlong refuse(JNIEnv *env) {
    jclass cls = (*env)->FindClass(env, "pl/droidsonroids/gif/GifIOException");
    if (cls == NULL) {
        return 0;
    }
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "(ILjava/lang/String;)V");
    jobject e = (*env)->NewObject(env, cls, init, (jint) 103, NULL);
    if (e != NULL) {
        (*env)->Throw(env, (jthrowable) e);
    }
    return 0;
}

JNIEXPORT jlong JNICALL Java_pl_droidsonroids_gif_GifInfoHandle_openNativeFileDescriptor(JNIEnv *env, jclass c, jint fd, jlong offset) {
    return refuse(env);
}

JNIEXPORT jint JNICALL Java_pl_droidsonroids_gif_GifInfoHandle_extractNativeFileDescriptor(JNIEnv *env, jclass c, jobject fd, jboolean close) {
    return (jint) refuse(env);
}

JNIEXPORT jint JNICALL Java_pl_droidsonroids_gif_GifInfoHandle_createTempNativeFileDescriptor(JNIEnv *env, jclass c) {
    return (jint) refuse(env);
}

JNIEXPORT jlong JNICALL Java_pl_droidsonroids_gif_GifInfoHandle_openByteArray(JNIEnv *env, jclass c, jbyteArray bytes) {
    return refuse(env);
}

JNIEXPORT jlong JNICALL Java_pl_droidsonroids_gif_GifInfoHandle_openDirectByteBuffer(JNIEnv *env, jclass c, jobject buffer) {
    return refuse(env);
}

JNIEXPORT jlong JNICALL Java_pl_droidsonroids_gif_GifInfoHandle_openStream(JNIEnv *env, jclass c, jobject stream) {
    return refuse(env);
}

JNIEXPORT jlong JNICALL Java_pl_droidsonroids_gif_GifInfoHandle_openFile(JNIEnv *env, jclass c, jstring path) {
    return refuse(env);
}
