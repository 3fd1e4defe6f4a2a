/*
 * Cordova host activity that saves the data URI of its current intent, minus any scheme prefix,
 * into private shared preferences under the key "deeplink", once in onCreate and again on each
 * onResume. onNewIntent replaces the activity's intent, so the onResume that follows stores the
 * newer link.
 */
package com.bratetec.gameday;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity {
    private static final String TAG = "MainActivityTag";
    private static String deeplink = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Store deep link if one is available
        setDeeplinkFromIntent(getIntent());
        
        Bundle extras = getIntent().getExtras();
        // A launch flagged to start in the background sends the task behind other apps before the
        // start page loads.
        if (extras != null && extras.getBoolean("cdvStartInBackground", false)) {
            moveTaskToBack(true);
        }

        loadUrl(launchUrl);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        setDeeplinkFromIntent(getIntent());
    }
    
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, onResume would read the old intent and store the previous link again.
        setIntent(intent);
    }
    
    private void setDeeplinkFromIntent(Intent intent) {
        // An intent without data leaves the stored link unchanged.
        if (intent != null && 
                intent.getData() != null) {
            // formatting intent data
            String intentData = intent.getData().toString();
            
            String deeplink = null;
            Log.d(TAG, "Setting deeplink to: " + intent.getData().toString());
            SharedPreferences.Editor editor = getDeeplinkPrefsEditor();
            if (intentData.contains("://")) {
                // Keep only the part after the scheme; a bare scheme leaves nothing
                String[] parts = intentData.split("://", 2);
                deeplink = parts.length > 1 ? parts[1] : "";
            } else {
                deeplink = intentData;
            }
            
            editor.putString("deeplink", deeplink);
            // commit writes synchronously, so the value is saved before onCreate or onResume
            // continues.
            editor.commit();
        }
    }
    
    private SharedPreferences.Editor getDeeplinkPrefsEditor() {
        return getApplicationContext().getSharedPreferences("deeplink", MODE_PRIVATE).edit();
    }
}
