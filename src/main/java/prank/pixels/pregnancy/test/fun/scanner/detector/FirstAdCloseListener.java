/*
 * When the try-again interstitial is dismissed, this requests a fresh ad on it and finishes
 * OutputActivity, which returns to MainActivity.
 */
package prank.pixels.pregnancy.test.fun.scanner.detector;

import com.google.android.gms.ads.AdListener;

class FirstAdCloseListener extends AdListener {
	final OutputActivity activity;

	FirstAdCloseListener(OutputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadFirstAdRequest();
		activity.finish();
	}

}
