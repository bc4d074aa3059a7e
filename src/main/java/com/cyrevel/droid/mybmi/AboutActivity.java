package com.cyrevel.droid.mybmi;

import android.app.Activity;
import android.os.Bundle;
import android.text.util.Linkify;
import android.widget.TextView;

/**
 * Displays the About page containing URLs and 
 * data from String resource file
 *
 */

public class AboutActivity extends Activity {

	private TextView aboutTV;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		
		aboutTV = (TextView) findViewById(R.id.about_text);
		
		String message = getString(R.string.about_text);		// get String from resource	
		
		String appName = getString(R.string.app_name);	// get app name from resource
		String appVersion = getString(R.string.app_version);	// get app version from resource
		
		// The about_text resource must take two format arguments in this order: the app name, then
		// the version.
		message = String.format(message, appName, appVersion);	// parametric insertion
		
		// The mask only applies to text set afterwards, so it has to come before setText.
		aboutTV.setAutoLinkMask(Linkify.ALL);	// display URLs as embedded links
		aboutTV.setText(message);				// display the formatted String
	}

}
