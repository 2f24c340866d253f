/*
 * Ends slideToGender's slide of the gender panel in from the right by clearing its animation; that
 * slide already ends at offset 0, so the panel stays put. The other callbacks are empty.
 */
package prank.pixels.pregnancy.test.fun.scanner.detector;

import android.view.animation.Animation;

class GenderLayoutSecondAnimListener implements Animation.AnimationListener {
	final MainActivity activity;

	GenderLayoutSecondAnimListener(MainActivity activity) {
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
