/*
 * Builds the Multi-Crop Farming page of the Harvesting pager by inflating the shared vegetables
 * layout and setting its text view.
 */
package com.obmerio.horticulture.harvesting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmerio.horticulture.R;
import com.obmerio.horticulture.commonclass.CommonFragment;

public class MultiCropFarming extends CommonFragment{
	private View mViewVegtables;
	private TextView mTxtVegtables;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
		mViewVegtables = inflater.inflate(R.layout.vegetables, null);
		mTxtVegtables = (TextView)mViewVegtables.findViewById(R.id.txtVegtables);
		// The multicroping string is the only thing that tells this page apart from its siblings
		// on the same layout.
		mTxtVegtables.setText(getActivity().getResources().getString(R.string.multicroping));
		return mViewVegtables;
	}
}
