/*
 * Keeps one cached record per recording folder, read from the folder's info.xml as Properties and
 * written back whole on each change. get resolves a folder or video path to the folder's absolute
 * path, so both kinds of path share one instance; load adds an existence check and create also
 * writes the file. Typed getters parse stored strings with fallbacks, and the setters that go
 * through put, setTracks or saveDraft save at once. Duration, width and height are copied into
 * public fields when the record is built, and a missing stored duration is read from the video's
 * metadata.
 */
package com.privetix.media.model;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.privetix.video.model.VideoTrack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * What is known of one recorded video. A recording has its own folder holding the video (the
 * first .mp4 in it) and "info.xml", where this information is kept; a path may name the folder or
 * the video in it. Every setter saves at once.
 */
public class MediaInfo {

    public static final String INFO_XML = "info.xml";

    /**
     * Keyed by the folder's absolute path; entries stay for the life of the process, so every
     * caller gets the same instance and sees its in-memory fields.
     */
    private static final Map<String, MediaInfo> cache = new HashMap<>();
    /**
     * Null until setCurrentDir is called.
     */
    private static String currentDir;

    private final File dir;
    private final File videoFile;
    /**
     * Holds every stored value as a string; the typed getters parse it again on each call.
     */
    private final Properties props = new Properties();

    public int duration;
    public int width;
    public int height;

    private MediaInfo(File dir, File videoFile) {
        this.dir = dir;
        this.videoFile = videoFile;
        File xml = new File(dir, INFO_XML);
        if (xml.exists()) {
            try (InputStream in = new FileInputStream(xml)) {
                props.loadFromXML(in);
            } catch (IOException e) {
                // A file that fails to load is dropped entirely, so the record starts from
                // defaults rather than from a half-read state.
                props.clear();
            }
        }
        width = getInt("width", 0);
        height = getInt("height", 0);
        // -1 marks a duration that was never stored. The duration is then read from the video, or
        // 0 when it cannot be read, and is not written into props, so info.xml does not gain it.
        duration = getInt("duration", -1);
        if (duration < 0) {
            duration = readDuration(videoFile);
        }
    }

    /**
     * Makes the folder of a new recording.
     */
    public static void prepareDir(String dirPath) {
        new File(dirPath).mkdirs();
    }

    /**
     * The folder being recorded into, or null when nothing is being recorded.
     */
    public static void setCurrentDir(String dirPath) {
        currentDir = dirPath;
    }

    public static String getCurrentDir() {
        return currentDir;
    }

    /**
     * @return null when nothing is at the path
     */
    public static MediaInfo load(String path) {
        File file = new File(path);
        // Unlike get, returns null instead of building a record for a missing path.
        if (!file.exists()) {
            return null;
        }
        return get(path);
    }

    /**
     * The one MediaInfo of the recording at the path, made on first use.
     */
    public static synchronized MediaInfo get(String path) {
        File file = new File(path);
        // A file path resolves to its parent folder, so "/r/1/v.mp4" and "/r/1" share the key
        // "/r/1". A path that does not exist is not a directory, so it is treated as a file inside
        // its parent.
        File dir = file.isDirectory() ? file : file.getParentFile();
        // getParentFile is null for a bare name such as "v.mp4"; the raw path is then the key and
        // "." is used as the folder.
        String key = dir == null ? path : dir.getAbsolutePath();
        MediaInfo info = cache.get(key);
        if (info == null) {
            // For a folder, the video is looked up only when the instance is first made.
            File video = file.isDirectory() ? findVideo(file) : file;
            info = new MediaInfo(dir == null ? new File(".") : dir, video);
            cache.put(key, info);
        }
        return info;
    }

    public static MediaInfo obtain(String path) {
        return get(path);
    }

    public static MediaInfo fromPath(String path) {
        return get(path);
    }

    public static MediaInfo playableFromPath(String path) {
        return get(path);
    }

