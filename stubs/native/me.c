/*
 * Stand-in for libme.so, the meditor native engine (a renderer that is not rebuilt here).
 *
 * It implements exactly the native methods that com.privetix.meditor declares (Director, Node,
 * Effect, Dub, VideoTool) and draws nothing. It keeps the state those methods report: the
 * director's settings (mode, canvas size, duration, attributes), a clock that runs from start()
 * to stop() or to the end of the timeline, progress, and the nodes, effects and dubs that are made,
 * added to the scene and removed. When playback reaches the end during render(), and after each
 * seek, it calls back LibraryPathProvider (nativeCallOnCompleted / nativeCallOnSeekCompleted); in
 * render mode it first writes the output file that the session names, a black clip made by ffmpeg.
 * Video metadata is read from the file's MP4 boxes (duration, size, tracks); thumbnails are not
 * decoded (nativeGetThumbnail fails). Attribute strings are kept as JSON objects whose top-level
 * keys are merged by setAttribute, as the Java side sends partial updates.
 *
 * Built by the Maven build with gcc into target/native/libme.so (JNI headers from the JDK).
 */
#include <jni.h>
#include <pthread.h>
#include <stddef.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <fcntl.h>
#include <time.h>
#include <spawn.h>
#include <sys/wait.h>

extern char **environ;

/* ---- attribute maps: top-level JSON keys with their raw JSON values ---- */

typedef struct {
    char *key;
    char *val;
} kv_t;

typedef struct {
    kv_t *items;
    int n, cap;
} attrs_t;

static char *dup_n(const char *s, size_t n) {
    char *d = malloc(n + 1);
    memcpy(d, s, n);
    d[n] = 0;
    return d;
}

static void attrs_clear(attrs_t *a) {
    for (int i = 0; i < a->n; i++) {
        free(a->items[i].key);
        free(a->items[i].val);
    }
    free(a->items);
    a->items = NULL;
    a->n = a->cap = 0;
}

static void attrs_set(attrs_t *a, const char *key, size_t klen, const char *val, size_t vlen) {
    for (int i = 0; i < a->n; i++) {
        if (strlen(a->items[i].key) == klen && memcmp(a->items[i].key, key, klen) == 0) {
            free(a->items[i].val);
            a->items[i].val = dup_n(val, vlen);
            return;
        }
    }
    if (a->n == a->cap) {
        a->cap = a->cap ? a->cap * 2 : 8;
        a->items = realloc(a->items, a->cap * sizeof(kv_t));
    }
    a->items[a->n].key = dup_n(key, klen);
    a->items[a->n].val = dup_n(val, vlen);
    a->n++;
}

static const char *get_raw(const attrs_t *a, const char *key) {
    for (int i = 0; i < a->n; i++) {
        if (strcmp(a->items[i].key, key) == 0) {
            return a->items[i].val;
        }
    }
    return NULL;
}

static const char *skip_ws(const char *p) {
    while (*p == ' ' || *p == '\t' || *p == '\n' || *p == '\r') p++;
    return p;
}

/* p at an opening quote; returns the position after the closing quote, or NULL */
static const char *skip_string(const char *p) {
    for (p++; *p; p++) {
        if (*p == '\\' && p[1]) p++;
        else if (*p == '"') return p + 1;
    }
    return NULL;
}

static const char *skip_value(const char *p) {
    if (*p == '"') return skip_string(p);
    if (*p == '{' || *p == '[') {
        int depth = 0;
        while (*p) {
            if (*p == '"') {
                p = skip_string(p);
                if (!p) return NULL;
                continue;
            }
            if (*p == '{' || *p == '[') depth++;
            if (*p == '}' || *p == ']') {
                if (--depth == 0) return p + 1;
            }
            p++;
        }
        return NULL;
    }
    while (*p && *p != ',' && *p != '}' && *p != ']') p++;
    while (p[-1] == ' ' || p[-1] == '\t' || p[-1] == '\n' || p[-1] == '\r') p--;
    return p;
}

/* Merges the top-level keys of a JSON object text into a; returns 0, or -1 when it is no object. */
static int attrs_merge(attrs_t *a, const char *json) {
    const char *p = skip_ws(json ? json : "");
    if (*p != '{') return -1;
    p = skip_ws(p + 1);
    if (*p == '}') return 0;
    for (;;) {
        if (*p != '"') return -1;
        const char *kend = skip_string(p);
        if (!kend) return -1;
        const char *key = p + 1;
        size_t klen = (size_t) (kend - 1 - key);
        p = skip_ws(kend);
        if (*p != ':') return -1;
        p = skip_ws(p + 1);
        const char *vend = skip_value(p);
        if (!vend || vend == p) return -1;
        attrs_set(a, key, klen, p, (size_t) (vend - p));
        p = skip_ws(vend);
        if (*p == ',') {
            p = skip_ws(p + 1);
            continue;
        }
        return *p == '}' ? 0 : -1;
    }
}

