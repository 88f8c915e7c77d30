/*
 * Handles the delete confirmation for MemberSummary_rev in the same way as the main summary's
 * listener. It passes the spinner's selected text straight to the database calls instead of
 * extracting an item ID. On success it deletes remarks, shows a toast and restarts the screen
 * through its own intent with refreshed extras. It neither resets relationships for a deleted head
 * nor touches App.isRevisionRound. A negative answer does nothing.
 */
package com.elnezo.administrator.religion;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import com.elnezo.administrator.religion.interfaces.AlertDialogInterface;

class MemberSummaryRevDeleteListener implements AlertDialogInterface {
	final MemberSummary_rev summary;
	MemberSummaryRevDeleteListener(MemberSummary_rev revSummary){
		 this.summary =revSummary;
	 }

	public void onNegativeButtonClick() {
		
	}

	public void onPositiveButtonClick() {

		String spinnerId = summary.spinner28.getSelectedItem().toString();
		// Starts false so any skipped branch ends in the "not deleted" toast.
		summary.isdone = false;

		Cursor res1 = App.db.getAllDatamembysl(
				summary.locid,
				summary.hhsumid,
				summary.spinner28.getSelectedItem()
						.toString());
		// Count read and cursor closed before the update and insert calls.
		boolean hasMember = res1.getCount() > 0;
		res1.close();
		if (hasMember) {

			// With an empty name field the record is left untouched and the failure toast shows.
			if (!summary.mHouseHoldMemberName.getText().toString().equals("")) {

				// mark the member as deleted
				summary.isdone = App.db.updatedatamemcommon(summary.locid,
						summary.hhsumid,
						 summary.spinner28
								.getSelectedItem().toString(), "isdeleted",
						"2");

				// Existence check picks update over insert, avoiding a duplicate row.
				if (App.db.isrecordexist(
						summary.locid,
						summary.hhsumid,
						 summary.spinner28
								.getSelectedItem().toString())) {

					App.db.updateDatamemdcommon(summary.locid,
							summary.hhsumid,
							 summary.spinner28
									.getSelectedItem().toString(),
							"iscompleted", "1");
				} else {

					// Inserted with just the name, a "1" near the end and empty strings for other
					// fields.
					App.db.insertDatamemd(
							summary.locid,
							summary.hhsumid,
							 summary.spinner28
									.getSelectedItem().toString(),
							summary.mHouseHoldMemberName.getText().toString(), "",
							"", "", "", "", "", "", "", "", "", "", "", "",
							"", "", "", "", "", "", "", "", "", "", "", "",
							"", "", "", "", "", "", "", "", "", "", "", "",
							"", "", "", "", "", "", "", "", "", "",
							"1", "", "");

				}

			}
		}

		if (summary.isdone) {
		
			
			App.db.deleteMemberRemark(summary.locid, summary.hlbNo, summary.cencus, summary.householdNumber);

			// Compares the full selected text with "1", not an extracted ID, so only a label
			// exactly "1" gives the head-change message.
			if (summary.spinner28.getSelectedItem().toString().equals("1")) {

				Toast toast19 = Toast.makeText(summary.getBaseContext(),
						summary.getResources().getString(
								R.string.recordDeletedHeadChange), Toast.LENGTH_SHORT);
				toast19.setGravity(Gravity.TOP, 10, 160);
				toast19.show();
				summary.isdel = true;
			} else {
				Toast toast19 = Toast.makeText(summary.getBaseContext(),
						summary.getResources()
								.getString(R.string.recordDeleted),
						Toast.LENGTH_SHORT);
				toast19.setGravity(Gravity.TOP, 10, 160);
				toast19.show();
			}

			summary.setDeletedRecord();
			summary.btnAddData.setEnabled(false);
			// The current intent is reused, and these extras overwrite matching keys in it.
			Intent i = summary.getIntent();
			Bundle extras = new Bundle();
			extras.putString("extra", summary.locid);
			
			boolean isrevReady = false;
			// Only the extra is set to false here; the app-wide revision flag is left as it was.
			extras.putBoolean("isRevisionRound", isrevReady);

			extras.putString("locid", summary.locid);

			extras.putString("hhsumid", summary.hhsumid);
			extras.putString("nomembers", summary.nomem2);

			extras.putString("cencus", summary.cencus);
			extras.putString("hhno", summary.householdNumber);
			extras.putString("typeOFhh", summary.typeofHouseHold);
			extras.putString("hlbNo", summary.hlbNo);
			extras.putString("insName", summary.institutionalName);
			extras.putString("buildingNumber", summary.buildingNumber);

		
	
			
			i.putExtras(extras);

			summary.startActivity(i);
			summary.finish();

			summary.overridePendingTransition(0, 0);

		}

		else {

			Toast toast19 = Toast.makeText(summary.getBaseContext(), summary
					.getResources().getString(R.string.recordNotdeleted),
					Toast.LENGTH_SHORT);
			toast19.setGravity(Gravity.TOP, 10, 160); // shows on the top
			toast19.show();
		}
		
		// Runs after both outcomes; with no restart it has no visible effect.
		summary.overridePendingTransition(0, 0);

	}

}
