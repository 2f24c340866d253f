/*
 * Ends slideToScanner's gender-panel slide by clearing its animation, so the fill-after offset is
 * dropped and the view returns to its laid-out position; the other callbacks do nothing.
 */
package prank.pixels.pregnancy.test.fun.scanner.detector;

import android.view.animation.Animation;

class GenderLayoutFirstAnimListener implements Animation.AnimationListener {
	final MainActivity activity;

	GenderLayoutFirstAnimListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		
		activity.genderLayout.clearAnimation();

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
