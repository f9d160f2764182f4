/*
 * Shared machinery for the market pages. Subclasses supply a type and a header layout; the base
 * puts that header above a three-column grid, fetches the list for the type and keeps one
 * MarketEntity per package id. An entity's state drives its cell: 1 downloading, 2 on disk, 3
 * failed, and 0 or any other value not downloaded. getEntity promotes an entity to 2 when its save
 * file exists, and download starts the manager only from other states. The manager's callbacks
 * find the entity by download id, set its state and redraw the whole grid.
 */
package com.privetix.jallevo.presentation.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.privetix.base.core.http.JsonResponseHandler;
import com.privetix.base.net.http.ParamHolder;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.common.ui.ToastUtil;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.beans.market.Package;
import com.privetix.jallevo.databinding.FragmentMarketBaseBinding;
import com.privetix.jallevo.databinding.ItemMarketMaterialBinding;
import com.privetix.jallevo.domain.entity.MarketEntity;
import com.privetix.jallevo.download.MarketDownloadManager;
import com.privetix.jallevo.presentation.activity.MMDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * A page of the material market: the packages of one kind (getType, 0 for every kind) as the
 * server lists them ({"packages":[...]}), each with its thumbnail, its name and the state of its
 * download. Tapping a package that is not on the phone downloads it through the page's
 * MarketDownloadManager; tapping its thumbnail opens its detail (MMDetailActivity). The page's own
 * header (getHeaderLayout) sits above the list; pulling the list down loads it again.
 */