static char *attrs_json(const attrs_t *a) {
    size_t len = 3;
    for (int i = 0; i < a->n; i++) len += strlen(a->items[i].key) + strlen(a->items[i].val) + 4;
    char *s = malloc(len), *q = s;
    *q++ = '{';
    for (int i = 0; i < a->n; i++) {
        q += sprintf(q, "%s\"%s\":%s", i ? "," : "", a->items[i].key, a->items[i].val);
    }
    *q++ = '}';
    *q = 0;
    return s;
}

static double get_double(const attrs_t *a, const char *key, double def) {
    const char *v = get_raw(a, key);
    if (!v) return def;
    if (strcmp(v, "true") == 0) return 1;
    if (strcmp(v, "false") == 0) return 0;
    char *end;
    double d = strtod(v, &end);
    return end == v ? def : d;
}

static void set_number(attrs_t *a, const char *key, double d) {
    char buf[64];
    snprintf(buf, sizeof buf, "%.17g", d);
    attrs_set(a, key, strlen(key), buf, strlen(buf));
}

static void set_string(attrs_t *a, const char *key, const char *s) {
    size_t n = strlen(s);
    char *buf = malloc(2 * n + 3), *q = buf;
    *q++ = '"';
    for (size_t i = 0; i < n; i++) {
        if (s[i] == '"' || s[i] == '\\') *q++ = '\\';
        *q++ = s[i];
    }
    *q++ = '"';
    attrs_set(a, key, strlen(key), buf, (size_t) (q - buf));
    free(buf);
}

/* ---- engine state ---- */

enum { KIND_NODE = 1, KIND_EFFECT, KIND_DUB };

typedef struct {
    int kind;
    int type;
    attrs_t attrs;
    int effects[16];
    int neffects;
    int parent;     /* node this one is attached to, 0 when none */
    int texture;    /* texture layer while it is a scene item, 0 when not in the scene */
    int dubbed;     /* 1 while it is added as a dub */
} object_t;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static object_t **objects;  /* objects[id - 1]; a released slot is NULL */
static int nobjects;

static attrs_t director;    /* width, height, duration, mode, package_name, ... and any attribute */
static int initialized, sys_version;
static int running, completed;
static long long position_us;   /* clock value at anchor_us */
static long long anchor_us;
static char *flags;

static long long now_us(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return (long long) ts.tv_sec * 1000000LL + ts.tv_nsec / 1000;
}

static long long duration_us(void) {
    return (long long) get_double(&director, "duration", 0);
}

/* the clock; a timeline of duration 0 (camera, recording) runs unbounded */
static long long timestamp_us(void) {
    long long t = position_us;
    if (running) t += now_us() - anchor_us;
    long long d = duration_us();
    if (d > 0 && t > d) t = d;
    return t;
}

static object_t *find(int id, int kind) {
    if (id <= 0 || id > nobjects || !objects[id - 1]) return NULL;
    return objects[id - 1]->kind == kind ? objects[id - 1] : NULL;
}

static int make_object(int kind, int type, const char *json) {
    object_t *o = calloc(1, sizeof(object_t));
    o->kind = kind;
    o->type = type;
    if (attrs_merge(&o->attrs, json) != 0) {
        attrs_clear(&o->attrs);
        free(o);
        return 0;
    }
    objects = realloc(objects, (nobjects + 1) * sizeof(object_t *));
    objects[nobjects++] = o;
    return nobjects;
}

static void reset_engine(void) {
    attrs_clear(&director);
    for (int i = 0; i < nobjects; i++) {
        if (objects[i]) {
            attrs_clear(&objects[i]->attrs);
            free(objects[i]);
        }
    }
    free(objects);
    objects = NULL;
    nobjects = 0;
    running = 0;
    completed = 0;
    position_us = 0;
}

static char *jstr(JNIEnv *env, jstring s) {
    if (!s) return strdup("");
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    char *d = strdup(c);
    (*env)->ReleaseStringUTFChars(env, s, c);
    return d;
}

