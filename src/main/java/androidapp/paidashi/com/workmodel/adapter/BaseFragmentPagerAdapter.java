/*
 * Supplies a ViewPager with a fixed list of fragments and a parallel array of tab titles, both
 * given once to the constructor and read by the same page position.
 */
package androidapp.paidashi.com.workmodel.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Stored by reference, not copied, so the caller's list size sets the page count.
     */
    private List<Fragment> fragments;
    /**
     * Must hold at least as many entries as the fragment list.
     */
    private String[] titles;

    public BaseFragmentPagerAdapter(FragmentManager fragmentManager, String[] titles, List<Fragment> fragments) {
        super(fragmentManager);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment is attached for the position yet,
     * otherwise it reuses the attached one.
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    /**
     * Position 2 yields titles[2]; an array shorter than the fragment list throws
     * ArrayIndexOutOfBoundsException here.
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }


}
