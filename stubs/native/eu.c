/*
 * Stand-in for libeu.so, the old recorder's native picture library (not rebuilt here).
 *
 * It implements the native methods that com.privetix.jallevo.media.CameraView and ImageFilter
 * declare, in plain C: camera frames (NV21) and screen frames converted between pixel layouts
 * (the names give the byte order, as the encoder's "bgra" does), mirrored for the front camera,
 * drawn into bitmaps, and a bitmap's colours changed by the camera effects (none, japan, hdr,
 * movie, gray, cold, warm, lomo) or marked with a plain watermark block. Bitmaps are read and
 * written through their Java getPixels/setPixels.
 *
 * Built by the Maven build with gcc into target/native/libeu.so (JNI headers from the JDK).
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

enum {
    YUV420sp2RGBA = 1, YUV420sp2BGRA, ARGB2ABGR, RGB5652BGRA, BGRA2RGB565, RGB5652ARGB, RAW2ARGB,
    RGB242ARGB, RGBA2ARGB, ABGR2ARGB, BGRA2ARGB, ARGBCOPY, ARGB2BGRA
};

static int clamp(int v) {
    return v < 0 ? 0 : (v > 255 ? 255 : v);
}

/* One NV21 pixel as 0xAARRGGBB. */
static unsigned int nv21_pixel(const unsigned char *yuv, int w, int h, int x, int y) {
    int Y = yuv[y * w + x];
    const unsigned char *vu = yuv + w * h + (y / 2) * w + (x & ~1);
    int V = vu[0] - 128, U = vu[1] - 128;
    int c = Y - 16 < 0 ? 0 : Y - 16;
    int r = clamp((298 * c + 409 * V + 128) >> 8);
    int g = clamp((298 * c - 100 * U - 208 * V + 128) >> 8);
    int b = clamp((298 * c + 516 * U + 128) >> 8);
    return 0xff000000u | (r << 16) | (g << 8) | b;
}

/* Reads pixel i of a layout as 0xAARRGGBB. order: byte positions of A, R, G, B (4-byte layouts). */
static unsigned int read4(const unsigned char *p, const int *order) {
    return ((unsigned int) p[order[0]] << 24) | (p[order[1]] << 16) | (p[order[2]] << 8) | p[order[3]];
}

static void write4(unsigned char *p, const int *order, unsigned int argb) {
    p[order[0]] = argb >> 24;
    p[order[1]] = (argb >> 16) & 0xff;
    p[order[2]] = (argb >> 8) & 0xff;
    p[order[3]] = argb & 0xff;
}

static const int O_RGBA[4] = {3, 0, 1, 2};
static const int O_BGRA[4] = {3, 2, 1, 0};
static const int O_ARGB[4] = {0, 1, 2, 3};
static const int O_ABGR[4] = {0, 3, 2, 1};

static unsigned int read565(const unsigned char *p) {
    int v = p[0] | (p[1] << 8);
    int r = (v >> 11) & 0x1f, g = (v >> 5) & 0x3f, b = v & 0x1f;
    return 0xff000000u | (((r << 3) | (r >> 2)) << 16) | (((g << 2) | (g >> 4)) << 8) | ((b << 3) | (b >> 2));
}

static void convert(const unsigned char *src, unsigned char *dst, int w, int h, int code) {
    int n = w * h, i;
    switch (code) {
    case YUV420sp2RGBA:
    case YUV420sp2BGRA:
        for (i = 0; i < n; i++) {
            write4(dst + 4 * i, code == YUV420sp2RGBA ? O_RGBA : O_BGRA, nv21_pixel(src, w, h, i % w, i / w));
        }
        break;
    case RGB5652BGRA:
    case RGB5652ARGB:
        for (i = 0; i < n; i++) {
            write4(dst + 4 * i, code == RGB5652BGRA ? O_BGRA : O_ARGB, read565(src + 2 * i));
        }
        break;
    case BGRA2RGB565:
        for (i = 0; i < n; i++) {
            unsigned int c = read4(src + 4 * i, O_BGRA);
            int v = (((c >> 19) & 0x1f) << 11) | (((c >> 10) & 0x3f) << 5) | ((c >> 3) & 0x1f);
            dst[2 * i] = v & 0xff;
            dst[2 * i + 1] = v >> 8;
        }
        break;
    case RGB242ARGB:
        for (i = 0; i < n; i++) {
            const unsigned char *p = src + 3 * i;
            write4(dst + 4 * i, O_ARGB, 0xff000000u | (p[0] << 16) | (p[1] << 8) | p[2]);
        }
        break;
    default: {
        const int *from, *to;
        switch (code) {
        case ARGB2ABGR: from = O_ARGB; to = O_ABGR; break;
        case RAW2ARGB:
        case RGBA2ARGB: from = O_RGBA; to = O_ARGB; break;
        case ABGR2ARGB: from = O_ABGR; to = O_ARGB; break;
        case BGRA2ARGB: from = O_BGRA; to = O_ARGB; break;
        case ARGB2BGRA: from = O_ARGB; to = O_BGRA; break;
        case ARGBCOPY: from = O_ARGB; to = O_ARGB; break;
        default: return;
        }
        for (i = 0; i < n; i++) {
            write4(dst + 4 * i, to, read4(src + 4 * i, from));
        }
    }
    }
}

