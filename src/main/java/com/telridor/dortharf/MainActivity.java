/*
 * Hosts the game's single activity, swapping three views in and out with setContentView: a menu
 * layout, a help layout and a full-screen GameView. mCurScreen records which view is showing, so
 * the back key, the start task and the lifecycle callbacks can act on it. Starting a game shows
 * the wait panel and runs StartGameTask, whose completion installs a new GameView. Interstitial
 * ads are first requested in onCreate and shown only while isActive is true, which the resume,
 * pause, stop and destroy callbacks maintain. The leaderboard and score submission go through the
 * Games API, but only when the device is online and signed in.
 */
package com.telridor.dortharf;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;

import java.io.IOException;
import java.util.Random;

public class MainActivity extends BaseGameActivity implements
		View.OnClickListener
 {

	/**
	 * Panels inside the activity_main layout that switchToScreen toggles, so that one is visible
	 * at a time.
	 */
	static final int[] SCREENS = { R.id.screen_main, R.id.screen_wait };
	/**
	 * Menu views whose taps go to onClick; InitMainView must reattach these after each
	 * setContentView, because a new layout brings new view objects.
	 */
	static final int[] CLICKABLES = { R.id.button_start, R.id.button_high_score, R.id.button_rate_app, R.id.button_more_games, R.id.button_howtoplay };
	/**
	 * Views that get the game font; each id must resolve to a TextView (buttons qualify), or the
	 * cast in InitMainView fails.
	 */
	static final int[] TEXTVIEWS = { R.id.app_name_wheel_txt, R.id.app_name_balls_txt, R.id.button_start, R.id.button_high_score, R.id.button_rate_app,
			R.id.button_more_games, R.id.screen_wait_text, R.id.button_howtoplay };
	static final int REQUEST_LEADERBOARD = 10003;

	static final int[] RESULT_CLICKABLES = { R.id.btn_result_main_menu, R.id.btn_result_new_game };

	static final int[] RESULT_TEXTVIEWS = { R.id.btn_result_main_menu, R.id.btn_result_new_game, R.id.text_help };

	/**
	 * Holds either a layout id set by switchToScreen or one of the three private screen markers
	 * below; onBackPressed and StartGameTask compare against it.
	 */
	private int mCurScreen = -1;

	/**
	 * Markers for the menu, game and help screens; comparisons rely only on their being distinct
	 * from each other and from the layout ids.
	 */
	private int mainScreenId = 11111;
	private int gameScreenId = 12345;
	private int resultScreenId = 56789;

	/**
	 * Current game view: null on the menu, and kept across onStop so onStart can reattach it.
	 */
	private GameView gView;

	private InterstitialAd interstitial;

	/**
	 * Rotating ad viewer on the menu, replaced each time the menu is rebuilt.
	 */
	private AdViewer adViewer;

	public MainActivity() {
	}

	protected boolean firstAdLoaded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// ----------- Screen resolution ------------
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// No layout is set yet, so this only records screen_wait in mCurScreen; the view lookups
		// return null and are skipped.
		switchToScreen(R.id.screen_wait);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequestInter = new AdRequest.Builder().build();
		interstitial.loadAd(adRequestInter);

		// A failed dictionary load is only logged, and startup continues.
		try {
			Dictionary.Initialize(this);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Repeated creates reuse the existing paints, because initPaints checks its own flag.
		Paints.initPaints();
	}

	public void InitMainView() {

		// Dropping the game view here means a later onStart builds the menu instead of reattaching
		// a game.
		gView = null;

		setContentView(R.layout.activity_main);

		// clickables
		View clickable;

		for (int id : CLICKABLES) {
			clickable = findViewById(id);
			clickable.setOnClickListener(this);
		}

		// TextViews

		TextView textView;

		for (int id : TEXTVIEWS) {
			textView = (TextView) findViewById(id);
			textView.setTypeface(GameColors.GetFont(this));
		}

		// Must follow setContentView so the lookups find views in the fresh layout.
		switchToMainScreen();

		InitAdViewer();

	}

	private void InitAdViewer() {

		// Stops the previous viewer before replacing it, so rebuilding the menu never leaves two
		// running.
		if (adViewer != null)
			adViewer.Stop();

		adViewer = new AdViewer(this, findViewById(R.id.button_more_games), (FlipImageView) findViewById(R.id.adImageView), "http://www.ads.example/animads/"
				+ getPackageName() + "/ads.txt");

		adViewer.Start();
	}

	public void displayInterstitial(double prob) {
		// Shows a loaded interstitial with the given probability; otherwise requests a new one.
		
		if (interstitial.isLoaded() && isActive) {
			Random rnd = new Random();
			// nextDouble lies in [0,1). With prob 0.3 the ad shows when the draw exceeds 0.7,
			// about 30% of calls; with prob 1.0 it shows on nearly every call. A miss keeps the
			// loaded ad for next time.
			if (rnd.nextDouble() > 1.0-prob) {
				interstitial.show();
				// A shown ad is used up, so a fresh one is requested right away.
				AdRequest adRequestInter = new AdRequest.Builder().build();
				interstitial.loadAd(adRequestInter);
			}
		} else {
			AdRequest adRequestInter = new AdRequest.Builder().build();
			interstitial.loadAd(adRequestInter);
		}
	}

	@SuppressLint("NewApi")
	private void SwitchToGameScreen() {

		// The wait panel stays visible until StartGameTask finishes and swaps in the game view.
		switchToScreen(R.id.screen_wait);
		
		// Newer platforms run the task on the thread-pool executor instead of the default serial
		// one, so other queued tasks do not delay it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			new StartGameTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			new StartGameTask().execute();
		}
		
	}

	// Replaces the wait screen with a new game view once the task completes.
	private class StartGameTask extends AsyncTask<Void, Integer, Integer> {
		@Override
		protected Integer doInBackground(Void... params) {
			return null;
		}
		@Override
		protected void onProgressUpdate(Integer... progress) {
		}
		@Override
		protected void onPostExecute(Integer result) {
			// Skips the swap if the game screen is already set, so a second queued task cannot
			// replace a running game.
			if (mCurScreen != gameScreenId) {
				for (int id : SCREENS)
					findViewById(id).setVisibility(View.GONE);
				mCurScreen = gameScreenId;
				gView = new GameView(MainActivity.this);
				setContentView(gView);
			}
		}
	}

	@Override
	public void onStop() {

		// Timers are cancelled but gView is kept, so onStart can restore it.
		stopKeepingScreenOn();
		if(gView !=null)
			gView.CancelTimers();
		super.onStop();
		isActive = false;

	}

	@Override
	protected void onPause() {
		super.onPause();
		isActive =false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		 isActive =false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		isActive =true;
	}
	
	/**
	 * True from onResume or onStart until the next onPause, onStop or onDestroy.
	 */
	private boolean isActive =false;

	@Override
	public void onStart() {

		switchToScreen(R.id.screen_wait);
		
		super.onStart();

		// Reattaches the existing view only when IsGameFinished reports true; every other case
		// rebuilds the menu, which also clears gView.
		if (gView != null && gView.IsGameFinished()) {

			mCurScreen = gameScreenId;

			setContentView(gView);
		} else {
			InitMainView();
		}
		
		 isActive =true;

	}

	public void onConnected(Bundle bundle) {
	}

	// TO detect Back Button Press
	@Override
	public void onBackPressed() {

		// Inside a game, leaving needs confirmation; on the help screen, back returns to the menu
		// and shows an ad; anywhere else it closes the activity.
		if(mCurScreen == gameScreenId)
		{
			new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle(getString(R.string.exit))
			.setMessage(getString(R.string.exit_game_message))
			.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					// Free up resources
					if(gView != null)
					gView.CancelTimers();
					
					gView = null;
					
					// Go back to main Screen
					InitMainView();
					
					displayInterstitial(1.0);

				}

			}).setNegativeButton(getString(R.string.no), null).show();
		}
		else if(mCurScreen == resultScreenId)
		{
			InitMainView();		
			displayInterstitial(1.0);
		}
		else
		{
			gView = null;
			finish();
		}

	}// End of onBackPressed() Method

	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {

	}

	// Switches to the corresponding screen.
	void switchToScreen(int screenId) {
		// make the requested screen visible; hide all others.
		for (int id : SCREENS) {

			// The panels are absent while the content view is the GameView or the help layout,
			// hence the null check.
			if (findViewById(id) != null)
				findViewById(id).setVisibility(screenId == id ? View.VISIBLE : View.GONE);
		}
		mCurScreen = screenId;

	}

	/**
	 * Unlike switchToScreen, this stores the menu marker and hides only the wait panel, and it
	 * shows just the start and high-score buttons; screen_main's visibility is left as is.
	 */
	void switchToMainScreen() {
		mCurScreen = mainScreenId;
		findViewById(R.id.screen_wait).setVisibility(View.GONE);
		findViewById(R.id.button_start).setVisibility(View.VISIBLE);
		findViewById(R.id.button_high_score).setVisibility(View.VISIBLE);

	}

	// ================= Button click listeners======================
	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		case R.id.button_start:
			SwitchToGameScreen();

			break;

		case R.id.button_high_score:

			if (Utils.haveNetworkConnection(this)) {
				if (isSignedIn()) {
					startActivityForResult(
							Games.Leaderboards.getLeaderboardIntent(getApiClient(), getResources().getString(R.string.leaderboard_id)), REQUEST_LEADERBOARD);
				} else {
					try {
						beginUserInitiatedSignIn();
					} catch (Exception e) {
						Toast.makeText(this, getString(R.string.login_error), Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
			}

			break;

		
		case R.id.button_howtoplay:
			
			SwitchToHelpScreen();
			
			break;
			
		case R.id.button_rate_app:

			ShowRateApp();

			break;

		case R.id.btn_result_main_menu:
			InitMainView();
			break;
		// InitMainView first restores activity_main, so screen_wait exists for switchToScreen and
		// for the hide loop in StartGameTask.
		case R.id.btn_result_new_game:
			InitMainView();
			SwitchToGameScreen();
			break;

		default:
			break;
		}

	}// End of onClick(View) Method

	private void ShowRateApp() {
		if (Utils.haveNetworkConnection(this)) {
			// Opens the store page for this package through the market scheme; this is attempted
			// only when a network is present.
			Intent openMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
			startActivity(openMarket);
		} else {
			Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
		}
	}

	

	/**
	 * Swaps in result_view and wires its two buttons to onClick; the resultScreenId marker makes
	 * back return to the menu.
	 */
	public void SwitchToHelpScreen() {
		
		setContentView(R.layout.result_view);

		// clickables
		View clickable;

		for (int id : RESULT_CLICKABLES) {
			clickable = findViewById(id);
			clickable.setOnClickListener(this);
		}

		TextView textView;

		for (int id : RESULT_TEXTVIEWS) {
			textView = (TextView) findViewById(id);
			textView.setTypeface(GameColors.GetFont(this));
		}

		mCurScreen = resultScreenId;

	}
	
	public void submitScore(int point)
	{
		
		// Scores are submitted only when online and signed in; otherwise they are dropped without
		// notice.
		if(Utils.haveNetworkConnection(this) && isSignedIn())
		{
			// Call Google play services
			
			Games.Leaderboards.submitScoreImmediate(getApiClient(), getResources()
		                    .getString(R.string.leaderboard_id),point);
			
			
		}
		
	}

	
	/**
	 * Adds the window flag that stops the screen dimming; onStop clears it through
	 * stopKeepingScreenOn.
	 */
	void keepScreenOn() {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	void stopKeepingScreenOn() {
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	void showGameError() {
		showAlert(getString(R.string.error), getString(R.string.game_problem));
		switchToMainScreen();
	}


	
}
