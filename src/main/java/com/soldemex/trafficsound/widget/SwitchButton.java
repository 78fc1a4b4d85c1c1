/*
 * Adds two listener shapes to a Switch. Each setter wraps the given listener in a platform
 * CompoundButton listener that passes on either this switch and the new state, or only the state.
 */
package com.soldemex.trafficsound.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * On/off switch of the settings screens. Listeners get the switch and its state, or just the
 * state.
 */
public class SwitchButton extends Switch {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        // The cast selects the platform overload. Both setters write the same single listener
        // slot, so each call replaces whichever listener was set before.
        super.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) (button, isChecked) ->
                listener.onCheckedChanged(this, isChecked));
    }

    public void setOnCheckedChangeListener(final OnCheckedListener listener) {
        super.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) (button, isChecked) ->
                listener.onChecked(isChecked));
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton button, boolean isChecked);
    }

    public interface OnCheckedListener {
        void onChecked(boolean isChecked);
    }
}
