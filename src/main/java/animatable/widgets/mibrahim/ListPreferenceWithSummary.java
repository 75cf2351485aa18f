/*
 * Keeps the summary equal to the shown entry of the current value: setValue stores the value, then
 * calls setSummary, which ignores its argument and uses getEntry().
 */
package animatable.widgets.mibrahim;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

public class ListPreferenceWithSummary extends ListPreference {
    public ListPreferenceWithSummary(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListPreferenceWithSummary(Context context) {
        super(context);
    }

    @Override
    public final void setSummary(CharSequence summary) {
        super.setSummary(getEntry());
    }

    @Override
    public final void setValue(String value) {
        super.setValue(value);
        setSummary(value);
    }
}
