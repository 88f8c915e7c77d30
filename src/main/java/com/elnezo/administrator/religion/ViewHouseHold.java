/*
 * Shows one location's households through three chained spinners, each narrowing the next. The
 * first lists values from column 2 of the location's summary rows, the third lists column 4 for
 * that choice, and the second lists column 3 for both. Each choice rebuilds the lists below it and
 * disables the member button until the last spinner finds a summary row. That row's member count
 * is then shown, and the button opens the member summary with its id. The location id from the
 * launching intent scopes every query.
 */
package com.elnezo.administrator.religion;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.elnezo.administrator.religion.activity.HouseHoldsEntryActivity;
import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper;

import java.util.ArrayList;
import java.util.List;

public class ViewHouseHold extends ApplicatationActivity {

    /**
     * Database access for every spinner query and for the background colour, created once in
     * onCreate.
     */
    private DatabaseHelper myDb;
    Spinner spinner, spinner1, spinner2;
    Button button5, button6;
    ArrayAdapter<String> adapter, adapter1, adapter2;
    /**
     * Backing lists for the three adapters, in cascade order: listnew (first spinner), listnew1
     * (spinner2), listnew2 (spinner1).
     */
    List<String> listnew, listnew1, listnew2;
    TextView textview5;
    /**
     * The location id, read once in onCreate, scopes every query. The other three hold the last
     * decrypted value read in each fill loop.
     */
    String locid,cenhno,hlbno,hhno;
    private DatabaseEncryptionWrapper mDatabaseEncryptionWrapper;
    RelativeLayout rellay;
    ScrollView scr1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewhh);
        myDb = new DatabaseHelper(getApplicationContext());
        mDatabaseEncryptionWrapper = DatabaseEncryptionWrapper.getInstance();
        rellay=(RelativeLayout)findViewById(R.id.rellay) ;
        scr1=(ScrollView)findViewById(R.id.scr1) ;
        // The same stored colour is applied to both the outer layout and the scroll view so they
        // match.
        int color=myDb.getcolor();
        rellay.setBackgroundColor(color);
        scr1.setBackgroundColor(color);

        locid= getIntent().getStringExtra("extra");
        textview5 = (TextView) findViewById(R.id.textview5);
        spinner = (Spinner) findViewById(R.id.spinner);
        spinner1 = (Spinner) findViewById(R.id.spinner1);
        spinner2 = (Spinner) findViewById(R.id.spinner2);

        listnew = new ArrayList<>();
        listnew1 = new ArrayList<>();
        listnew2 = new ArrayList<>();
        // The member count line stays hidden until the last spinner resolves to a stored
        // household.
        textview5.setVisibility(View.INVISIBLE);
        textview5.setText("No of members in this House:");
        button6 = (Button) findViewById(R.id.button6);
        // Disabled until spinner1's listener finds a matching summary row, so the button cannot
        // act before all three levels are chosen.
        button6.setEnabled(false);

        // The first spinner gets an adapter only when the location has rows. With none, it is left
        // without items.
        Cursor cur = myDb.getalldatahhsumbyloc(locid);
        if (cur.getCount() > 0) {
            // The placeholder sits at position 0, so real values start at position 1.
            listnew.add("Select...");
            while (cur.moveToNext()) {
                hlbno = mDatabaseEncryptionWrapper.decryptString(cur.getString(2));
                // Duplicate decrypted values are skipped, keeping first-seen order. For example,
                // rows decrypting to "A", "B", "A" give ["Select...", "A", "B"].
                if (listnew.contains(hlbno))
                    continue;
                listnew.add(hlbno);
            }
            adapter = new ArrayAdapter<>(getBaseContext(), android.R.layout.simple_spinner_item, listnew);
            spinner.setAdapter(adapter);
        }
        cur.close();

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                textview5.setVisibility(View.INVISIBLE);
                textview5.setText("No of members in this House:");
                // The selected text, even the placeholder, is passed as the filter, so choosing
                // "Select..." normally yields only the placeholder below.
                Cursor cursor = myDb.getalldatahhsumbylochlb(locid, spinner.getSelectedItem().toString());
                // A new list and adapter replace the old ones, so values left over from an earlier
                // choice never carry into the next level.
                listnew1 = new ArrayList<>();
                listnew1.add("Select...");
                if (cursor.getCount() != 0) {
                    while (cursor.moveToNext()) {
                        cenhno = mDatabaseEncryptionWrapper.decryptString(cursor.getString(4));
                        if (listnew1.contains(cenhno))
                            continue;
                        listnew1.add(cenhno);
                    }
                }
                adapter1 = new ArrayAdapter<>(getBaseContext(), android.R.layout.simple_spinner_item, listnew1);
                spinner2.setAdapter(adapter1);
                // Resetting to the placeholder and disabling the button forces a fresh choice at
                // every lower level after any change above.
                spinner2.setSelection(0);
                button6.setEnabled(false);
                cursor.close();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Filters by location, the first spinner's value and spinner2's value, then lists
                // column 3 values for spinner1.
                Cursor cursor = myDb.getalldatahhsumbylochlbcenhno(locid, spinner.getSelectedItem().toString(), spinner2.getSelectedItem().toString());
                listnew2 = new ArrayList<>();
                listnew2.add("Select...");

                if (cursor.getCount() != 0) {
                    while (cursor.moveToNext()) {
                        hhno = mDatabaseEncryptionWrapper.decryptString(cursor.getString(3));
                        if (listnew2.contains(hhno))
                            continue;
                        listnew2.add(hhno);
                    }
                }
                adapter2 = new ArrayAdapter<>(getBaseContext(), android.R.layout.simple_spinner_item, listnew2);
                // Replacing spinner1's adapter also drops any earlier final choice.
                spinner1.setAdapter(adapter2);
                spinner1.setSelection(0);
                button6.setEnabled(false);
                cursor.close();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Arguments go in the order location, first spinner, spinner1, spinner2, so the
                // last two views are swapped relative to their cascade order.
                Cursor c2 = myDb.gethhsumidbycenhno(locid, spinner.getSelectedItem().toString(), spinner1.getSelectedItem().toString(), spinner2.getSelectedItem().toString());
                // With no match, the count is hidden again and the button keeps its disabled
                // state.
                if (c2.getCount() == 0) {
                    textview5.setVisibility(View.INVISIBLE);
                    textview5.setText("No of members in this House:");
                    c2.close();
                     }
                else {
                    // Only the first matching row is used, and column 7 supplies the displayed
                    // member count.
                    c2.moveToNext();
                    String members = c2.getString(7);
                    textview5.setVisibility(View.VISIBLE);
                    textview5.setText("No of members in this House: " + members);
                    c2.close();
                    button6.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        button6.setOnClickListener(new View.OnClickListener() {
            // Fields of the listener object, so they keep the values from the last click.
            String members, hhsumi;

            @Override
            public void onClick(View v) {
                // Queries only when none of the three selected texts is empty. The placeholder
                // text counts as non-empty.
                if (!spinner.getSelectedItem().toString().isEmpty() && !spinner1.getSelectedItem().toString().isEmpty() && !spinner2.getSelectedItem().toString().isEmpty()) {
                    // Runs the same lookup as spinner1's listener again, so the row used is
                    // current at click time.
                    Cursor c2 = myDb.gethhsumidbycenhno(locid, spinner.getSelectedItem().toString(), spinner1.getSelectedItem().toString(), spinner2.getSelectedItem().toString());
                    if (c2.getCount() == 0) {
                        Toast.makeText(getBaseContext(), "Error in Selection", Toast.LENGTH_LONG).show();
                        textview5.setVisibility(View.INVISIBLE);
                        textview5.setText("No of members in this House:");
                        c2.close();
                    }
                    else {
                        c2.moveToNext();
                        // Column 0 is decrypted as the summary id and column 7 as the member
                        // count, both passed on to the next screen.
                        hhsumi = mDatabaseEncryptionWrapper.decryptString(c2.getString(0));
                        members = mDatabaseEncryptionWrapper.decryptString(c2.getString(7));
                        textview5.setVisibility(View.VISIBLE);
                        textview5.setText("No of members in this House: " + members);
                        c2.close();
                        // The next screen receives locid, hhsumid and nomembers as separate string
                        // extras in one bundle.
                        Intent intent = new Intent(getApplicationContext(), MemberSummary.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("locid", locid);
                        mBundle.putString("hhsumid", hhsumi);
                        mBundle.putString("nomembers", members);
                        intent.putExtras(mBundle);
                        startActivity(intent);
                    }
                }
            }
        });


        button5 = (Button) findViewById(R.id.button5);
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens household entry for the same location, with isRevisionRound set to false.
                Intent intent = new Intent(getApplicationContext(), HouseHoldsEntryActivity.class);
                intent.putExtra("extra", locid);
                intent.putExtra("isRevisionRound",false);
                startActivity(intent);
            }
        });
    }

    @Override

    public void onBackPressed() {
        // The back key is handled with a confirmation dialog instead of closing straight away.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(ViewHouseHold.this);
        builder1.setTitle(R.string.app_name);
        builder1.setIcon(R.mipmap.ic_launcher);
        // Not cancelable, so touching outside the dialog or pressing back does not dismiss it.
        // Only Yes or No closes it.
        builder1.setMessage("Do you want to exit the App?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Closes this activity only. The app exits only if nothing else
                                // remains on the back stack.
                                finish();
                            }
                        })

                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Dismisses the dialog and leaves the current selections untouched.
                        dialog.cancel();
                    }
                });

        AlertDialog alert1 = builder1.create();
        alert1.show();
    }
}
