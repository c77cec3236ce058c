/*
 * Supplies the planting page of the jasmine pager by inflating the jasmine_planting layout and
 * returning it as this fragment's view.
 */
package com.obmerio.horticulture.flowers.Jasmine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmerio.horticulture.R;
import com.obmerio.horticulture.commonclass.CommonFragment;

public class JasminePlantingFragment extends CommonFragment {

	private View mJasminePlantingView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// No parent is passed, so the fragment manager attaches the returned view to the pager.
		mJasminePlantingView = inflater.inflate(
				R.layout.jasmine_planting, null);
		return mJasminePlantingView;
	}

}
