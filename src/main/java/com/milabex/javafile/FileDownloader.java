/*
 * Copies the raw resource named by ringtoneId into the shared Ringtones folder as an .mp3 file,
 * then opens a SettingDialog for that file's path. A single startDownload call does both steps on
 * the calling thread.
 */
package com.milabex.javafile;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a bundled raw ringtone to the public ringtones folder, then offers what to do with the
 * saved file.
 */
public class FileDownloader {

	private Activity activity;
	private int ringtoneId;

	public FileDownloader(Activity activity, int ringtoneId) {
		this.activity = activity;
		this.ringtoneId = ringtoneId;
	}

	public void startDownload() {
		File dir = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES);
		dir.mkdirs();
		// The name comes from the resource entry name, so ringtone_2 becomes ringtone_2.mp3; a
		// file that already exists is overwritten.
		File file = new File(dir, activity.getResources().getResourceEntryName(ringtoneId)
				+ ".mp3");

		// Both streams are closed by try-with-resources, even when the copy fails partway through.
		try (InputStream in = activity.getResources().openRawResource(ringtoneId);
				OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		} catch (IOException e) {
			// An I/O failure is only printed, and the dialog below still opens with the same path.
			e.printStackTrace();
		}

		new SettingDialog(activity, file.getAbsolutePath()).showDialog();
	}

}
