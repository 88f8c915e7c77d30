/*
 * Lookup screen for language codes. Suggestions are the "right" parts of the language array
 * entries. On click, the typed text, trimmed, is matched against those parts ignoring case, the
 * matching entry's "left" part is taken, and it is shown after passing through
 * PEUtility.iscontainNumber. Picking a suggestion clears the last result.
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

public class Main3Activity extends ApplicatationActivity {
	DatabaseHelper myDb;
	RelativeLayout rellay;
	InputStream inputStream;
	String[] data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main3);
		myDb = new DatabaseHelper(getApplicationContext());
		rellay = (RelativeLayout) findViewById(R.id.relativeLayout);
		int gcolor = myDb.getcolor();

		rellay.setBackgroundColor(gcolor);
		Button buttonnext = (Button) findViewById(R.id.button1);

		final TextView tw1 = (TextView) findViewById(R.id.textView1);


		final TextView txt1 = (TextView) findViewById(R.id.textView);

		List<String> theWordsList =new ArrayList<>();
		String[] Languages = getResources().getStringArray(R.array.language);
		// Suggestions keep the array's order, and duplicate parts are not removed.
		for (String lang : Languages){
			theWordsList.add(PEUtility.getRightSplitValue(lang,"right"));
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
				String language = autoText.getText().toString().trim();
				String languageValueTobeSet = getLanguageValue(language, Main3Activity.this);
				tw1.setText(PEUtility.iscontainNumber(languageValueTobeSet));
			}

		});
	}
	/**
	 * Returns the input unchanged when no entry matches. The loop does not stop at a match, so if
	 * several entries share a right part, the last one wins.
	 */
	public String getLanguageValue(String languageEntered, Activity hhLocationActivity) {
		String langValue = languageEntered;
		String[] alllang = hhLocationActivity.getResources().getStringArray(R.array.language);
		for (String lang:alllang) {
			String englishValue = PEUtility.getRightSplitValue(lang, "right");

			if (englishValue.equalsIgnoreCase(languageEntered)) {
				String hindiValue = PEUtility.getRightSplitValue(lang, "left");
				langValue = hindiValue;
			}
		}
		return langValue;

	}
}
