/*
 * Feeds the jasmine ViewPager. getItem builds a new page fragment for positions 0 to 3, getCount
 * reports how many titles there are, and getPageTitle gives the label for the PagerTabStrip. The
 * order of titles must match the switch cases, because the same position indexes both.
 */
package com.obmerio.horticulture.flowers;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obmerio.horticulture.flowers.Jasmine.JasmineIrrigationFragment;
import com.obmerio.horticulture.flowers.Jasmine.JasminePlantingFragment;
import com.obmerio.horticulture.flowers.Jasmine.JasmineSoilandClimate;
import com.obmerio.horticulture.flowers.Jasmine.JasmineharvestingFragment;

public class JasminePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Static fields are initialized before instance fields, so titles is already set here and
     * PAGE_COUNT is 4.
     */
    final int PAGE_COUNT = titles.length;
    public static final String[] titles = { "Harvesting", "Irrigation",
           "Planting","Soil and Climate" };

	public JasminePagerAdapter(FragmentManager fm) {
		super(fm);

	}



	@Override
	public Fragment getItem(int position) {
		System.out.println("MyAdapter=" + position);
		Fragment fragment;

		// Position 0 gives harvesting and position 3 gives soil and climate, matching titles[0]
		// and titles[3].
		switch (position) {
		case 0:
			fragment = new JasmineharvestingFragment();
			System.out.println("tag 1: " + fragment.getTag());
			break;
		case 1:
			fragment = new JasmineIrrigationFragment();
			System.out.println("tag 2: " + fragment.getTag());
			break;
		case 2:
			fragment = new JasminePlantingFragment();
			System.out.println("tag 3: " + fragment.getTag());
			break;
		case 3:
			fragment = new JasmineSoilandClimate();
			System.out.println("tag 3: " + fragment.getTag());
			break;
		default:
			fragment = null;
			break;

		}
		return fragment;
	}

	@Override
	public int getCount() {
		return PAGE_COUNT;
	}

	/**
	 * A position outside 0 to 3 throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public CharSequence getPageTitle(int position) {

		// will return appropriate text for the PagerTabStrip based on selected
		// page
		return titles[position];
	}

}
