/*
 * Builds the green house farming page of the Harvesting pager by inflating the shared vegetables
 * layout and filling its one text view.
 */
package com.obmerio.horticulture.harvesting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmerio.horticulture.R;
import com.obmerio.horticulture.commonclass.CommonFragment;

public class GreenHouseFarming extends CommonFragment{
	private View mViewVegtables;
	private TextView mTxtVegtables;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
		mViewVegtables = inflater.inflate(R.layout.vegetables, null);
		mTxtVegtables = (TextView)mViewVegtables.findViewById(R.id.txtVegtables);
		// Only this string resource sets this page apart from the other pages that reuse the same
		// layout and text view id.
		mTxtVegtables.setText(getActivity().getResources().getString(R.string.greenhousefarming));
		return mViewVegtables;
	}
}
