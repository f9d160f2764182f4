/*
 * Lists market packages two directory levels under the market directory. It keeps the packages
 * list and the adapter's labels in step, so one row position indexes both. loadPackages rebuilds
 * both from disk: once after the views are injected, and again after each delete. confirmDelete
 * asks through the injected alertBuilder and deletes only when the user answers yes.
 */
package com.privetix.jallevo.presentation.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.privetix.common.storage.path.AppDirectory;
import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.ActivityMmcollectionBinding;
import com.privetix.meditor.utils.FileUtils;
import com.privetix.ui.alert.dialog.api.DialogAlertContract;
import com.privetix.ui.alert.dialog.api.DialogAlertListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The market packages on the phone (the directories MarketDownloadManager saves them in, by kind),
 * each as "kind/name"; tapping one asks whether to delete it.
 */
public class MMCollectionActivity extends InjectingActivity {

    private ActivityMmcollectionBinding binding;
    private ArrayAdapter<String> adapter;
    /**
     * Parallel to the adapter's rows: entry i is the directory shown in row i. When this list is
     * empty, the adapter holds one placeholder row that has no entry here.
     */
    private final List<File> packages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMmcollectionBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void onInject(Object component) {
        this.component.inject(this);
        super.onInject(component);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        // The list is taken as the root's first child, so the layout must keep the ListView in
        // that position.
        ListView list = (ListView) binding.getRoot().getChildAt(0);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The only row of an empty collection says so.
                if (position < packages.size()) {
                    confirmDelete(packages.get(position));
                }
            }
        });
        loadPackages();
    }

    void loadPackages() {
        packages.clear();
        adapter.clear();
        // The first level holds one directory per kind; listFiles returns null when the path is
        // not a directory or cannot be read, and that case is skipped.
        File[] kinds = AppDirectory._getOrMakePath("market/").listFiles();
        if (kinds != null) {
            for (File kind : kinds) {
                File[] items = kind.listFiles();
                if (items == null) {
                    continue;
                }
                for (File item : items) {
                    // Only subdirectories count as packages, so loose files such as a package's
                    // .zip are skipped; market/font/abc shows as "font/abc".
                    if (item.isDirectory()) {
                        packages.add(item);
                        adapter.add(kind.getName() + "/" + item.getName());
                    }
                }
            }
        }
        // An empty result becomes one placeholder row, with no matching entry in packages.
        if (packages.isEmpty()) {
            adapter.add(getString(R.string.market_collection_empty));
        }
    }

    void confirmDelete(final File item) {
        alertBuilder.setMessage(getString(R.string.market_collection_delete, item.getName()))
                .setButtonYES(R.string.market_delete)
                .setButtonNO(R.string.market_keep)
                .setButtonsVisible(true, true, false)
                .setListener(new DialogAlertListener() {
                    @Override
                    public void onCancel(DialogAlertContract dialog) {
                    }

                    @Override
                    public boolean onYes(DialogAlertContract dialog) {
                        // Removes the unpacked directory and then the archive of the same name
                        // beside it, e.g. abc and abc.zip; if there is no zip, delete just returns
                        // false.
                        FileUtils.deleteDir(item);
                        new File(item.getPath() + ".zip").delete();
                        // Reloads from disk instead of removing one row, which keeps packages and
                        // the adapter aligned.
                        loadPackages();
                        return true;
                    }

                    @Override
                    public boolean onNo(DialogAlertContract dialog) {
                        return true;
                    }
                })
                .build().show();
    }
}
