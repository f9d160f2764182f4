package com.privetix.jallevo.modules.material.importer;

import android.os.Environment;

import com.privetix.baselib.event.bus.SliderModel;
import com.privetix.common.data.VideoLibrary;
import com.privetix.framework.utils.TimeUtils;
import com.privetix.media.model.MediaInfo;
import com.privetix.meditor.utils.FileUtils;
import com.privetix.mediakit.FileSetup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Brings the phone's own videos and photos into the library. scan finds them; start copies the
 * chosen ones on the manager's worker, one after another: a video into a recording folder of its
 * own (registered with the library), a photo into the photo folder. Listeners hear the number
 * done after each file; the totals go back to 0 when the import ends or is cancelled.
 */
public class ImportManager extends SliderModel {
    private static final ImportManager instance = new ImportManager();
    private static final String[] VIDEO_TYPES = {".mp4", ".3gp"};
    private static final String[] PHOTO_TYPES = {".jpg", ".jpeg", ".png"};

    private static volatile int totalCount = 0;
    private static volatile int completedCount = 0;
    private static volatile boolean cancelled = false;

    public static ImportManager getInstance() {
        return instance;
    }

    /**
     * The files of the import under way; 0 when none runs.
     */
    public static int getTotalCount() {
        return totalCount;
    }

    public static int getCompletedCount() {
        return completedCount;
    }

    /**
     * Videos (type 0) or photos (type 1) in the folder, or on the shared storage when folder is
     * null, less the library's own; newest first.
     */
    public static ArrayList<String> scan(int type, String folder) {
        ArrayList<File> found = new ArrayList<File>();
        File root = folder != null ? new File(folder) : Environment.getExternalStorageDirectory();
        collect(root, type == 1 ? PHOTO_TYPES : VIDEO_TYPES, found, folder == null);
        Collections.sort(found, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        ArrayList<String> paths = new ArrayList<String>();
        for (File file : found) {
            paths.add(file.getPath());
        }
        return paths;
    }

    private static void collect(File dir, String[] types, List<File> found, boolean deep) {
        File[] files = dir.listFiles();
        if (files == null || isLibrary(dir)) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (deep && !file.getName().startsWith(".")) {
                    collect(file, types, found, true);
                }
            } else {
                String name = file.getName().toLowerCase();
                for (String type : types) {
                    if (name.endsWith(type)) {
                        found.add(file);
                        break;
                    }
                }
            }
        }
    }

    private static boolean isLibrary(File dir) {
        String path = dir.getAbsolutePath();
        return path.startsWith(FileSetup.getVideoDir().getAbsolutePath())
                || path.startsWith(FileSetup.getPhotoDir().getAbsolutePath());
    }

    /**
     * Does nothing while an import runs.
     */
    public static synchronized void start(final int type, List<String> files) {
        if (totalCount > 0 || files.isEmpty()) {
            return;
        }
        final ArrayList<String> queue = new ArrayList<String>(files);
        cancelled = false;
        completedCount = 0;
        totalCount = queue.size();
        instance.execute(new Runnable() {
            @Override
            public void run() {
                for (String path : queue) {
                    if (cancelled) {
                        break;
                    }
                    bringIn(type, new File(path));
                    completedCount++;
                    instance.notifyListeners(completedCount);
                }
                totalCount = 0;
                instance.notifyListeners(completedCount);
            }
        });
    }

    public static void cancel() {
        cancelled = true;
    }

    private static void bringIn(int type, File source) {
        String stamp = TimeUtils.getTimeString(0);
        File made = null;
        try {
            if (type == 1) {
                made = new File(FileSetup.getPhotoDir(), stamp + "_" + source.getName());
                copy(source, made);
            } else {
                File folder = new File(FileSetup.getVideoDir(), stamp);
                for (int i = 1; folder.exists(); i++) {
                    folder = new File(FileSetup.getVideoDir(), stamp + "_" + i);
                }
                made = folder;
                MediaInfo.prepareDir(folder.getPath());
                copy(source, new File(folder, "pai_" + stamp + ".mp4"));
                VideoLibrary.add(folder.getPath());
            }
        } catch (IOException e) {
            // The file is left out, with what was made for it; the import goes on with the next.
            FileUtils.delete(made);
        }
    }

    private static void copy(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
