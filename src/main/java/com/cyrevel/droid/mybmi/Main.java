package com.cyrevel.droid.mybmi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.adwhirl.AdWhirlLayout;
import com.flurry.android.FlurryAgent;

import java.util.Random;

/**
 * This application calculates and displays your BMI. 
 * 
 */

public class Main extends Activity {

    private Button 	calculate;
    private EditText weight, height;
    
    private ImageView houseAd;
    /**
     * houseAds and adUrls are parallel: entry i of each is the same ad. Both must keep exactly
     * four entries, because displayHouseAd picks an index with nextInt(4).
     */
    private int[] 	  houseAds = { R.drawable.css_banner, R.drawable.dtke_banner, R.drawable.fvtfree_banner,
    							   R.drawable.reflex_banner }; 
    private int[]	  adUrls = { R.string.css_url, R.string.dtke_url, R.string.fvt_free_url, R.string.reflex_lite_url };
    private Drawable  selectedHouseAd;
    private String 	  houseAdUrl;	
    private Random 	  r;
    private String    ok; 				// dialog positive button
    /**
     * This is read at calculation time, so the same number is interpreted as kg/m or lb/ft
     * depending on the current menu choice.
     */
    private boolean   siUnits = true; 	// user-specified units
    
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        ok = getString(R.string.ok);
        
