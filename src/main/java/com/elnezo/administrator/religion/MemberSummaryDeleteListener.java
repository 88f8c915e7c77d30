/*
 * Handles the answer to a delete confirmation on MemberSummary. Only the positive button acts. It
 * checks that a member row exists for the summary's locid, hhsumid and the spinner's item ID, and
 * that the name field is not empty. It then marks the row deleted and stores whether that worked
 * in summary.isdone. It updates or inserts a second record, and on success clears remarks and
 * resets relationships if the member was head. Finally it restarts the screen with its own intent
 * and refreshed extras.
 */
package com.elnezo.administrator.religion;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import com.elnezo.administrator.religion.interfaces.AlertDialogInterface;
import com.elnezo.administrator.religion.util.PEUtility;

 class  MemberSummaryDeleteListener implements AlertDialogInterface {
	 final MemberSummary summary;
	 MemberSummaryDeleteListener(MemberSummary memberSummary){
		 this.summary =memberSummary;
	 }

	public void onNegativeButtonClick() {
		
	}

	public void onPositiveButtonClick() {

		String spinnerId = summary.spinner28.getSelectedItem().toString();
		// Reset first, so every path that skips the update leads to the "not deleted" toast.
		summary.isdone = false;

		Cursor res1 = App.db.getAllDatamembysl(
				summary.locid,
				summary.hhsumid,
				PEUtility.getSpinnerItemID(summary.spinner28.getSelectedItem()
						.toString()));
		// The count is taken and the cursor closed before the further database calls.
		boolean hasMember = res1.getCount() > 0;
		res1.close();
		if (hasMember) {

			// An empty name leaves isdone false, so nothing is changed in the database.
			if (!summary.mHouseHoldMemberName.getText().toString().equals("")) {

				// mark the member as deleted
				summary.isdone = App.db.updatedatamemcommon(summary.locid,
						summary.hhsumid,
						PEUtility.getSpinnerItemID(summary.spinner28
								.getSelectedItem().toString()), "isdeleted",
						"2");

				// Decides between updating the existing row and inserting a new one, so a second
				// row is not added when one already exists.
				if (App.db.isrecordexist(
						summary.locid,
						summary.hhsumid,
						PEUtility.getSpinnerItemID(summary.spinner28
								.getSelectedItem().toString()))) {

					App.db.updateDatamemdcommon(summary.locid,
							summary.hhsumid,
							PEUtility.getSpinnerItemID(summary.spinner28
									.getSelectedItem().toString()),
							"iscompleted", "1");
				} else {

					// The new row carries only the member's name, a "1" near the end and empty
					// strings elsewhere.
					App.db.insertDatamemd(
							summary.locid,
							summary.hhsumid,
							PEUtility.getSpinnerItemID(summary.spinner28
									.getSelectedItem().toString()),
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
		
			boolean isdelete = App.db.isHeadFromMemberSummary(
					summary.hhsumid,
					PEUtility.getSpinnerItemID(summary.spinner28
							.getSelectedItem().toString()));

			// A deleted head clears the household's relationship data before remarks are removed.
			if (isdelete)
				App.db.resetRelationShip(summary.locid, summary.hhsumid);
			App.db.deleteMemberRemark(summary.locid, summary.hlbNo, summary.cencus, summary.householdNumber);

			// Item ID "1" gets the head-change message and sets isdel on the summary.
			if (PEUtility.getSpinnerItemID(summary.spinner28.getSelectedItem()
					.toString()).equals("1")) {

				Toast toast19 = Toast.makeText(
						summary.getBaseContext(),
						summary.getResources().getString(
								R.string.recordDeletedHeadChange),
						Toast.LENGTH_SHORT);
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
			// Reuses the screen's own intent. putExtras merges into its existing extras,
			// overwriting the keys set below.
			Intent i = summary.getIntent();
			Bundle extras = new Bundle();
			extras.putString("extra", summary.locid);
			
			boolean isrevReady = false;
			extras.putBoolean("isRevisionRound", isrevReady);
			// Clears the app-wide flag as well as the extra, so both say this is not a revision
			// round.
			App.isRevisionRound = false;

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

			// Suppresses the transition animation so the restart looks like an in-place refresh.
			summary.overridePendingTransition(0, 0);

		}

		else {

			Toast toast19 = Toast.makeText(summary.getBaseContext(), summary
					.getResources().getString(R.string.recordNotdeleted),
					Toast.LENGTH_SHORT);
			toast19.setGravity(Gravity.TOP, 10, 160); // shows on the top
			toast19.show();
		}
		
		summary.overridePendingTransition(0, 0);

	}

}
