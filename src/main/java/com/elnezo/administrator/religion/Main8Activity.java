/*
 * Lets the user pick a state from the `statelistdir` array and load that state's list through
 * PEUtility.getSc. Pressing button2 fills the autocomplete with names cut from each entry. Button1
 * fetches the list again and resolves the typed name through getSCST. It shows the result passed
 * through PEUtility.iscontainNumber. Button1 starts disabled and is enabled only by button2, so a
 * list must be loaded before a lookup.
 */
package com.elnezo.administrator.religion;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.elnezo.administrator.religion.util.PEUtility;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Main8Activity extends ApplicatationActivity {
	InputStream inputStream;

	String[] data;
	DatabaseHelper myDb;
	RelativeLayout rellay;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_main8);
		myDb = new DatabaseHelper(getApplicationContext());
		 rellay=(RelativeLayout) findViewById(R.id.relativeLayout);
		 
		 int getcolor=myDb.getcolor();
		 
		 rellay.setBackgroundColor(getcolor);
		final Button button1 = (Button)findViewById(R.id.button1);
		Button button2 = (Button)findViewById(R.id.button2);
		final TextView textView1 = (TextView)findViewById(R.id.textView1);
		TextView txt = (TextView)findViewById(R.id.textView);
		final AutoCompleteTextView auto= (AutoCompleteTextView)findViewById(R.id.autoCompleteTextView1);

		final Spinner spinner2 = (Spinner)findViewById(R.id.spinner2);

		List<String> list = new ArrayList<String>();
        String[] statelist = getResources().getStringArray(R.array.statelistdir);
        for (String statename : statelist) {
        	list.add(statename);
        }
        
        ArrayAdapter<String> adapternet = new ArrayAdapter<String>(
                 this,android.R.layout.simple_list_item_1,list);

            spinner2.setAdapter(adapternet);
            // Stays disabled until button2 runs with a state label longer than two characters.
            button1.setEnabled(false);
        
            button2.setOnClickListener(new View.OnClickListener() {
       	 public void onClick(View arg0) {
       		 textView1.setText("");
       		 	
       		// The check only decides enabling. The parse below still runs for any label and throws
       		// if the label is shorter than two characters or does not start with two digits.
       		if(spinner2.getSelectedItem().toString().length()>2)
       		{
       			button1.setEnabled(true);
       			 
       		}
       		 
       		
       	    	List<String> list = new ArrayList<String>();
       	        // The state number is the first two characters of the label, for example "07 Name"
       	        // gives substring "07" and parseInt 7.
       	        String[] scList = PEUtility.getSc(Integer.parseInt(spinner2.getSelectedItem().toString().substring(0,2)),Main8Activity.this);

       	        
       	       for (String scname : scList) {
       	        	
       	        	// A suggestion is cut at the first "-" and then at the first ",". For example,
       	        	// "Abc,Def-12" gives "Abc,Def" and then "Abc".
       	        	list.add(scname.split("-")[0].split(",")[0].toString());
       	        }
       	        
       	        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_list_item_1,list);

       	        
       	              
       	        // Typed text from the previous state is cleared so it is not resolved against the
       	        // new list.
       	        auto.setText("");
       	        auto.setAdapter(adapter);
       	        
       	        
       				// Registered again on each button2 click, replacing the earlier listener on
       				// the same view.
       				auto.setOnItemClickListener(new AdapterView.OnItemClickListener() {

       					@Override
       					public void onItemClick(AdapterView<?> arg0, View arg1,
       							int arg2, long arg3) {
       						textView1.setText("");
       					}
	       			});
       	        
       	        
       	        
       	         
       	        
       	}
       	});
            
            
         
         
         
         button1.setOnClickListener(new View.OnClickListener() {
        	 public void onClick(View arg0) {
        		 
        		 // The list is fetched again from the spinner's current selection. A state changed
        		 // after button2 was pressed is therefore used for the lookup while the old
        		 // suggestions remain.
        		 String[] scList = PEUtility.getSc(Integer.parseInt(spinner2.getSelectedItem().toString().substring(0,2)),Main8Activity.this);

        		 String centcode=getSCST(scList,auto.getText().toString().trim());
         		
       		 
       		 textView1.setText(PEUtility.iscontainNumber(centcode)); 
        	
      				
         }
			});
	}
	
	/**
	 * The last entry whose shown name (as the suggestions cut it) equals `id`, ignoring case,
	 * wins; its code is the text after the last ",". If nothing matches, `id` is returned as typed.
	 */
	public String getSCST(String[] list, String id)
	{
		String result=id;
		for(String str:list)
		{
			String val=PEUtility.getCommaSeprateValue(PEUtility.getRightSplitValue(str,"right"),"right");
			if(val.equalsIgnoreCase(id))
			{
			 // With no "," in the entry, lastIndexOf gives -1, so the whole entry, trimmed,
			 // becomes the code.
			 result=str.substring(str.lastIndexOf(",")+1).trim();
			}
		}
	return result;	
	}
	
        

}
