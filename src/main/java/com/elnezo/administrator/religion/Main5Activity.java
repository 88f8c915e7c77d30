/*
 * Lookup screen for the gender array, working in the opposite direction to the language screen.
 * Suggestions are the "left" parts of each entry. On click, the trimmed text is matched against
 * those parts ignoring case, and the matching entry's "right" part is shown after passing through
 * PEUtility.iscontainNumber. Picking a suggestion clears the old result, so it never sits beside
 * new input.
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

public class Main5Activity extends ApplicatationActivity {
    DatabaseHelper myDb;
    RelativeLayout rellay;
    InputStream inputStream;
    String[] data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main5);
        myDb = new DatabaseHelper(getApplicationContext());
        rellay = (RelativeLayout) findViewById(R.id.relativeLayout);
        int gcolor = myDb.getcolor();
        rellay.setBackgroundColor(gcolor);
        Button buttonnext = (Button) findViewById(R.id.button1);

        final TextView tw1 = (TextView) findViewById(R.id.textView1);


        final TextView txt1 = (TextView) findViewById(R.id.textView);

        List<String> theWordsList =new ArrayList<>();
        String[] rlshipentry = getResources().getStringArray(R.array.gender);
        // Entries are split as stored, without trimming, and the list is used as suggestions only,
        // not to check the input.
        for (String rshipentry:rlshipentry){
            theWordsList.add(PEUtility.getRightSplitValue(rshipentry,"left"));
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
                String rshipeEntered = autoText.getText().toString().trim();
                String rshipValueToBeSet = getRelatationShipValue(rshipeEntered, Main5Activity.this);
                tw1.setText(PEUtility.iscontainNumber(rshipValueToBeSet));
            }

        });
    }
    /**
     * Example: typed text equal to an entry's left part, in any case, returns that entry's right
     * part. Text that matches no entry is returned as typed. The loop runs to the end, so the last
     * matching entry decides the result.
     */
    public String getRelatationShipValue(String rsEntered, Activity hhLocationActivity) {
        String rshipValue = rsEntered;
        String[] allLocation = hhLocationActivity.getResources().getStringArray(R.array.gender);
        for (String rship:allLocation) {
            String hindiValue = PEUtility.getRightSplitValue(rship, "left");

            if (hindiValue.equalsIgnoreCase(rsEntered)) {
                String enValue = PEUtility.getRightSplitValue(rship, "right");
                rshipValue = enValue;
            }
        }
        return rshipValue;

    }
}
