/*
 * Supplies the soil and climate page of the jasmine pager by inflating jasmine_soilandclimate and
 * returning it as this fragment's view.
 */
package com.obmerio.horticulture.flowers.Jasmine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmerio.horticulture.R;
import com.obmerio.horticulture.commonclass.CommonFragment;

public class JasmineSoilandClimate extends CommonFragment {
	private View mJasmineSoilandClimateView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the fragment manager attaches the returned view to the
		// pager.
		mJasmineSoilandClimateView = inflater.inflate(
				R.layout.jasmine_soilandclimate, null);
		return mJasmineSoilandClimateView;
	}

}
