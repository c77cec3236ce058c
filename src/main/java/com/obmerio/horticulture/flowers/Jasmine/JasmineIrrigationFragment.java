/*
 * Supplies the irrigation page of the jasmine pager by inflating the jasmine_irrigation layout and
 * returning it as this fragment's view.
 */
package com.obmerio.horticulture.flowers.Jasmine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmerio.horticulture.R;
import com.obmerio.horticulture.commonclass.CommonFragment;

public class JasmineIrrigationFragment extends CommonFragment {
	private View mJasmineIrrigationView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// No parent is passed, so the fragment manager attaches the returned view to the pager.
		mJasmineIrrigationView = inflater.inflate(
				R.layout.jasmine_irrigation, null);
		return mJasmineIrrigationView;
	}

}
