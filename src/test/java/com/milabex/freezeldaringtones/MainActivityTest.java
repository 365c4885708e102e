/*
 * Runs the app under Robolectric through AppRun and checks the main screen. A "Loading..."
 * progress dialog shows while loading, and 48 titled rows appear once it finishes. The play button
 * plays the row's raw resource. The settings button copies that resource into the Ringtones folder
 * and opens a dialog with five options. Each test builds its own AppRun.
 */
package com.milabex.freezeldaringtones;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Environment;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launchShowsLoadingThenAllRingtones() {
		AppRun app = new AppRun();
		// The dialog is already showing after create, before any background work has run.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		assertEquals("Loading...", shadowOf((ProgressDialog) loading).getMessage());

		// finishLoading runs the queued background work and idles the main looper, which closes
		// the dialog.
		ListView list = app.finishLoading();
		assertFalse(loading.isShowing());
		assertEquals(48, list.getCount());
		assertEquals("Agitha castle", LaunchApp.title(list, 0).toString());
		assertEquals("Ringtones 48", LaunchApp.title(list, 47).toString());
	}

	@Test
	public void playPlaysTheRowsRingtone() {
		MediaPlayer[] created = new MediaPlayer[1];
		// The listener must be set before AppRun so that it catches the player created by the
		// click; the one-slot array lets the lambda store that player.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);
		AppRun app = new AppRun();

		// Position 1 is the second row, so the expected resource is ringtone_2.
		app.click(1, R.id.btn_play1);

		assertTrue(created[0].isPlaying());
		// A player created from a resource id reads an android.resource uri built from the package
		// name and the id.
		assertEquals(DataSource.toDataSource("android.resource://"
				+ app.activity.getPackageName() + "/" + R.raw.ringtone_2),
				shadowOf(created[0]).getDataSource());
	}

	@Test
	public void saveWritesTheRowsRingtoneAndOffersFiveChoices() throws Exception {
		AppRun app = new AppRun();

		Dialog dialog = app.saveRow2();

		File saved = new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_RINGTONES), "ringtone_2.mp3");
		try (InputStream raw = app.activity.getResources().openRawResource(
				R.raw.ringtone_2)) {
			// Compares the saved file byte for byte with the raw resource it was copied from.
			assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(saved.toPath()));
		}
		assertTrue(dialog.isShowing());
		assertEquals("Save As a", shadowOf(dialog).getTitle());
		ListView options = dialog.findViewById(R.id.main_grid_view);
		assertEquals(5, options.getCount());
	}

}
