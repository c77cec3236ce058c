/*
 * Supplies the planting page, position 2 of the marigold pager, by inflating marigold_planting and
 * returning it as this fragment's view.
 */
package com.obmerio.horticulture.flowers.Marigold;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmerio.horticulture.R;
import com.obmerio.horticulture.commonclass.CommonFragment;

public class MariGoldPlantingFragment extends CommonFragment {
	private View mMarigoldPlantingView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// No parent is passed, so the fragment manager attaches the returned view to the pager.
		mMarigoldPlantingView = inflater.inflate(
				R.layout.marigold_planting, null);
		return mMarigoldPlantingView;
	}

}
