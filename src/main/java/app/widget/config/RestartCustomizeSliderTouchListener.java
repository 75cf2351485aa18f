/*
 * Restarts the Customize screen when the user lifts a finger from a slider, not on every value
 * change. The touch-start callback and onIdle do nothing.
 */
package app.widget.config;

import android.content.Intent;
import android.os.Bundle;

import animatable.widgets.mibrahim.Customize;

import com.google.android.material.slider.Slider;

public final class RestartCustomizeSliderTouchListener implements com.google.android.material.slider.Slider.OnSliderTouchListener {
    public final animatable.widgets.mibrahim.Customize customize;
    
    public RestartCustomizeSliderTouchListener(animatable.widgets.mibrahim.Customize customize){
        super();
        this.customize = customize;
    }
    
    @Override
    public final void onStartTrackingTouch(Slider slider) {
        
    }
    
    @Override
    public final void onStopTrackingTouch(Slider slider) {
        restartCustomize();
    }
    
    // Recreates the activity, carrying its saved state over to the new instance
    public final void restartCustomize() {
        customize.finish();
        Bundle savedInstanceState = new Bundle();
        // The state is captured by calling onSaveInstanceState directly into a new Bundle after
        // finish. The new instance receives it only as the saved_state extra, not as its own
        // savedInstanceState.
        customize.onSaveInstanceState(savedInstanceState);
        Intent intent = new Intent(customize, Customize.class);
        intent.putExtra("saved_state", savedInstanceState);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        customize.startActivity(intent);
        // This is called right after startActivity so that the fade in and fade out replace the
        // default transition for this start.
        customize.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    
    public final void onIdle() {
        
    }
}
