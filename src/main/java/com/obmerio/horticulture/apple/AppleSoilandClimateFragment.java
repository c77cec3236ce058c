/*
 * Shows the apple soil and climate page by inflating its layout without a parent. It overrides
 * CommonFragment's view, so the common progress views are not set up.
 */
package com.obmerio.horticulture.apple;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmerio.horticulture.R;
import com.obmerio.horticulture.commonclass.CommonFragment;

public class AppleSoilandClimateFragment extends CommonFragment {

	private View mSoilandClimateView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mSoilandClimateView = inflater.inflate(R.layout.apple_soilandclimate, null);
		return mSoilandClimateView;
	}
}
