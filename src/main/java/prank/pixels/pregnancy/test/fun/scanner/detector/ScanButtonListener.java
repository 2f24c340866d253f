package prank.pixels.pregnancy.test.fun.scanner.detector;

import android.view.View;

/**
 * Switches to the scanner panel. showingScanner set true makes Back return to the gender panel.
 */
class ScanButtonListener implements View.OnClickListener {
	final MainActivity activity;

	ScanButtonListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.genderLayout.setVisibility(View.INVISIBLE);
		activity.scannerLayout.setVisibility(View.VISIBLE);
		activity.showingScanner = true;

		activity.slideToScanner();

	}

}
