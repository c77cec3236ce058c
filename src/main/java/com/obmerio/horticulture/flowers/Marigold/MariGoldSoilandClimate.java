/*
 * Supplies the soil and climate page, position 3 of the marigold pager, by inflating
 * marigold_soilandclimate and returning it as this fragment's view.
 */
package com.obmerio.horticulture.flowers.Marigold;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmerio.horticulture.R;
import com.obmerio.horticulture.commonclass.CommonFragment;

public class MariGoldSoilandClimate extends CommonFragment {
	private View mMarigoldSoilandClimateView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the fragment manager attaches the returned view to the
		// pager.
		mMarigoldSoilandClimateView = inflater.inflate(
				R.layout.marigold_soilandclimate, null);
		return mMarigoldSoilandClimateView;
	}

}
