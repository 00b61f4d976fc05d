/*
 * Converts a blood glucose reading between mg/dl and mmol/L as the user types, and opens the
 * normal-range screen when the interpretation label is tapped. DoMathCovert is the single
 * computation path: it runs once in onCreate and again after every text change and every click on
 * either unit radio button, reading the current input and checked button each time. onCreate also
 * loads a banner ad and an interstitial ad, and the interstitial reloads itself each time it is
 * closed. Pressing Back shows the interstitial, then a non-cancelable dialog asking whether to
 * close the app.
 */
package cek.gula.darah;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity 
{
	private InterstitialAd interstitial;
	
	/**
	 * Empty text or a lone dot shows a prompt instead of being parsed. With rbUS checked, the
	 * input is divided by 18 and labelled mmol/L, so 126 gives "7.00 mmol/L"; otherwise it is
	 * multiplied by 18 and labelled mg/dl, so 7 gives "126.00 mg/dl". Both results are computed,
	 * but only one is shown.
	 */
	private void DoMathCovert()
	{
		EditText EDIn = (EditText) findViewById(R.id.edIn);
		TextView lblResult = (TextView) findViewById(R.id.lblResult);
		RadioButton rbUS = (RadioButton) findViewById(R.id.rbUS);
		RadioButton rbUK = (RadioButton) findViewById(R.id.rbUK);
		String value = EDIn.getText().toString();

		if (value.equals("") || value.equals(".") ) 
		{
			lblResult.setText(R.string.enterTest);
		}
		else
		{
			float Value = Float.valueOf(EDIn.getText().toString());
			
			float USResult = Value / 18;
			float UKResult = Value * 18;
			
			if (rbUS.isChecked())
			{
				lblResult.setText(roundToDecimals(USResult , 2) + " mmol/L");
			}
			else
			{
				lblResult.setText(roundToDecimals(UKResult , 2) + " mg/dl");
			}
		}
	}
		
	/**
	 * Formats the value to nDecimals places. String.format uses the
	 * default locale, so the decimal separator may be a comma.
	 */
	public static  String roundToDecimals( double value , int nDecimals ) 
	{
		// For nDecimals 2 the built pattern is "%.2f", so 7.0 becomes "7.00".
		return String.format( "%." + nDecimals + "f" , value );
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        // Look up the AdView as a resource and load a request.
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        
	    // Create the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN");

        // Create ad request.
        AdRequest adRequestInter = new AdRequest.Builder().build();

        // Loading a fresh request in onAdClosed keeps a new interstitial ready for the next Back
        // press; the load and failure callbacks do nothing.
        interstitial.setAdListener(new AdListener() {
        	public void onAdLoaded() {
        	}
        	
        	public void onAdFailedToLoad(int errorCode) {}

        	public void onAdClosed() {
        		AdRequest adRequestInter = new AdRequest.Builder().build();
        		interstitial.loadAd(adRequestInter);
        	}
        });
        
        // Load ads into Interstitial Ads
        interstitial.loadAd(adRequestInter);    	
        
        EditText EDIn = (EditText) findViewById(R.id.edIn);
        RadioButton rbUS = (RadioButton) findViewById(R.id.rbUS);
        RadioButton rbUK = (RadioButton) findViewById(R.id.rbUK);
        TextView lblIntepertation = (TextView) findViewById(R.id.lblIntepertation);
        
        // Runs once before the listeners are attached, so the result label reflects whatever text
        // and unit the layout starts with.
        DoMathCovert();

        EDIn.addTextChangedListener(new TextWatcher() 
        {
            public void onTextChanged(CharSequence s, int start, int before, int count) 
            {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) 
            {

            }

            // Only afterTextChanged reacts; it fires after each edit, so the result follows every
            // keystroke.
            public void afterTextChanged(Editable s) 
            {
            	DoMathCovert();
            }
        });

        rbUK.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        	DoMathCovert();
        }
        
        });
        
        rbUS.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) 
            {
            	DoMathCovert();
            }
        
            });
        
        lblIntepertation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            	startActivity(new Intent(getApplicationContext(),BarNormal.class));
            }
        
            });
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

        	// Returning true below consumes Back, so the activity closes only through the dialog's
        	// positive button, which calls finish.
        	interstitial.show();
        	
    		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
    		// Not cancelable, so Back or a tap outside cannot dismiss it; the user must choose one
    		// of the two buttons.
    		dialog.setCancelable(false);
    		dialog.setIcon(R.drawable.ilogo);
    		dialog.setTitle(R.string.app_name);
    		dialog.setMessage("Tutup Aplikasi?");
    		dialog.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int which) {
    				dialog.dismiss();
    				exit();
    			}
    		});

    		dialog.setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int which) {
    				dialog.dismiss();
    			}
    		});

    		dialog.create().show();
    		
            return true;

        }

        // Any other key keeps the default handling.
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        finish();
    }

}
