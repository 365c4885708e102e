/*
 * Shows a list dialog built from the setting_dialog string array and acts on the chosen row using
 * the audio file at the static filePath. Rows 0 to 2 register the file in the media store and
 * point one system default at it, row 3 opens a contact picker, and row 4 opens a share chooser.
 * The constructor must run before showDialog or any action method, because it sets filePath and
 * creates the dialog.
 */
package com.milabex.javafile;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.milabex.freezeldaringtones.R;

import java.io.File;

public class SettingDialog implements AdapterView.OnItemClickListener {

	

	private String[] optionArray;
	private Dialog dialog;
	/**
	 * Static, so all instances share one path and the latest constructor call sets it for every
	 * one of them.
	 */
	public static String filePath;
	private Activity act;
	/**
	 * Request code for the contact picker; the picked contact comes back to the activity's
	 * onActivityResult with this code.
	 */
	public static final int CONTACT_CHOOSER_ACTIVITY_CODE = 73729;

	public SettingDialog(Activity activity, String filePath) {
		this.act = activity;
		SettingDialog.filePath = filePath;
		this.dialog = new Dialog(activity);
		dialog.setTitle("Save As a");
	}

	public void showDialog() {

		dialog.setContentView(R.layout.layout_listview);

		ListView listView = dialog.findViewById(R.id.main_grid_view);

		optionArray = act.getResources()
				.getStringArray(R.array.setting_dialog);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(act,
				android.R.layout.simple_list_item_1, optionArray);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setBackgroundColor(Color.parseColor("#ffffff"));

		dialog.show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

		// useToneAs takes its flags in the order ringtone, notification, alarm, so row 1 sets the
		// alarm and row 2 the notification; rows past 4 only dismiss.
		switch (pos) {

		case 0:
			useToneAs(true, false, false);
			break;

		case 1:
			useToneAs(false, false, true);
			break;

		case 2:
			useToneAs(false, true, false);
			break;

		case 3:
			contactRingtone();
			break;

		case 4:

			shareRingtone();
			break;

		}

		// The dialog closes for every row, even after launching the share or contact chooser.
		dialog.dismiss();

	}

	public void shareRingtone() {
		File file = new File(filePath);
		Uri uri = Uri.fromFile(file);
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("audio/*");
		share.putExtra(Intent.EXTRA_STREAM, uri);
		act.startActivity(Intent.createChooser(share, "Share Via"));
	}

	public void contactRingtone() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
		act.startActivityForResult(intent, CONTACT_CHOOSER_ACTIVITY_CODE);

	}

	public void useToneAs(boolean indicateRingtone,
			boolean indicateNotification, boolean indicateAlarm) {

		// If the file is missing, nothing is inserted; the user gets only a log line and an error
		// toast.
		File ringFile = new File(filePath);
		if (ringFile.exists()) {
			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns.DATA, ringFile.getAbsolutePath());
			values.put(MediaStore.MediaColumns.TITLE, "ring");
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
			values.put(MediaStore.MediaColumns.SIZE, ringFile.length());
			// The elapsed-time suffix makes each insert's artist differ, e.g. "tone123456" at
			// 123456 ms since boot.
			values.put(MediaStore.Audio.Media.ARTIST, "tone"
					+ SystemClock.elapsedRealtime());
			// All three type flags are set whatever the arguments; the arguments only choose which
			// default points at the new entry.
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
			values.put(MediaStore.Audio.Media.IS_ALARM, true);
			values.put(MediaStore.Audio.Media.IS_MUSIC, false);

			// Chooses the internal or external audio table from the file's path.
			Uri uri = MediaStore.Audio.Media.getContentUriForPath(ringFile
					.getAbsolutePath());

			Uri newUri = act.getContentResolver().insert(uri, values);
			String message = "Set";

			try {
				// Only the first true flag is applied, in the order ringtone, then notification,
				// then alarm. With all three false, just the entry is inserted. A refused insert
				// leaves every default as it is.
				if (newUri == null) {
					message = "Not set";
				} else if (indicateRingtone) {
					RingtoneManager.setActualDefaultRingtoneUri(act,
							RingtoneManager.TYPE_RINGTONE, newUri);
					Log.i("ring_path", "" + ringFile.getAbsolutePath());

				} else if (indicateNotification) {

					RingtoneManager.setActualDefaultRingtoneUri(act,
							RingtoneManager.TYPE_NOTIFICATION, newUri);
					Log.i("notification_path", "" + ringFile.getAbsolutePath());

				} else if (indicateAlarm) {
					RingtoneManager.setActualDefaultRingtoneUri(act,
							RingtoneManager.TYPE_ALARM, newUri);
					Log.i("alarm_path", "" + ringFile.getAbsolutePath());
				}

			} catch (Throwable t) {
				t.printStackTrace();
				// Any throwable from setting the default ends as "Not set" after its stack trace
				// is printed, so the toast still shows.
				message = "Not set";
			}

			Toast.makeText(act, message, Toast.LENGTH_SHORT).show();
		} else {
			Log.i("file path", "" + ringFile.getAbsolutePath());
			Toast.makeText(act, "Error--404", Toast.LENGTH_SHORT).show();

		}
	}

}