/* Calls LibraryPathProvider.<name>(int); made outside the lock, as listeners call back in. */
static void upcall(JNIEnv *env, const char *name, int arg) {
    jclass cls = (*env)->FindClass(env, "com/privetix/meditor/LibraryPathProvider");
    if (!cls) return;
    jmethodID m = (*env)->GetStaticMethodID(env, cls, name, "(I)V");
    if (m) (*env)->CallStaticVoidMethod(env, cls, m, (jint) arg);
    (*env)->DeleteLocalRef(env, cls);
}

/* ---- the camera node: the engine opens its camera through MECamera (the Java side that holds the
 * device), hands MECamera each frame that it renders from it (a requested snapshot is written
 * there), and writes a recording made while one is in the scene (start() to stop()) to mediainfo's
 * out_path as an MP4 that holds only its header (standin.media.Mp4Header). ---- */

#define CAMERA_NODE 6

/* under the lock */
static int has_camera_node(void) {
    for (int i = 0; i < nobjects; i++) {
        if (objects[i] && objects[i]->kind == KIND_NODE && objects[i]->type == CAMERA_NODE) return 1;
    }
    return 0;
}

/* MECamera.<name>(boolean): boolean, or MECamera.<name>(): void when sig is "()V" */
static jboolean camera_upcall(JNIEnv *env, const char *name, const char *sig, jboolean arg) {
    jboolean r = JNI_FALSE;
    jclass cls = (*env)->FindClass(env, "com/privetix/meditor/camera/MECamera");
    if (!cls) return r;
    jmethodID m = (*env)->GetStaticMethodID(env, cls, name, sig);
    if (m && sig[1] == ')') (*env)->CallStaticVoidMethod(env, cls, m);
    else if (m) r = (*env)->CallStaticBooleanMethod(env, cls, m, arg);
    (*env)->DeleteLocalRef(env, cls);
    return r;
}

/* a JSON string value as plain text; NULL when it is no string */
static char *json_unquote(const char *v) {
    if (!v || *v != '"') return NULL;
    char *s = malloc(strlen(v) + 1), *q = s;
    for (v++; *v && *v != '"'; v++) {
        if (*v == '\\' && v[1]) v++;
        *q++ = *v;
    }
    *q = 0;
    return s;
}

/* At start the file is made (length 0); at stop it gets its length, unless it was deleted meanwhile. */
static void write_camera_recording(JNIEnv *env, long long us, int stopping) {
    attrs_t info = {0};
    pthread_mutex_lock(&lock);
    attrs_merge(&info, get_raw(&director, "mediainfo"));
    char *path = json_unquote(get_raw(&info, "out_path"));
    int w = (int) get_double(&info, "width", 0), h = (int) get_double(&info, "height", 0);
    int sound = !get_double(&director, "sound_off", 0);
    attrs_clear(&info);
    pthread_mutex_unlock(&lock);
    struct stat st;
    if (!path || !*path || (stopping && stat(path, &st) != 0)) {
        free(path);
        return;
    }
    jclass cls = (*env)->FindClass(env, "standin/media/Mp4Header");
    jmethodID m = cls ? (*env)->GetStaticMethodID(env, cls, "bytes", "(JZIIZ)[B") : NULL;
    jbyteArray bytes = m ? (*env)->CallStaticObjectMethod(env, cls, m, (jlong) (us / 1000), JNI_TRUE,
                                                          (jint) w, (jint) h, (jboolean) sound) : NULL;
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    /* at stop the file is not made again: one deleted after the check above stays deleted */
    int fd = bytes ? open(path, O_WRONLY | O_TRUNC | (stopping ? 0 : O_CREAT), 0644) : -1;
    FILE *f = fd >= 0 ? fdopen(fd, "wb") : NULL;
    if (f) {
        jsize n = (*env)->GetArrayLength(env, bytes);
        jbyte *b = (*env)->GetByteArrayElements(env, bytes, NULL);
        fwrite(b, 1, (size_t) n, f);
        (*env)->ReleaseByteArrayElements(env, bytes, b, JNI_ABORT);
        fclose(f);
    }
    free(path);
}

/* ---- com.privetix.meditor.Director ---- */

#define DIRECTOR(ret, name) JNIEXPORT ret JNICALL Java_com_privetix_meditor_Director_##name

DIRECTOR(void, nativeSetAttribute)(JNIEnv *env, jclass c, jstring attrs) {
    char *s = jstr(env, attrs);
    pthread_mutex_lock(&lock);
    attrs_merge(&director, s);
    pthread_mutex_unlock(&lock);
    free(s);
}

