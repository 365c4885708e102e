/*
 * Checks each of the five choices in the dialog that opens after saving row 2. Choices 0 to 2
 * insert the saved file into the "media" provider, then store the returned uri as the ringtone,
 * alarm or notification default and show "Set". Choice 3 starts a contact pick, and choice 4
 * shares the file through a chooser. Also covers a missing file and an insert that returns null.
 */
package com.milabex.freezeldaringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import com.milabex.javafile.SettingDialog;
import com.milabex.stubs.MediaProvider;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SettingDialogTest {

	/**
	 * JUnit builds a new instance for each test, so rows starts empty every time.
	 */
	private final MediaProvider media = new MediaProvider();
	private AppRun app;
	private Dialog dialog;

	@Before
	public void saveRow2() {
		// Registered before AppRun, so every insert made through the dialog lands in this
		// provider's rows.
		ShadowContentResolver.registerProviderInternal("media", media);
		app = new AppRun();
		dialog = app.saveRow2();
	}

	@Test
	public void choicesSetTheMatchingDefault() {
		String[] settings = { Settings.System.RINGTONE, Settings.System.ALARM_ALERT,
				Settings.System.NOTIFICATION_SOUND };
		for (int choice = 0; choice < settings.length; choice++) {
			// Each choice closes the dialog, as asserted below, so a new save reopens it; the file
			// is rewritten each time.
			if (choice > 0) {
				dialog = app.saveRow2();
			}
			AppRun.choose(dialog, choice);

			// Rows build up across the loop: after choice 0 there is one row, and after choice 2
			// there are three.
			assertEquals(choice + 1, media.rows.size());
			// The provider gives each new row an id equal to the row count, so choice 1 expects id
			// 2; getContentUriForPath picks the volume from the file's path.
			Uri row = ContentUris.withAppendedId(MediaStore.Audio.Media
					.getContentUriForPath(SettingDialog.filePath), choice + 1);
			assertEquals(row.toString(), Settings.System.getString(
					app.activity.getContentResolver(), settings[choice]));
			assertEquals(SettingDialog.filePath, media.rows.get(choice).getAsString(
					MediaStore.MediaColumns.DATA));
			assertEquals("Set", ShadowToast.getTextOfLatestToast());
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void removedFileIsNotSet() {
		// delete returns true only if the file existed, which also confirms that the save wrote
		// it.
		assertTrue(new File(SettingDialog.filePath).delete());

		AppRun.choose(dialog, 0);

		assertEquals("Error--404", ShadowToast.getTextOfLatestToast());
		// A missing file means nothing is inserted.
		assertTrue(media.rows.isEmpty());
	}

	@Test
	public void refusedInsertKeepsTheDefault() {
		// Replaces the provider after setup; an insert that returns null stands for a refused
		// insert.
		ShadowContentResolver.registerProviderInternal("media", new MediaProvider() {
			@Override
			public Uri insert(Uri uri, ContentValues values) {
				return null;
			}
		});
		// This earlier value must still be there after the refused insert.
		Settings.System.putString(app.activity.getContentResolver(),
				Settings.System.RINGTONE, "content://media/internal/audio/media/5");

		AppRun.choose(dialog, 0);

		assertEquals("content://media/internal/audio/media/5", Settings.System.getString(
				app.activity.getContentResolver(), Settings.System.RINGTONE));
		assertEquals("Not set", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void contactRingtoneSetsThePickedContactsTone() {
		ShadowActivity activity = shadowOf(app.activity);
		// Choice 3 starts the contact picker for a result.
		AppRun.choose(dialog, 3);
		Intent pick = activity.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(ContactsContract.Contacts.CONTENT_TYPE, pick.getType());
		ShadowContentResolver resolver = shadowOf(app.activity.getContentResolver());

		// A cancelled pick must not update any row.
		activity.receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertTrue(resolver.getUpdateStatements().isEmpty());

		Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
		// An OK result carrying contact 7's uri must lead to exactly that contact's row being
		// updated.
		activity.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
		ShadowContentResolver.UpdateStatement update = resolver.getUpdateStatements().get(0);
		assertEquals(contact, update.getUri());
		assertEquals(Uri.fromFile(new File(SettingDialog.filePath)).toString(), update
				.getContentValues().getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
	}

	@Test
	public void shareSendsTheSavedFile() {
		AppRun.choose(dialog, 4);

		Intent chooser = shadowOf(app.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the SEND intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("audio/*", send.getType());
		assertEquals(Uri.fromFile(new File(SettingDialog.filePath)),
				send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

}
