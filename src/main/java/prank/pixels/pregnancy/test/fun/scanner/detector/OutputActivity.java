/*
 * Shows the result screen and handles leaving it. onCreate loads a banner and two interstitial
 * ads, then picks text and image from MainActivity's static selectedGender and pregnancyResult
 * plus a local randomIndex. Try again shows the first interstitial and Back shows the second. When
 * the chosen ad is not loaded the activity finishes at once; otherwise that ad's close listener
 * reloads it and finishes. The share button opens a system chooser with a plain-text message.
 */
package prank.pixels.pregnancy.test.fun.scanner.detector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class OutputActivity extends Activity implements OnClickListener {
	ImageView babyImage;
	Button tryAgainButton, shareButton;
	TextView answerText, messageText, maleMessageText;
	Typeface digitalFont, titleFont;
	/**
	 * Drawn once per onCreate and used only to choose boy or girl.
	 */
	int randomIndex;
	/**
	 * firstAd serves the try-again button and secondAd serves Back; each has its own close
	 * listener.
	 */
	InterstitialAd firstAd, secondAd;

	/**
	 * The listener is set after loadAd; a show only happens on a later click, after it is
	 * registered.
	 */
	private void setupFirstAd() {
		firstAd = new InterstitialAd(this);
		firstAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		loadFirstAdRequest();
		firstAd.setAdListener(new FirstAdCloseListener(this));

	}

	/**
	 * Package-private so FirstAdCloseListener can call it after a close; builds a new default
	 * request each time.
	 */
	final void loadFirstAdRequest() {
		AdRequest adRequest = new AdRequest.Builder().build();

		firstAd.loadAd(adRequest);

	}

	private void setupSecondAd() {
		secondAd = new InterstitialAd(this);
		secondAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		loadSecondAdRequest();
		secondAd.setAdListener(new SecondAdCloseListener(this));

	}

	final void loadSecondAdRequest() {
		AdRequest adRequest = new AdRequest.Builder().build();

		secondAd.loadAd(adRequest);

	}

	@Override
	public void onBackPressed() {
		// If the ad is not loaded, the activity finishes directly, so Back either shows the ad or
		// leaves.
		if (secondAd.isLoaded())
			secondAd.show();
		else
			finish();
	}

	@Override
	public void onClick(View v) {

		// Both buttons register this activity as their click listener in onCreate, so the view id
		// tells them apart.
		switch (v.getId()) {
		case R.id.try_again:
			if (firstAd.isLoaded())
				firstAd.show();
			else
				finish();
			break;

		case R.id.share_link:
			// Subject and body come from string resources; createChooser makes the system always
			// show the app picker.
			String subject = getResources().getString(R.string.app_name);
			String text = getResources().getString(R.string.share_email_text);
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, subject);
			intent.putExtra(Intent.EXTRA_TEXT, text);
			startActivity(Intent.createChooser(intent, "Share via"));
			break;

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_output);

		// The banner in the layout loads on its own, separately from the two interstitials.
		AdRequest adRequest = new AdRequest.Builder().build();

		AdView adView = findViewById(R.id.adView);

		adView.loadAd(adRequest);

		setupFirstAd();
		setupSecondAd();
		// nextInt(5) yields 0-4.
		randomIndex = new Random().nextInt(5);
		digitalFont = Typeface.createFromAsset(getApplicationContext()
				.getAssets(), "digital_7.ttf");
		titleFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "PrincesS AND THE FROG.ttf");
		babyImage = findViewById(R.id.baby_image);
		tryAgainButton = findViewById(R.id.try_again);
		shareButton = findViewById(R.id.share_link);
		
		tryAgainButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		
		messageText = findViewById(R.id.textview_message);
		messageText.setTypeface(titleFont);
		maleMessageText = findViewById(R.id.male_message);
		maleMessageText.setTypeface(titleFont);
		answerText = findViewById(R.id.textview_answer);
		answerText.setTypeface(digitalFont);

		// Gender 1 ignores pregnancyResult, and messageText keeps whatever the layout sets.
		if (MainActivity.selectedGender == 1) {
			answerText.setText("You are Not Pregnant");
			maleMessageText.setText("You should be ashamed of doing pragnancy test");
		} else {

			// Four of the nine values that can be drawn (0-8) land here.
			if (MainActivity.pregnancyResult == 0
					|| MainActivity.pregnancyResult == 3
					|| MainActivity.pregnancyResult == 6
					|| MainActivity.pregnancyResult == 8) {
				messageText.setText("You are Not Pregnant");
				answerText.setText("Hurrah !");
				babyImage.setImageResource(R.drawable.unknown);
			}

			// For example, 4 shows "You are Pregnant", and randomIndex then picks the baby.
			if (MainActivity.pregnancyResult == 1
					|| MainActivity.pregnancyResult == 2
					|| MainActivity.pregnancyResult == 4
					|| MainActivity.pregnancyResult == 5
					|| MainActivity.pregnancyResult == 7
					|| MainActivity.pregnancyResult == 9) {
				messageText.setText("You are Pregnant");
				// Of the values 0-4, 0 and 2 give a boy (2 in 5) and 1, 3 and 4 give a girl (3 in
				// 5), so every pregnant result sets exactly one.
				if (randomIndex == 0 || randomIndex == 2 || randomIndex == 5) {
					answerText.setText("Its a baby Boy");
					babyImage.setImageResource(R.drawable.boy);
				}
				if (randomIndex == 1 || randomIndex == 3 || randomIndex == 4) {
					answerText.setText("Its a baby Girl");
					babyImage.setImageResource(R.drawable.girl);
				}

			}

		}

	}

}
