/*
 * Hosts six market pages in a ViewPager with a hand-built row of tab labels above it. TITLES,
 * pages and tabs are parallel arrays indexed by page position. A tab click moves the pager to that
 * index, and the pager's page-change callback recolours the tabs through selectTab, so both paths
 * end in the same highlight. The pager adapter adds each page fragment to the FragmentManager the
 * first time the pager asks for it and never removes it.
 */
package com.privetix.jallevo.presentation.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.ActivityMarketBinding;
import com.privetix.jallevo.presentation.fragment.MarketAllFragment;
import com.privetix.jallevo.presentation.fragment.MarketFilterFragment;
import com.privetix.jallevo.presentation.fragment.MarketHeadFragment;
import com.privetix.jallevo.presentation.fragment.MarketPicFragment;
import com.privetix.jallevo.presentation.fragment.MarketTextFragment;
import com.privetix.jallevo.presentation.fragment.MarketTransFragment;

/**
 * The material market: a page per kind of package (all, filters, subtitles, stickers,
 * transitions, openings) in a pager, with a row of tabs above that shows and turns to them.
 */
public class MarketActivity extends InjectingActivity {

    /**
     * The order must match pages, because position i takes both its title and its fragment from
     * index i.
     */
    private static final int[] TITLES = {R.string.market_tab_all, R.string.market_tab_filter,
            R.string.market_tab_text, R.string.market_tab_pic, R.string.market_tab_trans,
            R.string.market_tab_head};

    private ActivityMarketBinding binding;
    /**
     * The fragments are created once per activity instance and reused for the pager's whole life.
     */
    final Fragment[] pages = {new MarketAllFragment(), new MarketFilterFragment(),
            new MarketTextFragment(), new MarketPicFragment(), new MarketTransFragment(),
            new MarketHeadFragment()};
    /**
     * Filled in afterInjectView; selectTab expects every slot to be set.
     */
    private final TextView[] tabs = new TextView[TITLES.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMarketBinding.inflate(LayoutInflater.from(this));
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
        LinearLayout tabRow = new LinearLayout(this);
        for (int i = 0; i < TITLES.length; i++) {
            final int index = i;
            tabs[i] = new TextView(this);
            tabs[i].setText(TITLES[i]);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setPadding(0, 24, 0, 24);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.vpMarket.setCurrentItem(index);
                }
            });
            // A width of 0 with weight 1 splits the row evenly among the six tabs.
            tabRow.addView(tabs[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        binding.miMarket.addView(tabRow);
        binding.vpMarket.setAdapter(new PageAdapter());
        binding.vpMarket.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The page-change listener is attached after the adapter, so the starting page 0 is
        // highlighted here directly.
        selectTab(0);
    }

    void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // The tab at position gets the selected colour and all others the normal text colour.
            tabs[i].setTextColor(getResources().getColor(
                    i == position ? R.color.market_tab_selected : R.color.market_tab_text));
        }
    }

    /**
     * Puts each page's fragment into the pager when the pager asks for it, and keeps it there
     * (hidden from sight by the pager) once made.
     */
    class PageAdapter extends PagerAdapter {
        /**
         * One transaction collects every add made during a single pager update. It is opened
         * lazily in instantiateItem and committed and cleared in finishUpdate.
         */
        private FragmentTransaction transaction;

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(TITLES[position]);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment page = pages[position];
            // A fragment already added is returned as is, so a page the pager asks for again is
            // not added twice.
            if (!page.isAdded()) {
                if (transaction == null) {
                    transaction = getFragmentManager().beginTransaction();
                }
                // The fragment is added into the pager itself, using the container's id.
                transaction.add(container.getId(), page);
            }
            return page;
        }

        /**
         * Left empty, so fragments stay added, and instantiateItem later returns the existing one.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            if (transaction != null) {
                // The synchronous commit makes the fragment views exist before the pager calls
                // isViewFromObject. The state-loss variant lets the commit go through even after
                // the activity state has been saved.
                transaction.commitNowAllowingStateLoss();
                transaction = null;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pairs a pager child with its page by comparing it with the fragment's root view.
            return ((Fragment) object).getView() == view;
        }
    }
}
