/*
 * On click, builds a bottom sheet from the lens_button_settings layout, gives each of its three
 * lens icons its own listener and shows the sheet. Each icon listener receives this panel, which
 * exposes the activity and prefs through public fields, and the sheet itself.
 */
package app.widget.config;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import animatable.widgets.mibrahim.R;
import animatable.widgets.mibrahim.SearchWidgetConfigureActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class LensSettingsPanel implements View.OnClickListener {
    public final SearchWidgetConfigureActivity activity;
    public final SharedPreferences prefs;


    public LensSettingsPanel(SearchWidgetConfigureActivity activity, SharedPreferences prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public void onClick(View view) {
        // A new sheet is built on every click, so each icon listener is bound to the sheet from
        // the same click.
        final BottomSheetDialog lensSettingsSheet = new BottomSheetDialog(activity);
        lensSettingsSheet.setContentView(R.layout.lens_button_settings);

        // These lookups must come after setContentView, because until the layout is set the sheet
        // has no such views and the lookups would return null.
        ImageView oldLens = lensSettingsSheet.findViewById(R.id.old_lens_icon);
        ImageView newLens = lensSettingsSheet.findViewById(R.id.semi_old_lens_icon);
        ImageView newLens2 = lensSettingsSheet.findViewById(R.id.new2_lens_choose);

        oldLens.setOnClickListener(new OldLensIconListener(this, lensSettingsSheet));
        newLens.setOnClickListener(new SemiOldLensIconListener(this, lensSettingsSheet));
        newLens2.setOnClickListener(new NewLensIconListener(this, lensSettingsSheet));

        lensSettingsSheet.show();

    }
}
