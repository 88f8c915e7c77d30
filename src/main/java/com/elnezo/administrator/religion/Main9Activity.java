/*
 * Works the same way as the state-based lookup screen, but loads each state's list with
 * PEUtility.getSt. Button2 reads the first two characters of the selected state label as a number
 * and fills the autocomplete with names cut from the entries. Button1 fetches the list again and
 * resolves the typed name through getSCST, showing the iscontainNumber result. Unlike that screen,
 * button1 is never disabled, so it can run before any list is loaded.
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

public class Main9Activity extends ApplicatationActivity {
	InputStream inputStream;

	String[] data;
	DatabaseHelper myDb;
	RelativeLayout rellay;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_main9);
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
            
            
        
            
            button2.setOnClickListener(new View.OnClickListener() {
       	 public void onClick(View arg0) {
       		 textView1.setText("");
       		 	
       	    	List<String> list = new ArrayList<String>();
       	        // substring(0,2) throws on a label shorter than two characters, and parseInt
       	        // throws if those characters are not digits. For example, "12 Name" gives 12.
       	        String[] stList = PEUtility.getSt(Integer.parseInt(spinner2.getSelectedItem().toString().substring(0,2)),Main9Activity.this);

       	        
       	       for (String stname : stList) {
       	        	
       	        	// Keeps the text before the first "-" and then before the first ",". For
       	        	// example, "Abc,Def-9" gives "Abc".
       	        	list.add(stname.split("-")[0].split(",")[0].toString());
       	        }
       	        
       	        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_list_item_1,list);

       	        
       	              
       	        // Cleared so a name typed for the previous state is not looked up in the new list.
       	        auto.setText("");
       	        auto.setAdapter(adapter);
       	        
       	        
       				// Each button2 click installs a fresh listener that replaces the old one.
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
        		 
        		 // Reads the spinner again, so a state changed after loading is the one searched.
        		 String[] stList = PEUtility.getSt(Integer.parseInt(spinner2.getSelectedItem().toString().substring(0,2)),Main9Activity.this);

        		 String centcode=getSCST(stList,auto.getText().toString().trim());
         		
       		 
       		 // Shows iscontainNumber's result for the code, or for the raw typed name when getSCST
       		 // found no match.
       		 textView1.setText(PEUtility.iscontainNumber(centcode)); 
        	
      				
         }
			});
	}
	
	/**
	 * The last entry whose shown name (as the suggestions cut it) equals `id`, ignoring case, wins;
	 * its code is the text after the last ",". With no match, `id` itself is returned.
	 */
	public String getSCST(String[] list, String id)
	{
		String result=id;
		for(String str:list)
		{
			String val=PEUtility.getCommaSeprateValue(PEUtility.getRightSplitValue(str,"right"),"right");
			if(val.equalsIgnoreCase(id))
			{
			 // If the entry has no ",", lastIndexOf returns -1 and the whole trimmed entry is
			 // returned.
			 result=str.substring(str.lastIndexOf(",")+1).trim();
			}
			
		}
	return result;	
	}
	
        

}
