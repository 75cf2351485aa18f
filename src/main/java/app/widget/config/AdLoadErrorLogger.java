/*
 * Ad listener whose only override reacts to a failed ad load by reading the error's code and
 * message along with the default locale, then formatting a description from the error's domain,
 * code and message.
 */
package app.widget.config;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.Locale;

public final class AdLoadErrorLogger extends AdListener {
    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Locale locale = Locale.getDefault();
        int code = loadAdError.getCode();
        String message = loadAdError.getMessage();
        // the formatted description is built but not used
        String.format(locale, "domain: %s, code: %d, message: %s", loadAdError.getDomain(), code, message);
    }
}
