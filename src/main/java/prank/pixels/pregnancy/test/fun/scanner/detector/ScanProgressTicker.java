package prank.pixels.pregnancy.test.fun.scanner.detector;

/**
 * Adds 5 each run and reposts itself every 150 ms, so it reaches 100 within the 3000 ms scan.
 * Only removeCallbacks on the current handler stops it.
 */
class ScanProgressTicker implements Runnable {
	final MainActivity activity;

	ScanProgressTicker(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		activity.scanProgress = activity.scanProgress + 5;
		activity.scanningText.setText("Scanning....." + activity.scanProgress
				+ "%");

		activity.handler.postDelayed(activity.progressRunnable, 150);

	}

}
