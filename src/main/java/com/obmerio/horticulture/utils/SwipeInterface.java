package com.obmerio.horticulture.utils;

import android.view.View;

/**
 * The four swipe directions a screen can react to, each given the view that was swiped.
 */
public interface SwipeInterface {

	void left2right(View v);

	void right2left(View v);

	void top2bottom(View v);

	void bottom2top(View v);
}