DIRECTOR(void, nativeSetDuration)(JNIEnv *env, jclass c, jlong d) {
    pthread_mutex_lock(&lock);
    set_number(&director, "duration", (double) d);
    pthread_mutex_unlock(&lock);
}

DIRECTOR(void, nativeSetFlags)(JNIEnv *env, jclass c, jstring f) {
    pthread_mutex_lock(&lock);
    free(flags);
    flags = jstr(env, f);
    pthread_mutex_unlock(&lock);
}

static void set_int(const char *key, double v) {
    pthread_mutex_lock(&lock);
    set_number(&director, key, v);
    pthread_mutex_unlock(&lock);
}

static void set_bool(const char *key, jboolean v) {
    pthread_mutex_lock(&lock);
    attrs_set(&director, key, strlen(key), v ? "true" : "false", v ? 4 : 5);
    pthread_mutex_unlock(&lock);
}

DIRECTOR(void, nativeSetWidth)(JNIEnv *env, jclass c, jint v) { set_int("width", v); }
DIRECTOR(void, nativeSetHeight)(JNIEnv *env, jclass c, jint v) { set_int("height", v); }
DIRECTOR(void, nativeSetMode)(JNIEnv *env, jclass c, jint v) { set_int("mode", v); }
DIRECTOR(void, nativeSetEnableFps)(JNIEnv *env, jclass c, jboolean v) { set_bool("enable_fps", v); }
DIRECTOR(void, nativeSetEnableRecord)(JNIEnv *env, jclass c, jboolean v) { set_bool("enable_record", v); }
DIRECTOR(void, nativeSetUseCanvas)(JNIEnv *env, jclass c, jboolean v) { set_bool("use_canvas", v); }
DIRECTOR(void, nativeSetSoundOff)(JNIEnv *env, jclass c, jboolean v) { set_bool("sound_off", v); }

DIRECTOR(void, nativeSetPackageName)(JNIEnv *env, jclass c, jstring name) {
    char *s = jstr(env, name);
    pthread_mutex_lock(&lock);
    set_string(&director, "package_name", s);
    pthread_mutex_unlock(&lock);
    free(s);
}

DIRECTOR(void, nativeSetSysVersion)(JNIEnv *env, jclass c, jint v) {
    sys_version = v;
}

DIRECTOR(jlong, nativeGetTimestamp)(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    long long t = timestamp_us();
    pthread_mutex_unlock(&lock);
    return t;
}

DIRECTOR(jlong, nativeDuration)(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    long long d = duration_us();
    pthread_mutex_unlock(&lock);
    return d;
}

static int get_int(const char *key) {
    pthread_mutex_lock(&lock);
    int v = (int) get_double(&director, key, 0);
    pthread_mutex_unlock(&lock);
    return v;
}

DIRECTOR(jint, nativeWidth)(JNIEnv *env, jclass c) { return get_int("width"); }
DIRECTOR(jint, nativeHeight)(JNIEnv *env, jclass c) { return get_int("height"); }
DIRECTOR(jint, nativeMode)(JNIEnv *env, jclass c) { return get_int("mode"); }

static double progress(void) {
    long long d = duration_us();
    return d > 0 ? (double) timestamp_us() / (double) d : 0;
}

DIRECTOR(jint, nativeGetProgress)(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    int p = (int) (progress() * 100);
    pthread_mutex_unlock(&lock);
    return p;
}

DIRECTOR(jdouble, nativeGetProgressF)(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    double p = progress();
    pthread_mutex_unlock(&lock);
    return p;
}

DIRECTOR(jint, nativeStart)(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    int ret = -1, recording = 0;
    if (initialized) {
        if (!running) {
            running = 1;
            completed = 0;
            anchor_us = now_us();
            recording = has_camera_node();
        }
        ret = 0;
    }
    pthread_mutex_unlock(&lock);
    if (recording) write_camera_recording(env, 0, 0);
    return ret;
}

DIRECTOR(void, nativeStop)(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    int recorded = running && has_camera_node();
    position_us = timestamp_us();
    running = 0;
    pthread_mutex_unlock(&lock);
    if (recorded) write_camera_recording(env, position_us, 1);
}

DIRECTOR(jint, nativeInit)(JNIEnv *env, jclass c, jobject context) {
    pthread_mutex_lock(&lock);
    reset_engine();
    initialized = 1;
    pthread_mutex_unlock(&lock);
    return 0;
}