        // set up AdWhirl
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.rl_main);
        AdWhirlLayout awl = new AdWhirlLayout(this, getString(R.string.adwhirl_key)); // programmatic ads
        // The height of 53 is in pixels, since LayoutParams sizes are not scaled by density.
        RelativeLayout.LayoutParams awllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 53);
        awllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); // place it at the bottom of the screen
        rl.addView(awl, awllp);
        rl.invalidate();
        
        // Set EditText fields
        weight = (EditText) findViewById(R.id.weight);
        height = (EditText) findViewById(R.id.height);
        calculate = (Button) findViewById(R.id.calculate);


        // Set image view
        houseAd = (ImageView) findViewById(R.id.house_ads);

        
        // Button
        calculate.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				calculateAndDisplayBMI(); // do it.
			}
		});
        
        // Show selected house ad
        houseAd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// go to the website!
				startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse(houseAdUrl)));
			}
		});	
    }

    
    /**
     * Calculate and Display BMI and display the results in a dialog
     * 
     * BMI = (weight in kg)/(height in m^2)	OR
     * BMI = 4.88 (weight in lb)/(height in ft^2)
     * 
     */
    private void calculateAndDisplayBMI() {
    	// One dialog is built per click, and exactly one branch below sets its message and shows
    	// it.
    	AlertDialog dialog = new AlertDialog.Builder(this).create();
    	dialog.setTitle(getString(R.string.app_name));
    	dialog.setIcon(R.drawable.icon);

    	// Weight is checked before height, so only the first problem is reported.
    	String wString = weight.getText().toString();
    	String hString = height.getText().toString();
    	float w, h;
    	
    	// Make sure fields aren't empty or have a value of 0.
    	// Show dialog if the outcome is true
    	if (wString == null || wString.length() == 0) {
    		dialog.setMessage(getString(R.string.enter_weight));
    		dialog.setButton( ok , (DialogInterface.OnClickListener) null);
    		dialog.show();
    	}
    	else if (hString == null || hString.length() == 0) {
    		dialog.setMessage(getString(R.string.enter_height));
    		dialog.setButton( ok , (DialogInterface.OnClickListener) null);
    		dialog.show();
    	}
    	else {
    		// Text that is no number, such as a lone "." or "-", counts as 0 and is asked for again.
    		try { w = Float.parseFloat(wString); } catch (NumberFormatException e) { w = 0; }
			try { h = Float.parseFloat(hString); } catch (NumberFormatException e) { h = 0; }
    		
    		// Zero and negative values are rejected here, so the division below never divides by
    		// zero.
    		if (w <= 0) {
    			dialog.setMessage( getString(R.string.enter_weight) );
    			dialog.setButton( ok , (DialogInterface.OnClickListener) null);
    			dialog.show();
    		}
    		else if (h <= 0) {
    			dialog.setMessage( getString(R.string.enter_height) );
    			dialog.setButton( ok , (DialogInterface.OnClickListener) null);
    			dialog.show();
    		}
    		
    		else {
    			
    			float bmi;
				
    			// Units
    			if (siUnits)
    				bmi = w/(h*h);
    			else
    				bmi = 4.88F * w/(h*h);

    			// For example, 70 kg and 1.75 m give 70/3.0625 ≈ 22.86. Likewise 154 lb and 5.75
    			// ft give 4.88*154/33.0625 ≈ 22.73.
    			String category = findCategory(bmi);
    			dialog.setMessage( String.format(getString(R.string.result), bmi, category) );
    			dialog.setButton( ok , (DialogInterface.OnClickListener) null);
    			dialog.show();
    		}
    	}
    }
    
    
    /**
     * Find BMI category
     * 
     * @param index	BMI
     * @return 		BMI category
     */
    private String findCategory(float index) {
    	String category = null;
    	
    	// The bands are contiguous, with the lower bound inclusive. A NaN matches none of them, so
    	// category stays null.
    	if (index < 16.5) 
			category = getString(R.string.su);
		else if (index >= 16.5 && index < 18.5)
			category = getString(R.string.uw);
		else if (index >= 18.5 && index < 25)
			category = getString(R.string.nl);
		else if (index >= 25 && index < 30)
			category = getString(R.string.ow);
		else if (index >= 30 && index < 35)
			category = getString(R.string.oc1);
		else if (index >= 35 && index < 40)
			category = getString(R.string.oc2);
		else if (index >= 40)
			category = getString(R.string.oc3);
    	
    	return category;
    }
    
    
    /**
     * Inflate menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater mi = new MenuInflater(this);
        mi.inflate(R.menu.menu, menu);
        
        return super.onCreateOptionsMenu(menu);
    }
    
    /**
	 * Check if a menu item is selected
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Find selected view
		switch(item.getItemId()) {
			case R.id.si_units: 	toSIUnits(); 	break;
			case R.id.imperial_units: 	toImperialUnits(); 	break;
			case R.id.about: 	
				Intent i = new Intent(this, AboutActivity.class);
				startActivity(i);
				break;
    	}
		
		// The menu ids are handled above, but the call still falls through to the superclass.
		return super.onOptionsItemSelected(item);
	}
    
    
    /**
     * Changes the units, clears fields, update hints
     */
    private void toSIUnits() {
    	siUnits = true;
    	weight.setHint(getString(R.string.mass_kg));
		height.setHint(getString(R.string.height_m));
		// The fields are cleared so a value entered in the old units is not reused in the new
		// ones.
		weight.setText(null);
		height.setText(null);
    }
    
    /**
     * Changes the units, clears fields, update hints
     */
    private void toImperialUnits() {
    	siUnits = false;
    	weight.setHint(getString(R.string.mass_lb));
		height.setHint(getString(R.string.height_f));
		weight.setText(null);
		height.setText(null);
    }
    
    
    /**
     * Display random house ad from the array of promoted apps.
     * You should replace the images and the houseAds declared above
     * if you need to
     */
    private void displayHouseAd() {

    	// Random object
    	if (r == null) r = new Random();
    	
    	// Get random ad
    	int adIndex = r.nextInt(4);	// you need 4 drawables
    	
    	// Get and display ad urls and image
    	selectedHouseAd = getResources().getDrawable(houseAds[adIndex]);
    	// The image and URL use the same index, so a click opens the page of the ad being shown.
    	houseAdUrl = getString(adUrls[adIndex]);
     	
    	// Display selected ad
    	houseAd.setImageDrawable(selectedHouseAd);
    }

    @Override
	public void onStart() {
    	// onStart always runs before the user can click, so houseAdUrl is set by then. A new ad is
    	// picked each time the activity returns to the foreground.
    	super.onStart();
    	
    	// display house ads
    	displayHouseAd();
    	
    	FlurryAgent.onStartSession(this, getString(R.string.flurry_key));	// log into Flurry
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// This ends the session started in onStart, keeping every start paired with a stop.
		FlurryAgent.onEndSession(this);
	}
}
