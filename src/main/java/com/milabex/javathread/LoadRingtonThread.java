/*
 * Builds a fixed list of 48 ringtone entries, each a raw resource id with a display title, and
 * hands them one at a time to the activity that created the task. The constructor casts that
 * activity to ResultLoadListner and shows a "Loading..." progress dialog. doInBackground builds
 * the list off the main thread and publishes each entry, onProgressUpdate passes each one to
 * onResultLoad on the main thread, and onPostExecute closes the dialog. The constructor must run
 * on the main thread because it shows a dialog.
 */
package com.milabex.javathread;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.milabex.freezeldaringtones.R;
import com.milabex.javafile.ResultLoadListner;
import com.milabex.javafile.RingtoneDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * The String input type goes unused, each progress value carries one ringtone entry, and the Void
 * result carries nothing.
 */
public class LoadRingtonThread extends AsyncTask<String, RingtoneDetails, Void> {

	/**
	 * Shown by the constructor and dismissed only in onPostExecute.
	 */
	private ProgressDialog dialog;
	/**
	 * The creating activity itself, held for the task's lifetime; it receives every entry through
	 * onResultLoad.
	 */
	private ResultLoadListner resultLoadListner;

	/**
	 * Display titles numbered to match raw resources ringtone_1 to ringtone_48; getRingtoneDetails
	 * pairs title N with R.raw.ringtone_N, so renumbering one side without the other puts the
	 * wrong name on a tone.
	 */
	private static final String RINGTONE_TITLE_1 = "Agitha castle";
	private static final String RINGTONE_TITLE_2 = "Zelda angry";
	private static final String RINGTONE_TITLE_3 = "Ballad of gales";
	private static final String RINGTONE_TITLE_4 = "Battle";
	private static final String RINGTONE_TITLE_5 = "Dialogue done";
	private static final String RINGTONE_TITLE_6 = "Dungeon";
	private static final String RINGTONE_TITLE_7 = "Error";
	private static final String RINGTONE_TITLE_8 = "Fairy nes";
	private static final String RINGTONE_TITLE_9 = "Fairy theme ";
	private static final String RINGTONE_TITLE_10 = "Game start";
	private static final String RINGTONE_TITLE_11 = "Great fairy laugh";
	private static final String RINGTONE_TITLE_12 = "House";
	private static final String RINGTONE_TITLE_13 = "Illia theme";
	private static final String RINGTONE_TITLE_14 = "K.O";
	private static final String RINGTONE_TITLE_15 = "Level up";
	private static final String RINGTONE_TITLE_16 = "Link imprisond";
	private static final String RINGTONE_TITLE_17 = "Lnks awakening";
	private static final String RINGTONE_TITLE_18 = "Lorule theme";
	private static final String RINGTONE_TITLE_19 = "Darkworld";
	private static final String RINGTONE_TITLE_20 = "Lullaby";
	private static final String RINGTONE_TITLE_21 = "Magic ";
	private static final String RINGTONE_TITLE_22 = "Majoras mask laugh";
	private static final String RINGTONE_TITLE_23 = "Zelda remix";
	private static final String RINGTONE_TITLE_24 = "Zelda remix 2";
	private static final String RINGTONE_TITLE_25 = "zelda metal remix";
	private static final String RINGTONE_TITLE_26 = "Navi hello";
	private static final String RINGTONE_TITLE_27 = "Navi hello hey listen";
	private static final String RINGTONE_TITLE_28 = "Navi hey listen";
	private static final String RINGTONE_TITLE_29 = "Navi look";
	private static final String RINGTONE_TITLE_30 = "Zelda nds";
	private static final String RINGTONE_TITLE_31 = "Zelda nes";
	private static final String RINGTONE_TITLE_32 = "New baton them";
	private static final String RINGTONE_TITLE_33 = "Outset island";
	private static final String RINGTONE_TITLE_34 = "Rescue";
	private static final String RINGTONE_TITLE_35 = "Sarias";
	private static final String RINGTONE_TITLE_36 = "Shop theme";
	private static final String RINGTONE_TITLE_37 = "Skyword theme";
	private static final String RINGTONE_TITLE_38 = "Clear";
	private static final String RINGTONE_TITLE_39 = "Song of storms";
	private static final String RINGTONE_TITLE_40 = "Spirit track";
	private static final String RINGTONE_TITLE_41 = "Sword beam";
	private static final String RINGTONE_TITLE_42 = "Temple theme";
	private static final String RINGTONE_TITLE_43 = "Theme ringtone";
	private static final String RINGTONE_TITLE_44 = "Thunderstruck";
	private static final String RINGTONE_TITLE_45 = "Wind waker";
	private static final String RINGTONE_TITLE_46 = "Wing ceremony";
	private static final String RINGTONE_TITLE_47 = "ww yell";
	private static final String RINGTONE_TITLE_48 = "Ringtones 48";

