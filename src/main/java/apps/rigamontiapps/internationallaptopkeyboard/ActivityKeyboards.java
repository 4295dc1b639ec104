/*
 * Runs a laptop-style soft keyboard as an input method that swaps among eleven XML layouts as its
 * Shift, Alt, Ctrl and side-panel keys are toggled. onCreateInputView builds the layouts and
 * inflates a themed KeyboardView, and onStartInputView rebuilds it at the start of every input so
 * modifiers begin cleared. For each tap, onKey sends or commits the key's output to the current
 * InputConnection and flips modifier flags. Then onRelease, which the view calls after onKey,
 * reads the settings stores, undoes one-shot modifiers, applies auto-capitals after punctuation
 * and turns two quick spaces into a period. The boolean modifier fields and two small preference
 * stores, "period" and "uppercaselowercase_check", carry state from one key to the next, so the
 * order onKey then onRelease matters.
 */
package apps.rigamontiapps.internationallaptopkeyboard;

import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import java.util.List;

/**
 * onCreateInputView registers this service as the view's action listener, so every press, key and
 * release lands here. onText and the four swipe callbacks are empty, so multi-character key text
 * and swipes have no effect.
 */
public class ActivityKeyboards extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    /**
     * The view inflated for the saved theme. Every layout swap goes through it, and onRelease also
     * edits the key list of whichever layout it currently shows.
     */
    private KeyboardView kv;
    /**
     * Base layout. Most one-shot releases and side-panel closes return here, with setShifted(caps)
     * keeping its drawn case in step with caps.
     */
    private Keyboard qwerty;
    /**
     * Alt variants: qwerty_alt replaces the base layout while alt is on, and qwerty_alt_right
     * replaces the right side panel when alt is on as well.
     */
    private Keyboard qwerty_alt;
    private Keyboard qwerty_alt_right;
    /**
     * Shown while ctrl is true. With the ctrl setting at 1, cut, copy and paste are the only codes
     * that end Ctrl.
     */
    private Keyboard qwerty_ctrl;
    /**
     * Side-panel layouts, chosen by codes 991 (left) and 990 (right) in onKey.
     */
    private Keyboard qwerty_left;
    private Keyboard qwerty_right;
    /**
     * Shift and Shift+Alt variants, with their own left and right side-panel versions. onKey picks
     * among them from the shift, alt, left_keyboard and right_keyboard flags together.
     */
    private Keyboard qwerty_shift;
    private Keyboard qwerty_shiftalt;
    private Keyboard qwerty_shift_left;
    private Keyboard qwerty_shift_right;
    private Keyboard qwerty_shiftalt_right;
    /**
     * Letter case for committed letters. onKey's default branch uppercases a letter when caps is
     * true and alt is false, or when both shift and alt are on.
     */
    private boolean caps = false;
    /**
     * True while a Shift layout is chosen by code 992. It is separate from caps, which code 992
     * also flips except right after a period.
     */
    private boolean shift = false;
    private boolean ctrl = false;
    private boolean alt = false;
    /**
     * Whether a left or right side panel is open. onRelease clears these when a closing symbol is
     * typed, so the next swap returns to a full layout.
     */
    private boolean left_keyboard = false;
    private boolean right_keyboard = false;
    /**
     * Counts consecutive space presses. Each code 32 in onRelease adds one, any other code resets
     * it to 0, and the double-space step resets it to 0 after firing.
     */
    private int space_count = 0;
    /**
     * Length of the text before the cursor, recorded on a first space. That read is capped at 1000
     * characters. The second space must land exactly one character later for the period
     * substitution.
     */
    private int current_position_space;

    @Override
    public void onPress(int primaryCode) {
        // Turns off the key preview bubble on every press, before onKey and onRelease run for the
        // same key.
        kv.setPreviewEnabled(false);
    }

    @Override
    public void onRelease(int primaryCode) {
        // onRelease runs after onKey for the same key, so this text already includes whatever
        // onKey committed or deleted.
        InputConnection ic = getCurrentInputConnection();
        // Reads at most 1000 characters, so text.length() never exceeds 1000. Once more text than
        // that precedes the cursor, the stored and current lengths are both 1000, and the
        // double-space check (1000 + 1 == 1000) never matches.
        CharSequence text = ic.getTextBeforeCursor(1000, 0);

        // Chiamata ad alcuni parametri delle preferenze
        SharedPreferences prefs = getSharedPreferences("settings_uppercaselowercase", MODE_PRIVATE);
        // Auto-capitals after punctuation apply only when this reads 1. Each settings store below
        // follows the same pattern: its branches act only on the value 1, and the default 2 leaves
        // them idle.
        int int_uppercaselowercase = prefs.getInt("settings_uppercaselowercase", 2);
        SharedPreferences prefs_check = getSharedPreferences("uppercaselowercase_check", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs_check.edit();
        // Read once here, before this call may rewrite it. The reset block below therefore sees
        // the value left by the previous key, not the one stored for this key.
        int int_uppercaselowercase_check = prefs_check.getInt("uppercaselowercase_check", 1);
        // This store is how onRelease tells the next onKey whether the last key ended a sentence.
        SharedPreferences prefs_period = getSharedPreferences("period", MODE_PRIVATE);
        SharedPreferences.Editor editor_period = prefs_period.edit();

        // The _1 settings for shift, alt, shiftalt and ctrl select one-shot release of that
        // modifier after one typed symbol. The _2 settings decide whether that release also closes
        // an open side panel.
        SharedPreferences prefs_settings_shift_1 = getSharedPreferences("settings_shift_1", MODE_PRIVATE);
        int int_settings_shift_1 = prefs_settings_shift_1.getInt("settings_shift_1", 2);
        SharedPreferences prefs_settings_shift_2 = getSharedPreferences("settings_shift_2", MODE_PRIVATE);
        int int_settings_shift_2 = prefs_settings_shift_2.getInt("settings_shift_2", 2);
        SharedPreferences prefs_settings_ctrl = getSharedPreferences("settings_ctrl", MODE_PRIVATE);
        int int_settings_ctrl = prefs_settings_ctrl.getInt("settings_ctrl", 2);
        SharedPreferences prefs_settings_alt_1 = getSharedPreferences("settings_alt_1", MODE_PRIVATE);
        int int_settings_alt_1 = prefs_settings_alt_1.getInt("settings_alt_1", 2);
        SharedPreferences prefs_settings_alt_2 = getSharedPreferences("settings_alt_2", MODE_PRIVATE);
        int int_settings_alt_2 = prefs_settings_alt_2.getInt("settings_alt_2", 2);
        SharedPreferences prefs_settings_shiftalt_1 = getSharedPreferences("settings_shiftalt_1", MODE_PRIVATE);
        int int_settings_shiftalt_1 = prefs_settings_shiftalt_1.getInt("settings_shiftalt_1", 2);
        SharedPreferences prefs_settings_shiftalt_2 = getSharedPreferences("settings_shiftalt_2", MODE_PRIVATE);
        int int_settings_shiftalt_2 = prefs_settings_shiftalt_2.getInt("settings_shiftalt_2", 2);
        // Required together with each _2 setting for side-panel closing. It also enables the
        // lower-row close block near the end.
        SharedPreferences prefs_settings_sidekeyboard = getSharedPreferences("settings_sidekeyboard", MODE_PRIVATE);
        int int_settings_sidekeyboard = prefs_settings_sidekeyboard.getInt("settings_sidekeyboard", 2);
        // Enables the double-space-to-period step at the end of this method.
        SharedPreferences prefs_settings_miscellaneous_1 = getSharedPreferences("settings_miscellaneous_1", MODE_PRIVATE);
        int int_settings_miscellaneous_1 = prefs_settings_miscellaneous_1.getInt("settings_miscellaneous_1", 2);

        SharedPreferences prefs_getTheme = getSharedPreferences("theme", MODE_PRIVATE);
        // Theme codes 0-2, 10-12, 20-22, 30-32 and 40-42 are the ones onCreateInputView inflates.
        // Every layout swap here and in onKey is guarded by that same list, so for any other
        // stored value the flags still change but no layout is swapped.
        int int_getTheme = prefs_getTheme.getInt("theme", 0);

        // Aumenta lo spazio premuto di 1 rispetto al precedente
        if (primaryCode == 32) {
            // Counted for every key, even when the double-space setting is off.
            space_count = space_count + 1;
        } else {
            space_count = 0;
        }

        // Se lo spazio è stato premuto due volte
        if (space_count == 2) {
            // Riassegna space_count al valore 1 se il cursore non si trova subito dopo il primo spazio
            if (current_position_space + 1 != text.length()) {
                // A second space that did not land right after the first, because the cursor moved
                // or text changed, is treated as a new first space. With the double-space setting
                // on, the block at the end then records its position afresh.
                space_count = 1;
            }
        }

        // CHECK UPPERCASE AND LOWERCASE WITH LETTERS AND THE BASIC SETTING IN ALTERNATIVE
        if (int_uppercaselowercase == 1) {
            // Stores 1 after code 46 or 33 and 2 after any other key, but only while auto-capitals
            // are on. With the setting off, the stored value stays whatever it last was.
            if (primaryCode == 46 || primaryCode == 33) {
                editor_period.putInt("period", 1);
                // apply() updates the in-memory store at once, so the next onKey reads the new
                // value even before the disk write finishes.
                editor_period.apply();
            } else {
                editor_period.putInt("period", 2);
                editor_period.apply();
            }
        }

        // Keys of the layout currently shown, which may be any of the eleven.
        List<Keyboard.Key> keys = kv.getKeyboard().getKeys();
        // Per sostituire il drawable
        kv.invalidateKey(primaryCode);
        // Finds the first key whose first code is -1 and redraws its icon from caps, then breaks.
        // The bound keys.size()-1 leaves the last key in the list unchecked.
        for(int i=0;i < keys.size()-1;i++){
            Keyboard.Key k = keys.get(i);
            if(k.codes[0] == -1){
                if(!caps){
                    k.label = null;
                    k.icon = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_capslock_off, null);
                }
                if(caps){
                    k.label = null;
                    k.icon = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_capslock_on, null);
                }
                // With a capital pending (check 2) and one-shot Shift on, both branches set the
                // off icon, so the key shows off even when caps is true.
                if (int_uppercaselowercase_check == 2) {
                    if (int_settings_shift_1 == 1) {
                        if (!caps) {
                            k.label = null;
                            k.icon = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_capslock_off, null);
                        }
                        if (caps) {
                            k.label = null;
                            k.icon = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_capslock_off, null);
                        }
                    }
                }
                break;
            }
        }

        // SETTINGS AUTOMATIC CAPITALIZE AFTER USE OF PUNCTUATION
        if (int_uppercaselowercase == 1) {
            // Any of the punctuation codes 46, 63 or 33 turns caps on. It then stores check 2,
            // which holds caps through the next key's onKey.
            if (primaryCode == 46 || primaryCode == 63 || primaryCode == 33) {
                caps = true;
                // LOOK FOR THE CHECK, TO KEEP SHIFT SETTING AND AUTOMATIC SETTINGS ON
                // ON CAPSLOCK
                // Tema
                if (int_getTheme == 0 || int_getTheme == 1 || int_getTheme == 2
                        || int_getTheme == 10 || int_getTheme == 11 || int_getTheme == 12
                        || int_getTheme == 20 || int_getTheme == 21 || int_getTheme == 22
                        || int_getTheme == 30 || int_getTheme == 31 || int_getTheme == 32
                        || int_getTheme == 40 || int_getTheme == 41 || int_getTheme == 42) {
                    // With one-shot Shift on, this marks the base layout shifted rather than
                    // qwerty_shift. For codes 46 and 33, the Shift release block below switches
                    // back to the base layout.
                    if (shift) {
                        if (int_settings_shift_1 == 1) {
                            qwerty.setShifted(true);
                        } else {
                            qwerty_shift.setShifted(caps);
                        }
                    } else {
                        qwerty.setShifted(caps);
                    }
                }
                // Redraws every key so the new shifted state appears at once.
                kv.invalidateAllKeys();
                // Takes effect only in the next onRelease, since the check was read above.
                // Example: code 46 sets caps and check 2. The next letter is committed uppercase
                // by onKey, then that call reads check 2, and the block below sets caps false and
                // check back to 1.
                editor.putInt("uppercaselowercase_check", 2);
                editor.apply();
            }
        }
        if (int_uppercaselowercase_check == 2) {
            // The first key after a pending capital clears caps and the pending flag, unless it is
            // punctuation, space, a side-panel toggle, caps lock, delete, done or an arrow. Those
            // excluded keys leave the capital waiting. The Shift toggle code 992 is not in the
            // exclusion list.
            if (primaryCode != 46 && primaryCode != 32 && primaryCode != 33 && primaryCode != 63 && primaryCode != 990 && primaryCode != 991
                    && primaryCode != Keyboard.KEYCODE_SHIFT && primaryCode != Keyboard.KEYCODE_DELETE && primaryCode != Keyboard.KEYCODE_DONE
                    && primaryCode != KeyEvent.KEYCODE_DPAD_DOWN && primaryCode != KeyEvent.KEYCODE_DPAD_UP
                    && primaryCode != KeyEvent.KEYCODE_DPAD_LEFT && primaryCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
                // The base or Shift layout's drawn case is updated to match, so letters show
                // lowercase again.
                caps = false;
                // Tema
                if (int_getTheme == 0 || int_getTheme == 1 || int_getTheme == 2
                        || int_getTheme == 10 || int_getTheme == 11 || int_getTheme == 12
                        || int_getTheme == 20 || int_getTheme == 21 || int_getTheme == 22
                        || int_getTheme == 30 || int_getTheme == 31 || int_getTheme == 32
                        || int_getTheme == 40 || int_getTheme == 41 || int_getTheme == 42) {
                    if (shift) {
                        qwerty_shift.setShifted(caps);
                    } else {
                        qwerty.setShifted(caps);
                    }
                }
                kv.invalidateAllKeys();
                editor.putInt("uppercaselowercase_check", 1);
                editor.apply();
            }
        }

        // SHIFT OFF AFTER USE
        if (int_settings_shift_1 == 1){
            // One-shot Shift release applies only with alt off. With both on, the Shift+Alt block
            // further down handles the release.
            if (!alt) {
                // IMPORTATE SIA LE LETTERE MINUSCOLE CHE MAIUSCOLE E I NUMERI
                if (shift){
                    // After one of the listed codes is typed on a Shift layout, caps flips back,
                    // the layout returns to the base layout or a side panel, and shift is cleared.
                    if (primaryCode == 113 || primaryCode == 119 || primaryCode == 101 || primaryCode == 114
                            || primaryCode == 116 || primaryCode == 121 || primaryCode == 117 || primaryCode == 105
                            || primaryCode == 111 || primaryCode == 112 || primaryCode == 97 || primaryCode == 115
                            || primaryCode == 100 || primaryCode == 102 || primaryCode == 103 || primaryCode == 104
                            || primaryCode == 106 || primaryCode == 107 || primaryCode == 108 || primaryCode == 122
                            || primaryCode == 120 || primaryCode == 99 || primaryCode == 118 || primaryCode == 98
                            || primaryCode == 110 || primaryCode == 109 || primaryCode == 126 || primaryCode == 33
                            || primaryCode == 64 || primaryCode == 35 || primaryCode == 36 || primaryCode == 37
                            || primaryCode == 94 || primaryCode == 38 || primaryCode == 42 || primaryCode == 40
                            || primaryCode == 41 || primaryCode == 95 || primaryCode == 43 || primaryCode == 44
                            || primaryCode == 46 || primaryCode == 91 || primaryCode == 93 || primaryCode == 92
                            || primaryCode == 59 || primaryCode == 39 || primaryCode == 47) {
                        // Flips caps back after the character. With auto-capitals on, codes 46 and
                        // 33 skip the flip, because the punctuation block above has already set
                        // caps for the next sentence.
                        if (int_uppercaselowercase != 1){
                            caps = !caps;
                        }
                        if (int_uppercaselowercase == 1){
                            if (primaryCode != 46 && primaryCode != 33) {
                                caps = !caps;
                            }
                        }

                        // Tema
                        if (int_getTheme == 0 || int_getTheme == 1 || int_getTheme == 2
                                || int_getTheme == 10 || int_getTheme == 11 || int_getTheme == 12
                                || int_getTheme == 20 || int_getTheme == 21 || int_getTheme == 22
                                || int_getTheme == 30 || int_getTheme == 31 || int_getTheme == 32
                                || int_getTheme == 40 || int_getTheme == 41 || int_getTheme == 42) {
                            // When side panels also close on Shift symbols, every branch goes to
                            // qwerty and both side flags are cleared. Otherwise an open side panel
                            // stays open, shown in its unshifted form.
                            if (int_settings_shift_2 == 1 && int_settings_sidekeyboard == 1) {
                                if (left_keyboard) {
                                    kv.setKeyboard(qwerty);
                                    qwerty.setShifted(caps);
                                }
                                if (right_keyboard) {
                                    kv.setKeyboard(qwerty);
                                    qwerty.setShifted(caps);
                                }
                                if (!left_keyboard && !right_keyboard) {
                                    kv.setKeyboard(qwerty);
                                    qwerty.setShifted(caps);
                                }
                                left_keyboard = false;
                                right_keyboard = false;
                            } else {
                                if (left_keyboard) {
                                    kv.setKeyboard(qwerty_left);
                                }
                                if (right_keyboard) {
                                    kv.setKeyboard(qwerty_right);
                                }
                                if (!left_keyboard && !right_keyboard) {
                                    kv.setKeyboard(qwerty);
                                    qwerty.setShifted(caps);
                                }
                            }
                        }
                        // Cleared for every listed code, even when the theme check swapped no
                        // layout.
                        shift = false;
                        kv.invalidateAllKeys();
                    }
                }
            }
        }

        // Symbols typed on a Shift side panel close the panel. All nine codes also appear in the
        // Shift release list above.
        if (int_settings_shift_2 == 1 && int_settings_sidekeyboard == 1) {
            if (!alt) {
            // Simboli della shift che chiudono anche la tastiera laterale
            if (shift){
                if (primaryCode == 126 || primaryCode == 95 || primaryCode == 43
                        || primaryCode == 91 || primaryCode == 93 || primaryCode == 92
                        || primaryCode == 59 || primaryCode == 39 || primaryCode == 47) {

                    // Tema
                    if (int_getTheme == 0 || int_getTheme == 1 || int_getTheme == 2
                            || int_getTheme == 10 || int_getTheme == 11 || int_getTheme == 12
                            || int_getTheme == 20 || int_getTheme == 21 || int_getTheme == 22
                            || int_getTheme == 30 || int_getTheme == 31 || int_getTheme == 32
                            || int_getTheme == 40 || int_getTheme == 41 || int_getTheme == 42) {
                        if (int_settings_shift_1 == 1) {
                            caps = !caps;
                            if (left_keyboard) {
                                kv.setKeyboard(qwerty);
                                qwerty.setShifted(caps);
                            }
                            if (right_keyboard) {
                                kv.setKeyboard(qwerty);
                                qwerty.setShifted(caps);
                            }
                            if (!left_keyboard && !right_keyboard) {
                                kv.setKeyboard(qwerty);
                                qwerty.setShifted(caps);
                            }
                            shift = false;
                        } else {
                            // With one-shot Shift off, the Shift layout stays active and only the
                            // side panel closes, back to qwerty_shift.
                            if (left_keyboard) {
                                kv.setKeyboard(qwerty_shift);
                            }
                            if (right_keyboard) {
                                kv.setKeyboard(qwerty_shift);
                            }
                        }
                    }
                    // Side flags are cleared even when no layout was swapped.
                    left_keyboard = false;
                    right_keyboard = false;
                    kv.invalidateAllKeys();
                }
            }
            }
        }

        // CTRL OFF AFTER USE (ONLY WINDOW CASE)
        if (int_settings_ctrl == 1){
            if (ctrl) {
                // With the ctrl setting at 1, Ctrl is released only by cut, copy or paste. Any
                // other key leaves qwerty_ctrl shown and ctrl set.
                if (primaryCode == KeyEvent.KEYCODE_CUT || primaryCode == KeyEvent.KEYCODE_COPY || primaryCode == KeyEvent.KEYCODE_PASTE) {
                    // Tema
                    if (int_getTheme == 0 || int_getTheme == 1 || int_getTheme == 2
                            || int_getTheme == 10 || int_getTheme == 11 || int_getTheme == 12
                            || int_getTheme == 20 || int_getTheme == 21 || int_getTheme == 22
                            || int_getTheme == 30 || int_getTheme == 31 || int_getTheme == 32
                            || int_getTheme == 40 || int_getTheme == 41 || int_getTheme == 42) {
                        kv.setKeyboard(qwerty);
                    }
                    ctrl = false;
                    kv.invalidateAllKeys();
                }
            }
        }

        // ALT OFF AFTER USE
        // IMPORTATE LETTERE MINUSCOLE E MAIUSCOLE E NUMERI
        if (int_settings_alt_1 == 1) {
            // Alt-only release runs with shift off, so Shift+Alt codes are left to the Shift+Alt
            // blocks further down.
            if (!shift) {
                if (alt) {
                    if (primaryCode == 161 || primaryCode == 178 || primaryCode == 179 || primaryCode == 164
                            || primaryCode == 8364 || primaryCode == 188 || primaryCode == 189 || primaryCode == 190
                            || primaryCode == 8216 || primaryCode == 8217 || primaryCode == 228 || primaryCode == 229
                            || primaryCode == 233 || primaryCode == 174 || primaryCode == 254 || primaryCode == 252
                            || primaryCode == 250 || primaryCode == 237 || primaryCode == 243 || primaryCode == 246
                            || primaryCode == 225 || primaryCode == 223 || primaryCode == 240 || primaryCode == 248
                            || primaryCode == 230 || primaryCode == 169 || primaryCode == 241 || primaryCode == 181
                            || primaryCode == 231 || primaryCode == 165 || primaryCode == 215 || primaryCode == 171
                            || primaryCode == 187 || primaryCode == 172 || primaryCode == 182 || primaryCode == 180
                            || primaryCode == 191) {
                        // Tema
                        if (int_getTheme == 0 || int_getTheme == 1 || int_getTheme == 2
                                || int_getTheme == 10 || int_getTheme == 11 || int_getTheme == 12
                                || int_getTheme == 20 || int_getTheme == 21 || int_getTheme == 22
                                || int_getTheme == 30 || int_getTheme == 31 || int_getTheme == 32
                                || int_getTheme == 40 || int_getTheme == 41 || int_getTheme == 42) {
                            // Only a right panel is closed for Alt. An open left panel keeps its
                            // layout here, and left_keyboard stays set.
                            if (int_settings_alt_2 == 1 && int_settings_sidekeyboard == 1) {
                                if (right_keyboard) {
                                    kv.setKeyboard(qwerty);
                                }
                                if (!left_keyboard && !right_keyboard) {
                                    kv.setKeyboard(qwerty);
                                }
                                right_keyboard = false;
                            } else {
                                // With panel closing off, an open right panel reverts to its plain
                                // form and stays open.
                                if (right_keyboard) {
                                    kv.setKeyboard(qwerty_right);
                                }
                                if (!left_keyboard && !right_keyboard) {
                                    kv.setKeyboard(qwerty);
                                }
                            }
                        }
                        alt = false;
                        kv.invalidateAllKeys();
                    }
                }
            }
        }

        // NO shift
        if (int_settings_alt_2 == 1 && int_settings_sidekeyboard == 1) {
            if (!shift && alt){
                // These eight codes are the last eight of the Alt release list above.
                if (primaryCode == 165 || primaryCode == 215 || primaryCode == 171 || primaryCode == 187
                        || primaryCode == 172 || primaryCode == 182 || primaryCode == 180 || primaryCode == 191) {
                    // Tema
                    if (int_getTheme == 0 || int_getTheme == 1 || int_getTheme == 2
                            || int_getTheme == 10 || int_getTheme == 11 || int_getTheme == 12
                            || int_getTheme == 20 || int_getTheme == 21 || int_getTheme == 22
                            || int_getTheme == 30 || int_getTheme == 31 || int_getTheme == 32
                            || int_getTheme == 40 || int_getTheme == 41 || int_getTheme == 42) {
                        if (int_settings_alt_1 == 1) {
                            if (right_keyboard) {
                                kv.setKeyboard(qwerty);
                            }
                            if (!left_keyboard && !right_keyboard) {
                                kv.setKeyboard(qwerty);
                            }
                            alt = false;
                        } else {
                            // With one-shot Alt off, the right panel closes back to qwerty_alt and
                            // alt stays set.
                            if (right_keyboard) {
                                kv.setKeyboard(qwerty_alt);
                            }
                        }
                    }
                    right_keyboard = false;
                    kv.invalidateAllKeys();
                }
            }
        }

        // SHIFT ALT OFF AFTER USE
        // IMPORTATE LETTERE MINUSCOLE E MAIUSCOLE E NUMERI
        if (int_settings_shiftalt_1 == 1) {
            // Shift+Alt release flips caps, clears both modifiers and returns to the base layout
            // or the plain right panel.
            if (shift && alt) {
                if (primaryCode == 185 || primaryCode == 163 || primaryCode == 228 || primaryCode == 229
                        || primaryCode == 233 || primaryCode == 254 || primaryCode == 252 || primaryCode == 250
                        || primaryCode == 237 || primaryCode == 243 || primaryCode == 246 || primaryCode == 225
                        || primaryCode == 167 || primaryCode == 240 || primaryCode == 248 || primaryCode == 230
                        || primaryCode == 162 || primaryCode == 241 || primaryCode == 231 || primaryCode == 247
                        || primaryCode == 166 || primaryCode == 176 || primaryCode == 168) {
                    caps = !caps;
                    // Tema
                    if (int_getTheme == 0 || int_getTheme == 1 || int_getTheme == 2
                            || int_getTheme == 10 || int_getTheme == 11 || int_getTheme == 12
                            || int_getTheme == 20 || int_getTheme == 21 || int_getTheme == 22
                            || int_getTheme == 30 || int_getTheme == 31 || int_getTheme == 32
                            || int_getTheme == 40 || int_getTheme == 41 || int_getTheme == 42) {
                        // With panel closing on, an open right panel closes to qwerty shifted by
                        // caps. A left panel, if open, is left as it is.
                        if (int_settings_shiftalt_2 == 1 && int_settings_sidekeyboard == 1) {
                            if (right_keyboard) {
                                kv.setKeyboard(qwerty);
                                qwerty.setShifted(caps);
                            }
                            if (!left_keyboard && !right_keyboard) {
                                kv.setKeyboard(qwerty);
                                qwerty.setShifted(caps);
                            }
                            right_keyboard = false;
                        } else {

                            if (right_keyboard) {
                                kv.setKeyboard(qwerty_right);
                            }
                            if (!left_keyboard && !right_keyboard) {
                                kv.setKeyboard(qwerty);
                                qwerty.setShifted(caps);
                            }
                        }
                    }
                    shift = false;
                    alt = false;
                    kv.invalidateAllKeys();
                }
            }
        }

        // SHIFT ALT OFF AFTER USE WITH SIDE KEYBOARD
        if (int_settings_shiftalt_2 == 1 && int_settings_sidekeyboard == 1) {
            if (shift && alt) {
                // Four Shift+Alt side-panel codes, each also in the list above.
                if (primaryCode == 247 || primaryCode == 166 || primaryCode == 176 || primaryCode == 168) {
                    // Tema
                    if (int_getTheme == 0 || int_getTheme == 1 || int_getTheme == 2
                            || int_getTheme == 10 || int_getTheme == 11 || int_getTheme == 12
                            || int_getTheme == 20 || int_getTheme == 21 || int_getTheme == 22
                            || int_getTheme == 30 || int_getTheme == 31 || int_getTheme == 32
                            || int_getTheme == 40 || int_getTheme == 41 || int_getTheme == 42) {
                        if (int_settings_shiftalt_1 == 1) {
                            caps = !caps;
                            if (right_keyboard) {
                                kv.setKeyboard(qwerty);
                                qwerty.setShifted(caps);
                            }
                            if (!left_keyboard && !right_keyboard) {
                                kv.setKeyboard(qwerty);
                                qwerty.setShifted(caps);
                            }
                            shift = false;
                            alt = false;
                        } else {
                            // With one-shot Shift+Alt off, the right panel closes back to
                            // qwerty_shiftalt while both modifiers stay set.
                            if (right_keyboard) {
                                kv.setKeyboard(qwerty_shiftalt);
                            }
                        }
                    }
                    right_keyboard = false;
                    kv.invalidateAllKeys();
                }
            }
        }

        // TAB INFERIORE
        if (int_settings_sidekeyboard == 1) {
            // These codes close either side panel back to qwerty whatever the modifiers, and clear
            // both side flags.
            if (primaryCode == 96 || primaryCode == 45 || primaryCode == 61
                    || primaryCode == 123 || primaryCode == 125 || primaryCode == 124
                    || primaryCode == 58 || primaryCode == 34 || primaryCode == 63) {
                // Tema
                if (int_getTheme == 0 || int_getTheme == 1 || int_getTheme == 2
                        || int_getTheme == 10 || int_getTheme == 11 || int_getTheme == 12
                        || int_getTheme == 20 || int_getTheme == 21 || int_getTheme == 22
                        || int_getTheme == 30 || int_getTheme == 31 || int_getTheme == 32
                        || int_getTheme == 40 || int_getTheme == 41 || int_getTheme == 42) {
                    if (left_keyboard) {
                        kv.setKeyboard(qwerty);
                    }
                    if (right_keyboard) {
                        kv.setKeyboard(qwerty);
                    }
                }
                left_keyboard = false;
                right_keyboard = false;
                kv.invalidateAllKeys();
            }
        }

        // DA LEGARE 2 SPAZI CON MAIUSCOLO E SPAZIO, UNA VOLTA PREMUTO ESEGUITO SE CONSECUTIVO
        if (int_settings_miscellaneous_1 == 1) {
            // Space bar was initially pressed
            if (space_count == 1) {
                // First space: remember the length of the text before the cursor, which already
                // includes that space.
                current_position_space = text.length();
            }
            // Check the position of the cursor after the first press and after the second
            if (space_count == 2 && current_position_space + 1 == text.length()) {
                // Deletes both spaces and types a period in their place. Example: with 5
                // characters before the cursor, the first space stores 6. The second makes the
                // length 7, which equals 6 + 1, and two deletes plus the period leave 6 characters
                // ending in the period.
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PERIOD));
                // Reset so a third space starts a new pair instead of matching again.
                space_count = 0;
                //Check upper capslock and invalidate all keys
                caps = true;
                // Tema
                if (int_getTheme == 0 || int_getTheme == 1 || int_getTheme == 2
                        || int_getTheme == 10 || int_getTheme == 11 || int_getTheme == 12
                        || int_getTheme == 20 || int_getTheme == 21 || int_getTheme == 22
                        || int_getTheme == 30 || int_getTheme == 31 || int_getTheme == 32
                        || int_getTheme == 40 || int_getTheme == 41 || int_getTheme == 42) {

                    // Mirrors the punctuation block above. The base layout, or qwerty_shift when
                    // one-shot Shift is off and shift is set, is marked shifted, and check 2 below
                    // holds caps for the next key.
                    if (shift) {
                        if (int_settings_shift_1 == 1) {
                            qwerty.setShifted(true);
                        } else {
                            qwerty_shift.setShifted(caps);
                        }
                    } else {
                        qwerty.setShifted(caps);
                    }
                }
                kv.invalidateAllKeys();
                editor.putInt("uppercaselowercase_check", 2);
                editor.apply();
            }
        }
    }

    /**
     * Dispatches one key. Editing and arrow codes become key events on the current
     * InputConnection, codes 988-997 are this keyboard's own function and modifier keys, and
     * anything else is committed as one character. The theme and the "period" flag are re-read on
     * every key, and onRelease runs afterwards and may undo modifiers set here.
     */
    @Override
    public void onKey(int keycode, int[] p2) {
        int int_getTheme;
        SharedPreferences prefs_getTheme = getSharedPreferences("theme", MODE_PRIVATE);
        int_getTheme = prefs_getTheme.getInt("theme", 0);

        // Chiamata alla preferenza
        SharedPreferences prefs = getSharedPreferences("period", MODE_PRIVATE);
        // Reads 1 when the previous onRelease saw code 46 or 33 with auto-capitals on, else 2.
        // Only the Shift toggle below uses it.
        int int_period = prefs.getInt("period", 2);

        InputConnection ic = getCurrentInputConnection();
        switch (keycode) {
            case Keyboard.KEYCODE_DELETE:
                // BACKSPACE
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                break;
            case Keyboard.KEYCODE_DONE:
                // FUNCTIONS DONE/ENTER
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                break;
            // Caps lock flips caps and marks only the base layout shifted. The shift, alt and side
            // flags are left unchanged.
            case Keyboard.KEYCODE_SHIFT:
                // Caps lock
                caps = !caps;
                // Tema
                if (int_getTheme == 0 || int_getTheme == 1 || int_getTheme == 2
                        || int_getTheme == 10 || int_getTheme == 11 || int_getTheme == 12
                        || int_getTheme == 20 || int_getTheme == 21 || int_getTheme == 22
                        || int_getTheme == 30 || int_getTheme == 31 || int_getTheme == 32
                        || int_getTheme == 40 || int_getTheme == 41 || int_getTheme == 42) {
                    qwerty.setShifted(caps);
                }
                kv.invalidateAllKeys();
                break;
            // Nessuna azione
            case 1000:
                // Code 1000 is consumed without output, so it never reaches the default branch's
                // commitText.
                break;
            // Cut
            case KeyEvent.KEYCODE_CUT:
                // The layouts give cut, copy and paste the codes 277 to 279, KeyEvent's own key
                // codes for them, so each is sent on as it is.
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CUT));
                // Each clipboard key also shows a short confirmation message.
                Toast.makeText(this, R.string.case_277, Toast.LENGTH_SHORT).show();
                break;
            // Copy
            case KeyEvent.KEYCODE_COPY:
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_COPY));
                Toast.makeText(this, R.string.case_278, Toast.LENGTH_SHORT).show();
                break;
            // Paste
            case KeyEvent.KEYCODE_PASTE:
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PASTE));
                Toast.makeText(this, R.string.case_279, Toast.LENGTH_SHORT).show();
                break;
            // SHOW / HIDE INPUT FILA TASTI
            case 988:
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // toggleSoftInput is called twice with the same flags, and each call toggles the
                // soft input once.
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                Toast.makeText(this, R.string.case_988, Toast.LENGTH_SHORT).show();
                break;
            // Switch keyboard
            case 989:
                InputMethodManager imeManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                // Opens the system input-method picker for switching to another keyboard.
                imeManager.showInputMethodPicker();
                break;
            // Switch sidekeyboard left
            case 991:
                // Left panel toggle. Opening picks the shifted or plain left layout from shift,
                // and closing returns to qwerty_shift or qwerty. Alt is not considered here.
                left_keyboard = !left_keyboard;
                if (left_keyboard) {
                    // Tema
                    if (int_getTheme == 0 || int_getTheme == 1 || int_getTheme == 2
                            || int_getTheme == 10 || int_getTheme == 11 || int_getTheme == 12
                            || int_getTheme == 20 || int_getTheme == 21 || int_getTheme == 22
                            || int_getTheme == 30 || int_getTheme == 31 || int_getTheme == 32
                            || int_getTheme == 40 || int_getTheme == 41 || int_getTheme == 42) {
                        if (shift) {
                            kv.setKeyboard(qwerty_shift_left);
                        } else {
                            kv.setKeyboard(qwerty_left);
                        }
                    }
                } else {
                    // Tema
                    if (int_getTheme == 0 || int_getTheme == 1 || int_getTheme == 2
                            || int_getTheme == 10 || int_getTheme == 11 || int_getTheme == 12
                            || int_getTheme == 20 || int_getTheme == 21 || int_getTheme == 22
                            || int_getTheme == 30 || int_getTheme == 31 || int_getTheme == 32
                            || int_getTheme == 40 || int_getTheme == 41 || int_getTheme == 42) {
                        if (shift) {
                            kv.setKeyboard(qwerty_shift);
                        } else {
                            kv.setKeyboard(qwerty);
                        }
                    }
                }
                break;
            // Switch sidekeyboard right
            case 990:
                // Right panel toggle. There are four open and four closed layouts, chosen from
                // shift and alt, so the right panel follows every modifier combination.
                right_keyboard = !right_keyboard;
                if (right_keyboard) {
                    // Tema
                    if (int_getTheme == 0 || int_getTheme == 1 || int_getTheme == 2
                            || int_getTheme == 10 || int_getTheme == 11 || int_getTheme == 12
                            || int_getTheme == 20 || int_getTheme == 21 || int_getTheme == 22
                            || int_getTheme == 30 || int_getTheme == 31 || int_getTheme == 32
                            || int_getTheme == 40 || int_getTheme == 41 || int_getTheme == 42) {
                        if (shift) {
                            if (alt) {
                                kv.setKeyboard(qwerty_shiftalt_right);
                            } else {
                                kv.setKeyboard(qwerty_shift_right);
                            }
                        }else {
                            if (alt) {
                                kv.setKeyboard(qwerty_alt_right);
                            } else {
                                kv.setKeyboard(qwerty_right);
                            }
                        }
                    }
                } else {
                    // Tema
                    if (int_getTheme == 0 || int_getTheme == 1 || int_getTheme == 2
                            || int_getTheme == 10 || int_getTheme == 11 || int_getTheme == 12
                            || int_getTheme == 20 || int_getTheme == 21 || int_getTheme == 22
                            || int_getTheme == 30 || int_getTheme == 31 || int_getTheme == 32
                            || int_getTheme == 40 || int_getTheme == 41 || int_getTheme == 42) {
                        if (shift) {
                            if (alt) {
                                kv.setKeyboard(qwerty_shiftalt);
                            } else {
                                kv.setKeyboard(qwerty_shift);
                            }
                        }else {
                            if (alt) {
                                kv.setKeyboard(qwerty_alt);
                            } else {
                                kv.setKeyboard(qwerty);
                            }
                        }
                    }
                }
                break;
            // alt
            case 993:
                // Turning Alt on picks the Shift+Alt or Alt layout, in its right-panel version
                // when right_keyboard is set. Turning it off returns to qwerty_shift or qwerty and
                // leaves both side flags as they were.
                alt = !alt;
                if (alt) {
                    // Tema
                    if (int_getTheme == 0 || int_getTheme == 1 || int_getTheme == 2
                            || int_getTheme == 10 || int_getTheme == 11 || int_getTheme == 12
                            || int_getTheme == 20 || int_getTheme == 21 || int_getTheme == 22
                            || int_getTheme == 30 || int_getTheme == 31 || int_getTheme == 32
                            || int_getTheme == 40 || int_getTheme == 41 || int_getTheme == 42) {
                        if (shift) {
                            if (right_keyboard) {
                                kv.setKeyboard(qwerty_shiftalt_right);
                            } else {
                                kv.setKeyboard(qwerty_shiftalt);
                                // alt is true here, so this marks qwerty_shiftalt shifted.
                                qwerty_shiftalt.setShifted(alt);
                            }
                        } else {
                            if (right_keyboard) {
                                kv.setKeyboard(qwerty_alt_right);
                            } else {
                                kv.setKeyboard(qwerty_alt);
                                // alt is true here, so this passes false and the Alt layout is
                                // drawn unshifted.
                                qwerty_alt.setShifted(!alt);
                            }
                        }
                    }
                } else {
                    // Tema
                    if (int_getTheme == 0 || int_getTheme == 1 || int_getTheme == 2
                            || int_getTheme == 10 || int_getTheme == 11 || int_getTheme == 12
                            || int_getTheme == 20 || int_getTheme == 21 || int_getTheme == 22
                            || int_getTheme == 30 || int_getTheme == 31 || int_getTheme == 32
                            || int_getTheme == 40 || int_getTheme == 41 || int_getTheme == 42) {
                        if (shift) {
                            kv.setKeyboard(qwerty_shift);
                            qwerty_shift.setShifted(caps);
                        } else {
                            kv.setKeyboard(qwerty);
                            qwerty.setShifted(caps);
                        }
                    }
                }
                kv.invalidateAllKeys();
                break;
            // shifter
            case 992:
                // This Shift toggle is separate from the caps-lock code above. It swaps to a Shift
                // layout and normally flips caps with it.
                shift = !shift;
                Log.d("int_period", "value: " + int_period);
                // int_period PER COLLEGARE LE PREFERENZE
                // int_period VALE 1 DOPO UN PUNTO O UN PUNTO ESCLAMATIVO, ALTRIMENTI 2
                if (int_period != 1) {
                    // Right after code 46 or 33, caps is already on from auto-capitals, so
                    // skipping the flip keeps the next letter capital. Otherwise, starting with
                    // caps false, one Shift tap makes caps true and a second makes it false again.
                    caps = !caps;
                }
                if (shift) {
                    // Tema
                    if (int_getTheme == 0 || int_getTheme == 1 || int_getTheme == 2
                            || int_getTheme == 10 || int_getTheme == 11 || int_getTheme == 12
                            || int_getTheme == 20 || int_getTheme == 21 || int_getTheme == 22
                            || int_getTheme == 30 || int_getTheme == 31 || int_getTheme == 32
                            || int_getTheme == 40 || int_getTheme == 41 || int_getTheme == 42) {
                        if (alt) {
                            if (right_keyboard) {
                                kv.setKeyboard(qwerty_shiftalt_right);
                            } else {
                                kv.setKeyboard(qwerty_shiftalt);
                                qwerty_shiftalt.setShifted(alt);
                            }
                        } else {
                            // If both panel flags are set, the left layout wins because it is set
                            // last.
                            if (right_keyboard) {
                                kv.setKeyboard(qwerty_shift_right);
                            }
                            if (left_keyboard) {
                                kv.setKeyboard(qwerty_shift_left);
                            }
                            if (!left_keyboard && !right_keyboard) {
                                kv.setKeyboard(qwerty_shift);
                                qwerty_shift.setShifted(caps);
                            }
                        }
                    }
                } else {
                    // Tema
                    if (int_getTheme == 0 || int_getTheme == 1 || int_getTheme == 2
                            || int_getTheme == 10 || int_getTheme == 11 || int_getTheme == 12
                            || int_getTheme == 20 || int_getTheme == 21 || int_getTheme == 22
                            || int_getTheme == 30 || int_getTheme == 31 || int_getTheme == 32
                            || int_getTheme == 40 || int_getTheme == 41 || int_getTheme == 42) {
                        if (alt) {
                            kv.setKeyboard(qwerty_alt);
                            // alt is true here, so the Alt layout is drawn unshifted.
                            qwerty_alt.setShifted(!alt);
                        } else {
                            kv.setKeyboard(qwerty);
                            qwerty.setShifted(caps);
                        }
                    }
                }
                kv.invalidateAllKeys();
                break;
            case 994:
                // Ctrl
                ctrl = !ctrl;
                // Ctrl swaps only between qwerty_ctrl and qwerty, without clearing shift, alt,
                // caps or the side flags.
                if (ctrl) {
                    // Tema
                    if (int_getTheme == 0 || int_getTheme == 1 || int_getTheme == 2
                            || int_getTheme == 10 || int_getTheme == 11 || int_getTheme == 12
                            || int_getTheme == 20 || int_getTheme == 21 || int_getTheme == 22
                            || int_getTheme == 30 || int_getTheme == 31 || int_getTheme == 32
                            || int_getTheme == 40 || int_getTheme == 41 || int_getTheme == 42) {
                        kv.setKeyboard(qwerty_ctrl);
                    }
                } else {
                    // Tema
                    if (int_getTheme == 0 || int_getTheme == 1 || int_getTheme == 2
                            || int_getTheme == 10 || int_getTheme == 11 || int_getTheme == 12
                            || int_getTheme == 20 || int_getTheme == 21 || int_getTheme == 22
                            || int_getTheme == 30 || int_getTheme == 31 || int_getTheme == 32
                            || int_getTheme == 40 || int_getTheme == 41 || int_getTheme == 42) {
                        kv.setKeyboard(qwerty);
                    }
                }
                break;
            // INVIO NEL PROGRAMMA
            case 995:
                // Sends the editor's action instead of a key event.
                ic.performEditorAction(EditorInfo.IME_ACTION_DONE);
                Toast.makeText(this, R.string.case_995, Toast.LENGTH_SHORT).show();
                break;
            // TAB
            case 996:
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_TAB));
                break;
            // FORWARD DELETE
            case 997:
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_FORWARD_DEL));
                break;
            // Arrow codes are also in onRelease's list of keys that leave a pending capital in
            // place.
            case KeyEvent.KEYCODE_DPAD_UP:
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
                break;
            default:
                // Any other code is cast to a char and committed; only letters have their case
                // changed.
                char code = (char) keycode;
                if (Character.isLetter(code)) {
                    // Alt suppresses caps, so Alt letters come out lowercase unless shift is also
                    // on, which the next check forces to uppercase. Example: caps true and alt
                    // false gives uppercase; caps true, alt true and shift false gives lowercase.
                    if (caps && !alt) {
                        code = Character.toUpperCase(code);
                    } else {
                        code = Character.toLowerCase(code);
                    }
                    if (shift && alt) {
                        code = Character.toUpperCase(code);
                    }
                }
                // newCursorPosition 1 puts the cursor just after the committed character.
                ic.commitText(String.valueOf(code), 1);
                break;
        }
    }

    /**
     * Builds a fresh view and all eleven layouts and clears every modifier. space_count and
     * current_position_space are not reset here.
     */
    @Override
    public View onCreateInputView() {
        // Booleani
        caps = false;
        shift = false;
        ctrl = false;
        alt = false;
        left_keyboard = false;
        right_keyboard = false;

        int int_getTheme;
        SharedPreferences prefs_getTheme = getSharedPreferences("theme", MODE_PRIVATE);
        // Read once per build. A theme saved later takes effect when onStartInputView next
        // rebuilds the view.
        int_getTheme = prefs_getTheme.getInt("theme", 0);

        // Assegnare xml file globali
        // Normali xml
        qwerty = new Keyboard(this, R.xml.qwerty);

        // Xml alt
        qwerty_alt = new Keyboard(this, R.xml.qwerty_alt);
        qwerty_alt_right = new Keyboard(this, R.xml.qwerty_alt_right);

        // Xml ctrl
        qwerty_ctrl = new Keyboard(this, R.xml.qwerty_ctrl);

        // Xml left
        qwerty_left = new Keyboard(this, R.xml.qwerty_left);

        // Xml right
        qwerty_right = new Keyboard(this, R.xml.qwerty_right);

        // Xml shift
        qwerty_shift = new Keyboard(this, R.xml.qwerty_shift);

        // Xml shiftalt
        qwerty_shiftalt = new Keyboard(this, R.xml.qwerty_shiftalt);

        // Xml shift left
        qwerty_shift_left = new Keyboard(this, R.xml.qwerty_shift_left);

        // Xml shift right
        qwerty_shift_right = new Keyboard(this, R.xml.qwerty_shift_right);

        // Xml shiftalt right
        qwerty_shiftalt_right = new Keyboard(this, R.xml.qwerty_shiftalt_right);

        // Inflater temi tastiera
        if (int_getTheme == 0) {
            // Each theme code selects one view layout. Every branch then shows qwerty and
            // registers this service as the listener, and at most one branch runs per call.
            kv = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_dark, null);
            kv.setKeyboard(qwerty);
            kv.setOnKeyboardActionListener(this);
        }

        if (int_getTheme == 1) {
            kv = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_dark_simple, null);
            kv.setKeyboard(qwerty);
            kv.setOnKeyboardActionListener(this);
        }

        if (int_getTheme == 2) {
            kv = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_dark_traslucent, null);
            kv.setKeyboard(qwerty);
            kv.setOnKeyboardActionListener(this);
        }

        if (int_getTheme == 10) {
            kv = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_light, null);
            kv.setKeyboard(qwerty);
            kv.setOnKeyboardActionListener(this);
        }

        if (int_getTheme == 11) {
            kv = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_light_simple, null);
            kv.setKeyboard(qwerty);
            kv.setOnKeyboardActionListener(this);
        }

        if (int_getTheme == 12) {
            kv = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_light_traslucent, null);
            kv.setKeyboard(qwerty);
            kv.setOnKeyboardActionListener(this);
        }

        if (int_getTheme == 20) {
            kv = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_burgundy, null);
            kv.setKeyboard(qwerty);
            kv.setOnKeyboardActionListener(this);
        }

        if (int_getTheme == 21) {
            kv = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_burgundy_simple, null);
            kv.setKeyboard(qwerty);
            kv.setOnKeyboardActionListener(this);
        }

        if (int_getTheme == 22) {
            kv = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_burgundy_traslucent, null);
            kv.setKeyboard(qwerty);
            kv.setOnKeyboardActionListener(this);
        }

        if (int_getTheme == 30) {
            kv = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_cobaltblue, null);
            kv.setKeyboard(qwerty);
            kv.setOnKeyboardActionListener(this);
        }

        if (int_getTheme == 31) {
            kv = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_cobaltblue_simple, null);
            kv.setKeyboard(qwerty);
            kv.setOnKeyboardActionListener(this);
        }

        if (int_getTheme == 32) {
            kv = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_cobaltblue_traslucent, null);
            kv.setKeyboard(qwerty);
            kv.setOnKeyboardActionListener(this);
        }

        if (int_getTheme == 40) {
            kv = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_iceblue, null);
            kv.setKeyboard(qwerty);
            kv.setOnKeyboardActionListener(this);
        }

        if (int_getTheme == 41) {
            kv = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_iceblue_simple, null);
            kv.setKeyboard(qwerty);
            kv.setOnKeyboardActionListener(this);
        }

        if (int_getTheme == 42) {
            kv = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_iceblue_traslucent, null);
            kv.setKeyboard(qwerty);
            kv.setOnKeyboardActionListener(this);
        }

        // If the stored theme matches none of the fifteen codes, no branch runs and kv is returned
        // as it was, which is null before the first build.
        return kv;
    }

    /**
     * Rebuilds the view and all eleven layouts at the start of every input, so each field begins
     * with modifiers cleared and the current theme. space_count and current_position_space carry
     * over from the previous field.
     */
    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);
        setInputView(onCreateInputView());
    }

    /**
     * Key text sequences are ignored; only single codes through onKey produce output.
     */
    @Override
    public void onText(CharSequence text) {

    }

    /**
     * None of the four swipe gestures does anything.
     */
    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }
}
