/*
 * Builds the paddy page: a button that toggles the menu, a tabbed ViewPager whose pages come from
 * PaddyPagerAdapter, and an ad banner. onCreateView inflates the layout, wires the button and
 * pager, then posts a runnable with a 100 ms delay that finds the AdView and requests an ad.
 * onDestroy removes the runnable if it is still pending and destroys the ad view only if the
 * runnable has already found it.
 */
package com.obmerio.horticulture.paddy;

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

public class PaddyFragment extends CommonFragment {
	private Context mContext;
	private View mHorticultureView;
	private Button mBtnHorticulture;
	private AdView mPaddyAdView;
	/**
	 * A handler created with no arguments uses the looper of the thread that builds the fragment,
	 * so the ad runnable runs on that same thread.
	 */
	private Handler mHandler = new Handler();
	private ViewPager pager;
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// The ad view is looked up only when the runnable runs, so mPaddyAdView stays null
			// until then; onDestroy relies on that null check.
			mPaddyAdView = (AdView) mHorticultureView
					.findViewById(R.id.paddyAddView);
			mPaddyAdView.loadAd(new AdRequest());
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContext = getActivity();
		mHorticultureView = inflater.inflate(R.layout.paddy_fragment, null);
		setupViews(mHorticultureView);
		mHandler.postDelayed(runnable, 100);
		return mHorticultureView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// If the fragment is destroyed within the 100 ms delay, this removes the runnable before
		// it can load an ad into a discarded view.
		mHandler.removeCallbacks(runnable);
		if (mPaddyAdView != null) {
			mPaddyAdView.destroy();
		}
	}

	private void setupViews(View view) {

		mBtnHorticulture = (Button) view.findViewById(R.id.btnHorticulturePaddy);
		mBtnHorticulture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((HomeActivity) mContext).toggleMenuBar();
			}
		});
		PagerTabStrip pagerTabStrip = (PagerTabStrip) view.findViewById(R.id.pager_title_stripPaddy);
		pagerTabStrip.setDrawFullUnderline(true);
		pagerTabStrip.setTabIndicatorColor(Color.CYAN);

		pager = (ViewPager) view.findViewById(R.id.pagerMariPaddy);
		// With four pages, a limit of 3 keeps every page alive once created; from page 0, pages 1
		// to 3 all fall inside the limit.
		pager.setOffscreenPageLimit(3);
		// The pages are nested inside this fragment, so they need the child manager rather than
		// the activity's manager.
		FragmentManager fm = getChildFragmentManager();
		PaddyPagerAdapter pagerAdapter = new PaddyPagerAdapter(fm);
		pager.setAdapter(pagerAdapter);

	}
}
