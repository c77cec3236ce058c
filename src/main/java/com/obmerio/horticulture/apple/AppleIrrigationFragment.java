/*
 * Shows the apple irrigation page by inflating its layout without a parent. It overrides
 * CommonFragment's view, so the common progress views are not set up.
 */
package com.obmerio.horticulture.apple;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmerio.horticulture.R;
import com.obmerio.horticulture.commonclass.CommonFragment;

public class AppleIrrigationFragment extends CommonFragment {
	
	private View mIrrigationView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mIrrigationView = inflater.inflate(R.layout.apple_irrigation, null);
		return mIrrigationView;
	}
}
