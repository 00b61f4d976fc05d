/*
 * Shows reference blood glucose ranges, in mmol/L and mg/dl, for four groups whose labels fill
 * four text views. onCreate inflates the layout, loads a banner ad, fills the ranges once, then
 * refills them whenever either radio button is clicked. GetNormalRange reads only whether rbBefore
 * is checked: checked selects the before-meal ranges, and anything else selects the after-meal
 * upper limits.
 */
package cek.gula.darah;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class BarNormal extends Activity {

	/**
	 * Looks the views up again on each call instead of keeping them in fields, so it must run
	 * after setContentView; before the layout is inflated, findViewById would return null.
	 */
	public void GetNormalRange()
	{
		RadioButton rbBefore = (RadioButton) findViewById(R.id.rbBefore);
		TextView txtNRnon = (TextView) findViewById(R.id.txtNRnon);
		TextView txtNRt2 = (TextView) findViewById(R.id.txtNRt2);
		TextView txtNRt1 = (TextView) findViewById(R.id.txtNRt1);
		TextView txtNRCt1 = (TextView) findViewById(R.id.txtNRCt1);
		
	
		if (rbBefore.isChecked())
		{
			// Diabetes sebelum makan
			txtNRnon.setText("(4 - 5.9 mmol/L) atau (70 - 106 mg/dl)");
			txtNRt2.setText("(4 - 7 mmol/L) atau (70 - 130  mg/dl)");
			txtNRt1.setText("(4 to 7 mmol/L) atau (70 - 130 mg/dl)");
			txtNRCt1.setText("(4 to 8 mmol/L) atau (70 - 144 mg/dl)");
		}
		else
		{
			// Diabetes sesudah makan
			txtNRnon.setText("dibawah 7.8 mmol/L atau (140 mg/dl)");
			txtNRt2.setText("dibawah 8.5 mmol/L atau (153 mg/dl)");
			txtNRt1.setText("dibawah 9 mmol/L atau (162 mg/dl)");
			txtNRCt1.setText("dibawah 10  mmol/L atau (180 mg/dl)");
		}
	}
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acnormalrange);
        
        // Look up the AdView as a resource and load a request.
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		
        RadioButton rbBefore = (RadioButton) findViewById(R.id.rbBefore);
		RadioButton rbAfter = (RadioButton) findViewById(R.id.rbAfter);
		
		// Called once before any click so the text views already match the radio buttons' initial
		// checked state.
		GetNormalRange();
		
		rbBefore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) 
            {
            	GetNormalRange();
            }
        
            });
        
		// Both buttons share the same handler; by the time onClick runs, the click has already
		// updated the checked state, so GetNormalRange sees the new choice.
		rbAfter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) 
            {
            	GetNormalRange();
            }
        
            });
    }

}