	/**
	 * The cast throws ClassCastException here, before execute, if the activity does not implement
	 * ResultLoadListner. The dialog is shown in the constructor rather than in onPreExecute, so it
	 * appears as soon as the task is created, even if execute runs later.
	 */
	public LoadRingtonThread(Activity activity) {
		resultLoadListner = (ResultLoadListner) activity;
		dialog = new ProgressDialog(activity);
		dialog.setMessage("Loading...");
		dialog.show();
	}

	/**
	 * The String arguments are ignored, so execute can be called with none. The whole list is
	 * built first and then published one entry per call in list order, so the listener sees index
	 * 0 first and index 47 last.
	 */
	@Override
	protected Void doInBackground(String... params) {

		List<RingtoneDetails> ringtoneList = getRingtoneDetails();
		// The list is local and never changes during the loop, so reading the size once is enough;
		// it gives 48 iterations.
		int len = ringtoneList.size();
		for (int i = 0; i < len; i++) {
			// Each call posts a single entry to the main thread, so onProgressUpdate receives a
			// one-element array; the UI can start filling before the loop ends.
			publishProgress(ringtoneList.get(i));
		}

		// The null only satisfies the Void type; onPostExecute does nothing with it.
		return null;
	}

	/**
	 * Runs on the main thread, so the listener may update views directly. The varargs array is
	 * passed through unchanged, and since doInBackground publishes one entry per call, it holds
	 * exactly one element here.
	 */
	@Override
	protected void onProgressUpdate(RingtoneDetails... values) {
		resultLoadListner.onResultLoad(values);
		super.onProgressUpdate(values);
	}

	/**
	 * Runs on the main thread once doInBackground has returned.
	 */
	@Override
	protected void onPostExecute(Void result) {

		// The isShowing check skips dismiss when the dialog is already closed, for example after
		// the user pressed back on the cancelable progress dialog.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onPostExecute(result);
	}

	/**
	 * Returns a new ArrayList on every call, holding entries in resource order 1 to 48. It only
	 * stores ints and strings, so it can be called directly without running the task.
	 */
	public List<RingtoneDetails> getRingtoneDetails() {

		// Filled by 48 blocks of the same shape: create an entry, set its resource id and title,
		// then add it at the end.
		List<RingtoneDetails> ringtoneDetailList = new ArrayList<RingtoneDetails>();

		// First entry, at index 0. Only the raw resource id is stored, not the audio, so building
		// the list opens no files.
		RingtoneDetails ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_1);
		ringtoneDetails.setTitle(RINGTONE_TITLE_1);
		ringtoneDetailList.add(ringtoneDetails);

