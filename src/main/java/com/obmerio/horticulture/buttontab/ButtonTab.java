package com.obmerio.horticulture.buttontab;

import android.view.View;

/**
 * Joins buttons into one group of tabs, one of them current. A click on another tab makes it
 * current and runs its onClick; a click on the current tab does nothing.
 */
public class ButtonTab {

	private ButtonEntity[] mTabs;
	private int mCurrentTab = -1;

	public ButtonTab(ButtonEntity[] tabs) {
		mTabs = tabs;
		for (int i = 0; i < tabs.length; i++) {
			final int index = i;
			tabs[i].getButton().setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (index != mCurrentTab) {
						setCurrentTab(index);
						mTabs[index].onClick();
					}
				}
			});
		}
	}

	public void setCurrentTab(int index) {
		mCurrentTab = index;
		for (int i = 0; i < mTabs.length; i++) {
			mTabs[i].showCurrent(i == index);
		}
	}
}
