/*
 * Base fragment with a shared layout that holds a progress overlay and a container for extra
 * content. onCreateView inflates that layout and binds its views through setupCommonViews.
 * attachPopupContent, showProgressLayout and dismissProgressLayout use those bound fields, so a
 * subclass that overrides onCreateView must call super or setupCommonViews first.
 */
package com.obmerio.horticulture.commonclass;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmerio.horticulture.R;

public class CommonFragment extends Fragment
{
	private View mCommonview;
	private LinearLayout mLinearContainerView;
	protected LinearLayout mCommonProgress;
	protected TextView mTxtAccountsprogressMsg;
	protected Context mContext;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mContext = getActivity();
		// Passing the container supplies layout params, and false leaves attaching to the fragment
		// manager, which adds the returned view itself.
		mCommonview=inflater.inflate(R.layout.common_fragment, container,false);
		setupCommonViews(mCommonview);
		return mCommonview;
	}
	protected void setupCommonViews(View mCommonview) {

		mCommonProgress=(LinearLayout) mCommonview.findViewById(R.id.commonProgress);
		mLinearContainerView=(LinearLayout) mCommonview.findViewById(R.id.linearContainerView);
		mTxtAccountsprogressMsg=(TextView) mCommonview.findViewById(R.id.txtAccountsprogressMsg);
	}
	/**
	 * Inflates the given layout, sizes it to fill its parent on both axes, and appends it to the
	 * container; the view is returned so callers can find its children. This needs mContext and
	 * the container, which are both set in onCreateView.
	 */
	protected View attachPopupContent(int layoutId) {

		ViewGroup.LayoutParams layoutParams;
		LayoutInflater layoutInflater=LayoutInflater.from(mContext);
		View popupContentView=layoutInflater.inflate(layoutId,
				null,false);
		layoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		popupContentView.setLayoutParams(layoutParams);
		mLinearContainerView.addView(popupContentView);
		return popupContentView;
	}
	public void showProgressLayout()
	{
		mCommonProgress.setVisibility(View.VISIBLE);
		mTxtAccountsprogressMsg.setText(getResources().getString(R.string.loading_message));
	}

	public void showProgressLayout(String msg)
	{
		mCommonProgress.setVisibility(View.VISIBLE);
		mTxtAccountsprogressMsg.setText(msg);
	}
	public void dismissProgressLayout()
	{
		// INVISIBLE keeps the overlay's space in the layout, unlike GONE.
		mCommonProgress.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Hides the soft keyboard for the window holding the given field; HIDE_NOT_ALWAYS leaves it up
	 * if it was shown with SHOW_FORCED.
	 */
	public void hideKeyBoard(Context context,EditText editText)
	{
		InputMethodManager inputManager = (InputMethodManager)
				context.getSystemService(Context.INPUT_METHOD_SERVICE); 
		inputManager.hideSoftInputFromWindow(editText.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS); 
	}
}
