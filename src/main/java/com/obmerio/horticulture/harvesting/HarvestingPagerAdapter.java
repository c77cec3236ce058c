/*
 * Supplies the five Harvesting pages: getItem builds a new topic fragment for a position,
 * getPageTitle returns the matching entry of titles, and getCount fixes the page total at the
 * length of titles.
 */
package com.obmerio.horticulture.harvesting;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class HarvestingPagerAdapter extends FragmentStatePagerAdapter{

	/**
	 * The order must match the switch in getItem, since the same position indexes both; for
	 * example, 3 is Green House Farming.
	 */
	public static final String[] titles = { "Organic Farming",
		"Vertical Farming", "Multi-Crop Farming" ,"Green House Farming","Polytunnel / Polyhouse farming"};
	final int PAGE_COUNT = titles.length;
	public HarvestingPagerAdapter(FragmentManager fm) {
		super(fm);
	}
	
	@Override
	public Fragment getItem(int position) {
		System.out.println("MyAdapter="+position);
		Fragment fragment = null;
		// Positions outside 0 to 4 fall to default and return null; the pager only asks for
		// positions 0 to getCount() minus 1.
		switch (position) {
		case 0:
			fragment = new OrganicFarming();
			System.out.println("tag 1: " + fragment.getTag());
			break;
		case 1:
			fragment = new VerticalFarming();
			System.out.println("tag 2: " + fragment.getTag());
			break;
		case 2:
			fragment = new MultiCropFarming();
			System.out.println("tag 3: " + fragment.getTag());
			break;
		case 3:
			fragment = new GreenHouseFarming();
			System.out.println("tag 3: " + fragment.getTag());
			break;
		case 4:
			fragment = new PolyhouseFfarming();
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
