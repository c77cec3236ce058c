/*
 * Builds the Contact Us screen from the contact_us layout and wires its two buttons to hand work
 * to other apps through implicit intents. The inflated view is the only state it keeps.
 */
package com.obmerio.horticulture.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmerio.horticulture.R;
import com.obmerio.horticulture.commonclass.CommonFragment;

/**
 * Contact Us screen: one button writes an email to the app's address, the other opens the app's
 * page in the store.
 */
public class ContactUsFragment extends CommonFragment {

	private View mContactUsView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null parent the layout's root has no container to size its layout parameters
		// against.
		mContactUsView = inflater.inflate(R.layout.contact_us, null);
		mContactUsView.findViewById(R.id.btnContactUs).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// SENDTO with a mailto URI offers only mail apps. The address comes from the
				// email_id string resource.
				startActivity(new Intent(Intent.ACTION_SENDTO,
						Uri.parse("mailto:" + getString(R.string.email_id))));
			}
		});
		mContactUsView.findViewById(R.id.btnRateUs).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The market URI is built from this app's own package name, so the link follows
				// whatever package the app is installed under.
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + getActivity().getPackageName())));
			}
		});
		return mContactUsView;
	}
}
