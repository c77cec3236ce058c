/*
 * Hosts the apple section: a tabbed ViewPager over four topic pages, a button that asks the
 * HomeActivity host to toggle its menu, and a banner ad. The ad load is posted on a Handler with a
 * 100 ms delay after the view is built. onDestroy removes that pending load and destroys the ad
 * view if the load already ran.
 */
package com.obmerio.horticulture.apple;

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

/**
 * The host activity must be a HomeActivity: the menu button casts to it.
 */
public class AppleFragment extends CommonFragment
{
	
	private Button mBtnHorticulture;
	private View mHorticultureView;
	private Context mContext;
	private AdView mAppleAdView;
	/**
	 * Posting the ad load through this handler defers it until after onCreateView has returned the
	 * view.
	 */
	private Handler mHandler = new Handler();
	private ViewPager pager;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContext=getActivity();
		// super is not called, so the CommonFragment fields such as mCommonProgress are never set
		// in this fragment.
		mHorticultureView = inflater.inflate(R.layout.horticulture_fragment, null);
		setupViews(mHorticultureView);
		
		mHandler.postDelayed(runnable, 100);
		return mHorticultureView;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		mHandler.removeCallbacks(runnable);
		if(mAppleAdView!=null){
			mAppleAdView.destroy();
		}
	}

	private void setupViews(View view) {
		mBtnHorticulture=(Button) view.findViewById(R.id.btnHorticulture);
		mBtnHorticulture.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				((HomeActivity)mContext).toggleMenuBar();
			}
		});

		PagerTabStrip pagerTabStrip=(PagerTabStrip) view.findViewById(R.id.pager_title_strip);
		pagerTabStrip.setDrawFullUnderline(true);
		pagerTabStrip.setTabIndicatorColor(Color.CYAN);
		pager = (ViewPager)view.findViewById(R.id.pager);
		// With four tabs, every other page is within three of the current one, so once created,
		// all four pages are kept.
		pager.setOffscreenPageLimit(3);
		// Create the adapter for our ViewPager object
		FragmentManager fm = getChildFragmentManager();
		ApplePagerAdapter pagerAdapter = new ApplePagerAdapter(fm);
		pager.setAdapter(pagerAdapter);

	}

	private Runnable runnable=new Runnable() {

		@Override
		public void run() {

			// The ad view is only looked up when the delayed task runs, so mAppleAdView stays null
			// before then; this is why onDestroy checks for null.
			mAppleAdView=(AdView) mHorticultureView.findViewById(R.id.appleAddView);
			mAppleAdView.loadAd(new AdRequest());
		}
	};
}
