package com.privetix.paidashicore.util.work;

import android.content.Context;

import com.privetix.meditor.utils.FileUtils;
import com.privetix.paidashicore.domain.table.IWork;

import java.io.File;

/**
 * The files a work owns (its export, its covers) live in one folder per work.
 */
public class WorkFileUtils {

    public static File getWorkDir(Context context, IWork work) {
        File dir = new File(context.getFilesDir(), "works" + File.separator + work.getWorkType() + "_" + work.getWorkId());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static void deleteWorkFiles(Context context, IWork work) {
        File dir = new File(context.getFilesDir(), "works" + File.separator + work.getWorkType() + "_" + work.getWorkId());
        FileUtils.delete(dir);
    }
}
