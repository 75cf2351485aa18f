package animatable.widgets.mibrahim;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import app.widget.config.MusicAppPickerClickListener;
import app.widget.config.MusicFontSelectedListener;
import app.widget.config.MusicNotificationAccessClickListener;
import app.widget.config.MusicSizeSeekBarListener;
import app.widget.config.MusicStyleCheckedListener;
import app.widget.config.MusicStyleToggleListener;

/**
 * Configuration screen for the music widget: the app it opens, the font, size, bold, italic and
 * capitals of its song, artist and album lines, whether the album line shows, and notification
 * access, through which the widget learns what plays. The choices go to the default preferences,
 * which the widget reads, and show at once in the preview.
 */
public class MusicWidgetConfigureActivity extends WidgetConfigureActivity {

    /** The preview's lines, which are also the prefixes of their keys. */
    private static final String[] LINES = { "song", "artist", "album" };
    /** The bold, italic, album line and capitals keys, at MusicStyleToggleListener's positions. */
    private static final String[] STYLE_KEYS = { "songBold", "artistBold", "albumBold", "songItalic", "artistItalic",
            "albumItalic", "showAlbum", "songCaps", "artistCaps", "albumCaps" };
    /**
     * STYLE_BUTTONS[i], STYLE_KEYS[i] and listener position i go together, so the three must keep
     * the same order.
     */
    private static final int[] STYLE_BUTTONS = { R.id.song_bold, R.id.artist_bold, R.id.album_bold, R.id.song_italic,
            R.id.artist_italic, R.id.album_italic, R.id.show_album, R.id.song_caps, R.id.artist_caps, R.id.album_caps };

    /**
     * The default preferences, not the "prefs" file that pref holds.
     */
    public SharedPreferences musicPrefs;
    private TextView[] preview;

    public MusicWidgetConfigureActivity() {
        // A null origin means the base screen wires no app link. This screen picks its app through
        // the music_app button and the "appName" key instead.
        super(R.layout.music_widget_configure, MusicWidget.class, R.layout.music_widget_new, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        musicPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Ordered song, artist, album, like LINES and the sample strings. preview[2] is always the
        // album line.
        preview = new TextView[] { findViewById(R.id.song), findViewById(R.id.artist), findViewById(R.id.album) };

        Button appButton = findViewById(R.id.music_app);
        appButton.setText(musicPrefs.getString("appName", getString(R.string.app_to_launch_when_widget_is_clicked)));
        appButton.setOnClickListener(new MusicAppPickerClickListener(this, musicPrefs, appButton));

        // Each control shows the saved value before its listener is set, so that only the user's
        // changes are written. The listeners number the lines in their own orders.
        font(R.id.album_font, "albumFont", 0);
        font(R.id.song_font, "songFont", 1);
        font(R.id.artist_font, "artistFont", 2);
        // The default levels are song 4 (18 sp) and artist and album 2 (14 sp), matching the
        // defaults in updatePreview.
        size(R.id.song_size, R.id.song_size_label, "songSize", 4, 0);
        size(R.id.artist_size, R.id.artist_size_label, "artistSize", 2, 1);
        size(R.id.album_size, R.id.album_size_label, "albumSize", 2, 2);
        for (int i = 0; i < STYLE_KEYS.length; i++) {
            CompoundButton button = findViewById(STYLE_BUTTONS[i]);
            button.setChecked(musicPrefs.getBoolean(STYLE_KEYS[i], false));
            button.setOnCheckedChangeListener(new MusicStyleToggleListener(this, musicPrefs, i));
        }
        RadioGroup style = findViewById(R.id.music_style);
        style.check(musicPrefs.getInt("style", R.id.albummatch));
        style.setOnCheckedChangeListener(new MusicStyleCheckedListener(this, musicPrefs));
        findViewById(R.id.notification_access).setOnClickListener(new MusicNotificationAccessClickListener(this));
        updatePreview();
    }

    private void font(int spinnerId, String key, int position) {
        Spinner spinner = findViewById(spinnerId);
        // The saved index also indexes MusicWidget.fontFaces, so it has to stay within that array.
        spinner.setSelection(musicPrefs.getInt(key, 0), false);
        spinner.setOnItemSelectedListener(new MusicFontSelectedListener(this, musicPrefs, position));
    }

    /** A size level shows as 10 + 2 × level sp, as the widget draws it. */
    private void size(int seekBarId, int labelId, String key, int level, int position) {
        SeekBar seekBar = findViewById(seekBarId);
        TextView label = findViewById(labelId);
        // The seek bar clamps the saved level to its range, and the label reads the clamped value
        // back.
        seekBar.setProgress(musicPrefs.getInt(key, level));
        // For example, level 3 shows 16.
        label.setText(String.valueOf(10 + seekBar.getProgress() * 2));
        seekBar.setOnSeekBarChangeListener(new MusicSizeSeekBarListener(this, musicPrefs, label, position));
    }

    /**
     * Draws the sample lines as the widget draws its own: capitals, font, bold, italic and size,
     * and the album line only when it is chosen.
     */
    public void updatePreview() {
        // The array needs at least three entries, read in song, artist, album order.
        String[] samples = getResources().getStringArray(R.array.music_preview);
        for (int i = 0; i < LINES.length; i++) {
            String line = LINES[i];
            // toUpperCase follows the default locale.
            preview[i].setText(musicPrefs.getBoolean(line + "Caps", false) ? samples[i].toUpperCase() : samples[i]);
            int style = (musicPrefs.getBoolean(line + "Bold", false) ? Typeface.BOLD : 0)
                    | (musicPrefs.getBoolean(line + "Italic", false) ? Typeface.ITALIC : 0);
            // The bold and italic flags combine, so both set gives BOLD_ITALIC.
            preview[i].setTypeface(Typeface.create(MusicWidget.fontFaces[musicPrefs.getInt(line + "Font", 0)], style));
            preview[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, musicPrefs.getInt(line + "Size", i == 0 ? 4 : 2) * 2 + 10);
        }
        // GONE rather than INVISIBLE, so the hidden album line takes no space.
        preview[2].setVisibility(musicPrefs.getBoolean("showAlbum", false) ? View.VISIBLE : View.GONE);
    }
}