static char *read_file(const char *path) {
    FILE *f = fopen(path, "rb");
    if (!f) return NULL;
    fseek(f, 0, SEEK_END);
    long n = ftell(f);
    fseek(f, 0, SEEK_SET);
    char *s = malloc(n + 1);
    s[fread(s, 1, n, f)] = 0;
    fclose(f);
    return s;
}

/* A conf file is the JSON object that saveToConf writes (EditorConfig's keys). */
static int load_conf(JNIEnv *env, jstring path, int init) {
    char *p = jstr(env, path);
    char *text = read_file(p);
    free(p);
    if (!text) return -1;
    pthread_mutex_lock(&lock);
    attrs_t loaded = {0};
    int ret = attrs_merge(&loaded, text);
    if (ret == 0) {
        if (init) {
            reset_engine();
            initialized = 1;
        }
        for (int i = 0; i < loaded.n; i++) {
            attrs_set(&director, loaded.items[i].key, strlen(loaded.items[i].key),
                      loaded.items[i].val, strlen(loaded.items[i].val));
        }
    }
    attrs_clear(&loaded);
    pthread_mutex_unlock(&lock);
    free(text);
    return ret;
}

DIRECTOR(jint, nativeInitFromConf)(JNIEnv *env, jclass c, jstring path) { return load_conf(env, path, 1); }
DIRECTOR(jint, nativeLoadSceneFromConf)(JNIEnv *env, jclass c, jstring path) { return load_conf(env, path, 0); }

DIRECTOR(void, nativeSaveToConf)(JNIEnv *env, jclass c, jstring path) {
    char *p = jstr(env, path);
    FILE *f = fopen(p, "w");
    free(p);
    if (!f) return;
    pthread_mutex_lock(&lock);
    char *s = attrs_json(&director);
    pthread_mutex_unlock(&lock);
    fputs(s, f);
    fclose(f);
    free(s);
}

/* The engine's token derivation is not reproduced: both answer what nativeSetFlags last kept
 * (the server's token as it came), "123456" when nothing was set. */
static jstring kept_flags(JNIEnv *env) {
    pthread_mutex_lock(&lock);
    jstring r = (*env)->NewStringUTF(env, flags ? flags : "123456");
    pthread_mutex_unlock(&lock);
    return r;
}

DIRECTOR(jstring, nativeGetFlags)(JNIEnv *env, jclass c, jint payload, jint orientation, jint serial) {
    return kept_flags(env);
}

DIRECTOR(jstring, nativeGetFlags1)(JNIEnv *env, jclass c, jint payload, jint orientation, jint serial) {
    return kept_flags(env);
}

DIRECTOR(void, nativeRelease)(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    int camera = has_camera_node();
    reset_engine();
    initialized = 0;
    pthread_mutex_unlock(&lock);
    if (camera) camera_upcall(env, "nativeCallCloseCamera", "()V", JNI_FALSE);
}

DIRECTOR(void, nativeSeek)(JNIEnv *env, jclass c, jlong t) {
    pthread_mutex_lock(&lock);
    long long d = duration_us();
    if (t < 0) t = 0;
    if (d > 0 && t > d) t = d;
    position_us = t;
    anchor_us = now_us();
    completed = 0;
    pthread_mutex_unlock(&lock);
    upcall(env, "nativeCallOnSeekCompleted", (int) (t / 1000));
}

/* The text of a JSON string value (at its opening quote), its escapes undone (\uXXXX is not used). */
static char *json_string(const char *v) {
    const char *end = v && *v == '"' ? skip_string(v) : NULL;
    if (!end) return NULL;
    char *s = malloc((size_t) (end - v)), *q = s;
    for (const char *p = v + 1; p < end - 1; p++) {
        if (*p == '\\') p++;
        *q++ = *p;
    }
    *q = 0;
    return s;
}

/*
 * Render mode (2) writes mediainfo's out_path when the timeline ends: a black clip of the canvas's
 * size and the timeline's length, made by the machine's ffmpeg. Returns 0, or -1 when none is written.
 */
