/*
 * When run, opens MainActivity and finishes SplashActivity, so Back from the main screen does not
 * return to the splash.
 */
package prank.pixels.pregnancy.test.fun.scanner.detector;

import android.content.Intent;

class SplashToMainRunnable implements Runnable {
	final SplashActivity activity;

	SplashToMainRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent i = new Intent(activity, MainActivity.class);
		activity.startActivity(i);
		activity.finish();
	}

}
