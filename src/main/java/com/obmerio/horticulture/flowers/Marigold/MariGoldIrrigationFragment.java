/*
 * Supplies the irrigation page, position 1 of the marigold pager, by inflating marigold_irrigation
 * and returning it as this fragment's view.
 */
package com.obmerio.horticulture.flowers.Marigold;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmerio.horticulture.R;
import com.obmerio.horticulture.commonclass.CommonFragment;

public class MariGoldIrrigationFragment extends CommonFragment {
	private View mMarigoldIrrigationView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the fragment manager attaches the returned view to the
		// pager.
		mMarigoldIrrigationView = inflater.inflate(
				R.layout.marigold_irrigation, null);
		return mMarigoldIrrigationView;
	}

}
