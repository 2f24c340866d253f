/*
 * Ends slideToGender's scanner slide by clearing its animation, so the panel leaves its +1 width
 * offset and returns to its layout spot. The other callbacks are empty.
 */
package prank.pixels.pregnancy.test.fun.scanner.detector;

import android.view.animation.Animation;

class ScannerLayoutSecondAnimListener implements Animation.AnimationListener {
	final MainActivity activity;

	ScannerLayoutSecondAnimListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.scannerLayout.clearAnimation();

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