static int write_output(void) {
    if (get_int("mode") != 2) return 0;
    attrs_t info = {0};
    pthread_mutex_lock(&lock);
    attrs_merge(&info, get_raw(&director, "mediainfo"));
    char *out = json_string(get_raw(&info, "out_path"));
    char size[64], length[32];
    snprintf(size, sizeof size, "color=black:s=%dx%d", (int) get_double(&director, "width", 0) & ~1,
             (int) get_double(&director, "height", 0) & ~1);
    snprintf(length, sizeof length, "%.3f", duration_us() / 1e6);
    pthread_mutex_unlock(&lock);
    attrs_clear(&info);
    if (!out) return -1;
    char *argv[] = {"ffmpeg", "-nostdin", "-loglevel", "error", "-y", "-f", "lavfi", "-i", size,
                    "-t", length, "-pix_fmt", "yuv420p", out, NULL};
    pid_t pid;
    int status = -1;
    if (posix_spawnp(&pid, "ffmpeg", NULL, NULL, argv, environ) == 0) waitpid(pid, &status, 0);
    free(out);
    return status == 0 ? 0 : -1;
}

DIRECTOR(void, nativeRender)(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    long long d = duration_us();
    int ended = 0;
    if (running && d > 0 && timestamp_us() >= d) {
        position_us = d;
        running = 0;
        if (!completed) {
            completed = 1;
            ended = 1;
        }
    }
    int camera = has_camera_node();
    pthread_mutex_unlock(&lock);
    if (camera) camera_upcall(env, "nativeCallCameraFrame", "()V", JNI_FALSE);
    if (ended) upcall(env, "nativeCallOnCompleted", write_output());
}

DIRECTOR(jboolean, nativeIsEnd)(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    long long d = duration_us();
    int end = d > 0 && timestamp_us() >= d;
    pthread_mutex_unlock(&lock);
    return end;
}

static int any_object(int id) {
    return id > 0 && id <= nobjects && objects[id - 1];
}

DIRECTOR(jint, nativeAttachNodeToNode)(JNIEnv *env, jclass c, jint child, jint parent) {
    pthread_mutex_lock(&lock);
    int ret = -1;
    if (any_object(child) && any_object(parent)) {
        objects[child - 1]->parent = parent;
        ret = 0;
    }
    pthread_mutex_unlock(&lock);
    return ret;
}

/* Under the lock: when adding and the object's field (an int at offset: its dub mark or its scene
 * texture) is 0, it becomes value; when removing and it is not 0, it becomes 0. -1 when there is no
 * such object or nothing to change. */
static jint change_field(jint id, int kind, size_t offset, int adding, jint value) {
    pthread_mutex_lock(&lock);
    object_t *o = find(id, kind);
    int ret = -1;
    if (o) {
        int *field = (int *) ((char *) o + offset);
        if (adding ? !*field : *field) {
            *field = adding ? value : 0;
            ret = 0;
        }
    }
    pthread_mutex_unlock(&lock);
    return ret;
}

DIRECTOR(jint, nativeAddDub)(JNIEnv *env, jclass c, jint id) {
    return change_field(id, KIND_DUB, offsetof(object_t, dubbed), 1, 1);
}

DIRECTOR(jint, nativeRemoveDub)(JNIEnv *env, jclass c, jint id) {
    return change_field(id, KIND_DUB, offsetof(object_t, dubbed), 0, 0);
}

DIRECTOR(jint, nativeAddTextureItem)(JNIEnv *env, jclass c, jint id, jint texture) {
    return change_field(id, KIND_NODE, offsetof(object_t, texture), 1, texture);
}

DIRECTOR(jint, nativeRemoveTextureItem)(JNIEnv *env, jclass c, jint id) {
    return change_field(id, KIND_NODE, offsetof(object_t, texture), 0, 0);
}

/* ---- nodes, effects, dubs ---- */

static jint make(JNIEnv *env, int kind, int type, jstring attrs) {
    char *s = jstr(env, attrs);
    pthread_mutex_lock(&lock);
    int id = initialized ? make_object(kind, type, s) : 0;
    pthread_mutex_unlock(&lock);
    free(s);
    return id;
}

static jint set_attrs(JNIEnv *env, int id, int kind, jstring attrs) {
    char *s = jstr(env, attrs);
    pthread_mutex_lock(&lock);
    object_t *o = find(id, kind);
    int ret = o ? attrs_merge(&o->attrs, s) : -1;
    pthread_mutex_unlock(&lock);
    free(s);
    return ret;
}

static jstring get_attrs(JNIEnv *env, int id, int kind) {
    pthread_mutex_lock(&lock);
    object_t *o = find(id, kind);
    char *s = o ? attrs_json(&o->attrs) : strdup("{}");
    pthread_mutex_unlock(&lock);
    jstring r = (*env)->NewStringUTF(env, s);
    free(s);
    return r;
}

