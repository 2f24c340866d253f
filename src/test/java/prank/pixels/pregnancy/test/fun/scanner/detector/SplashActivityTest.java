/*
 * One Robolectric test checks that the launcher intent opens the splash screen and that, after
 * exactly 3 s of main-looper time, it starts MainActivity and finishes.
 */
package prank.pixels.pregnancy.test.fun.scanner.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void launcherShowsTheSplashThenOpensMainAndFinishes() {
		Context context = RuntimeEnvironment.getApplication();
		// The package manager resolves the launcher intent from the manifest, so this checks the
		// splash is the declared entry point.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(
				context.getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent()
				.getClassName());

		SplashActivity splash = Robolectric
				.buildActivity(SplashActivity.class, launch).setup().get();
		// At 2900 ms the delayed task has not run, so nothing is started and the splash is still
		// open.
		ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		// Another 100 ms reaches the 3000 ms delay.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(MainActivity.class.getName(), shadowOf(splash)
				.getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

}
