/*
 * Callback that delivers loaded RingtoneDetails; MainActivity appends each batch to its list.
 */
package com.milabex.javafile;

public interface ResultLoadListner {

	void onResultLoad(RingtoneDetails... ringtoneDetails);

}
