/*
 * Hosts the mango screen: a ViewPager with a tab strip over the four pages of MangoPagerAdapter,
 * and a button that toggles the host activity's menu bar. It also loads a banner ad 100 ms after
 * the view is built. onDestroy cancels that pending load and destroys the ad view if one was
 * created.
 */
package com.obmerio.horticulture.mango;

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

public class MangoFragment extends CommonFragment{

	private Button mBtnHorticulture;
	private View mHorticultureView;
	private ViewPager pager;
	private Context mContext;
	private AdView mMangoAdView;

	private Handler mHandler = new Handler();
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// mMangoAdView is set only here, so it is still null in onDestroy if the load never
			// ran.
			mMangoAdView = (AdView)mHorticultureView.findViewById(R.id.mangoAddView);
			mMangoAdView.loadAd(new AdRequest());
		}
	};
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContext = getActivity();
		mHorticultureView = inflater.inflate(R.layout.mango_fragment, null);
		setupViews(mHorticultureView);
		mHandler.postDelayed(runnable, 100);
		return mHorticultureView;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		mHandler.removeCallbacks(runnable);
		if(mMangoAdView != null){
			mMangoAdView.destroy();
		}
	}

	private void setupViews(View view){
		mBtnHorticulture = (Button)view.findViewById(R.id.btnMangoHorticulture);

		// The click casts the host activity to HomeActivity, so any other host throws
		// ClassCastException.
		mBtnHorticulture.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((HomeActivity)mContext).toggleMenuBar();
			}
		});
		PagerTabStrip pagerTabStrip = (PagerTabStrip) view.findViewById(R.id.pager_title_stripMango);
		pagerTabStrip.setDrawFullUnderline(true);
		pagerTabStrip.setTabIndicatorColor(Color.CYAN);


		// Locate the ViewPager
		pager = (ViewPager) view.findViewById(R.id.pagerMango);
		// With four pages, a limit of three keeps every page alive at once.
		pager.setOffscreenPageLimit(3);

		// Uses the child manager, so the pages belong to this fragment rather than to the
		// activity.
		FragmentManager fm = getChildFragmentManager();
		// Create the Adapter
		MangoPagerAdapter pagerAdapter = new MangoPagerAdapter(fm);

		// Binds the Adapter to the ViewPager
		pager.setAdapter(pagerAdapter);
	}
}
