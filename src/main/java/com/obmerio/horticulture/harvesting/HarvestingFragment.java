/*
 * Hosts the Harvesting screen: a ViewPager with a tab strip over the five pages of
 * HarvestingPagerAdapter, a button that toggles the host activity's menu bar, and a banner ad.
 * onCreateView inflates and wires the views, then posts the ad load. onDestroy cancels that post
 * and destroys the ad view if it was created.
 */
package com.obmerio.horticulture.harvesting;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.obmerio.horticulture.HomeActivity;
import com.obmerio.horticulture.R;
import com.obmerio.horticulture.commonclass.CommonFragment;

public class HarvestingFragment extends CommonFragment{

	private Button mBtnHorticulture;
	private View mHorticultureView;
	private ViewPager pager;
	private Context mContext;
	private AdView mHarvestingAdView;

	private Handler mHandler = new Handler();
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// The field is set only here, so mHarvestingAdView is still null in onDestroy if this
			// load never ran.
			mHarvestingAdView = (AdView)mHorticultureView.findViewById(R.id.harvestingAddView);
			mHarvestingAdView.loadAd(new AdRequest());
		}
	};
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContext = getActivity();
		mHorticultureView = inflater.inflate(R.layout.harvesting_fragment, null);
		setupViews(mHorticultureView);
		// Defers the ad load by 100 ms so the view is returned and attached first.
		mHandler.postDelayed(runnable, 100);
		return mHorticultureView;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels a load that is still pending, so run does not touch the view of a destroyed
		// fragment.
		mHandler.removeCallbacks(runnable);
		if(mHarvestingAdView != null){
			mHarvestingAdView.destroy();
		}
	}

	private void setupViews(View view){
		mBtnHorticulture = (Button)view.findViewById(R.id.btnHarvestingPaddy);

		// The click casts the host to HomeActivity, so any other host activity throws
		// ClassCastException when the button is pressed.
		mBtnHorticulture.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((HomeActivity)mContext).toggleMenuBar();
			}
		});
		PagerTabStrip pagerTabStrip = (PagerTabStrip) view.findViewById(R.id.pager_title_stripHarvesting);
		pagerTabStrip.setDrawFullUnderline(true);
		pagerTabStrip.setTabIndicatorColor(Color.CYAN);


		// Locate the ViewPager
		pager = (ViewPager) view.findViewById(R.id.pagerHarvesting);
		// Keeps three pages on each side of the current one; from the middle page, all five pages
		// stay alive.
		pager.setOffscreenPageLimit(3);

		// Pages are added to this fragment's child manager, so they go with this fragment's pager.
		FragmentManager fm = getChildFragmentManager();
		// Create the Adapter
		HarvestingPagerAdapter pagerAdapter = new HarvestingPagerAdapter(fm);

		// Binds the Adapter to the ViewPager
		pager.setAdapter(pagerAdapter);
	}
}