/* Mirrors rows of 4-byte pixels from src into dst (they may be the same array). */
static void mirror(unsigned char *src, unsigned char *dst, int w, int h) {
    int x, y;
    for (y = 0; y < h; y++) {
        unsigned char *s = src + 4 * w * y, *d = dst + 4 * w * y;
        for (x = 0; x < w / 2; x++) {
            unsigned int a, b;
            memcpy(&a, s + 4 * x, 4);
            memcpy(&b, s + 4 * (w - 1 - x), 4);
            memcpy(d + 4 * x, &b, 4);
            memcpy(d + 4 * (w - 1 - x), &a, 4);
        }
        if (w % 2) {
            memmove(d + 4 * (w / 2), s + 4 * (w / 2), 4);
        }
    }
}

/* ---- bitmaps through Java ---- */

typedef struct {
    jintArray array;
    jint *pixels;
    int w, h;
} pixels_t;

static int get_pixels(JNIEnv *env, jobject bmp, pixels_t *px) {
    jclass cls = (*env)->GetObjectClass(env, bmp);
    px->w = (*env)->CallIntMethod(env, bmp, (*env)->GetMethodID(env, cls, "getWidth", "()I"));
    px->h = (*env)->CallIntMethod(env, bmp, (*env)->GetMethodID(env, cls, "getHeight", "()I"));
    if (px->w <= 0 || px->h <= 0) {
        return 0;
    }
    px->array = (*env)->NewIntArray(env, px->w * px->h);
    (*env)->CallVoidMethod(env, bmp, (*env)->GetMethodID(env, cls, "getPixels", "([IIIIIII)V"),
                           px->array, 0, px->w, 0, 0, px->w, px->h);
    px->pixels = (*env)->GetIntArrayElements(env, px->array, NULL);
    return 1;
}

static void put_pixels(JNIEnv *env, jobject bmp, pixels_t *px) {
    jclass cls = (*env)->GetObjectClass(env, bmp);
    (*env)->ReleaseIntArrayElements(env, px->array, px->pixels, 0);
    (*env)->CallVoidMethod(env, bmp, (*env)->GetMethodID(env, cls, "setPixels", "([IIIIIII)V"),
                           px->array, 0, px->w, 0, 0, px->w, px->h);
    (*env)->DeleteLocalRef(env, px->array);
}

/* Fills the bitmap from a frame; nv21 selects the camera's layout, else BGRA of the bitmap's size. */
static void frame_to_bitmap(JNIEnv *env, jobject bmp, jbyteArray data, int nv21) {
    pixels_t px;
    jsize len = (*env)->GetArrayLength(env, data);
    if (!get_pixels(env, bmp, &px)) {
        return;
    }
    if (len >= (nv21 ? px.w * px.h * 3 / 2 : px.w * px.h * 4)) {
        unsigned char *src = (unsigned char *) (*env)->GetByteArrayElements(env, data, NULL);
        int i;
        for (i = 0; i < px.w * px.h; i++) {
            px.pixels[i] = nv21 ? (jint) nv21_pixel(src, px.w, px.h, i % px.w, i / px.w)
                                : (jint) read4(src + 4 * i, O_BGRA);
        }
        (*env)->ReleaseByteArrayElements(env, data, (jbyte *) src, JNI_ABORT);
    }
    put_pixels(env, bmp, &px);
}

static unsigned int effect_pixel(unsigned int c, int effect, int x, int y, int w, int h) {
    int a = c >> 24, r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
    int grey = (r * 77 + g * 151 + b * 28) >> 8;
    switch (effect) {
    case 1: /* japan: soft and bright */
        r = clamp(r + (255 - r) / 4 + 8); g = clamp(g + (255 - g) / 4); b = clamp(b + (255 - b) / 4 + 4);
        break;
    case 2: /* hdr: more contrast */
        r = clamp((r - 128) * 3 / 2 + 128); g = clamp((g - 128) * 3 / 2 + 128); b = clamp((b - 128) * 3 / 2 + 128);
        break;
    case 3: /* movie: sepia */
        r = clamp(grey + 40); g = clamp(grey + 20); b = clamp(grey - 20);
        break;
    case 4: /* gray */
        r = g = b = grey;
        break;
    case 5: /* cold */
        r = clamp(r - 20); b = clamp(b + 30);
        break;
    case 6: /* warm */
        r = clamp(r + 30); b = clamp(b - 20);
        break;
    case 7: { /* lomo: darker corners */
        long dx = 2L * x - w, dy = 2L * y - h;
        long d = (dx * dx + dy * dy) * 100 / ((long) w * w + (long) h * h);
        int keep = 100 - (int) (d * 6 / 10);
        r = clamp(r * keep / 100); g = clamp(g * keep / 100); b = clamp(b * keep / 100);
        break;
    }
    default:
        break;
    }
    return ((unsigned int) a << 24) | (r << 16) | (g << 8) | b;
}

