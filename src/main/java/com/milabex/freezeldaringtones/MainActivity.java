/*
 * Lists the bundled ringtones and lets each row play its tone or save it, and also writes a saved
 * tone to a picked contact. onCreate builds a row adapter and starts LoadRingtonThread with this
 * activity as its ResultLoadListner. The loaded details arrive in onResultLoad and are appended to
 * the list. Both buttons of a row share one ListviewBtnClickListner, built from that row's
 * ringtone id and position. When the contact picker returns OK, onActivityResult reads
 * SettingDialog.filePath, so a save must have set that path first.
 */
package com.milabex.freezeldaringtones;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.milabex.javafile.ListviewBtnClickListner;
import com.milabex.javafile.ResultLoadListner;
import com.milabex.javafile.RingtoneDetails;
import com.milabex.javafile.SettingDialog;
import com.milabex.javathread.LoadRingtonThread;

import java.io.File;

public class MainActivity extends Activity implements ResultLoadListner {

	/**
	 * Starts empty and is filled only through onResultLoad.
	 */
	private ArrayAdapter<RingtoneDetails> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_listview);

		adapter = new ArrayAdapter<RingtoneDetails>(this, R.layout.layout_row) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled row is reused, so inflation happens only when none is given; attach
				// is false because the ListView adds the row itself.
				if (convertView == null) {
					convertView = getLayoutInflater().inflate(R.layout.layout_row,
							parent, false);
				}
				RingtoneDetails details = getItem(position);
				((TextView) convertView.findViewById(R.id.txt_title)).setText(details
						.getTitle());
				// Recycled rows can move to a new position, so every bind gives the buttons a new
				// listener for the current item.
				ListviewBtnClickListner listner = new ListviewBtnClickListner(
						details.getRingtoneid(), position, MainActivity.this);
				convertView.findViewById(R.id.btn_play1).setOnClickListener(listner);
				convertView.findViewById(R.id.btn_setting1).setOnClickListener(listner);
				return convertView;
			}
		};
		((ListView) findViewById(R.id.main_grid_view)).setAdapter(adapter);

		// Loading runs off the main thread; until it reports, the list shows no rows.
		new LoadRingtonThread(this).execute();
	}

	@Override
	public void onResultLoad(RingtoneDetails... ringtoneDetails) {
		// addAll appends and notifies the list, so a second delivery of the same items would show
		// them twice.
		adapter.addAll(ringtoneDetails);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other request code, or a cancelled pick, writes nothing.
		if (requestCode == SettingDialog.CONTACT_CHOOSER_ACTIVITY_CODE
				&& resultCode == RESULT_OK) {
			ContentValues values = new ContentValues();
			values.put(ContactsContract.Contacts.CUSTOM_RINGTONE,
					Uri.fromFile(new File(SettingDialog.filePath)).toString());
			getContentResolver().update(data.getData(), values, null, null);
		}
	}

}
