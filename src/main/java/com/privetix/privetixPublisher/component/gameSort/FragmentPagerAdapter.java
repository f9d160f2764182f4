/*
 * Supplies a pager with pages from a list of fragments that the caller passes in. The page count
 * is the list size, and each page is the element at that position, cast to Fragment.
 */
package com.privetix.privetixPublisher.component.gameSort;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
	private ArrayList fragments;

	public FragmentPagerAdapter(FragmentManager fm, ArrayList fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int pos) {
		return (Fragment)fragments.get(pos);
	}
	
	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

}
