package com.milabex.freezeldaringtones;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Runs the app from its launcher activity under Robolectric, for the tests and LaunchApp. The
 * host's part is set here: media info for any sound that MediaPlayer opens, and an executor for
 * AsyncTask's background work that {@link #finishLoading()} drains.
 */
public class AppRun {

	private final PausedExecutorService background = new PausedExecutorService();
	public final MainActivity activity;

	public AppRun() {
		// Every sound reports a 1000 ms duration and no preparation delay, so MediaPlayer.create
		// succeeds on this host.
		ShadowMediaPlayer.setMediaInfoProvider(
				source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Must come before setupActivity: onCreate starts the loader, and its background work
		// waits here until finishLoading.
		ShadowPausedAsyncTask.overrideExecutor(background);
		activity = Robolectric.setupActivity(MainActivity.class);
	}

	public ListView finishLoading() {
		// Background work runs first, then the main looper idles so the result reaches the adapter
		// and the list lays out.
		background.runAll();
		idle();
		return activity.findViewById(R.id.main_grid_view);
	}

	/** Clicks a row's button, as the user does. */
	public void click(int position, int buttonId) {
		// position is a child index, so it is valid only for rows that are laid out.
		finishLoading().getChildAt(position).findViewById(buttonId).performClick();
		idle();
	}

	/** Row 2's settings button: saves its tone and returns the dialog that opens. */
	public Dialog saveRow2() {
		click(1, R.id.btn_setting1);
		return ShadowDialog.getLatestDialog();
	}

	/** Clicks the item at choice in the settings dialog. */
	public static void choose(Dialog dialog, int choice) {
		ListView options = dialog.findViewById(R.id.main_grid_view);
		// The dialog's option list reuses the main_grid_view id; choice serves as both position
		// and id.
		options.performItemClick(options.getChildAt(choice), choice, choice);
		idle();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

}
