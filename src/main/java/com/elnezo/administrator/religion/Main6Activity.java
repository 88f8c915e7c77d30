/*
 * Lookup screen for occupation codes. Suggestions are the "right" parts of the trimmed
 * occupatation entries. On click, the typed text is matched against the right part of each entry,
 * ignoring case. The matching entry's left part is split again with
 * PEUtility.getCommaSeprateValue, and the result is shown after passing through
 * PEUtility.iscontainNumber. Picking a suggestion clears the shown result.
 */
package com.elnezo.administrator.religion;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnezo.administrator.religion.util.PEUtility;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Main6Activity extends ApplicatationActivity {
    DatabaseHelper myDb;
    RelativeLayout rellay;
    InputStream inputStream;
    String[] data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main6);
        myDb = new DatabaseHelper(getApplicationContext());
        rellay = (RelativeLayout) findViewById(R.id.relativeLayout);
        int gcolor = myDb.getcolor();
        rellay.setBackgroundColor(gcolor);
        Button buttonnext = (Button) findViewById(R.id.button1);

        final TextView tw1 = (TextView) findViewById(R.id.textView1);


        final TextView txt1 = (TextView) findViewById(R.id.textView);

        List<String> theWordsList =new ArrayList<>();
        String[] occupationRoles = getResources().getStringArray(R.array.occupatation);
        // Entries are trimmed before splitting for suggestions only. The lookup below splits each
        // entry as stored.
        for (String roles : occupationRoles){
            theWordsList.add(PEUtility.getRightSplitValue(roles.trim(),"right"));
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, theWordsList);

        final AutoCompleteTextView autoText =
                (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);

        autoText.setAdapter(adapter);

        autoText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                tw1.setText("");
            }
        });
        buttonnext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String occueEntered = autoText.getText().toString().trim();
                String occuValueToBeSet = getLanguageValue(occueEntered,Main6Activity.this);
                tw1.setText(PEUtility.iscontainNumber(occuValueToBeSet));
            }

        });
    }
    /**
     * The input comes back unchanged when nothing matches. When several entries match, the last
     * one in array order supplies the code, because the loop never stops early.
     */
    public String getLanguageValue(String occupationToBeFound, Activity hhLocationActivity) {
        String langValue = occupationToBeFound;
        String[] occupationRoles = hhLocationActivity.getResources().getStringArray(R.array.occupatation);
        for (String roles : occupationRoles){

            String find = PEUtility.getRightSplitValue(roles,"right");

            // Matching ignores case but depends on the typed text equalling the untrimmed right
            // part exactly, apart from the trim already applied to the input.
            if (find.equalsIgnoreCase(occupationToBeFound)) {
                // the left part holds the code, which sits after the comma
                String left = PEUtility.getRightSplitValue(roles, "left");
                langValue = PEUtility.getCommaSeprateValue(left, "right");
            }
        }
        return langValue;

    }
}
