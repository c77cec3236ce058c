/*
 * Supplies the rows of a side menu list, one per position, from two parallel arrays of drawables
 * and labels. The row at the stored selected position is drawn in amber bold with its focus image
 * shown, and every other row is drawn plain white. The setter only stores the index, so the
 * highlight moves only when the rows are next drawn.
 */
package com.obmerio.horticulture.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmerio.horticulture.R;

public class MenuAdapter extends BaseAdapter
{
	private Context mContext;
	/**
	 * Index i here and in mIndicators describe the same row, and getCount uses this array's
	 * length, so both arrays must stay the same length.
	 */
	private final Integer[] mThumbIds = {R.drawable.apple,R.drawable.mango
			,R.drawable.jasmine,R.drawable.tuberose,R.drawable.ic_vegatables,
			R.drawable.ic_harvesting,R.drawable.weather,
			R.drawable.ic_contacts};
	private final String[] mIndicators={"Apple","Mango","Jasmine","Tuberose","Vegetables","Harvesting"
			,"Weather","Contact Us"};
	private LayoutInflater mLayoutInflater;
	/**
	 * Starts at 0, so the first row is highlighted until a selection is set.
	 */
	private int lastSelectedPosition;
	private ImageView imgFocusImage;
	ImageView mImageView;
	public MenuAdapter(Context c) 
	{
		mContext = c;
		mLayoutInflater=LayoutInflater.from(c);
	}

	public int getCount() 
	{
		return mThumbIds.length;
	}

	public Object getItem(int position) 
	{
		return position;
	}

	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View vi = convertView;
		// A recycled row keeps its old state, but both branches below reset the text colour,
		// typeface and focus visibility, so a previously highlighted row does not stay
		// highlighted.
		if(convertView == null)
			vi = mLayoutInflater.inflate(R.layout.menu_list_row, null);
		TextView mTextView=(TextView) vi.findViewById(R.id.txtMenuNames);
		 mImageView=(ImageView) vi.findViewById(R.id.imgMenuImages);
		 imgFocusImage=(ImageView) vi.findViewById(R.id.imgFocusImage);
		 mImageView.setImageResource(mThumbIds[position]);
		mTextView.setText(mIndicators[position]);
	   
	   
	    if(position == lastSelectedPosition)
	    {
	    	mTextView.setTextColor(0xffffbe00);
	    	mTextView.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
	    	imgFocusImage.setVisibility(View.VISIBLE);
	    }
	    else
	    {
	    	imgFocusImage.setVisibility(View.GONE);
	    	mTextView.setTextColor(Color.WHITE);
	    	mTextView.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);

	    }
	    
	    
		return vi;
	}


	// Keep track of the last selected position
	public void setLastSelectedPosition(int position){
	    lastSelectedPosition = position;
	}

	
	
	
}
