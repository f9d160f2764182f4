package com.privetix.framework.ui.viewpager;

import androidx.viewpager.widget.PagerAdapter;

/**
 * The base of the pager adapters that ViewPager shows.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
}
