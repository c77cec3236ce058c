/*
 * Maps the four apple tabs to their page fragments, creating a new fragment for each requested
 * position. The titles array supplies both the tab labels and the page count. As a
 * FragmentStatePagerAdapter, it may drop pages and call getItem again for the same position.
 */
package com.obmerio.horticulture.apple;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class ApplePagerAdapter extends FragmentStatePagerAdapter
{

	// our tab title
	public static final String[] titles ={"Harvesting","Irrigation",
		"Planting","Soil and Climate"};

	// number of pages
	final int PAGE_COUNT = titles.length;

	public ApplePagerAdapter(FragmentManager fm){
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		System.out.println("MyAdapter=" + position);

		Fragment fragment=null;
		switch (position) 
		{
		case 0:
			fragment=new AppleHarvestingFragment();
			System.out.println("tag 1: "+fragment.getTag());
			break;
		case 1:
			fragment=new AppleIrrigationFragment();
			System.out.println("tag 2: "+fragment.getTag());
			break;
		case 2	:
			fragment=new ApplePlantingFragment();
			System.out.println("tag 3: "+fragment.getTag());
			break;
		case 3	:
			fragment=new AppleSoilandClimateFragment();
			System.out.println("tag 3: "+fragment.getTag());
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
