/*
 * Runs the scanner screen. A gender panel and a scanner panel share the screen and are swapped by
 * ScanButtonListener and the Back key with 1000 ms slides, and showingScanner records which panel
 * is in front. Holding the fingerprint image makes ScanTouchListener start a sound, the rotating
 * loop images, the ScanProgressTicker text on handler and a 3000 ms ScanCountDownTimer. When that
 * timer finishes it stores pregnancyResult and opens OutputActivity. selectedGender and
 * pregnancyResult are static, so OutputActivity reads them directly because the intent carries no
 * extras.
 */
package prank.pixels.pregnancy.test.fun.scanner.detector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MainActivity extends Activity {
	ImageView fingerprintImage, scannerImage;
	ImageView loopImage1, loopImage2, loopImage3, loopImage4, loopImage5;
	TextView scanningText;
	/**
	 * After onResume, the scan button or Back, exactly one of these two panels is VISIBLE.
	 */
	RelativeLayout scannerLayout, genderLayout;

	Button scanButton;
	/**
	 * scanStatus becomes 9 when ScanCountDownTimer finishes and 0 on touch-down and release; the
	 * aborted sound plays on release only while it is 0. scanProgress is the shown percentage and
	 * is reset to 0 whenever a scan ends or is aborted.
	 */
	int scanStatus = 0, scanProgress = 0;
	/**
	 * Every new sound in the scan flow releases the previous player before replacing this field.
	 */
	MediaPlayer mediaPlayer;
	/**
	 * Each instance is loaded once and shared by several loop images at the same time.
	 */
	Animation rotationClockwise, rotationAntiClockwise;
	Typeface digitalFont;

	/**
	 * Set true by ScanButtonListener; cleared by Back and by onResume.
	 */
	boolean showingScanner = false;

	private RadioGroup genderGroup;

	static int selectedGender = 1;
	// 1 = Male
	// 2 = Female
	static int pregnancyResult;
	// random value 0-8 (9 equal probability)
	// 0, 3, 6, 8 = Not pregnant
	// others = Pregnant
	CountDownTimer scanTimer;
	/**
	 * Built once at field initialization, so the same instance is posted and later removed;
	 * removeCallbacks matches by identity, so every caller must use this field.
	 */
	Runnable progressRunnable = new ScanProgressTicker(this);
	/**
	 * Null until the first touch-down, and a new Handler is made on each touch-down; the null
	 * checks in the timer and touch listener cover a release before any press.
	 */
	protected Handler handler;

	/**
	 * Images 1, 3 and 5 turn clockwise and 2 and 4 anticlockwise; stopLoopAnimations halts them
	 * all.
	 */
	public void startLoopAnimations() {
		loopImage1.startAnimation(rotationClockwise);
		loopImage2.startAnimation(rotationAntiClockwise);
		loopImage3.startAnimation(rotationClockwise);
		loopImage4.startAnimation(rotationAntiClockwise);
		loopImage5.startAnimation(rotationClockwise);
	}

	public void stopLoopAnimations() {

		loopImage1.clearAnimation();
		loopImage2.clearAnimation();
		loopImage3.clearAnimation();
		loopImage4.clearAnimation();
		loopImage5.clearAnimation();
	}

	/**
	 * MainActivity stays underneath, so when OutputActivity finishes this screen returns and
	 * onResume resets the panels; the text is cleared so no stale percentage remains.
	 */
	public void openOutputActivity() {
		startActivity(new Intent(this, OutputActivity.class));
		scanningText.setText("");
	}

	public void slideToScanner() {
		// X deltas are in multiples of the view's own width: the gender panel moves from 0 to +1
		// width, out to the right, while the scanner below moves from +1 to 0, in from the right.
		Animation genderToScanner = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
		genderToScanner.setDuration(1000);
		// fillAfter with fillEnabled holds the end offset after the 1000 ms run until the listener
		// clears the animation.
		genderToScanner.setFillAfter(true);
		genderToScanner.setFillEnabled(true);
		genderLayout.startAnimation(genderToScanner);
		genderToScanner
				.setAnimationListener(new GenderLayoutFirstAnimListener(this));

		Animation scannerFromright = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
		scannerFromright.setDuration(1000);
		scannerFromright.setFillAfter(true);
		scannerFromright.setFillEnabled(true);
		scannerLayout.startAnimation(scannerFromright);
		scannerFromright
				.setAnimationListener(new ScannerLayoutFirstAnimListener(this));
	}

	public void slideToGender() {
		// The scanner panel moves from 0 to +1 width, to the right, and the gender panel below
		// enters from +1 to 0.
		Animation scannerToLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
		scannerToLeft.setDuration(1000);
		scannerToLeft.setFillAfter(true);
		scannerToLeft.setFillEnabled(true);
		scannerLayout.startAnimation(scannerToLeft);
		scannerToLeft
				.setAnimationListener(new ScannerLayoutSecondAnimListener(this));

		Animation genderFromright = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
		genderFromright.setDuration(1000);
		genderFromright.setFillAfter(true);
		genderFromright.setFillEnabled(true);
		genderLayout.startAnimation(genderFromright);
		genderFromright
				.setAnimationListener(new GenderLayoutSecondAnimListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView; the framework throws if a window feature is
		// requested after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);

		rotationClockwise = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.rotation_clockwise);
		rotationAntiClockwise = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.rotation_anticlockwise);

		scannerLayout = findViewById(R.id.scanner_lyout);
		genderLayout = findViewById(R.id.gender_lyout);

		digitalFont = Typeface.createFromAsset(getApplicationContext()
				.getAssets(), "digital_7.ttf");

		scanningText = findViewById(R.id.scanning_textview);
		scanningText.setTypeface(digitalFont);

		fingerprintImage = findViewById(R.id.image_fingerprint);
		scannerImage = findViewById(R.id.image_scanner);

		loopImage1 = findViewById(R.id.image_loop01);
		loopImage2 = findViewById(R.id.image_loop02);
		loopImage3 = findViewById(R.id.image_loop03);
		loopImage4 = findViewById(R.id.image_loop04);
		loopImage5 = findViewById(R.id.image_loop05);

		scanButton = findViewById(R.id.btnScan);

		scanButton.setOnClickListener(new ScanButtonListener(this));

		genderGroup = findViewById(R.id.gender_group);

		genderGroup
				.setOnCheckedChangeListener(new GenderSelectionListener());

		// Touching the fingerprint is the only path in this code that starts a scan timer.
		fingerprintImage.setOnTouchListener(new ScanTouchListener(this));

	}

	/**
	 * Back is always consumed. With the scanner showing it returns to the gender panel; otherwise
	 * the activity finishes. Other keys go to the default handler.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (showingScanner) {
				slideToGender();
				genderLayout.setVisibility(View.VISIBLE);
				scannerLayout.setVisibility(View.INVISIBLE);
				showingScanner = false;
			} else
				finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so the first panel state comes from here as
		// well as each return from OutputActivity.
		genderLayout.setVisibility(View.VISIBLE);
		scannerLayout.setVisibility(View.INVISIBLE);
		showingScanner = false;
	}

}
