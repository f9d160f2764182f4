package com.privetix.jallevo.modules.material;

import com.privetix.baselib.task.core.ProgressListener;
import com.privetix.jallevo.modules.material.importer.ImportManager;

/**
 * An import is already under way: once it ends, the scan starts.
 */
class ScanCallback implements ProgressListener {
    private final ImportActivity activity;

    ScanCallback(ImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(Object done) {
        if (ImportManager.getTotalCount() == 0) {
            ImportManager.getInstance().removeListener(this);
            activity.startScanThread();
        }
    }
}
