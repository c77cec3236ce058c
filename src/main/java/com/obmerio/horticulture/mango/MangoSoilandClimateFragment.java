/*
 * Shows the Soil and Climate page of the mango pager by inflating the mango_soilandclimate layout
 * unchanged; mContext is a field inherited from CommonFragment.
 */
package com.obmerio.horticulture.mango;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmerio.horticulture.R;
import com.obmerio.horticulture.commonclass.CommonFragment;

public class MangoSoilandClimateFragment extends CommonFragment{

	private View mSoilandClimateView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContext = getActivity();
		mSoilandClimateView = inflater.inflate(R.layout.mango_soilandclimate, null);
		return mSoilandClimateView;
	}
}
