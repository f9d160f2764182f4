/*
 * Type 1 page, stored under the "filter" directory by getDirName, with its own header layout; it
 * runs its own injection before the base class's.
 */
package com.privetix.jallevo.presentation.fragment;

import com.privetix.jallevo.R;

/**
 * The market's page of filter packages.
 */
public class MarketFilterFragment extends MarketBaseFragment {

    @Override
    public void onInject(Object component) {
        this.component.inject(this);
        super.onInject(component);
    }

    @Override
    protected int getType() {
        return 1;
    }

    @Override
    protected int getHeaderLayout() {
        return R.layout.fragment_market_filter;
    }
}
