/* Stand-in replacement of the native library libAudioProcessor (not served): only the native methods of
 * Audio.AudioProcessor that AudioProcessingManager calls.
 * - MP3 encode (48 kHz mono, 64 kbit/s CBR) and decode are handed on to Debian's libmp3lame (lame_* and its
 *   hip_* decoder).
 * - Resampling (glResample*) is done here for real, by linear interpolation over the stream.
 * - Noise suppression and AGC (createState/initState/processFrameSet) are passed through: no served library
 *   does them, so the frame comes out as it went in.
 * Built by the pom (exec-maven-plugin, gcc) into target/native/libAudioProcessor.so. */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <lame/lame.h>

#define MP3_SAMPLE_RATE   48000
#define MP3_FRAME_SAMPLES 1152
#define DEC_IN_LEN        960                      /* bytes handed to processMp3Decoder per call */
#define DEC_OUT_LEN       (MP3_FRAME_SAMPLES * 12) /* samples it may return per call */

typedef struct { hip_t hip; } Mp3Decoder;
typedef struct { float inFs, outFs; short last; } Resampler;
typedef struct { int frames; } NsAgcState;

/* ---- MP3 encoder ---- */

JNIEXPORT jlong JNICALL Java_Audio_AudioProcessor_createMp3Encoder(JNIEnv *env, jobject self) {
    lame_global_flags *gf = lame_init();
    if (gf == NULL) return 0;
    lame_set_num_channels(gf, 1);
    lame_set_mode(gf, MONO);
    lame_set_in_samplerate(gf, MP3_SAMPLE_RATE);
    lame_set_out_samplerate(gf, MP3_SAMPLE_RATE);
    lame_set_brate(gf, 64);
    lame_set_quality(gf, 5);
    lame_set_bWriteVbrTag(gf, 0);
    if (lame_init_params(gf) < 0) { lame_close(gf); return 0; }
    return (jlong)(intptr_t)gf;
}

JNIEXPORT jbyteArray JNICALL Java_Audio_AudioProcessor_processMp3Encoder(JNIEnv *env, jobject self, jlong handle, jshortArray input) {
    lame_global_flags *gf = (lame_global_flags *)(intptr_t)handle;
    jsize n = (*env)->GetArrayLength(env, input);
    int cap = n + n / 4 + 7200;
    unsigned char *mp3 = malloc(cap);
    jshort *pcm = (*env)->GetShortArrayElements(env, input, NULL);
    int len = gf == NULL ? 0 : lame_encode_buffer(gf, pcm, pcm, n, mp3, cap);
    (*env)->ReleaseShortArrayElements(env, input, pcm, JNI_ABORT);
    if (len < 0) len = 0;
    jbyteArray out = (*env)->NewByteArray(env, len);
    (*env)->SetByteArrayRegion(env, out, 0, len, (const jbyte *)mp3);
    free(mp3);
    return out;
}

/* ---- MP3 decoder ---- */

JNIEXPORT jlong JNICALL Java_Audio_AudioProcessor_createMp3Decoder(JNIEnv *env, jobject self, jbyteArray data, jint size) {
    Mp3Decoder *d = calloc(1, sizeof(Mp3Decoder));
    d->hip = hip_decode_init();
    if (d->hip == NULL) { free(d); return 0; }
    return (jlong)(intptr_t)d;
}

/* The init bytes stay with the caller, which decodes them as ordinary frames afterwards. */
JNIEXPORT jint JNICALL Java_Audio_AudioProcessor_initMp3Decoder(JNIEnv *env, jobject self, jlong handle, jbyteArray data, jint size) {
    return handle != 0 ? 1 : 0;
}

JNIEXPORT jint JNICALL Java_Audio_AudioProcessor_getMp3DecoderInputLength(JNIEnv *env, jobject self, jlong handle) {
    return DEC_IN_LEN;
}

JNIEXPORT jint JNICALL Java_Audio_AudioProcessor_getMp3DecoderOutputLength(JNIEnv *env, jobject self, jlong handle) {
    return DEC_OUT_LEN;
}

/* Feeds the bytes to hip and returns the samples of every frame completed, as many as the output holds;
 * the rest stays buffered in hip for the next call. */
JNIEXPORT jint JNICALL Java_Audio_AudioProcessor_processMp3Decoder(JNIEnv *env, jobject self, jlong handle, jbyteArray data, jshortArray output) {
    Mp3Decoder *d = (Mp3Decoder *)(intptr_t)handle;
    if (d == NULL) return 0;
    jsize inLen = (*env)->GetArrayLength(env, data);
    jsize cap = (*env)->GetArrayLength(env, output);
    jbyte *in = (*env)->GetByteArrayElements(env, data, NULL);
    short left[MP3_FRAME_SAMPLES * 2], right[MP3_FRAME_SAMPLES * 2];
    int total = 0, n;
    unsigned char *feed = (unsigned char *)in;
    size_t feedLen = inLen;
    while (total + MP3_FRAME_SAMPLES <= cap && (n = hip_decode1(d->hip, feed, feedLen, left, right)) > 0) {
        (*env)->SetShortArrayRegion(env, output, total, n, left);
        total += n;
        feedLen = 0;
    }
    (*env)->ReleaseByteArrayElements(env, data, in, JNI_ABORT);
    return total;
}

