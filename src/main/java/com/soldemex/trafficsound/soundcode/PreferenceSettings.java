/*
 * Builds a settings screen for two numbered channels plus a shared log checkbox and a reset entry,
 * and keeps each channel's text summaries in step with the stored values. onCreate looks up the
 * channel widgets by indexed key, registers the activity as the shared-preference change listener,
 * then calls the change handler once per text key so summaries are filled before any edit. The
 * reset entry writes resource defaults back into every widget. Default values are found at run
 * time by building resource names from the channel index.
 */
package com.soldemex.trafficsound.soundcode;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.soldemex.trafficsound.R;

import java.util.Vector;

public class PreferenceSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {
    /**
     * Groups the four widgets of one channel. Each is found by a base key with the channel index
     * appended.
     */
    static class ChannelPreferences {
    	private EditTextPreference identifierBitsPref;
    	private EditTextPreference timeStampBitsPref;
    	private EditTextPreference licensePref;
    	private CheckBoxPreference loopPref;
    }
    
    /**
     * The position in the list equals the channel number. The handlers depend on onCreate adding
     * channel 0 before channel 1.
     */
    private Vector<ChannelPreferences> channels;
    private CheckBoxPreference logPref;
    private Preference resetPref;

	/**
	 * Set in onCreate and read by both handlers, so neither handler may run before onCreate.
	 */
	private Resources resources;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference);

        // get resources object to get access to default values defined in resources
        resources = getResources();
        
        // get access to all preferences
        channels = new Vector<ChannelPreferences>(2,1);
        // Keys are built from the index, e.g. channel 1 uses "license1". A key absent from the XML
        // leaves that field null.
        for (int ch=0; ch<2; ch++) {
        	ChannelPreferences channelPref = new ChannelPreferences();
        	channelPref.identifierBitsPref =
            	(EditTextPreference) findPreference("numIdentifierBits"+ch);
	        channelPref.timeStampBitsPref  = 
	        	(EditTextPreference) findPreference("numTimeStampBits"+ch);
	        channelPref.licensePref        = 
	        	(EditTextPreference) findPreference("license"+ch);
	        channelPref.loopPref           = 
		        (CheckBoxPreference) findPreference("loop"+ch);
	        channels.add(channelPref);
        }
        logPref           = (CheckBoxPreference) findPreference("log");
        resetPref         = findPreference("resetSettingsPref");
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        settings.registerOnSharedPreferenceChangeListener(this);
        
        // update preference summaries to reflect current settings
        for (int ch=0; ch<2; ch++) {
        	// Calling the handler directly here shows current values at start. The loop keys get
        	// no call because the handler writes no summary for them.
        	onSharedPreferenceChanged(settings, "numIdentifierBits"+ch);
        	onSharedPreferenceChanged(settings, "numTimeStampBits"+ch);
        	onSharedPreferenceChanged(settings, "license"+ch);
        }
        
        // add click listener for reset button
        resetPref.setOnPreferenceClickListener(this);
    }

    @Override
	public boolean onPreferenceClick(Preference preference) {
		for (int ch=0; ch <2; ch++) {
			int id;
			// A resource id is resolved by name, e.g. "numIdentifierBitsDefaultValue0" of type
			// integer for channel 0.
			id = getResources().getIdentifier("numIdentifierBitsDefaultValue"+ch, "integer", getPackageName());
			channels.elementAt(ch).identifierBitsPref.setText(resources.getString(id));
			id = getResources().getIdentifier("numTimeStampBitsDefaultValue"+ch, "integer", getPackageName());
			channels.elementAt(ch).timeStampBitsPref.setText(resources.getString(id));
			id = getResources().getIdentifier("licenseDefaultValue"+ch, "string", getPackageName());
			channels.elementAt(ch).licensePref.setText(resources.getString(id));
			channels.elementAt(ch).loopPref.setChecked(resources.getBoolean(R.bool.loopDefaultValue));
			
			// update summaries for changed text default values
			channels.elementAt(ch).licensePref.setSummary(resources.getString(R.string.licenseSummaryDefaultValue));
		}
		// The log setting is shared by both channels, so it is reset once after the loop.
		logPref.setChecked(resources.getBoolean(R.bool.logDefaultValue));
		// Returning true reports the click as handled.
		return true;
	}

	@Override
     public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    	// The break leaves the loop at the first channel whose key matches. Keys such as "log" or
    	// "loop0" match nothing and change no summary.
    	for (int ch=0; ch<2; ch++) {
	    	String summary, value, defaultValue;
	    	int id;
	    	if (key.equals("numIdentifierBits"+ch)) {
	    		// update summary for number of Identifier bits
	    		id = getResources().getIdentifier("numIdentifierBitsDefaultValue"+ch, "integer", getPackageName());
	    		defaultValue = resources.getString(id);
	    		value = sharedPreferences.getString(key, defaultValue);
	    	    // For example, a stored "8" with a default of 6 gives "Value=8 (default = 6bits)".
	    	    channels.elementAt(ch).identifierBitsPref.setSummary("Value="+value+" (default = "+defaultValue+"bits)");
	    	    break;
	    	} else if (key.equals("numTimeStampBits"+ch)) {
	    		// update summary for number of time stamp bits
	    		id = getResources().getIdentifier("numTimeStampBitsDefaultValue"+ch, "integer", getPackageName());
	    		defaultValue = resources.getString(id);
	    		value = sharedPreferences.getString(key, defaultValue);
	    		channels.elementAt(ch).timeStampBitsPref.setSummary("Value="+value+" (default = "+defaultValue+"bits)");
	    		break;
	    	} else if (key.equals("license"+ch)) {
	    		// check if user changed the license from the default
	    		id = getResources().getIdentifier("licenseDefaultValue"+ch, "string", getPackageName());
	    		defaultValue = resources.getString(id);
	    		// A missing key falls back to the default, so it counts as unchanged. The summary
	    		// shows only default or changed, never the license text.
	    		if (defaultValue.equals(sharedPreferences.getString(key, defaultValue)))
	    			summary = resources.getString(R.string.licenseSummaryDefaultValue);
	    		else
	    			summary = resources.getString(R.string.licenseSummaryChangedValue);
	    		channels.elementAt(ch).licensePref.setSummary(summary);
	    		break;
	    	}
    	}
    }
}
