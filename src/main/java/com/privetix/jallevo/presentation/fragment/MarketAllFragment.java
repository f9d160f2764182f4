/*
 * Type 0 page that adds a header count of listed packages and of those already on disk. showCount
 * recomputes it after each load, after each completed download, and on resume when the list is not
 * empty. The header button hands every listed package to download.
 */
package com.privetix.jallevo.presentation.fragment;

import android.view.View;

import com.privetix.jallevo.R;
import com.privetix.jallevo.application.beans.market.Package;
import com.privetix.jallevo.databinding.FragmentMarketAllBinding;

/**
 * The market's page of every package, whatever its kind: its header counts the packages and those
 * on the phone, and downloads every package that is not.
 */
public class MarketAllFragment extends MarketBaseFragment {

    private FragmentMarketAllBinding headerBinding;

    @Override
    public void onInject(Object component) {
        this.component.inject(this);
        super.onInject(component);
    }

    @Override
    protected int getType() {
        return 0;
    }

    @Override
    protected int getHeaderLayout() {
        return R.layout.fragment_market_all;
    }

    @Override
    public void onInjectView(View view) {
        // Bound before super.onInjectView starts the first load, because that load's callback
        // reaches showCount, which writes to this binding.
        headerBinding = FragmentMarketAllBinding.bind(header);
        headerBinding.btnDownloadAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // download skips packages in state 1 or 2, so pressing the button again starts
                // nothing new for them.
                for (Package item : packages) {
                    download(item);
                }
            }
        });
        super.onInjectView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A package may have been downloaded from its detail meanwhile.
        if (!packages.isEmpty()) {
            showCount();
        }
    }

    @Override
    protected void onPackagesLoaded() {
        showCount();
    }

    @Override
    public void onDownloadComplete(int downloadId) {
        super.onDownloadComplete(downloadId);
        // Runs after the base has set the entity to state 2, so the finished package is counted.
        showCount();
    }

    private void showCount() {
        int done = 0;
        for (Package item : packages) {
            // getEntity also checks the disk, so a package saved from its detail page counts too,
            // e.g. 12 listed with 3 files present shows 12 and 3.
            if (getEntity(item).state == 2) {
                done++;
            }
        }
        headerBinding.tvPackageMess.setText(getString(R.string.market_all_count, packages.size(), done));
    }
}
