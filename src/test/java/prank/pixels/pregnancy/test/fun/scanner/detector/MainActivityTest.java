/*
 * Robolectric tests drive MainActivity through its own views and key dispatch, then check its
 * package-visible fields, its static gender choice and the shadowed media player. Each test gets a
 * fresh activity from setUp. Timed behaviour is stepped by idling the main looper by set amounts,
 * so the scan's progress, sounds and hand-off to the result screen are checked at fixed moments.
 */
package prank.pixels.pregnancy.test.fun.scanner.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity activity;

	@Before
	public void setUp() {
		// The host tells how long each sound plays, as a phone's decoder would.
		ShadowMediaPlayer
				.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
					@Override
					public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
						// Every data source gets a 1000 ms length and a zero preparation delay.
						return new ShadowMediaPlayer.MediaInfo(1000, 0);
					}
				});
		// The provider is installed first so it covers any player created while setup() runs
		// create, start and resume.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private void touchFingerprint(int action) {
		// A single event at the view's origin with zero times and meta state; only the action
		// varies.
		activity.fingerprintImage.dispatchTouchEvent(MotionEvent.obtain(0, 0,
				action, 0, 0, 0));
	}

	private void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_BACK));
	}

	private void assertPlaying(int sound) {
		ShadowMediaPlayer player = shadowOf(activity.mediaPlayer);
		assertEquals(DataSource.toDataSource("android.resource://"
				+ activity.getPackageName() + "/" + sound), player.getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
	}

	@Test
	public void radioButtonsChooseTheGender() {
		activity.findViewById(R.id.female).performClick();
		// The choice lives in a static field, so it outlives this activity; OutputActivityTest
		// sets the same field directly.
		assertEquals(2, MainActivity.selectedGender);
		activity.findViewById(R.id.male).performClick();
		assertEquals(1, MainActivity.selectedGender);
	}

	@Test
	public void scanOpensTheScannerAndBackSlidesToGenderThenCloses() {
		assertEquals(View.INVISIBLE, activity.scannerLayout.getVisibility());
		activity.scanButton.performClick();
		assertEquals(View.INVISIBLE, activity.genderLayout.getVisibility());
		assertEquals(View.VISIBLE, activity.scannerLayout.getVisibility());
		// A non-null animation shows the panel switch was animated, not just toggled.
		assertNotNull(activity.scannerLayout.getAnimation());
		// Other keys, such as volume, are left to the system.
		assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_VOLUME_UP)));
		assertEquals(View.VISIBLE, activity.scannerLayout.getVisibility());

		// The first back press only returns to the gender panel; the activity finishes on the
		// second.
		pressBack();
		assertEquals(View.VISIBLE, activity.genderLayout.getVisibility());
		assertEquals(View.INVISIBLE, activity.scannerLayout.getVisibility());
		assertNotNull(activity.genderLayout.getAnimation());
		assertFalse(activity.isFinishing());

		pressBack();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void holdingTheFingerprintThreeSecondsOpensTheResult() {
		activity.scanButton.performClick();
		// The press time is taken before ACTION_DOWN so the later idle can land exactly 3 s after
		// it.
		long pressed = SystemClock.uptimeMillis();
		touchFingerprint(MotionEvent.ACTION_DOWN);
		assertPlaying(R.raw.scanning_sound);
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertTrue(activity.scanProgress > 5);
		assertEquals("Scanning....." + activity.scanProgress + "%",
				activity.scanningText.getText().toString());
		assertNotNull(activity.loopImage1.getAnimation());
		assertNotNull(activity.loopImage5.getAnimation());
		// At 500 ms no result screen has been started.
		assertNull(shadowOf(activity).getNextStartedActivity());

		// The host's animation frames move its clock on as well; the scan ends 3 s after the press.
		ShadowLooper.idleMainLooper(pressed + 3000 - SystemClock.uptimeMillis(),
				TimeUnit.MILLISECONDS);
		assertPlaying(R.raw.complete_sound);
		assertEquals(OutputActivity.class.getName(), shadowOf(activity)
				.getNextStartedActivity().getComponent().getClassName());
		// Half a second after the hand-off the scanner has reset its text, progress and loop
		// animations.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertEquals("", activity.scanningText.getText().toString());
		assertEquals(0, activity.scanProgress);
		assertNull(activity.loopImage1.getAnimation());
	}

	@Test
	public void liftingTheFingerEarlyAbortsTheScan() {
		activity.scanButton.performClick();
		touchFingerprint(MotionEvent.ACTION_DOWN);
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		touchFingerprint(MotionEvent.ACTION_UP);
		assertPlaying(R.raw.aborted_sound);

		// Idling well past the 3 s mark checks that an aborted scan never reaches the result
		// screen.
		ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
		assertEquals("Aborted", activity.scanningText.getText().toString());
		assertEquals(0, activity.scanProgress);
		assertNull(activity.loopImage1.getAnimation());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

}
