/*
 * When the Back interstitial is dismissed, this requests a new ad on it and finishes
 * OutputActivity, completing the Back press.
 */
package prank.pixels.pregnancy.test.fun.scanner.detector;

import com.google.android.gms.ads.AdListener;

class SecondAdCloseListener extends AdListener {
	final OutputActivity activity;

	SecondAdCloseListener(OutputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadSecondAdRequest();
		activity.finish();
	}

}
