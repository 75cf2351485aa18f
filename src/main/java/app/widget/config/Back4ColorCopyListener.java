package app.widget.config;

import animatable.widgets.mibrahim.Customize;
import animatable.widgets.mibrahim.R;

/** Copies the Material You back4 colour, as the back4 swatch's click. */
public final class Back4ColorCopyListener extends ColorResourceCopyListener {
    public Back4ColorCopyListener(Customize customize) {
        // All copying behaviour comes from ColorResourceCopyListener. Only the colour resource
        // differs.
        super(customize, R.color.back4);
    }
}
