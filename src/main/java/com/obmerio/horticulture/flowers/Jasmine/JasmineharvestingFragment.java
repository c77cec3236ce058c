/*
 * Supplies the harvesting page, position 0 of the jasmine pager, by inflating jasmine_harvesting
 * and returning it as this fragment's view.
 */
package com.obmerio.horticulture.flowers.Jasmine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmerio.horticulture.R;
import com.obmerio.horticulture.commonclass.CommonFragment;

public class JasmineharvestingFragment extends CommonFragment {
	private View mJasmineHarvestingView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the fragment manager attaches the returned view to the
		// pager.
		mJasmineHarvestingView = inflater.inflate(
				R.layout.jasmine_harvesting, null);
		return mJasmineHarvestingView;
	}

	

}
