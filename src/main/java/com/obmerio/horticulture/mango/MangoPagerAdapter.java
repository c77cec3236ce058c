/*
 * Supplies the four mango pages: getItem creates a new fragment for each position, getPageTitle
 * returns titles at that position, and getCount is the length of titles.
 */
package com.obmerio.horticulture.mango;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class MangoPagerAdapter extends FragmentStatePagerAdapter{

	/**
	 * Position i here must match case i in getItem; for example, 3 is Soil and Climate and builds
	 * MangoSoilandClimateFragment.
	 */
	public static final String[] titles = { "Harvesting",
		"Irrigation", "Planting" ,"Soil and Climate"};
	final int PAGE_COUNT = titles.length;
	public MangoPagerAdapter(FragmentManager fm) {
		super(fm);
	}
	
	@Override
	public Fragment getItem(int position) {
		System.out.println("MyAdapter="+position);
		Fragment fragment = null;
		// Any position past 3 returns null; the pager requests only positions 0 to getCount()
		// minus 1.
		switch (position) {
		case 0:
			fragment = new MangoHarvestingFragment();
			System.out.println("tag 1: " + fragment.getTag());
			break;
		case 1:
			fragment = new MangoIrrigationFragment();
			System.out.println("tag 2: " + fragment.getTag());
			break;
		case 2:
			fragment = new MangoPlantingFragment();
			System.out.println("tag 3: " + fragment.getTag());
			break;
		case 3:
			fragment = new MangoSoilandClimateFragment();
			System.out.println("tag 3: " + fragment.getTag());
			break;

		default:
			break;
		}

		return fragment;
	}
	
	@Override
	public int getCount() {
		return PAGE_COUNT;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

}