    /**
     * A new record for the video, stored at once.
     */
    public static MediaInfo create(String path) {
        MediaInfo info = get(path);
        // Writes info.xml even when nothing has changed, creating the folder if needed.
        info.save();
        return info;
    }

    /**
     * @return null when the folder holds no video
     */
    public File getFile() {
        return videoFile;
    }

    public String getFilePath() {
        return videoFile == null ? null : videoFile.getPath();
    }

    public String getPath() {
        return getFilePath();
    }

    public String getVideoPath() {
        return getFilePath();
    }

    public String getInfoXmlPath() {
        return new File(dir, INFO_XML).getPath();
    }

    public long getFileSize() {
        // File.length also gives 0 for a missing file.
        return videoFile == null ? 0 : videoFile.length();
    }

    /**
     * Milliseconds; of the cut part once the video has been cut.
     */
    public int getDuration() {
        // Example: a duration of 10000 with a cut of 2000..8000 gives 6000; without a cut, the
        // whole duration is returned.
        if (isEdited()) {
            return getEndTime() - getStartTime();
        }
        return duration;
    }

    public int getSourceDuration() {
        return duration;
    }

    public int getStartTime() {
        return getInt("startTime", 0);
    }

    public int getEndTime() {
        // With no stored end, the end is the full duration, so an uncut video spans 0..duration.
        return getInt("endTime", duration);
    }

    public int getCutStart() {
        return getStartTime();
    }

    public int getCutEnd() {
        // Unlike getEndTime, this falls back to 0, not to the duration, when no end is stored.
        return getInt("endTime", 0);
    }

    /**
     * Keeps the part of the video that is used, in milliseconds from its start.
     */
    public void setCut(int startTime, int endTime) {
        // Set without saving, because the put on the next line saves both keys together.
        props.setProperty("startTime", String.valueOf(startTime));
        put("endTime", endTime);
    }

    public int getCropX() {
        return getInt("cropX", 0);
    }

    public int getCropY() {
        return getInt("cropY", 0);
    }

    /**
     * True when the video was cut.
     */
    public boolean isEdited() {
        // A stored end equal to the duration, for example a cut of 0..10000 on a 10000 ms video,
        // does not count as edited.
        return getStartTime() > 0 || (props.containsKey("endTime") && getEndTime() < duration);
    }

    public int getStatus() {
        return getInt("status", 0);
    }

    public void setStatus(int status) {
        put("status", status);
    }

    public void setWidth(int width) {
        this.width = width;
        put("width", width);
    }

    public void setHeight(int height) {
        this.height = height;
        put("height", height);
    }

    public int getOrientation() {
        return getInt("orientation", 0);
    }

    public void setOrientation(int orientation) {
        put("orientation", orientation);
    }

    public int getFrames() {
        return getInt("frames", 0);
    }

    /**
     * Keeps how many frames the recording holds.
     */
    public void setFrames(List frames) {
        // Only the count is stored, not the list itself; a null list counts as 0.
        put("frames", frames == null ? 0 : frames.size());
    }

    /**
     * The kind of recording (the camera recorder writes 0).
     */
    public void setType(int type) {
        put("type", type);
    }

    /**
     * Keeps how many pieces the recording was recorded in.
     */
    public void setSegments(List segments) {
        put("segments", segments == null ? 0 : segments.size());
    }

    public ArrayList<VideoTrack> getTracks() {
        ArrayList<VideoTrack> tracks = new ArrayList<>();
        int count = getInt("tracks", 0);
        for (int i = 0; i < count; i++) {
            // A time that is not a number throws NumberFormatException here, while a bad rotation
            // falls back to 0 through getInt.
            tracks.add(new VideoTrack(Long.parseLong(props.getProperty("track." + i + ".time", "0")),
                    getInt("track." + i + ".rotation", 0)));
        }
        return tracks;
    }

