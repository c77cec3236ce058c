/*
 * Builds the marigold screen. It inflates marigold_fragment, sets a button to toggle the host
 * activity's menu bar, and attaches MarigoldPageradapter's four pages to a ViewPager with a tab
 * strip. The ad banner is not loaded at once: a runnable posted 100 ms after view creation finds
 * it in the inflated layout and requests an ad. onDestroy removes any pending run of that runnable
 * and releases the ad.
 */
package com.obmerio.horticulture.flowers;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.obmerio.horticulture.HomeActivity;
import com.obmerio.horticulture.R;
import com.obmerio.horticulture.commonclass.CommonFragment;

public class MarigoldFragment extends CommonFragment {
	private View mHorticultureView;
	private Context mContext;
	private Button mBtnHorticulture;
	/**
	 * The no-argument Handler posts to the looper of the thread that creates this fragment.
	 */
	private Handler mHandler = new Handler();
	private AdView mMarigoldAdView;
	private ViewPager pager;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mContext = getActivity();
		mHorticultureView = inflater.inflate(R.layout.marigold_fragment, null);
		setupViews(mHorticultureView);
		// mHorticultureView is assigned above before posting, because the runnable searches it for
		// the ad view.
		mHandler.postDelayed(runnable, 100);
		return mHorticultureView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removing the callback first stops a pending run from touching the view after
		// destruction.
		mHandler.removeCallbacks(runnable);
		// mMarigoldAdView stays null until the delayed runnable has run, so a fragment destroyed
		// within 100 ms has no ad to destroy.
		if (mMarigoldAdView != null) {
			mMarigoldAdView.destroy();
		}
	}

	private void setupViews(View view) {
		mBtnHorticulture = (Button) view.findViewById(R.id.btnHorticultureMariGold);
		// The click casts mContext, set in onCreateView, to HomeActivity, so the host must be that
		// activity.
		mBtnHorticulture.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				((HomeActivity) mContext).toggleMenuBar();
			}
		});
		 PagerTabStrip pagerTabStrip = (PagerTabStrip) view.findViewById(R.id.pager_title_stripMariGold);
	        pagerTabStrip.setDrawFullUnderline(true);
	        pagerTabStrip.setTabIndicatorColor(Color.CYAN);
	        
	       pager = (ViewPager) view.findViewById(R.id.pagerMariGold);
	        // With four pages and a limit of 3 on each side, all pages stay alive once created,
	        // whichever page is shown.
	        pager.setOffscreenPageLimit(3);
	        
	        // The child manager scopes the page fragments to this fragment's lifecycle.
	        FragmentManager fm = getChildFragmentManager();
			
	        MarigoldPageradapter pagerAdapter = new MarigoldPageradapter(fm);
	        pager.setAdapter(pagerAdapter);

	
	}

	private Runnable runnable = new Runnable() {

		public void run() {

			mMarigoldAdView = (AdView) mHorticultureView
					.findViewById(R.id.marrieGlodAddView);
			mMarigoldAdView.loadAd(new AdRequest());
		}
	};

}
