/*
 * Shows the first tab of the paddy pager by inflating the shared vegetables layout and filling its
 * text view with the greenchillies string.
 */
package com.obmerio.horticulture.paddy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmerio.horticulture.R;
import com.obmerio.horticulture.commonclass.CommonFragment;

public class PaddyHarvestingFragment extends CommonFragment {
	private View mViewVegtables;
	private TextView mTxtVegtables;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mViewVegtables = inflater.inflate(R.layout.vegetables, null);
		mTxtVegtables = (TextView)mViewVegtables.findViewById(R.id.txtVegtables);
		// getActivity is non-null here because onCreateView runs only while the fragment is
		// attached.
		mTxtVegtables.setText(getActivity().getResources().getString(R.string.greenchillies));
		return mViewVegtables;
	}
}
