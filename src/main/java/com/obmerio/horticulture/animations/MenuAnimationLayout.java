package com.obmerio.horticulture.animations;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.obmerio.horticulture.R;

/**
 * Holds the sidebar (frmMenuBar) under the content (rightSideLayout). Opening slides the content
 * aside to show the sidebar; closing slides it back over it. Closed, the sidebar is hidden, so it
 * takes no touch.
 */
public class MenuAnimationLayout extends ViewGroup {

	public interface Listener {
		void onSidebarOpened();

		void onSidebarClosed();

		/**
		 * A touch on the content while the sidebar is open; returning true consumes it.
		 */
		boolean onContentTouchedWhenOpening();
	}

	private static final int DURATION = 250;

	private View mSidebar;
	private View mContent;
	private Listener mListener;
	private boolean mOpened;

	public MenuAnimationLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mSidebar = findViewById(R.id.frmMenuBar);
		mContent = findViewById(R.id.rightSideLayout);
		mSidebar.setVisibility(INVISIBLE);
	}

	public void setListener(Listener listener) {
		mListener = listener;
	}

	public boolean isOpen() {
		return mOpened;
	}

	public void toggleSidebar() {
		if (mOpened) {
			closeSidebar();
		} else {
			openSidebar();
		}
	}

	public void openSidebar() {
		if (!mOpened) {
			slide(true);
			mListener.onSidebarOpened();
		}
	}

	public void closeSidebar() {
		if (mOpened) {
			slide(false);
			mListener.onSidebarClosed();
		}
	}

	private void slide(boolean open) {
		int from = mContent.getLeft();
		mOpened = open;
		if (open) {
			mSidebar.setVisibility(VISIBLE);
		}
		requestLayout();
		// The content is laid out at its new place at once; the animation starts it from the old.
		TranslateAnimation animation = new TranslateAnimation(from - getContentLeft(), 0, 0, 0);
		animation.setDuration(DURATION);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (!mOpened) {
					mSidebar.setVisibility(INVISIBLE);
				}
			}
		});
		mContent.startAnimation(animation);
	}

	/** Open, the content starts where the sidebar ends. */
	private int getContentLeft() {
		return mOpened ? mSidebar.getMeasuredWidth() : 0;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (mOpened && ev.getX() >= mContent.getLeft()
				&& mListener.onContentTouchedWhenOpening()) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		mSidebar.measure(MeasureSpec.makeMeasureSpec(width * 3 / 4, MeasureSpec.EXACTLY), heightSpec);
		mContent.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int offset = getContentLeft();
		mSidebar.layout(0, 0, mSidebar.getMeasuredWidth(), b - t);
		mContent.layout(offset, 0, offset + r - l, b - t);
	}
}