		// A fresh object for each entry is required; reusing the previous one would leave every
		// list slot pointing at the same object, holding whatever values were set last.
		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_2);
		ringtoneDetails.setTitle(RINGTONE_TITLE_2);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_3);
		ringtoneDetails.setTitle(RINGTONE_TITLE_3);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_4);
		ringtoneDetails.setTitle(RINGTONE_TITLE_4);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_5);
		ringtoneDetails.setTitle(RINGTONE_TITLE_5);
		ringtoneDetailList.add(ringtoneDetails);

		// Within a block the order of the two setters does not matter, but both must run before
		// add, or the entry goes in without its id or title.
		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_6);
		ringtoneDetails.setTitle(RINGTONE_TITLE_6);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_7);
		ringtoneDetails.setTitle(RINGTONE_TITLE_7);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_8);
		ringtoneDetails.setTitle(RINGTONE_TITLE_8);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_9);
		ringtoneDetails.setTitle(RINGTONE_TITLE_9);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_10);
		ringtoneDetails.setTitle(RINGTONE_TITLE_10);
		ringtoneDetailList.add(ringtoneDetails);

		// Index 10 holds ringtone_11: list position p always maps to R.raw.ringtone_(p+1) and
		// RINGTONE_TITLE_(p+1).
		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_11);
		ringtoneDetails.setTitle(RINGTONE_TITLE_11);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_12);
		ringtoneDetails.setTitle(RINGTONE_TITLE_12);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_13);
		ringtoneDetails.setTitle(RINGTONE_TITLE_13);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_14);
		ringtoneDetails.setTitle(RINGTONE_TITLE_14);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_15);
		ringtoneDetails.setTitle(RINGTONE_TITLE_15);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_16);
		ringtoneDetails.setTitle(RINGTONE_TITLE_16);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_17);
		ringtoneDetails.setTitle(RINGTONE_TITLE_17);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_18);
		ringtoneDetails.setTitle(RINGTONE_TITLE_18);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_19);
		ringtoneDetails.setTitle(RINGTONE_TITLE_19);
		ringtoneDetailList.add(ringtoneDetails);

		// Index 19 holds ringtone_20, following the same position-plus-one rule as every block
		// here.
		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_20);
		ringtoneDetails.setTitle(RINGTONE_TITLE_20);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_21);
		ringtoneDetails.setTitle(RINGTONE_TITLE_21);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_22);
		ringtoneDetails.setTitle(RINGTONE_TITLE_22);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_23);
		ringtoneDetails.setTitle(RINGTONE_TITLE_23);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_24);
		ringtoneDetails.setTitle(RINGTONE_TITLE_24);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_25);
		ringtoneDetails.setTitle(RINGTONE_TITLE_25);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_26);
		ringtoneDetails.setTitle(RINGTONE_TITLE_26);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_27);
		ringtoneDetails.setTitle(RINGTONE_TITLE_27);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_28);
		ringtoneDetails.setTitle(RINGTONE_TITLE_28);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_29);
		ringtoneDetails.setTitle(RINGTONE_TITLE_29);
		ringtoneDetailList.add(ringtoneDetails);

		// Removing one block shifts every later entry down by one index, so any code that locates
		// a tone by its list position would then reach a different tone.
		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_30);
		ringtoneDetails.setTitle(RINGTONE_TITLE_30);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_31);
		ringtoneDetails.setTitle(RINGTONE_TITLE_31);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_32);
		ringtoneDetails.setTitle(RINGTONE_TITLE_32);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_33);
		ringtoneDetails.setTitle(RINGTONE_TITLE_33);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_34);
		ringtoneDetails.setTitle(RINGTONE_TITLE_34);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_35);
		ringtoneDetails.setTitle(RINGTONE_TITLE_35);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_36);
		ringtoneDetails.setTitle(RINGTONE_TITLE_36);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_37);
		ringtoneDetails.setTitle(RINGTONE_TITLE_37);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_38);
		ringtoneDetails.setTitle(RINGTONE_TITLE_38);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_39);
		ringtoneDetails.setTitle(RINGTONE_TITLE_39);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_40);
		ringtoneDetails.setTitle(RINGTONE_TITLE_40);
		ringtoneDetailList.add(ringtoneDetails);

		// Index 40 holds ringtone_41; the blocks run in strict numeric order, and that order is
		// also the publish order seen by the listener.
		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_41);
		ringtoneDetails.setTitle(RINGTONE_TITLE_41);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_42);
		ringtoneDetails.setTitle(RINGTONE_TITLE_42);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_43);
		ringtoneDetails.setTitle(RINGTONE_TITLE_43);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_44);
		ringtoneDetails.setTitle(RINGTONE_TITLE_44);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_45);
		ringtoneDetails.setTitle(RINGTONE_TITLE_45);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_46);
		ringtoneDetails.setTitle(RINGTONE_TITLE_46);
		ringtoneDetailList.add(ringtoneDetails);

		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_47);
		ringtoneDetails.setTitle(RINGTONE_TITLE_47);
		ringtoneDetailList.add(ringtoneDetails);

		// Last of the 48 entries, at index 47. Adding a tone needs a new raw resource, a title
		// constant and one more block here; doInBackground reads size, so its loop needs no
		// change.
		ringtoneDetails = new RingtoneDetails();
		ringtoneDetails.setRingtoneid(R.raw.ringtone_48);
		ringtoneDetails.setTitle(RINGTONE_TITLE_48);
		ringtoneDetailList.add(ringtoneDetails);

		// The returned list is mutable and is not kept by this class, so callers may change it
		// freely.
		return ringtoneDetailList;

	}

}
