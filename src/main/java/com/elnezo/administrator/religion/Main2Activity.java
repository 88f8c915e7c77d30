/*
 * Menu screen that starts a lookup screen chosen from a spinner. The spinner holds six fixed
 * English labels. On click, the selected text is compared with six string resources, and each
 * resource that matches starts its own activity. A label that matches no resource does nothing, so
 * the literals must agree with those resources for the button to respond. The background colour is
 * read from DatabaseHelper.getcolor.
 */
package com.elnezo.administrator.religion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Main2Activity extends ApplicatationActivity {
	DatabaseHelper myDb;
	RelativeLayout rellay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main2);
		myDb = new DatabaseHelper(getApplicationContext());
		 rellay = (RelativeLayout) findViewById(R.id.rellay);
		int gcolor = myDb.getcolor();
		rellay.setBackgroundColor(gcolor);

		 TextView txt1 = (TextView) findViewById(R.id.textView1);
		TextView txt2 = (TextView) findViewById(R.id.textView2);

		TextView txt3 = (TextView) findViewById(R.id.textView3);
		ImageView imgs = (ImageView) findViewById(R.id.imageView2);
		Button buttonnext = (Button) findViewById(R.id.button1);
		final Spinner dropdown = (Spinner) findViewById(R.id.spinner);
		List<String> list = new ArrayList<String>();
		list.add("MotherTongue");
		list.add("Relationship");
		list.add("SC");
		list.add("ST");
		list.add("NIC");
		list.add("NCO");

		ArrayAdapter adapter = new ArrayAdapter(this,
				android.R.layout.simple_expandable_list_item_1, list);
		dropdown.setAdapter(adapter);

		// Each resource is tested separately rather than with else-if. If two resources held the
		// same text, both activities would start.
		buttonnext.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				String data = dropdown.getSelectedItem().toString();
				if (data.equals(getResources().getString(R.string.mothertoungefordir))) {
					Intent k = new Intent(getApplicationContext(), Main3Activity.class);
					startActivity(k);
				}
				if (data.equals(getResources().getString(R.string.relationshipdir))) {
					Intent k = new Intent(getApplicationContext(), Main5Activity.class);
					startActivity(k);
				}
				if (data.equals(getResources().getString(R.string.ncodir))) {
					Intent k = new Intent(getApplicationContext(), Main6Activity.class);
					startActivity(k);
				}
				if (data.equals(getResources().getString(R.string.nicdir))) {
					Intent k = new Intent(getApplicationContext(), Main7Activity.class);
					startActivity(k);
				}
				if (data.equals(getResources().getString(R.string.scdir))) {
					Intent k = new Intent(getApplicationContext(), Main8Activity.class);
					startActivity(k);
				}
				if (data.equals(getResources().getString(R.string.stdir))) {
					Intent k = new Intent(getApplicationContext(), Main9Activity.class);
					startActivity(k);
				}

			}
		});
	}

}
