/*
 * Builds a full-screen launcher window with no title bar and, on the main thread's looper,
 * schedules the switch to the main screen.
 */
package prank.pixels.pregnancy.test.fun.scanner.detector;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

/**
 * Launcher screen. Shows the app's name for 3000 ms, then SplashToMainRunnable opens
 * MainActivity.
 */
public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which would otherwise throw.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);

		new Handler().postDelayed(new SplashToMainRunnable(this), 3000);
	}

}
