/*
 * Supplies the four pages of the paddy ViewPager. getCount returns the length of titles, getItem
 * builds a new fragment for positions 0 to 3, and getPageTitle gives the tab strip the matching
 * title. As a state adapter, it can destroy pages that are no longer kept and call getItem again
 * when they return.
 */
package com.obmerio.horticulture.paddy;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class PaddyPagerAdapter extends FragmentStatePagerAdapter {
	public static final String[] titles = { "Green Chilly", "Tapioca", "Ridge Gourd", "Beans" };
	/**
	 * The count comes from titles, so a fifth title with no matching case would make getItem
	 * return null for position 4.
	 */
	final int PAGE_COUNT = titles.length;
	public PaddyPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		Fragment f = null;
		System.out.println("MyAdapter=" + position);
		switch (position) {
		case 0:
			f = new PaddyHarvestingFragment();
			// The new fragment is not yet added to a manager, so getTag returns null and this
			// prints "tag 1: null".
			System.out.println("tag 1: " + f.getTag());
			break;
		case 1:
			f = new PaddyIrrigationFragment();
			System.out.println("tag 2: " + f.getTag());
			break;
		case 2:
			f = new PaddyPlantingFragment();
			System.out.println("tag 3: " + f.getTag());
			break;
		case 3:
			f = new PaddySoilandClimateFragment();
			System.out.println("tag 3: " + f.getTag());
			break;
		}
		return f;
	}

	@Override
	public int getCount() {

		return PAGE_COUNT;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The pager asks only for positions from 0 to getCount minus 1, so the index stays inside
		// titles.
		return titles[position];
	}
}
