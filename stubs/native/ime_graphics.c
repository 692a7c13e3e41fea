/*
 * Stand-in for the keyboard's native graphics library (libime_graphics.so), which the first
 * commit loads through com.baidu.util.ImeGraphics but does not hold. It turns colours and bitmaps
 * to night mode and back: night keeps alpha and dims red, green and blue to 60 % (the
 * NIGHT_MODE_MATRIX that the Java side's night filter uses); day undoes it. build/native.sh
 * compiles it with the machine's gcc into target/native.
 */
#include <jni.h>

static jint to_night(jint color) {
    unsigned int c = (unsigned int) color;
    unsigned int r = ((c >> 16) & 0xff) * 6 / 10;
    unsigned int g = ((c >> 8) & 0xff) * 6 / 10;
    unsigned int b = (c & 0xff) * 6 / 10;
    return (jint) ((c & 0xff000000u) | (r << 16) | (g << 8) | b);
}

static unsigned int brighten(unsigned int v) {
    v = (v * 10 + 5) / 6;
    return v > 0xff ? 0xff : v;
}

static jint to_day(jint color) {
    unsigned int c = (unsigned int) color;
    unsigned int r = brighten((c >> 16) & 0xff);
    unsigned int g = brighten((c >> 8) & 0xff);
    unsigned int b = brighten(c & 0xff);
    return (jint) ((c & 0xff000000u) | (r << 16) | (g << 8) | b);
}

JNIEXPORT jint JNICALL Java_com_baidu_util_ImeGraphics_glSetNightColor(JNIEnv *env, jclass cls, jint color) {
    return to_night(color);
}

JNIEXPORT jint JNICALL Java_com_baidu_util_ImeGraphics_glSetDayColor(JNIEnv *env, jclass cls, jint color) {
    return to_day(color);
}

/* The first count colours of src, in night mode, into dst. */
JNIEXPORT void JNICALL Java_com_baidu_util_ImeGraphics_glChangeColor(JNIEnv *env, jclass cls, jintArray src, jintArray dst,
        jint count) {
    if (src == NULL || dst == NULL) {
        return;
    }
    jsize n = (*env)->GetArrayLength(env, src);
    jsize m = (*env)->GetArrayLength(env, dst);
    if (count < n) n = count;
    if (m < n) n = m;
    if (n <= 0) {
        return;
    }
    jint *in = (*env)->GetIntArrayElements(env, src, NULL);
    jint *out = (*env)->GetIntArrayElements(env, dst, NULL);
    for (jsize i = 0; i < n; i++) {
        out[i] = to_night(in[i]);
    }
    (*env)->ReleaseIntArrayElements(env, src, in, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, dst, out, 0);
}

/* Every pixel of a mutable bitmap through convert, by the bitmap's own getPixels and setPixels. */
static void convert_bitmap(JNIEnv *env, jobject bitmap, jint (*convert)(jint)) {
    if (bitmap == NULL) {
        return;
    }
    jclass bc = (*env)->GetObjectClass(env, bitmap);
    jmethodID isMutable = (*env)->GetMethodID(env, bc, "isMutable", "()Z");
    jmethodID isRecycled = (*env)->GetMethodID(env, bc, "isRecycled", "()Z");
    jmethodID getWidth = (*env)->GetMethodID(env, bc, "getWidth", "()I");
    jmethodID getHeight = (*env)->GetMethodID(env, bc, "getHeight", "()I");
    jmethodID getPixels = (*env)->GetMethodID(env, bc, "getPixels", "([IIIIIII)V");
    jmethodID setPixels = (*env)->GetMethodID(env, bc, "setPixels", "([IIIIIII)V");
    if (!isMutable || !isRecycled || !getWidth || !getHeight || !getPixels || !setPixels) {
        (*env)->ExceptionClear(env);
        return;
    }
    if (!(*env)->CallBooleanMethod(env, bitmap, isMutable) || (*env)->CallBooleanMethod(env, bitmap, isRecycled)) {
        return;
    }
    jint w = (*env)->CallIntMethod(env, bitmap, getWidth);
    jint h = (*env)->CallIntMethod(env, bitmap, getHeight);
    if (w <= 0 || h <= 0) {
        return;
    }
    jintArray pixels = (*env)->NewIntArray(env, w * h);
    if (pixels == NULL) {
        return;
    }
    (*env)->CallVoidMethod(env, bitmap, getPixels, pixels, 0, w, 0, 0, w, h);
    if ((*env)->ExceptionCheck(env)) {
        return;
    }
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);
    for (jint i = 0; i < w * h; i++) {
        p[i] = convert(p[i]);
    }
    (*env)->ReleaseIntArrayElements(env, pixels, p, 0);
    (*env)->CallVoidMethod(env, bitmap, setPixels, pixels, 0, w, 0, 0, w, h);
    (*env)->DeleteLocalRef(env, pixels);
}

JNIEXPORT void JNICALL Java_com_baidu_util_ImeGraphics_glSetNight(JNIEnv *env, jclass cls, jobject bitmap) {
    convert_bitmap(env, bitmap, to_night);
}

JNIEXPORT void JNICALL Java_com_baidu_util_ImeGraphics_glSetToDayMode(JNIEnv *env, jclass cls, jobject bitmap) {
    convert_bitmap(env, bitmap, to_day);
}
