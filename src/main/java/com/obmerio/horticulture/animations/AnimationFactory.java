package com.obmerio.horticulture.animations;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ViewAnimator;

/**
 * Flips a ViewAnimator over to its other panel, turning it about its vertical axis.
 */
public class AnimationFactory {

	/** Which way the panel turns. */
	public enum FlipDirection {
		LEFT_RIGHT, RIGHT_LEFT
	}

	private static final int HALF_DURATION = 250;

	/**
	 * The shown panel turns away edge-on during the first half; the next one turns in from
	 * edge-on during the second.
	 */
	public static void flipTransition(ViewAnimator viewAnimator, FlipDirection direction) {
		float degrees = direction == FlipDirection.LEFT_RIGHT ? 90 : -90;
		viewAnimator.setOutAnimation(new FlipAnimation(0, degrees, 0));
		viewAnimator.setInAnimation(new FlipAnimation(-degrees, 0, HALF_DURATION));
		viewAnimator.showNext();
	}

	private static class FlipAnimation extends Animation {
		private final float mFromDegrees, mToDegrees;
		private final Camera mCamera = new Camera();
		private float mCenterX, mCenterY;

		FlipAnimation(float fromDegrees, float toDegrees, long startOffset) {
			mFromDegrees = fromDegrees;
			mToDegrees = toDegrees;
			setDuration(HALF_DURATION);
			setStartOffset(startOffset);
		}

		@Override
		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			mCenterX = width / 2f;
			mCenterY = height / 2f;
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			Matrix matrix = t.getMatrix();
			mCamera.save();
			mCamera.rotateY(mFromDegrees + (mToDegrees - mFromDegrees) * interpolatedTime);
			mCamera.getMatrix(matrix);
			mCamera.restore();
			matrix.preTranslate(-mCenterX, -mCenterY);
			matrix.postTranslate(mCenterX, mCenterY);
		}
	}
}