/* ---- CameraView ---- */

JNIEXPORT jboolean JNICALL Java_com_privetix_jallevo_media_CameraView_init(JNIEnv *env, jobject self, jstring pkg) {
    return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_privetix_jallevo_media_CameraView_decode(JNIEnv *env, jobject self, jobject bmp, jbyteArray raw) {
    frame_to_bitmap(env, bmp, raw, 1);
}

JNIEXPORT void JNICALL Java_com_privetix_jallevo_media_CameraView_decode2(JNIEnv *env, jobject self, jobject bmp, jbyteArray data) {
    frame_to_bitmap(env, bmp, data, 0);
}

static void convert_arrays(JNIEnv *env, jbyteArray src, jbyteArray dst, jint w, jint h, jint code) {
    jbyte *s = (*env)->GetByteArrayElements(env, src, NULL);
    jbyte *d = (*env)->GetByteArrayElements(env, dst, NULL);
    jsize need = (jsize) w * h * 4;
    if ((*env)->GetArrayLength(env, dst) >= (code == BGRA2RGB565 ? need / 2 : need)) {
        convert((unsigned char *) s, (unsigned char *) d, w, h, code);
    }
    (*env)->ReleaseByteArrayElements(env, src, s, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, dst, d, 0);
}

JNIEXPORT void JNICALL Java_com_privetix_jallevo_media_CameraView_colorConvert(JNIEnv *env, jobject self, jbyteArray src, jbyteArray dst, jint w, jint h, jint code) {
    convert_arrays(env, src, dst, w, h, code);
}

JNIEXPORT void JNICALL Java_com_privetix_jallevo_media_CameraView_flipImage(JNIEnv *env, jobject self, jbyteArray img, jint w, jint h, jint flag) {
    jbyte *p = (*env)->GetByteArrayElements(env, img, NULL);
    if ((*env)->GetArrayLength(env, img) >= w * h * 4) {
        mirror((unsigned char *) p, (unsigned char *) p, w, h);
    }
    (*env)->ReleaseByteArrayElements(env, img, p, 0);
}

JNIEXPORT void JNICALL Java_com_privetix_jallevo_media_CameraView_flipImage2(JNIEnv *env, jobject self, jbyteArray src, jbyteArray dst, jint w, jint h, jint flag) {
    jbyte *s = (*env)->GetByteArrayElements(env, src, NULL);
    jbyte *d = (*env)->GetByteArrayElements(env, dst, NULL);
    if ((*env)->GetArrayLength(env, src) >= w * h * 4 && (*env)->GetArrayLength(env, dst) >= w * h * 4) {
        memcpy(d, s, (size_t) w * h * 4);
        mirror((unsigned char *) d, (unsigned char *) d, w, h);
    }
    (*env)->ReleaseByteArrayElements(env, src, s, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, dst, d, 0);
}

/* ---- ImageFilter ---- */

JNIEXPORT jboolean JNICALL Java_com_privetix_jallevo_media_ImageFilter_init(JNIEnv *env, jobject self, jstring pkg) {
    return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_privetix_jallevo_media_ImageFilter_colorConvert(JNIEnv *env, jobject self, jbyteArray src, jbyteArray dst, jint w, jint h, jint code) {
    convert_arrays(env, src, dst, w, h, code);
}

JNIEXPORT void JNICALL Java_com_privetix_jallevo_media_ImageFilter_processImage(JNIEnv *env, jobject self, jobject bmp, jint effect) {
    pixels_t px;
    int i;
    if (!get_pixels(env, bmp, &px)) {
        return;
    }
    for (i = 0; i < px.w * px.h; i++) {
        px.pixels[i] = (jint) effect_pixel((unsigned int) px.pixels[i], effect, i % px.w, i / px.w, px.w, px.h);
    }
    put_pixels(env, bmp, &px);
}

/* A white block, half see-through, in the bottom right corner: an eighth of the width. */
JNIEXPORT void JNICALL Java_com_privetix_jallevo_media_ImageFilter_addWatermark(JNIEnv *env, jobject self, jobject bmp, jint type) {
    pixels_t px;
    int x, y, size;
    if (!get_pixels(env, bmp, &px)) {
        return;
    }
    size = px.w / 8 > 0 ? px.w / 8 : 1;
    for (y = px.h - size / 2; y < px.h; y++) {
        for (x = px.w - size; x < px.w; x++) {
            if (x >= 0 && y >= 0) {
                unsigned int c = (unsigned int) px.pixels[y * px.w + x];
                int r = (((c >> 16) & 0xff) + 255) / 2, g = (((c >> 8) & 0xff) + 255) / 2, b = ((c & 0xff) + 255) / 2;
                px.pixels[y * px.w + x] = (jint) ((c & 0xff000000u) | (r << 16) | (g << 8) | b);
            }
        }
    }
    put_pixels(env, bmp, &px);
}
