/*
 * Sets the screen background from a colour stored in DatabaseHelper and offers autocomplete
 * suggestions built from the `industry` string array. A button then resolves the typed text to a
 * code. getLanguageValue finds the matching array entry and derives the code from it. The result
 * is passed through PEUtility.iscontainNumber before it is shown in textView1. Picking a
 * suggestion only clears the previous result.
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

public class Main7Activity extends ApplicatationActivity {
	InputStream inputStream;
	String[] data;

	
	DatabaseHelper myDb;
	RelativeLayout rellay;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_main7);
		myDb = new DatabaseHelper(getApplicationContext());
		 rellay=(RelativeLayout) findViewById(R.id.relativeLayout);
		 
		 // The colour is read from the database on every onCreate, so a colour changed elsewhere
		 // shows once the screen is rebuilt.
		 int getcolor=myDb.getcolor();
		 
		 rellay.setBackgroundColor(getcolor);
		 
		 
		 
		 
		 
		final Button button = (Button)findViewById(R.id.button1);
		final TextView textView1 = (TextView)findViewById(R.id.textView1);
		TextView txt = (TextView)findViewById(R.id.textView);
		
		List<String> list = new ArrayList<String>();
        String[] hindcode = getResources().getStringArray(R.array.industry);
        for (String hindname : hindcode) {
        	// Each entry is trimmed before it is split for display, while getLanguageValue splits
        	// the untrimmed entries.
        	list.add(PEUtility.getRightSplitValue(hindname.trim(), "right"));
        }
        
        
        
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,list);
       
        
       
         // Getting the instance of AutoCompleteTextView
         final AutoCompleteTextView actv= (AutoCompleteTextView)findViewById(R.id.autoCompleteTextView1);
         actv.setAdapter(adapter);
         
         actv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      			@Override
      			public void onItemClick(AdapterView<?> arg0, View arg1,
      					int arg2, long arg3) {
      				// Clears the old result so it is never left beside a newly chosen name.
      				textView1.setText("");
      			}
      			});
         
         button.setOnClickListener(new View.OnClickListener() {
        	 public void onClick(View arg0) {
        		 
        	
        	        		
        		 String commaseparatedString=actv.getText().toString().trim();
        		
        		 // When nothing matches, the typed text itself comes back and goes to
        		 // iscontainNumber.
        		 String centcode=getLanguageValue(commaseparatedString,Main7Activity.this);
        		 
        		
        		 textView1.setText(PEUtility.iscontainNumber(centcode)); 
        	
      					
         }
			});
        
      
	}
	
	/**
	 * Scans every entry without breaking, so the last entry whose "right" part equals id (ignoring
	 * case) decides the result. If none match, id is returned unchanged. An empty id matches only
	 * entries whose "right" part is empty.
	 */
	public String getLanguageValue(String id,Activity act)
	{
	
		String result=id;
	 String[] hindcode =act.getResources().getStringArray(R.array.industry);
    
	 for (String hindname : hindcode) {

				String val=PEUtility.getRightSplitValue(hindname,"right");

				if(val.equalsIgnoreCase(id))

				{

				 // The code comes from the entry's "left" part, which is split once more on commas
				 // and keeps its "right" piece.
				 result=PEUtility.getRightSplitValue(hindname, "left");
				 
				 
				 result=PEUtility.getCommaSeprateValue(result, "right");

				}

			}
				
		return result;
		
	}
	
	

	

	
	
}
