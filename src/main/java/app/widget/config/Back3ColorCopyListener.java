package app.widget.config;

import animatable.widgets.mibrahim.Customize;
import animatable.widgets.mibrahim.R;

/** Copies the Material You back3 colour, as the back3 swatch's click. */
public final class Back3ColorCopyListener extends ColorResourceCopyListener {
    public Back3ColorCopyListener(Customize customize) {
        // All copying behaviour comes from ColorResourceCopyListener. Only the colour resource
        // differs.
        super(customize, R.color.back3);
    }
}
