/*
 * Shows the keyboard layout and, when done is tapped, copies the field's text into a static field
 * before starting Text_Activity, so the line passes through shared static state rather than intent
 * extras.
 */
package com.pelmevio.urdu.text.photo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.pelmevio.pmln.flex.maker.urdu.dpmaker.R;

// The app's start: the typed line is kept in str, which Text_Activity shows when it opens.
public class KeyboardActivity extends Activity {
	/**
	 * This is written only by the done tap and is null until that first tap in the process.
	 */
	static String str;
	EditText input;
	Button done;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.keyboard);
		input = (EditText) findViewById(R.id.input);
		done = (Button) findViewById(R.id.done);

		done.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// This is assigned before startActivity so that the next screen finds the new line
				// when it is created.
				str = input.getText().toString();
				startActivity(new Intent(KeyboardActivity.this, Text_Activity.class));
			}
		});
	}
}
