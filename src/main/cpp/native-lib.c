#include <jni.h>
#include <stdio.h>
#include <stdint.h>

/* FNV-1a (64 bit) over the bytes of s, continuing from hash h. */
static uint64_t fnv1a(uint64_t h, const char *s) {
    for (; *s; s++) {
        h ^= (unsigned char) *s;
        h *= 1099511628211ULL; /* FNV prime */
    }
    return h;
}

/* The checksum key: 16 hex digits of FNV-1a over data, a '|' and apiPath (millis and the certificate part). */
JNIEXPORT jstring JNICALL
Java_evdero_hdcstudio_dev_evdero_helper_NativeCodeHelper_getCheckSumKey(JNIEnv *env, jobject thiz, jstring data, jstring apiPath) {
    const char *d = (*env)->GetStringUTFChars(env, data, NULL);
    const char *p = (*env)->GetStringUTFChars(env, apiPath, NULL);
    uint64_t h = fnv1a(fnv1a(fnv1a(14695981039346656037ULL /* FNV offset basis */, d), "|"), p);
    (*env)->ReleaseStringUTFChars(env, data, d);
    (*env)->ReleaseStringUTFChars(env, apiPath, p);
    char out[17];
    snprintf(out, sizeof out, "%016llx", (unsigned long long) h);
    return (*env)->NewStringUTF(env, out);
}