/* A camera node is made once its camera opens (front_camera picks the facing); none when it cannot. */
JNIEXPORT jint JNICALL Java_com_privetix_meditor_nodes_Node_nativeMakeNode(JNIEnv *env, jclass c, jint type, jstring attrs) {
    if (type == CAMERA_NODE) {
        attrs_t a = {0};
        char *s = jstr(env, attrs);
        attrs_merge(&a, s);
        jboolean front = get_double(&a, "front_camera", 0) != 0;
        attrs_clear(&a);
        free(s);
        pthread_mutex_lock(&lock);
        int ready = initialized;
        pthread_mutex_unlock(&lock);
        if (!ready || !camera_upcall(env, "nativeCallOpenCamera", "(Z)Z", front)) return 0;
    }
    return make(env, KIND_NODE, type, attrs);
}

JNIEXPORT jint JNICALL Java_com_privetix_meditor_nodes_Node_nativeSetAttribute(JNIEnv *env, jclass c, jint id, jstring attrs) {
    return set_attrs(env, id, KIND_NODE, attrs);
}

JNIEXPORT jstring JNICALL Java_com_privetix_meditor_nodes_Node_nativeGetAttribute(JNIEnv *env, jclass c, jint id) {
    return get_attrs(env, id, KIND_NODE);
}

/* A node's length: "duration", else the trimmed span ("end" - "start"), both divided by "speed". */
JNIEXPORT jlong JNICALL Java_com_privetix_meditor_nodes_Node_nativeGetDuration(JNIEnv *env, jclass c, jint id) {
    pthread_mutex_lock(&lock);
    object_t *o = find(id, KIND_NODE);
    double d = 0;
    if (o) {
        double speed = get_double(&o->attrs, "speed", 1);
        d = get_double(&o->attrs, "duration", -1);
        if (d < 0) d = get_double(&o->attrs, "end", 0) - get_double(&o->attrs, "start", 0);
        if (speed > 0) d /= speed;
        if (d < 0) d = 0;
    }
    pthread_mutex_unlock(&lock);
    return (jlong) d;
}

JNIEXPORT jint JNICALL Java_com_privetix_meditor_nodes_Node_nativeAddEffect(JNIEnv *env, jclass c, jint id, jint effect) {
    pthread_mutex_lock(&lock);
    object_t *o = find(id, KIND_NODE);
    int ret = -1;
    if (o && find(effect, KIND_EFFECT) && o->neffects < 16) {
        o->effects[o->neffects++] = effect;
        ret = 0;
    }
    pthread_mutex_unlock(&lock);
    return ret;
}

JNIEXPORT jint JNICALL Java_com_privetix_meditor_nodes_Node_nativeRemoveEffect(JNIEnv *env, jclass c, jint id, jint effect) {
    pthread_mutex_lock(&lock);
    object_t *o = find(id, KIND_NODE);
    int ret = -1;
    for (int i = 0; o && i < o->neffects; i++) {
        if (o->effects[i] == effect) {
            memmove(&o->effects[i], &o->effects[i + 1], (o->neffects - i - 1) * sizeof(int));
            o->neffects--;
            ret = 0;
            break;
        }
    }
    pthread_mutex_unlock(&lock);
    return ret;
}

JNIEXPORT jint JNICALL Java_com_privetix_meditor_effect_Effect_nativeMakeEffect(JNIEnv *env, jclass c, jint type, jstring attrs) {
    return make(env, KIND_EFFECT, type, attrs);
}

JNIEXPORT jint JNICALL Java_com_privetix_meditor_effect_Effect_nativeSetAttribute(JNIEnv *env, jclass c, jint id, jstring attrs) {
    return set_attrs(env, id, KIND_EFFECT, attrs);
}

JNIEXPORT jint JNICALL Java_com_privetix_meditor_dub_Dub_nativeMakeDub(JNIEnv *env, jclass c, jstring attrs) {
    return make(env, KIND_DUB, 0, attrs);
}

JNIEXPORT jint JNICALL Java_com_privetix_meditor_dub_Dub_nativeSetAttribute(JNIEnv *env, jclass c, jint id, jstring attrs) {
    return set_attrs(env, id, KIND_DUB, attrs);
}

JNIEXPORT jstring JNICALL Java_com_privetix_meditor_dub_Dub_nativeGetAttribute(JNIEnv *env, jclass c, jint id) {
    return get_attrs(env, id, KIND_DUB);
}

/* ---- com.privetix.meditor.utils.VideoTool: MP4 boxes ---- */

