/*
 * Shows one market package handed over in the intent, fetches its fuller detail from the server
 * and lets the user download its archive. onCreate builds a MarketEntity from the package's type,
 * id and archive URL. afterInjectView wires the thumbnail grid, marks the entity done when its
 * save path already exists on disk, then renders and requests the detail. showPackage is the one
 * render step: the download click, the network callback and each download callback change item or
 * entity.state and then call it. The button label and the thumbnail grid are redrawn from that
 * shared state each time.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.privetix.base.core.http.JsonResponseHandler;
import com.privetix.base.net.http.ParamHolder;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.common.ui.ToastUtil;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.beans.market.Material;
import com.privetix.jallevo.application.beans.market.Package;
import com.privetix.jallevo.databinding.ActivityMmdetailBinding;
import com.privetix.jallevo.domain.entity.MarketEntity;
import com.privetix.jallevo.download.MarketDownloadManager;
import com.privetix.jallevo.presentation.fragment.MarketBaseFragment;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The detail of a market package (the extra "package"): its name, its description and the
 * thumbnails of its materials, which the server gives ({"package":{...}}), and its download.
 */
public class MMDetailActivity extends InjectingActivity implements MarketDownloadManager.DownloadListener {

    public static final String EXTRA_PACKAGE = "package";
    public static final String URL = "http://api.example/mobile/material/market/detail";

    @Inject
    @QualifierPackageContext.packageContext
    Context packageContext;

    @Inject
    HttpRequestClient httpClient;

    @Inject
    RequestParamsFactory requestParamsFactory;

    private ActivityMmdetailBinding binding;
    private Package item;
    private MarketEntity entity;
    private final MarketDownloadManager downloadManager = new MarketDownloadManager();
    private final List<Material> materials = new ArrayList<>();
    private MaterialAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must put a Package under EXTRA_PACKAGE. Without it, item is null and the next
        // statement throws.
        item = getIntent().getParcelableExtra(EXTRA_PACKAGE);
        // The entity bundles the type's directory name, the package id and the archive URL. The
        // download manager uses it both to download and to compute the save path checked in
        // afterInjectView.
        entity = new MarketEntity(MarketBaseFragment.getDirName(item.getType()), item.getPackageId(),
                item.getArchiveUrl());
        binding = ActivityMmdetailBinding.inflate(LayoutInflater.from(this));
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
        adapter = new MaterialAdapter();
        // Four columns, matching the cell size of a quarter of the screen width that
        // MaterialAdapter gives each thumbnail.
        binding.rvMmdThumb.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rvMmdThumb.setAdapter(adapter);
        // The listener is registered before any download can start, so every download callback
        // reaches this activity.
        downloadManager.setDownloadListener(this);
        // An archive file already on disk counts as downloaded. State 2 makes the button read
        // "done" and makes later clicks do nothing.
        if (new File(downloadManager.getMarketSavePath(entity)).exists()) {
            entity.state = 2;
        }
        binding.tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 1 (loading) and state 2 (done) ignore taps. State 0 and state 3 (failed)
                // start a download, so a failed download can be retried from the same button.
                if (entity.state != 1 && entity.state != 2) {
                    downloadManager.download(entity);
                    showPackage();
                }
            }
        });
        showPackage();
        loadDetail();
    }

    void loadDetail() {
        ParamHolder params = requestParamsFactory.create();
        params.put("packageId", item.getPackageId());
        // An asynchronous GET keyed by packageId. Both callbacks run later, after the intent data
        // has already been shown once.
        httpClient.get(URL, params, new JsonResponseHandler() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                JSONObject detail = jsonObject.optJSONObject("package");
                if (detail != null) {
                    // Gson reuses the Package mapping for the inner object. Only the material list
                    // and the description are copied over, so the name, type and archive URL stay
                    // as the intent gave them.
                    Package received = new Gson().fromJson(detail.toString(), Package.class);
                    // The list is replaced even when the response has none, in which case
                    // showPackage shows an empty grid.
                    item.setMaterialList(received.getMaterialList());
                    // A missing description in the response keeps the one that came with the
                    // intent.
                    if (received.getDescription() != null) {
                        item.setDescription(received.getDescription());
                    }
                }
                // This runs even when "package" is absent, so the screen is redrawn from unchanged
                // data.
                showPackage();
            }

            @Override
            protected void onFail(Throwable error, String statusCode, String errorMsg) {
                // On failure the screen keeps what the intent supplied; only a toast tells the
                // user.
                ToastUtil.error(MMDetailActivity.this, R.string.network_unavailiable);
            }
        });
    }

    void showPackage() {
        binding.tvMmdName.setText(item.getName());
        binding.tvMmdExplan.setText(item.getDescription());
        switch (entity.state) {
            case 1:
                binding.tvDownload.setText(R.string.market_state_loading);
                break;
            case 2:
                binding.tvDownload.setText(R.string.market_state_done);
                break;
            case 3:
                binding.tvDownload.setText(R.string.market_state_failed);
                break;
            default:
                binding.tvDownload.setText(R.string.market_state_none);
        }
        // materials is the list the adapter reads, so it is cleared and refilled in place. A null
        // material list leaves the grid empty.
        materials.clear();
        if (item.getMaterialList() != null) {
            materials.addAll(item.getMaterialList());
        }
        // The adapter must already exist here, which is why afterInjectView creates it before its
        // first showPackage call.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloadCancel(int downloadId) {
        entity.state = 0;
        showPackage();
    }

    @Override
    public void onDownloadComplete(int downloadId) {
        entity.state = 2;
        showPackage();
    }

    @Override
    public void onDownloadFailed(int downloadId, int errorCode, String errorMessage) {
        entity.state = 3;
        showPackage();
        ToastUtil.error(this, R.string.market_download_failed);
    }

    /**
     * Progress is ignored; the label stays at "loading" until a cancel, complete or failed
     * callback changes the state.
     */
    @Override
    public void onProgress(int downloadId, long total, long downloaded, int progress) {
    }

    class MaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // Square cells a quarter of the screen wide, for example 1080 px / 4 = 270 px per
            // side.
            int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
            image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around the
            // bare ImageView.
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Material material = materials.get(position);
            holder.itemView.setContentDescription(material.getName());
            // The thumbnail path is turned into a URL by MarketBaseFragment.getImageUrl, and
            // ImageLoader fills the reused ImageView.
            ImageLoader.getInstance().displayImage(MarketBaseFragment.getImageUrl(material.getThumbnail()),
                    (ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return materials.size();
        }
    }
}
