/*
 * Type 5 page, stored under the "head" directory by getDirName, with its own header layout; it
 * runs its own injection before the base class's.
 */
package com.privetix.jallevo.presentation.fragment;

import com.privetix.jallevo.R;

/**
 * The market's page of opening packages.
 */
public class MarketHeadFragment extends MarketBaseFragment {

    @Override
    public void onInject(Object component) {
        this.component.inject(this);
        super.onInject(component);
    }

    @Override
    protected int getType() {
        return 5;
    }

    @Override
    protected int getHeaderLayout() {
        return R.layout.fragment_market_head;
    }
}
