/*
 * Collects stateless static helpers of three kinds. The first converts between integer view-state
 * codes, their names and Android View visibility values. The second reads, writes and applies
 * colors and flags through SharedPreferences and resources. The third does small StringBuilder
 * concatenations. The state codes are 1 REMOVED, 2 VISIBLE, 3 GONE and 4 INVISIBLE, as
 * visibilityStateName names them.
 */
package app.palette;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

public abstract class PrefsHelper {
    /**
     * Takes a state code. 0 throws NullPointerException through throw null, and 1 removes the view
     * from its parent (nothing happens without one). 2, 3 and 4 set View.VISIBLE (0), GONE (8) and
     * INVISIBLE (4), and larger codes do nothing. Logging happens only when the FragmentManager
     * tag is loggable at VERBOSE (2).
     */
    public static final void applyVisibilityState(int visibility, View view) {
        if (visibility == 0) {
            throw null;
        }
        switch (visibility - 1) {
            case 0:
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + parent);
                    }
                    parent.removeView(view);
                    return;
                }
                return;
            case 1:
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
                }
                view.setVisibility(0);
                return;
            case 2:
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
                }
                view.setVisibility(8);
                return;
            case 3:
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
                }
                view.setVisibility(4);
                return;
            default:
                return;
        }
    }

    /**
     * Codes 1 to 3 map to names; any other code returns the text null, not a null reference.
     */
    public static String operationTypeName(int operationType) {
        switch (operationType) {
            case 1:
                return "NONE";
            case 2:
                return "ADDING";
            case 3:
                return "REMOVING";
            default:
                return "null";
        }
    }

    public static String visibilityStateName(int visibilityState) {
        switch (visibilityState) {
            case 1:
                return "REMOVED";
            case 2:
                return "VISIBLE";
            case 3:
                return "GONE";
            case 4:
                return "INVISIBLE";
            default:
                return "null";
        }
    }

    /**
     * Maps View visibility to a state code: VISIBLE gives 2, INVISIBLE gives 4 and GONE gives 3.
     * Any other value, e.g. 5, throws with the message Unknown visibility 5.
     */
    public static int visibilityToState(int visibility) {
        switch (visibility) {
            case 0:
                return 2;
            case 4:
                return 4;
            case 8:
                return 3;
            default:
                throw new IllegalArgumentException(concatStringInt("Unknown visibility ", visibility));
        }
    }

    public static int getFinalState(View view) {
        // A VISIBLE view with alpha 0 is reported as state 4 (INVISIBLE), since nothing of it
        // shows.
        if (view.getAlpha() == 0.0f && view.getVisibility() == 0) {
            return 4;
        } else {
            return visibilityToState(view.getVisibility());
        }
    }

    /**
     * Returns true for states 2 and 4 and false for 1 and 3; any other code throws
     * NullPointerException.
     */
    public static boolean isRemovingState(int state) {
        if (state == 1) {
            return false;
        } else switch (state) {
            case 4:
                return true;
            case 3:
                return false;
            case 2:
                return true;
            default:
                throw null;
        }
    }

    /**
     * Returns true for states 3 and 4 and false for 1 and 2; other codes throw
     * NullPointerException.
     */
    public static boolean isVisibleState(int state) {
        if (state == 1) {
            return false;
        }
        switch (state) {
            case 4:
            case 3:
                return true;
            case 2:
                return false;
            default:
                throw null;
        }
    }

    public static void setButtonBackColor(final Context context, int resId, MaterialButton materialButton) {
        materialButton.setBackgroundColor(context.getResources().getColor(resId));
    }

    public static void setImageBackColor(final Context context, int resId, ImageView imageView) {
        imageView.setColorFilter(context.getResources().getColor(resId));
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk asynchronously, so a
     * read right after sees the new value.
     */
    public static void putInt(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Stores the resource entry name rather than the numeric ID. apply() commits every pending
     * change on the passed editor, not only this key.
     */
    public static void saveDrawable(final Context context, int resId, SharedPreferences.Editor editor, String key) {
        editor.putString(key, context.getResources().getResourceEntryName(resId)).apply();
    }

    public static void saveText(EditText editText, SharedPreferences.Editor editor, String key) {
        editor.putString(key, editText.getText().toString()).apply();
    }

    /**
     * The default is used only when the key is absent; Color.parseColor throws
     * IllegalArgumentException on an unparseable string.
     */
    public static void setColorFilterFromPrefs(SharedPreferences preferences, String key, String defaultValue, ImageView imageView) {
        imageView.setColorFilter(Color.parseColor(preferences.getString(key, defaultValue)));
    }

    public static void applyColorToButton(SharedPreferences preferences, String key, String defaultValue, MaterialButton materialButton) {
        materialButton.setBackgroundColor(Color.parseColor(preferences.getString(key, defaultValue)));
    }

    /**
     * Tints the image from the given Resources, then resolves colorId through the context and
     * returns it without applying it.
     */
    public static int setColorsFromResources(Resources resources, int filterColorId, ImageView imageView, Context mainActivity, int colorId) {
        imageView.setColorFilter(resources.getColor(filterColorId));
        return mainActivity.getResources().getColor(colorId);
    }

    public static void setSwitchState(MaterialButton materialButton, boolean isChecked, SharedPreferences preferences, String key, boolean value) {
        materialButton.setChecked(isChecked);
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void saveColorSetting(SharedPreferences source, String sourceKey, String defaultValue, SharedPreferences.Editor editor, String targetKey) {
        editor.putString(targetKey, source.getString(sourceKey, defaultValue)).apply();
    }

    public static void saveBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Throws ClassCastException for any non-null argument and returns normally only for null.
     */
    public static void throwIfNotNullCast(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * String.valueOf turns a null String into the four characters null, so (null, 1) gives 5 and
     * ("abc", 10) gives 13.
     */
    public static int hashStringLength(String str, int initialValue) {
        return String.valueOf(str).length() + initialValue;
    }

    /**
     * capacity only presizes the builder; it never limits or pads the result.
     */
    public static String concatWithCapacity(int capacity, String str) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(str);
        return sb.toString();
    }

    public static String concatWithIntSuffix(int capacity, String str, int suffix) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(str);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concat4Strings(int capacity, String s1, String s2, String s3) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        return sb.toString();
    }

    /**
     * new StringBuilder(null) throws NullPointerException, so str must not be null; e.g. ("Unknown
     * visibility ", 5) gives Unknown visibility 5.
     */
    public static String concatStringInt(String str, int suffix) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concat3Strings(String s1, String s2, String s3) {
        StringBuilder sb = new StringBuilder(s1);
        sb.append(s2);
        sb.append(s3);
        return sb.toString();
    }

    /**
     * Returns the builder itself so callers can keep appending before calling toString.
     */
    public static StringBuilder newConcatBuilder(String s1, String s2, String s3) {
        StringBuilder sb = new StringBuilder(s1);
        sb.append(s2);
        sb.append(s3);
        return sb;
    }
}
