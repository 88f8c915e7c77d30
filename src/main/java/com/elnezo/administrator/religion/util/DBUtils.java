/*
 * Builds the app's household summary dialogs from the local database. viewSelectedHH fetches one
 * household's summary rows through PEUtility and either lists them in an alert via showMessage or
 * shows an error. viewHHSummary walks every household row for a location and decrypts fields with
 * the shared DatabaseEncryptionWrapper. It collects one entry per household plus counts of houses,
 * population and deleted records, and hands them to showHouseHoldsRecord, which fills a
 * full-screen dialog. All methods are static and need the caller's activity to inflate layouts and
 * resolve strings.
 */
package com.elnezo.administrator.religion.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnezo.administrator.religion.DatabaseHelper;
import com.elnezo.administrator.religion.ExtensionsKt;
import com.elnezo.administrator.religion.R;
import com.elnezo.administrator.religion.adapter.RecordSummaryHoseholds;
import com.elnezo.administrator.religion.adapter.Summaryofhousehold;
import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;
import com.elnezo.administrator.religion.model.HouseholdSummary;
import com.elnezo.administrator.religion.model.householdwise_record_summary;

import java.util.ArrayList;
import java.util.List;

public class DBUtils {
    /**
     * Any exception from the lookup or from building the dialog is caught and only printed, so the
     * caller gets nothing back either way. An empty result shows the no-record error dialog
     * instead of an empty list.
     */
    public static void viewSelectedHH(AppCompatActivity mActivity, DatabaseHelper db , String locationcode, String loc_no, String serial_no)
    {


        try {
            List<com.elnezo.administrator.religion.model.HouseholdSummary> rs = PEUtility.getSummaryHousehold(locationcode, loc_no, db, serial_no, mActivity);


            if (rs.size() > 0) {

                // An empty title is passed, so the dialog's content is only the inflated record
                // list.
                showMessage("", rs, mActivity);
            } else {
                showMessageError(mActivity, "Error", mActivity.getResources().getString(R.string.norecord));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Shows a cancelable alert whose single OK button sits in the negative slot and only dismisses
     * it. The activity must still be alive, since the dialog is attached to it.
     */
    public static void showMessageError(final Activity activity, String title, String body)
    {
        android.app.AlertDialog.Builder builder=new android.app.AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(body);
        builder.setNegativeButton("OK",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        android.app.AlertDialog alert=builder.create();
        if(alert!=null) {
            alert.show();
        }


    }
    /**
     * Inflates the record-summary layout into an alert and binds the given list to its
     * RecyclerView through the Summaryofhousehold adapter. The list is handed straight to the
     * adapter, so it must already hold the rows to display.
     */
    public static void showMessage(String title  , List<com.elnezo.administrator.religion.model.HouseholdSummary> lst, AppCompatActivity mActivity){


        android.app.AlertDialog.Builder builder=new android.app.AlertDialog.Builder(mActivity);
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.layout_record_summary_of_particular_house, null);
        builder.setView(dialogLayout);
        builder.setCancelable(true);
        builder.setTitle(title);


        builder.setNegativeButton(R.string.exit,new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        RecyclerView servicegroupreycle=(RecyclerView)dialogLayout.findViewById(R.id.list_household_record);
        // Turning nested scrolling off keeps the list from passing its scroll gestures on to a
        // scrolling parent.
        servicegroupreycle.setNestedScrollingEnabled(false);
        LinearLayoutManager verticalLayoutManager =
                new LinearLayoutManager(mActivity);
        servicegroupreycle.setLayoutManager(verticalLayoutManager);
        Summaryofhousehold servicegroup=new Summaryofhousehold(lst, mActivity);
        servicegroupreycle.setAdapter(servicegroup);



        // No reference to the dialog is kept, so only the Exit button or a cancel gesture closes
        // it.
        builder.show();
    }

    /**
     * Produces one list entry per household for the location and sums the figures shown at the top
     * of the summary dialog. An empty cursor only shows a no-record toast.
     */
    public static void viewHHSummary(AppCompatActivity mActivity, DatabaseHelper db, String locationcode) {

        DatabaseEncryptionWrapper wrapper = DatabaseEncryptionWrapper.getInstance();
        List<householdwise_record_summary> arl = new ArrayList<householdwise_record_summary>();
        householdwise_record_summary hrs;
        // Running totals across all households: houses with at least one record, records counted
        // per household, and deleted records.
        int total_houses = 0, total_population = 0, total_population_del = 0;
        String sno_pre1 = "";
        String hhno_pre1 = "";
        String completed = "";


        // Columns are read by position, so this query's column order must match the indices used
        // below; only typehhstatus is looked up by name.
        Cursor cur = db.getalldatahhsumbyloc(locationcode);
        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                String hhid = cur.getString(0);
                String hhno = cur.getString(4);
                String sno = cur.getString(3);
                String id = cur.getString(13);
                String hhstatus = wrapper.decryptString(cur.getString(7));
                String hhstatus1 = wrapper.decryptString(cur.getString(5));
                String ldate = wrapper.decryptString(cur.getString(10));
                String hoh = ExtensionsKt.replaceNullWithEmpty(wrapper.decryptString(cur.getString(8)));
                String hno = ExtensionsKt.replaceNullWithEmpty(wrapper.decryptString(cur.getString(9)));
                String rela = ExtensionsKt.replaceNullWithEmpty(wrapper.decryptString(cur.getString(12)));
                String typehhstatus = wrapper.decryptString(cur.getString(cur.getColumnIndex("typehhstatus")));
                // Only a change in household or serial number against the previous row starts a
                // new entry, so rows of one household that arrive one after another are counted
                // once.
                if (!hhno.equals(hhno_pre1) || !sno.equals(sno_pre1)) {

                    completed = "";
                    // iscompleted comes from the first matching row only. The row count is kept
                    // separately because it serves as the household's completed record count
                    // below.
                    Cursor cells = db.getcompleteRecordStatus(locationcode, hhno, sno);
                    if (cells.getCount() > 0) {
                        cells.moveToNext();
                        completed = wrapper.decryptString(cells.getString(cells.getColumnIndex("iscompleted")));
                    }
                    int completedcount = cells.getCount();
                    cells.close();

                    String hh_name = "";
                    // The head name's source depends on status. hhstatus1 of 4 to 7, or a
                    // typehhstatus of 3, reads it with getHeadNameFromAHL by the row's id column;
                    // any other status uses getHeadNameFromMemberSummary by hhid.
                    if (hhstatus1.equals("4") || hhstatus1.equals("5") || hhstatus1.equals("6") || hhstatus1.equals("7") || typehhstatus.equalsIgnoreCase("3")) {
                        hh_name = db.getHeadNameFromAHL(locationcode, id);
                    } else {
                        hh_name = db.getHeadNameFromMemberSummary(hhid);
                    }
                    hrs = new householdwise_record_summary(hhno, ldate, sno, hh_name, completed, hhstatus, hhstatus1, hno, hoh, rela, id, typehhstatus);
                    arl.add(hrs);
                    Cursor dcur = db.getdelrecords1(locationcode, hhno, sno);
                    int dcvalues = dcur.getCount();
                    dcur.close();
                    total_population_del = total_population_del + dcvalues;
                    Cursor dcur1 = db.gettotrecords1(locationcode, hhno, sno);
                    int tcvalues = dcur1.getCount();
                    dcur1.close();
                    // the household's population is the larger of the total and completed record counts
                    if (tcvalues < completedcount) {
                        tcvalues = completedcount;

                    }
                    // A household with 0 total and 0 completed still gets a list entry but does
                    // not raise the covered-house count.
                    if (tcvalues > 0) {
                        total_houses++;
                    }

                    total_population = total_population + tcvalues;
                    sno_pre1 = sno;
                    hhno_pre1 = hhno;
                }

            }
            // Deleted records are subtracted here, so a population sum of 10 with 2 deleted shows
            // 8 as population and 2 as deleted.
            showHouseHoldsRecord(arl, mActivity, total_houses, (total_population - total_population_del), total_population_del);
        } else {
            Toast.makeText(mActivity, mActivity.getResources().getString(R.string.norecord), Toast.LENGTH_LONG).show();
        }
        // Closed after either branch, once all rows have been read.
        cur.close();


    }


    /**
     * Expects total_population to already have deletions removed. The layout must contain every
     * view id looked up below, or setText on a null view throws.
     */
    private static void showHouseHoldsRecord(List<householdwise_record_summary> arl, AppCompatActivity mActivity, int total_houses, int total_population, int total_population_del) {
        final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.layout_summary_of_household);
        // now that the dialog is set up, it's time to show it
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the window's current attributes keeps its other settings and overrides only
        // width and height, so the dialog fills the screen.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        TextView txt_totalhousecovered = dialog.findViewById(R.id.txt_totalhousecovered);
        TextView txt_totalpopulatation = dialog.findViewById(R.id.txt_totalpopulatation);
        TextView txt_totalpopulatationdeleted = dialog.findViewById(R.id.txt_totalpopulatationdeleted);
        txt_totalhousecovered.setText(String.valueOf(total_houses));
        txt_totalpopulatation.setText(String.valueOf(total_population));


        Button dialogButton = (Button) dialog.findViewById(R.id.btnok);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txt_totalpopulatationdeleted.setText(String.valueOf(total_population_del));
        RecyclerView recordsummary = dialog.findViewById(R.id.list_household_record);
        recordsummary.setLayoutManager(new LinearLayoutManager(mActivity));
        recordsummary.setAdapter(new RecordSummaryHoseholds(arl, mActivity));

    }


}
