package com.obmerio.horticulture.buttontab;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.Button;

/**
 * One tab of a ButtonTab: a Button with its look as the current tab and as any other, and what a
 * click on it does.
 */
public abstract class ButtonEntity {

	private Button mButton;
	private Drawable mDefaultImage, mHighlightImage;
	private int mTextColorDefault, mTextColorHighlight, mTextFocusedColor;

	public ButtonEntity(Button button) {
		mButton = button;
	}

	/** Runs when this tab is chosen. */
	public abstract void onClick();

	public void setDefaultImage(Drawable image) {
		mDefaultImage = image;
	}

	public void setHighlightImage(Drawable image) {
		mHighlightImage = image;
	}

	public void setTextColorDefault(int color) {
		mTextColorDefault = color;
	}

	public void setTextColorHighlight(int color) {
		mTextColorHighlight = color;
	}

	public void setTextFocusedColor(int color) {
		mTextFocusedColor = color;
	}

	public void setPadding(int left, int top, int right, int bottom) {
		mButton.setPadding(left, top, right, bottom);
	}

	Button getButton() {
		return mButton;
	}

	/**
	 * The current tab shows its highlight; another shows its default look, and its focused colour
	 * while it is pressed or focused.
	 */
	void showCurrent(boolean current) {
		if (current) {
			mButton.setBackgroundDrawable(mHighlightImage);
			mButton.setTextColor(mTextColorHighlight);
		} else {
			mButton.setBackgroundDrawable(mDefaultImage);
			mButton.setTextColor(new ColorStateList(new int[][] {
					{ android.R.attr.state_pressed }, { android.R.attr.state_focused }, {} },
					new int[] { mTextFocusedColor, mTextFocusedColor, mTextColorDefault }));
		}
	}
}
