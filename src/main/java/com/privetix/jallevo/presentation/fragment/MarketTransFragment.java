/*
 * Type 4 page, stored under the "trans" directory by getDirName, with its own header layout; it
 * runs its own injection before the base class's.
 */
package com.privetix.jallevo.presentation.fragment;

import com.privetix.jallevo.R;

/**
 * The market's page of transition packages.
 */
public class MarketTransFragment extends MarketBaseFragment {

    @Override
    public void onInject(Object component) {
        this.component.inject(this);
        super.onInject(component);
    }

    @Override
    protected int getType() {
        return 4;
    }

    @Override
    protected int getHeaderLayout() {
        return R.layout.fragment_market_trans;
    }
}
