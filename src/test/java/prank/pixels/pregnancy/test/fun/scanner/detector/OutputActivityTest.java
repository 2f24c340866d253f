/*
 * Robolectric tests of the result screen. The static gender and result fields on MainActivity are
 * set before each activity is built, so each build sees the values under test. Each way out is
 * checked by whether the screen finishes and by the loaded state of the interstitial ads.
 */
package prank.pixels.pregnancy.test.fun.scanner.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OutputActivityTest {

	private OutputActivity open() {
		return Robolectric.buildActivity(OutputActivity.class).setup().get();
	}

	private int imageOf(OutputActivity activity) {
		// Returns the drawable resource id the image view was created from, for comparing with
		// R.drawable ids.
		return shadowOf(activity.babyImage.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void resultFollowsTheGenderAndTheDraw() {
		// For gender 1 the test expects the not-pregnant answer plus the male message.
		MainActivity.selectedGender = 1;
		MainActivity.pregnancyResult = 1;
		OutputActivity activity = open();
		assertEquals("You are Not Pregnant", activity.answerText.getText().toString());
		assertEquals("You should be ashamed of doing pragnancy test",
				activity.maleMessageText.getText().toString());

		MainActivity.selectedGender = 2;
		// Draws 0 to 8 are tried; 0, 3, 6 and 8 mean not pregnant, the rest pregnant, with the
		// baby's sex then taken from randomIndex.
		for (int result = 0; result <= 8; result++) {
			MainActivity.pregnancyResult = result;
			activity = open();
			String message = activity.messageText.getText().toString();
			String answer = activity.answerText.getText().toString();
			if (result == 0 || result == 3 || result == 6 || result == 8) {
				assertEquals("You are Not Pregnant", message);
				assertEquals("Hurrah !", answer);
				assertEquals(R.drawable.unknown, imageOf(activity));
			} else if (activity.randomIndex == 0 || activity.randomIndex == 2) {
				assertEquals("You are Pregnant", message);
				assertEquals("Its a baby Boy", answer);
				assertEquals(R.drawable.boy, imageOf(activity));
			} else {
				assertEquals("You are Pregnant", message);
				assertEquals("Its a baby Girl", answer);
				assertEquals(R.drawable.girl, imageOf(activity));
			}
		}
	}

	@Test
	public void tryAgainLeavesThroughTheFirstAdToTheGenderPanel() {
		// A main activity with its scanner open is paused behind the result screen, as it would be
		// after a scan.
		ActivityController<MainActivity> main = Robolectric
				.buildActivity(MainActivity.class).setup();
		main.get().scanButton.performClick();
		main.pause();

		OutputActivity activity = open();
		activity.tryAgainButton.performClick();
		assertTrue(activity.isFinishing());
		assertTrue(activity.firstAd.isLoaded());

		// Resuming the main activity must bring back the gender panel and hide the scanner.
		main.resume();
		assertEquals(View.VISIBLE, main.get().genderLayout.getVisibility());
		assertEquals(View.INVISIBLE, main.get().scannerLayout.getVisibility());
	}

	@Test
	public void shareSendsTheTextThroughTheChooser() {
		OutputActivity activity = open();
		activity.shareButton.performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		// The typed getParcelableExtra overload needs API 33 or later on the host.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(activity.getString(R.string.app_name),
				send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(activity.getString(R.string.share_email_text),
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backLeavesThroughTheSecondAd() {
		OutputActivity activity = open();
		// Back leaves through the second interstitial and finishes the screen.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertTrue(activity.secondAd.isLoaded());
	}

}
