/*
 * Fills the photo list once, right after the views are injected, and keeps the ticked photos as a
 * set of paths. The grid's adapter reads that set on every redraw, and import walks the same set
 * to make one clip per path. Order matters here: onInject runs inside super.onCreate, and
 * setContentView (through InjectingActivity) calls afterInjectView, which reads binding. So
 * binding is assigned before setContentView, and the scan and the listeners are set up in
 * afterInjectView rather than in onCreate.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.privetix.common.ui.ToastUtil;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.ActivityImportPhotoBinding;
import com.privetix.jallevo.databinding.ImportPhotoBottomViewBinding;
import com.privetix.jallevo.databinding.ItemImportPhotoBinding;
import com.privetix.jallevo.modules.material.importer.ImportManager;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Imports the phone's photos into the material library (activity_import_photo): a grid of the
 * photos found on the shared storage, tapped ones are checked, import adds each checked photo as
 * a photo clip and closes with RESULT_OK; cancel closes without importing.
 */
public class ImportPhotoActivity extends InjectingActivity {
    /**
     * Filled by component.inject(this) in onInject, which InjectingActivity calls during
     * super.onCreate; importChecked uses it for its toasts.
     */
    @QualifierPackageContext.packageContext
    @Inject
    Context packagecontext;

    private ActivityImportPhotoBinding binding;
    /**
     * Grid positions index straight into this list, so it must not be reordered while the grid
     * shows it.
     */
    final List<String> photos = new ArrayList<>();
    /**
     * A LinkedHashSet holds each path at most once and keeps tap order, which is the order
     * importChecked creates clips in.
     */
    final Set<String> checked = new LinkedHashSet<>();
    private PhotoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImportPhotoBinding.inflate(LayoutInflater.from(this));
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
        // The result is appended, not assigned, so running this twice would list every photo
        // twice.
        photos.addAll(ImportManager.scan(1, null));
        binding.noAssetTip.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
        adapter = new PhotoAdapter();
        binding.gridView.setAdapter(adapter);
        binding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Toggle: remove returns false when the path was not ticked, and only then is it
                // added, so a second tap on the same cell unticks it.
                String path = photos.get(position);
                if (!checked.remove(path)) {
                    checked.add(path);
                }
                // Redraws all cells so that getView reads the checked set again.
                adapter.notifyDataSetChanged();
            }
        });
        // The bottom bar is bound through btnImport's parent, so btnImport must sit directly
        // inside the bar's root view.
        ImportPhotoBottomViewBinding bottom = ImportPhotoBottomViewBinding.bind((View) view.findViewById(R.id.btnImport).getParent());
        bottom.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bottom.btnImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                importChecked();
            }
        });
    }

    void importChecked() {
        // With nothing ticked, only a hint is shown and the screen stays open.
        if (checked.isEmpty()) {
            ToastUtil.tip(packagecontext, R.string.import_photo_choose);
            return;
        }
        // Counts only the clips createPhotoClip reports as made; with three ticked and one
        // failing, the toast shows 2.
        int count = 0;
        for (String path : checked) {
            // sourceFrom 2: an imported photo, saved without the capture event.
            if (StoryAssetCenter.getInstance().createPhotoClip(path, 2, 0)) {
                count++;
            }
        }
        ToastUtil.tip(packagecontext, getString(R.string.import_photo_done, count));
        // RESULT_OK is set even when count is 0.
        setResult2(RESULT_OK);
        finish();
    }

    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public String getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids change whenever the list does.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the binding of a recycled row when the grid passes one in.
            ItemImportPhotoBinding item = convertView == null
                    ? ItemImportPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : ItemImportPhotoBinding.bind(convertView);
            String path = getItem(position);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes one pixel in eight each way, so a 4000x3000 photo becomes a 500x375
            // thumbnail, about 1/64 of the memory.
            options.inSampleSize = 8;
            // decodeFile returns null for a file it cannot decode, and the cell then shows no
            // image.
            Bitmap thumb = BitmapFactory.decodeFile(path, options);
            item.thumb.setImageBitmap(thumb);
            // The tick comes from the set, not from the recycled view, so reused rows show the
            // right state.
            item.checkBox.setChecked(checked.contains(path));
            return item.getRoot();
        }
    }
}
