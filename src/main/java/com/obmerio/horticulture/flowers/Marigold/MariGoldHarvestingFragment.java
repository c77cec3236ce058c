/*
 * Supplies the harvesting page, position 0 of the marigold pager, by inflating marigold_harvesting
 * and returning it as this fragment's view.
 */
package com.obmerio.horticulture.flowers.Marigold;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmerio.horticulture.R;
import com.obmerio.horticulture.commonclass.CommonFragment;

public class MariGoldHarvestingFragment extends CommonFragment {
	private View mMarigoldHarvestingView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the fragment manager attaches the returned view to the
		// pager.
		mMarigoldHarvestingView = inflater.inflate(
				R.layout.marigold_harvesting, null);
		return mMarigoldHarvestingView;
	}

	

}
