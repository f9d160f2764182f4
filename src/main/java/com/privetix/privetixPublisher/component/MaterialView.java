/*
 * Builds, once when constructed, a scrollable text list of the uploader service's queue: one row
 * per task with the file's name and its state, or a single message when there is no service or its
 * queue is empty. The rows are a snapshot; nothing here updates them, and release() only empties
 * the inner list.
 */
package com.privetix.privetixPublisher.component;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.privetix.privetixPublisher.MaterialActivityBase;
import com.privetix.privetixPublisher.StringRes;
import com.privetix.uploadlib.UploadTask;
import com.privetix.uploadlib.UploaderService;

import java.io.File;

/**
 * The upload queue: each file with its state (uploading and its progress, failed, waiting).
 */
public class MaterialView extends ScrollView {
    private final LinearLayout list;

    public MaterialView(MaterialActivityBase activity) {
        super(activity);
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);

        // getInstance() may give null, which is treated as an empty queue rather than
        // dereferenced.
        UploaderService service = UploaderService.getInstance();
        if (service == null || service.queue.isEmpty()) {
            TextView empty = new TextView(activity);
            empty.setText(StringRes.aipaipublisher_msg_no_upload);
            list.addView(empty);
            return;
        }
        for (Object item : service.queue) {
            UploadTask task = (UploadTask) item;
            TextView row = new TextView(activity);
            String state;
            // Only the current task, and only while isWaiting() holds, shows the progress number,
            // e.g. "<running> 42%"; a failed task that is current and waiting still shows as
            // running because this test comes first.
            if (task == service.getCurrentTask() && service.isWaiting()) {
                state = activity.getString(StringRes.aipaipublisher_upload_running) + " " + service.getProgress() + "%";
            } else if (task.failed) {
                state = activity.getString(StringRes.aipaipublisher_upload_failed);
            } else {
                state = activity.getString(StringRes.aipaipublisher_upload_waiting);
            }
            row.setText(new File(task.file).getName() + "  " + state);
            list.addView(row);
        }
    }

    public void release() {
        list.removeAllViews();
    }
}
