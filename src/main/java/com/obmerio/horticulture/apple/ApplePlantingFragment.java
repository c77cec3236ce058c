/*
 * Shows the apple planting page by inflating its layout without a parent. It overrides
 * CommonFragment's view, so the common progress views are not set up.
 */
package com.obmerio.horticulture.apple;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmerio.horticulture.R;
import com.obmerio.horticulture.commonclass.CommonFragment;

public class ApplePlantingFragment extends CommonFragment {

	private View mApplePlantingView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mApplePlantingView = inflater.inflate(R.layout.apple_planting, null);
		return mApplePlantingView;
	}
}
