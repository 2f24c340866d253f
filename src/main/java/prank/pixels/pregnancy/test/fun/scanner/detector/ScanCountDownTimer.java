/*
 * Completes a scan 3000 ms after touch-down, as created by ScanTouchListener; onTick is empty, so
 * only onFinish acts, and a release before then cancels the timer. It marks success, draws the
 * result, plays the complete sound and hands over to OutputActivity through MainActivity's shared
 * fields.
 */
package prank.pixels.pregnancy.test.fun.scanner.detector;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import java.util.Random;

class ScanCountDownTimer extends CountDownTimer {
	final ScanTouchListener touchListener;

	ScanCountDownTimer(ScanTouchListener touchListener, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.touchListener = touchListener;
	}

	@Override
	public void onFinish() {
		// A value of 9 makes the release that follows in ScanTouchListener skip the aborted sound.
		touchListener.activity.scanStatus = 9;
		if (touchListener.activity.mediaPlayer != null)
			touchListener.activity.mediaPlayer.release();

		Random randomGen = new Random();
		// The checks below copy resultNumber unchanged into pregnancyResult; for example, 6 stores
		// 6, which OutputActivity shows as not pregnant.
		int resultNumber = randomGen.nextInt(9);
		if (resultNumber == 0) {
			MainActivity.pregnancyResult = 0;
		}
		if (resultNumber == 1) {
			MainActivity.pregnancyResult = 1;
		}
		if (resultNumber == 2) {
			MainActivity.pregnancyResult = 2;
		}

		if (resultNumber == 3) {
			MainActivity.pregnancyResult = 3;
		}

		if (resultNumber == 4) {
			MainActivity.pregnancyResult = 4;
		}

		if (resultNumber == 5) {
			MainActivity.pregnancyResult = 5;
		}

		if (resultNumber == 6) {
			MainActivity.pregnancyResult = 6;
		}

		if (resultNumber == 7) {
			MainActivity.pregnancyResult = 7;
		}

		if (resultNumber == 8) {
			MainActivity.pregnancyResult = 8;
		}

		if (resultNumber == 9) {
			MainActivity.pregnancyResult = 9;
		}

		touchListener.activity.mediaPlayer = MediaPlayer.create(
				touchListener.activity, R.raw.complete_sound);
		touchListener.activity.mediaPlayer.start();
		touchListener.activity.stopLoopAnimations();
		touchListener.activity.openOutputActivity();

		// Removing the ticker and zeroing scanProgress make the next scan start again at 5%, since
		// the ticker adds 5 before showing.
		if (touchListener.activity.handler != null) {
			touchListener.activity.handler
					.removeCallbacks(touchListener.activity.progressRunnable);

			touchListener.activity.scanningText.setText("");
			touchListener.activity.scanProgress = 0;
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {

	}

}
