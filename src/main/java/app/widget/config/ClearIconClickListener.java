package app.widget.config;

import android.view.View;

/**
 * Clears the app icon.
 */
public final class ClearIconClickListener implements View.OnClickListener {
    public final SearchWidgetHolder holder;

    public ClearIconClickListener(SearchWidgetHolder holder) {
        this.holder = holder;
    }

    /**
     * Only removes the icon from the button. The saved package preference is left unchanged.
     */
    @Override
    public void onClick(View v) {
        holder.activity.searchIconButton.setIcon(null);
    }
}
