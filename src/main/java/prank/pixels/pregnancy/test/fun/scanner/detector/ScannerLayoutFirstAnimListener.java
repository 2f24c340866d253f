/*
 * Ends slideToScanner's scanner slide-in by clearing its animation; that slide ends at offset 0,
 * so the panel stays in place. The other callbacks are empty.
 */
package prank.pixels.pregnancy.test.fun.scanner.detector;

import android.view.animation.Animation;

class ScannerLayoutFirstAnimListener implements Animation.AnimationListener {
	final MainActivity activity;

	ScannerLayoutFirstAnimListener(MainActivity activity) {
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