public abstract class MarketBaseFragment extends InjectingFragment
        implements MarketDownloadManager.DownloadListener {

    /**
     * Queried with one "type" parameter by loadPackages; Gson reads the reply's "packages" array.
     */
    public static final String URL = "http://api.example/mobile/material/market";

    /**
     * The directory of each kind of package, by its type.
     */
    static final String[] DIR_NAMES = {"all", "filter", "text", "pic", "trans", "head"};

    @Inject
    @QualifierPackageContext.packageContext
    Context packageContext;

    @Inject
    HttpRequestClient mRequestClient;

    @Inject
    RequestParamsFactory requestParamsFactory;

    protected FragmentMarketBaseBinding binding;
    protected View header;
    /**
     * Shared with subclasses and indexed by adapter position; a successful load replaces it
     * wholesale, in the server's order.
     */
    protected final List<Package> packages = new ArrayList<>();
    /**
     * Created with the fragment; it reports back here once onInjectView sets this fragment as its
     * listener.
     */
    protected final MarketDownloadManager downloadManager = new MarketDownloadManager();
    /**
     * Keyed by package id and never cleared by a reload, so a package keeps its download state
     * across refreshes.
     */
    private final Map<String, MarketEntity> entities = new HashMap<>();
    private PackageAdapter adapter;

    /**
     * The kind of package the page lists, 0 for every kind.
     */
    protected abstract int getType();

    /**
     * onCreateView inflates this layout into flBase; MarketAllFragment binds it as its header.
     */
    protected abstract int getHeaderLayout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMarketBaseBinding.inflate(inflater, container, false);
        // Inflating with flBase as parent but without attaching gives the header flBase's layout
        // params; addView then attaches it once.
        header = inflater.inflate(getHeaderLayout(), binding.flBase, false);
        binding.flBase.addView(header);
        return binding.getRoot();
    }

    @Override
    public void onInjectView(View view) {
        super.onInjectView(view);
        downloadManager.setDownloadListener(this);
        adapter = new PackageAdapter();
        binding.rvPackage.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.rvPackage.setAdapter(adapter);
        binding.srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPackages();
            }
        });
        // First load as soon as the views exist; the refresh listener above reloads later.
        loadPackages();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A package may have been downloaded from its detail meanwhile.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops this fragment as the manager's listener once it is destroyed.
        downloadManager.setDownloadListener(null);
    }

    public void loadPackages() {
        ParamHolder params = requestParamsFactory.create();
        // The subclass's value, e.g. 3 on the sticker page and 0 on the all page.
        params.put("type", getType());
        mRequestClient.get(URL, params, new JsonResponseHandler() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                // The reply can arrive after the fragment has left its activity; the binding is
                // then left untouched.
                if (!isAdded()) {
                    return;
                }
                binding.srlRefresh.setRefreshing(false);
                JSONArray list = jsonObject.optJSONArray("packages");
                // Cleared before the null check, so a reply without a "packages" array empties the
                // page and shows the no-data tip.
                packages.clear();
                if (list != null) {
                    // Gson maps each array element to a Package through the TypeToken's
                    // List<Package> type.
                    List<Package> received = new Gson().fromJson(list.toString(),
                            new TypeToken<List<Package>>() { }.getType());
                    packages.addAll(received);
                }
                binding.tvNoDataTip.setVisibility(packages.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
                // The subclass hook runs last, after the adapter has been told of the new list.
                onPackagesLoaded();
            }

            @Override
            protected void onFail(Throwable error, String statusCode, String errorMsg) {
                if (!isAdded()) {
                    return;
                }
                binding.srlRefresh.setRefreshing(false);
                // A failed load keeps whatever list was shown; the tip appears only if that list
                // is empty.
                binding.tvNoDataTip.setVisibility(packages.isEmpty() ? View.VISIBLE : View.GONE);
                ToastUtil.error(getActivity(), R.string.network_unavailiable);
            }
        });
    }

    /**
     * Called once a list has arrived and is shown.
     */
    protected void onPackagesLoaded() {
    }

    /**
     * The address a thumbnail is loaded from (the server's setting stands in for its host), or
     * null when the server named none.
     */
    public static String getImageUrl(String url) {
        return url == null ? null : HttpRequestClient.redirect(url);
    }

    public static String getDirName(int type) {
        // Types 1 to 5 pick their own directory; 0, negatives and anything from 6 up fall back to
        // "all". For example, 4 gives "trans" and 9 gives "all".
        return type > 0 && type < DIR_NAMES.length ? DIR_NAMES[type] : DIR_NAMES[0];
    }

    /**
     * The download of a package, made on first use: state 2 when the package is on the phone.
     */
    public MarketEntity getEntity(Package item) {
        // Built lazily on first lookup from the package's type directory, id and archive URL, then
        // reused for every later lookup.
        MarketEntity entity = entities.get(item.getPackageId());
        if (entity == null) {
            entity = new MarketEntity(getDirName(item.getType()), item.getPackageId(), item.getArchiveUrl());
            entities.put(item.getPackageId(), entity);
        }
        // The disk check runs on each call, so a file saved elsewhere shows as done; an entity in
        // state 1 keeps its state while its download runs.
        if (entity.state != 1 && new File(downloadManager.getMarketSavePath(entity)).exists()) {
            entity.state = 2;
        }
        return entity;
    }

    /**
     * Downloads the package unless it is on the phone or on its way.
     */
    public void download(Package item) {
        MarketEntity entity = getEntity(item);
        // States 0 and 3 fall through, so tapping a package that failed starts it again.
        if (entity.state == 1 || entity.state == 2) {
            return;
        }
        downloadManager.download(entity);
        adapter.notifyDataSetChanged();
    }

    /**
     * Linear scan over all entities; it returns null for an id none of them carries, and the
     * callbacks below then only redraw.
     */
    private MarketEntity findEntity(int downloadId) {
        for (MarketEntity entity : entities.values()) {
            if (entity.downloadId == downloadId) {
                return entity;
            }
        }
        return null;
    }

    @Override
    public void onDownloadCancel(int downloadId) {
        MarketEntity entity = findEntity(downloadId);
        if (entity != null) {
            // Back to 0, so the cell shows the not-downloaded label and a tap starts the download
            // again.
            entity.state = 0;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloadComplete(int downloadId) {
        MarketEntity entity = findEntity(downloadId);
        if (entity != null) {
            entity.state = 2;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloadFailed(int downloadId, int errorCode, String errorMessage) {
        MarketEntity entity = findEntity(downloadId);
        if (entity != null) {
            entity.state = 3;
        }
        adapter.notifyDataSetChanged();
        // The toast appears even when no entity matches the id.
        ToastUtil.error(getActivity(), R.string.market_download_failed);
    }

    @Override
    public void onProgress(int downloadId, long total, long downloaded, int progress) {
        // Each progress tick rebinds every cell; the progress numbers themselves are not used
        // here.
        adapter.notifyDataSetChanged();
    }

    class PackageAdapter extends RecyclerView.Adapter<PackageHolder> {

        @Override
        public PackageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PackageHolder(ItemMarketMaterialBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(PackageHolder holder, int position) {
            // Final because the click listeners below capture it; the listeners are set anew on
            // each bind, so a recycled cell never keeps an earlier package's handlers.
            final Package item = packages.get(position);
            // Going through getEntity means binding a cell also checks the disk for this package.
            MarketEntity entity = getEntity(item);
            holder.binding.tvMkMaterialName.setText(item.getName());
            holder.binding.ivUse.setVisibility(entity.state == 2 ? View.VISIBLE : View.GONE);
            holder.binding.tvLoading.setText(getStateText(entity.state));
            ImageLoader.getInstance().displayImage(getImageUrl(item.getThumbnail()), holder.binding.thumb);
            holder.binding.thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing the package as an extra needs Package to match one of
                    // Intent.putExtra's overloads, such as Serializable or Parcelable.
                    Intent intent = new Intent(getActivity(), MMDetailActivity.class);
                    intent.putExtra(MMDetailActivity.EXTRA_PACKAGE, item);
                    startActivity(intent);
                }
            });
            holder.binding.flContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the rest of the cell downloads the package; download ignores it when
                    // it is present or in progress.
                    download(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return packages.size();
        }
    }

    /**
     * Maps a state to its label resource; 0 and any unknown value share the "none" label.
     */
    int getStateText(int state) {
        switch (state) {
            case 1:
                return R.string.market_state_loading;
            case 2:
                return R.string.market_state_done;
            case 3:
                return R.string.market_state_failed;
            default:
                return R.string.market_state_none;
        }
    }

    /**
     * Keeps the item binding so onBindViewHolder reaches the cell's views directly.
     */
    static class PackageHolder extends RecyclerView.ViewHolder {
        final ItemMarketMaterialBinding binding;

        PackageHolder(ItemMarketMaterialBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
