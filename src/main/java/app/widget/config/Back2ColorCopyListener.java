package app.widget.config;

import animatable.widgets.mibrahim.Customize;
import animatable.widgets.mibrahim.R;

/** Copies the Material You back2 colour, as the back2 swatch's click. */
public final class Back2ColorCopyListener extends ColorResourceCopyListener {
    public Back2ColorCopyListener(Customize customize) {
        // All copying behaviour comes from ColorResourceCopyListener. Only the colour resource
        // differs.
        super(customize, R.color.back2);
    }
}
