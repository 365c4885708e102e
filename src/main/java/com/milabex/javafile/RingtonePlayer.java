/*
 * Plays one raw resource through a new MediaPlayer on each startPlaying call; the player is not
 * kept or released here.
 */
package com.milabex.javafile;

import android.app.Activity;
import android.media.MediaPlayer;

public class RingtonePlayer {

	private int ringtoneId;
	private Activity activity;

	public RingtonePlayer(int ringtoneId, Activity activity) {
		this.ringtoneId = ringtoneId;
		this.activity = activity;
	}

	public void startPlaying() {
		// create returns a player that is already prepared, so start can follow at once.
		MediaPlayer mediaPlayer = MediaPlayer.create(activity, ringtoneId);
		mediaPlayer.start();
	}

}