    public void setTracks(ArrayList<VideoTrack> tracks) {
        // All old per-track keys are removed first, so going from 3 tracks to 1 leaves no track.1
        // or track.2 behind. "tracks" itself does not match the prefix and is overwritten below.
        // stringPropertyNames returns a separate set, so removing keys while iterating over it is
        // allowed.
        for (String name : props.stringPropertyNames()) {
            if (name.startsWith("track.")) {
                props.remove(name);
            }
        }
        props.setProperty("tracks", String.valueOf(tracks.size()));
        for (int i = 0; i < tracks.size(); i++) {
            props.setProperty("track." + i + ".time", String.valueOf(tracks.get(i).time));
            props.setProperty("track." + i + ".rotation", String.valueOf(tracks.get(i).rotation));
        }
        save();
    }

    /**
     * True when the video must be turned to be seen upright.
     */
    public boolean needsRotation() {
        for (VideoTrack track : getTracks()) {
            // Any rotation that is not a whole turn counts: 90 or -90 gives true, and 0 or 360
            // gives false.
            if (track.rotation % 360 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first frame, or null when the video cannot be read.
     */
    public Bitmap getPreviewBitmap() {
        if (videoFile == null) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoFile.getPath());
            // getFrameAtTime(0) picks a sync frame near time 0 and may itself return null.
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Runs after both success and failure, so the retriever opened above is freed.
            release(retriever);
        }
    }

    /**
     * @return null when no draft was saved
     */
    public PublishDraft getDraft() {
        // The title key marks that a draft exists, and saveDraft always writes it.
        if (!props.containsKey("draft.title")) {
            return null;
        }
        return new PublishDraft(props.getProperty("draft.title"), props.getProperty("draft.intro"),
                props.getProperty("draft.tag"), props.getProperty("draft.sortLabel"),
                props.getProperty("draft.gameId"), props.getProperty("draft.firstGameId"));
    }

    public void saveDraft(PublishDraft draft) {
        // A null title is stored as an empty string so that getDraft still finds the draft; the
        // other null fields are removed and come back as null.
        putText("draft.title", draft.title == null ? "" : draft.title);
        putText("draft.intro", draft.intro);
        putText("draft.tag", draft.tag);
        putText("draft.sortLabel", draft.sortLabel);
        putText("draft.gameId", draft.gameId);
        putText("draft.firstGameId", draft.firstGameId);
        save();
    }

    private void putText(String key, String value) {
        if (value == null) {
            props.remove(key);
        } else {
            props.setProperty(key, value);
        }
    }

    private int getInt(String key, int def) {
        try {
            // A missing key parses the default's text, and unparseable text such as "abc" also
            // yields def.
            return Integer.parseInt(props.getProperty(key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private void put(String key, int value) {
        props.setProperty(key, String.valueOf(value));
        // Every put writes the whole file, so a run of setters writes it once for each setter.
        save();
    }

    private synchronized void save() {
        // Recreates the folder if it has been removed, so the write below can open its file.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(new File(dir, INFO_XML))) {
            // Writes every property, replacing the previous file; if the write fails, the file on
            // disk no longer matches memory.
            props.storeToXML(out, null);
        } catch (IOException e) {
            // the values stay in memory
        }
    }

    private static File findVideo(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Takes the first .mp4 in listing order. Returns null when there is none, or when
                // listFiles gives null because the folder cannot be listed.
                if (f.isFile() && f.getName().endsWith(".mp4")) {
                    return f;
                }
            }
        }
        return null;
    }

    private static int readDuration(File video) {
        if (video == null || !video.exists()) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video.getPath());
            // The duration metadata is a millisecond string. A null value gives 0, and an
            // unparseable one throws NumberFormatException, which is a RuntimeException and is
            // caught below as 0.
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Integer.parseInt(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            // Both checked and runtime failures are ignored here; the retriever is not used again
            // either way.
            retriever.release();
        } catch (IOException | RuntimeException e) {
            // nothing more to free
        }
    }
}
