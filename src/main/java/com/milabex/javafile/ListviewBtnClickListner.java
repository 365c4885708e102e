/*
 * Handles clicks on a list row's buttons by view id: the play button creates a new RingtonePlayer
 * for the stored ringtone id and starts it, and the setting button starts a FileDownloader
 * download.
 */
package com.milabex.javafile;

import android.app.Activity;
import android.view.View;

import com.milabex.freezeldaringtones.R;

public class ListviewBtnClickListner implements View.OnClickListener {

	Activity activity;
	int position, ringtoneId;
	private RingtonePlayer player;

	public ListviewBtnClickListner(int ringtoneId, int pos, Activity act) {

		this.position = pos;
		this.activity = act;
		this.ringtoneId = ringtoneId;

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_play1:

			player = new RingtonePlayer(ringtoneId, activity);

			player.startPlaying();

			break;

		case R.id.btn_setting1:

			new FileDownloader(activity, ringtoneId).startDownload();

			break;
		}

	}
}