typedef struct {
    double duration;
    int width, height, has_video, has_audio;
} media_t;

static unsigned long long be(const unsigned char *p, int n) {
    unsigned long long v = 0;
    for (int i = 0; i < n; i++) v = (v << 8) | p[i];
    return v;
}

/* Walks the boxes in [p, end): mvhd gives the duration, each trak its handler and tkhd size. */
static void read_boxes(const unsigned char *p, const unsigned char *end, media_t *m, int *track_w, int *track_h) {
    while (end - p >= 8) {
        unsigned long long size = be(p, 4);
        int header = 8;
        if (size == 1 && end - p >= 16) {
            size = be(p + 8, 8);
            header = 16;
        } else if (size == 0) {
            size = (unsigned long long) (end - p);
        }
        if (size < (unsigned long long) header || size > (unsigned long long) (end - p)) return;
        const unsigned char *body = p + header, *bend = p + size;
        if (!memcmp(p + 4, "mdia", 4)) {
            read_boxes(body, bend, m, track_w, track_h);
        } else if (!memcmp(p + 4, "trak", 4)) {
            int w = 0, h = 0;
            read_boxes(body, bend, m, &w, &h);
        } else if (!memcmp(p + 4, "mvhd", 4) && bend - body >= 32) {
            int v1 = body[0] == 1;
            unsigned long long scale = v1 ? be(body + 20, 4) : be(body + 12, 4);
            unsigned long long dur = v1 ? be(body + 24, 8) : be(body + 16, 4);
            if (scale) m->duration = (double) dur / (double) scale;
        } else if (!memcmp(p + 4, "tkhd", 4) && bend - body >= 84) {
            int off = body[0] == 1 ? 88 : 76;
            if (bend - body >= off + 8) {
                *track_w = (int) (be(body + off, 4) >> 16);
                *track_h = (int) (be(body + off + 4, 4) >> 16);
            }
        } else if (!memcmp(p + 4, "hdlr", 4) && bend - body >= 12) {
            if (!memcmp(body + 8, "vide", 4)) {
                m->has_video = 1;
                m->width = *track_w;
                m->height = *track_h;
            } else if (!memcmp(body + 8, "soun", 4)) {
                m->has_audio = 1;
            }
        }
        p = bend;
    }
}

static jstring metadata(JNIEnv *env, jstring path) {
    char *p = jstr(env, path);
    FILE *f = fopen(p, "rb");
    free(p);
    media_t m = {0};
    unsigned char h[16];
    /* top-level boxes are skipped by their sizes; only moov is read into memory */
    while (f && fread(h, 1, 8, f) == 8) {
        unsigned long long size = be(h, 4);
        long header = 8;
        if (size == 1) {
            if (fread(h + 8, 1, 8, f) != 8) break;
            size = be(h + 8, 8);
            header = 16;
        }
        if (size < (unsigned long long) header) break;
        if (!memcmp(h + 4, "moov", 4)) {
            size_t n = (size_t) (size - header);
            unsigned char *buf = malloc(n ? n : 1);
            size_t got = fread(buf, 1, n, f);
            int w = 0, hh = 0;
            read_boxes(buf, buf + got, &m, &w, &hh);
            free(buf);
            break;
        }
        if (fseek(f, (long) (size - header), SEEK_CUR) != 0) break;
    }
    if (f) fclose(f);
    char out[256];
    snprintf(out, sizeof out,
             "{\"duration\":%.6f,\"has_video\":%s,\"has_audio\":%s,\"width\":%d,\"height\":%d}",
             m.duration, m.has_video ? "true" : "false", m.has_audio ? "true" : "false", m.width, m.height);
    return (*env)->NewStringUTF(env, out);
}

JNIEXPORT jstring JNICALL Java_com_privetix_meditor_utils_VideoTool_nativeGetMetadata(JNIEnv *env, jclass c, jstring path) {
    return metadata(env, path);
}

/* Its caller (StoryAssetCenter) hands the files directory first and the video second. */
JNIEXPORT jstring JNICALL Java_com_privetix_meditor_utils_VideoTool_nativeGetMetadata2(JNIEnv *env, jclass c, jstring path, jstring info) {
    return metadata(env, info);
}

/* No decoder here: a thumbnail cannot be made. */
JNIEXPORT jint JNICALL Java_com_privetix_meditor_utils_VideoTool_nativeGetThumbnail(JNIEnv *env, jclass c, jstring path, jstring spec,
                                                                                   jfloat sec, jint w, jint h) {
    return -1;
}
