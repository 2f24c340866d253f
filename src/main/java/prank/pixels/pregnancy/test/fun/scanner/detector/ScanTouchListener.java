package prank.pixels.pregnancy.test.fun.scanner.detector;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * Holding the fingerprint for 3000 ms completes a scan; lifting earlier, or a cancelled gesture,
 * aborts it.
 */
class ScanTouchListener implements View.OnTouchListener {
	final MainActivity activity;

	ScanTouchListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Releases any sound still playing before creating a new player, so only one player is
			// held at a time.
			if (activity.mediaPlayer != null)
				activity.mediaPlayer.release();
			activity.scanStatus = 0;
			// 3 second timer count down for 3 seconds and fire onFinish() when
			// it reaches 0
			activity.startLoopAnimations();

			activity.mediaPlayer = MediaPlayer.create(activity,
					R.raw.scanning_sound);
			activity.mediaPlayer.start();
			// A new handler for each touch; the ticker reposts onto whichever handler is current.
			activity.handler = new Handler();
			activity.handler.post(activity.progressRunnable);
			activity.scanTimer = new ScanCountDownTimer(this, 3000, 300);
			activity.scanTimer.start();
		}

		if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			if (activity.mediaPlayer != null)
				activity.mediaPlayer.release();

			// scanStatus is still 0 only if the timer has not finished, so only an early lift
			// plays the aborted sound.
			if (activity.scanStatus == 0) {
				activity.mediaPlayer = MediaPlayer.create(activity,
						R.raw.aborted_sound);
				activity.mediaPlayer.start();
				activity.scanningText.setText("Aborted");

			}
			activity.scanStatus = 0;
			// timer status-> 0 for aborted, 9 for success
			if (activity.scanTimer != null) {
				activity.scanTimer.cancel();
				activity.scanTimer = null;
			}
			activity.stopLoopAnimations();
			if (activity.handler != null) {
				activity.handler.removeCallbacks(activity.progressRunnable);

				activity.scanProgress = 0;
			}

		}

		return true;
	}

}
