/*
 * Shows a dialog for choosing a font enlargement level and a strick flag, starting from the
 * FontSettings object held by GprinterApp. OK writes both choices into that shared object, stores
 * it back in the app, and returns them as extras with RESULT_OK.
 */
package com.symenex.gprinter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;

public class FontSettingsActivity extends Activity {
	private Spinner enlargeSpinner = null;
	private CheckBox strickCheckBox = null;
	private GprinterApp app = null;
	private FontSettings fontSettings =null ;

	private void initViews(){
		enlargeSpinner = findViewById(R.id.spFontEnlarge);
		ArrayAdapter<CharSequence> mAdapter = ArrayAdapter.createFromResource(this, R.array.font_enlarge_array, android.R.layout.simple_spinner_item);
		mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		enlargeSpinner.setAdapter(mAdapter);
		int enlarge = fontSettings.enlarge;
		Log.d("FontSettingsActivity","enlarge"+enlarge);
		// The stored enlarge value is used directly as the spinner position, so it must be a valid
		// index into font_enlarge_array.
		enlargeSpinner.setSelection(enlarge,true);
		
		Intent intent = getIntent();
		Boolean strick = fontSettings.strick;
		strickCheckBox = findViewById(R.id.cbFontStrick);
		strickCheckBox.setChecked(strick);

		// Printer type 3 forces strick off and locks the box; a missing extra defaults to 1, which
		// leaves the box editable.
		if (intent.getIntExtra("PrinterTypeIntent", 1) ==3 ){  
			strickCheckBox.setChecked(false);
			strickCheckBox.setEnabled(false);
		}
		
		
	}

	
	/**
	 * Finishing without setResult makes the caller receive RESULT_CANCELED, and the shared
	 * settings stay unchanged.
	 */
	public void FontSetCancelOnClickListener(View v){
		finish();
	}
	
	public void FontSetOkOnClickListener(View v){

		Log.d("FontSettingsActivity", ""+enlargeSpinner.getSelectedItemPosition());
		Log.d("FontSettingsActivity", ""+strickCheckBox.isChecked());

		Intent imageIntent = new Intent(FontSettingsActivity.this, LabelEditActivity.class);
		Bundle bundle = new Bundle();
		int enlarge = enlargeSpinner.getSelectedItemPosition(); 
		bundle.putInt("FontEnlarge",enlarge);
		Boolean strick = strickCheckBox.isChecked();
		bundle.putBoolean("FontStrick", strick);

		imageIntent.putExtras(bundle);
		
		fontSettings.enlarge = enlarge;
		fontSettings.strick = strick;
		applySettings();
		setResult(RESULT_OK, imageIntent);
		this.finish();
	}
	
	public void applySettings() {
		app.setFontSettings(fontSettings);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_font);

		//获取default值
		app = (GprinterApp)getApplication();
		// Must run before initViews, which reads enlarge and strick from this object.
		fontSettings =app.getFontSettings();
		initViews();

	}
}
