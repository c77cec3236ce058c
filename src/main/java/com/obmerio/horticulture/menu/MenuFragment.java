/*
 * Shows the side menu as a list and swaps the main content area for the page that matches the
 * tapped row. onCreateView inflates the layout, and setUpViews attaches a MenuAdapter to the list
 * and registers this fragment as its click listener. On a tap, onItemClick first marks the row in
 * the adapter and toggles the menu through the hosting activity. It then replaces the
 * frmContentView container with a new fragment chosen by position 0 to 7. A tap at any other
 * position only updates the adapter and toggles the menu.
 */
package com.obmerio.horticulture.menu;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obmerio.horticulture.HomeActivity;
import com.obmerio.horticulture.R;
import com.obmerio.horticulture.adapters.MenuAdapter;
import com.obmerio.horticulture.apple.AppleFragment;
import com.obmerio.horticulture.commonclass.CommonFragment;
import com.obmerio.horticulture.flowers.JasmineFragment;
import com.obmerio.horticulture.flowers.MarigoldFragment;
import com.obmerio.horticulture.harvesting.HarvestingFragment;
import com.obmerio.horticulture.mango.MangoFragment;
import com.obmerio.horticulture.paddy.PaddyFragment;
import com.obmerio.horticulture.utils.ContactUsFragment;
import com.obmerio.horticulture.weather.WeatherFragment;

public class MenuFragment extends CommonFragment implements AdapterView.OnItemClickListener {
	private Context mContext;
	private View mMenuView;
	MenuAdapter mMenuAdapter;
	private ListView mListViewMenu;
	/**
	 * Position of the last row that opened a page; a tap outside 0 to 7 leaves it unchanged.
	 */
	private int selectedIndex = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// onItemClick later casts this to HomeActivity, so hosting the fragment in any other
		// activity makes the first tap throw ClassCastException.
		mContext = getActivity();
		// Inflated with no parent, so the returned view is attached to the container only by the
		// fragment framework after this method returns.
		mMenuView = inflater.inflate(R.layout.menu_fragment, null);
		setUpViews();
		return mMenuView;
	}

	private void setUpViews() {
		mListViewMenu = (ListView) mMenuView.findViewById(R.id.listViewMenu);
		mListViewMenu.setOnItemClickListener(this);
		mMenuAdapter = new MenuAdapter(mContext);
		mListViewMenu.setAdapter(mMenuAdapter);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// notifyDataSetChanged makes the list rebind its rows, so the adapter's drawing sees the
		// new selected position at once.
		mMenuAdapter.setLastSelectedPosition(position);
		mMenuAdapter.notifyDataSetChanged();
		((HomeActivity) mContext).toggleMenuBar();
		// Rows map to pages in order: 0 Apple, 1 Mango, 2 Jasmine, 3 Marigold, 4 Paddy, 5
		// Harvesting, 6 Weather, 7 Contact Us. For example, tapping the fifth row gives position 4
		// and opens a new PaddyFragment.
		if(position==0)
		{
         // Every tap builds a new fragment and pushes a back stack entry. Tapping the same row
         // twice stacks two copies. Back asks to exit instead, so nothing pops them.
         FragmentTransaction mMypageTransaction = getFragmentManager().beginTransaction();
		
		AppleFragment mAppleFragment = new AppleFragment();
		// replace removes whichever fragment now fills frmContentView and adds the new one in the
		// same transaction.
		mMypageTransaction.replace(R.id.frmContentView,mAppleFragment);
		mMypageTransaction.addToBackStack(null);
		// commit only schedules the transaction on the main thread; if it runs after the activity
		// has saved its state, it throws IllegalStateException.
		mMypageTransaction.commit();
		selectedIndex = position;
		}
		else if(position==1)
		{
	         FragmentTransaction mMypageTransaction = getFragmentManager().beginTransaction();
			
			MangoFragment mMyPageFragment = new MangoFragment();
			mMypageTransaction.replace(R.id.frmContentView,mMyPageFragment);
			mMypageTransaction.addToBackStack(null);
			mMypageTransaction.commit();
			selectedIndex = position;
			}
		else if(position==2)
		{
	         FragmentTransaction mMypageTransaction = getFragmentManager().beginTransaction();
			
			JasmineFragment mMyPageFragment = new JasmineFragment();
			mMypageTransaction.replace(R.id.frmContentView,mMyPageFragment);
			mMypageTransaction.addToBackStack(null);
			mMypageTransaction.commit();
			selectedIndex = position;
			}
		else if(position==3)
		{
	         FragmentTransaction mMypageTransaction = getFragmentManager().beginTransaction();
			
			MarigoldFragment  mMyPageFragment = new MarigoldFragment();
			mMypageTransaction.replace(R.id.frmContentView,mMyPageFragment);
			mMypageTransaction.addToBackStack(null);
			mMypageTransaction.commit();
			selectedIndex = position;
			}
		else if(position==4)
		{
	         FragmentTransaction mMypageTransaction = getFragmentManager().beginTransaction();
			
			// PaddyFragment is the page that hosts the four-tab paddy pager.
			PaddyFragment  mMyPageFragment = new PaddyFragment();
			mMypageTransaction.replace(R.id.frmContentView,mMyPageFragment);
			mMypageTransaction.addToBackStack(null);
			mMypageTransaction.commit();
			selectedIndex = position;
			}
		else if(position==5)
		{
	         FragmentTransaction mMypageTransaction = getFragmentManager().beginTransaction();
			
			HarvestingFragment  mHarvestingFragment = new HarvestingFragment();
			mMypageTransaction.replace(R.id.frmContentView,mHarvestingFragment);
			mMypageTransaction.addToBackStack(null);
			mMypageTransaction.commit();
			selectedIndex = position;
			}
		else if(position==6)
		{
	         FragmentTransaction mMypageTransaction = getFragmentManager().beginTransaction();
			
			WeatherFragment  mMyPageFragment = new WeatherFragment();
			mMypageTransaction.replace(R.id.frmContentView,mMyPageFragment);
			mMypageTransaction.addToBackStack(null);
			mMypageTransaction.commit();
			selectedIndex = position;
			}
		else if(position==7)
		{
			 FragmentTransaction mMypageTransaction = getFragmentManager().beginTransaction();
				
				// Position 7 is the last row that gets a branch.
				ContactUsFragment mMyPageFragment = new ContactUsFragment();
				mMypageTransaction.replace(R.id.frmContentView,mMyPageFragment);
				mMypageTransaction.addToBackStack(null);
				mMypageTransaction.commit();
				selectedIndex = position;
				}
			

	}

}