/* ---- resampler (linear interpolation) ---- */

JNIEXPORT void JNICALL Java_Audio_AudioProcessor_glResampleGetInformation(JNIEnv *env, jobject self, jlong handle, jint frames, jobject info) {
    jclass cls = (*env)->GetObjectClass(env, info);
    (*env)->SetIntField(env, info, (*env)->GetFieldID(env, cls, "size", "I"), (jint)sizeof(Resampler));
    (*env)->SetIntField(env, info, (*env)->GetFieldID(env, cls, "minInNum", "I"), 1);
    (*env)->SetIntField(env, info, (*env)->GetFieldID(env, cls, "minOutNum", "I"), 1);
}

JNIEXPORT jlong JNICALL Java_Audio_AudioProcessor_glResampleCreate(JNIEnv *env, jobject self, jobject param) {
    jclass cls = (*env)->GetObjectClass(env, param);
    Resampler *r = calloc(1, sizeof(Resampler));
    r->inFs = (*env)->GetFloatField(env, param, (*env)->GetFieldID(env, cls, "inFs", "F"));
    r->outFs = (*env)->GetFloatField(env, param, (*env)->GetFieldID(env, cls, "outFs", "F"));
    return (jlong)(intptr_t)r;
}

/* Writes frameCount output samples. Output sample i lies at input position i * inFs / outFs of the stream
 * [last sample of the previous frame, in[0], in[1], ...], so frames join without a step (one input sample
 * of delay). */
JNIEXPORT void JNICALL Java_Audio_AudioProcessor_glResampleShortProcess(JNIEnv *env, jobject self, jlong handle, jshortArray inProc, jshortArray outProc, jint frameCount) {
    Resampler *r = (Resampler *)(intptr_t)handle;
    jsize inLen = (*env)->GetArrayLength(env, inProc);
    if (r == NULL || r->outFs <= 0 || inLen == 0 || frameCount <= 0 || frameCount > (*env)->GetArrayLength(env, outProc)) return;
    jshort *in = (*env)->GetShortArrayElements(env, inProc, NULL);
    jshort *out = (*env)->GetShortArrayElements(env, outProc, NULL);
    double step = r->inFs / r->outFs;
    for (jint i = 0; i < frameCount; i++) {
        double x = i * step;
        int k = (int)x < inLen ? (int)x : inLen - 1;
        double f = x - k > 1 ? 1 : x - k;
        double s0 = k == 0 ? r->last : in[k - 1];
        double s1 = in[k];
        out[i] = (jshort)(s0 + (s1 - s0) * f);
    }
    r->last = in[inLen - 1];
    (*env)->ReleaseShortArrayElements(env, inProc, in, JNI_ABORT);
    (*env)->ReleaseShortArrayElements(env, outProc, out, 0);
}

/* ---- noise suppression and AGC: passed through ---- */

JNIEXPORT jlong JNICALL Java_Audio_AudioProcessor_createState(JNIEnv *env, jobject self) {
    return (jlong)(intptr_t)calloc(1, sizeof(NsAgcState));
}

JNIEXPORT jint JNICALL Java_Audio_AudioProcessor_initState(JNIEnv *env, jobject self, jlong handle, jstring provider) {
    return handle != 0 ? 0 : -1;
}

JNIEXPORT jint JNICALL Java_Audio_AudioProcessor_uninitState(JNIEnv *env, jobject self, jlong handle) {
    free((NsAgcState *)(intptr_t)handle);
    return 0;
}

/* AudioProcessingManager passes its output frame first and its input frame second (the Java names say
 * rin, rout); the flags (agc0, denoise, agc) change nothing here. */
JNIEXPORT jint JNICALL Java_Audio_AudioProcessor_processFrameSet(JNIEnv *env, jobject self, jlong handle, jshortArray out, jshortArray in, jint agc0, jint denoise, jint agc) {
    jsize n = (*env)->GetArrayLength(env, in);
    if ((*env)->GetArrayLength(env, out) < n) n = (*env)->GetArrayLength(env, out);
    jshort *src = (*env)->GetShortArrayElements(env, in, NULL);
    (*env)->SetShortArrayRegion(env, out, 0, n, src);
    (*env)->ReleaseShortArrayElements(env, in, src, JNI_ABORT);
    if (handle != 0) ((NsAgcState *)(intptr_t)handle)->frames++;
    return n;
}
