package com.milabex.freezeldaringtones;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on this host, not a test: `mvn -q test -Dtest=LaunchApp` builds the launcher
 * activity, lets the ringtone list load and prints the titles that the list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() {
		ListView list = new AppRun().finishLoading();
		// getCount counts adapter items, so this prints every title, laid out or not.
		for (int i = 0; i < list.getCount(); i++) {
			System.out.println((i + 1) + ". " + title(list, i));
		}
	}

	static CharSequence title(ListView list, int position) {
		// A null convertView builds a fresh row, so titles of rows off screen can be read too.
		return ((TextView) list.getAdapter().getView(position, null, list)
				.findViewById(R.id.txt_title)).getText();
	}

}
