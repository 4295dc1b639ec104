/*
 * Drives the keyboard input method through a KeyboardDriver wrapped around a started ActivityMain,
 * pressing key codes and checking the text kb.text() reports, which layer is on screen and the
 * caps lock icon. Settings are ints in shared preferences, each in a file named after its own key,
 * and start writes the chosen ones as 1 before the keyboard is created. The tests cover plain
 * typing, the caps, shift, alt, shift-alt and ctrl layers, both side keyboards, the settings that
 * release a modifier after one key, auto capitals, double space and theme layouts.
 */
package apps.rigamontiapps.internationallaptopkeyboard;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityKeyboardsTest {
    // Each layer is told by a key code that only it has.
    private static final int QWERTY = 60, SHIFT = 44, ALT = 8364, SHIFTALT = 185, CTRL = 277,
            LEFT = 96, RIGHT = 45, SHIFT_RIGHT = 95, ALT_RIGHT = 165;

    private final Context context = RuntimeEnvironment.getApplication();
    private KeyboardDriver kb;

    private void set(String name, int value) {
        context.getSharedPreferences(name, MODE_PRIVATE).edit().putInt(name, value).commit();
    }

    /** Turns the settings on, then starts the keyboard. */
    private void start(String... settingsOn) {
        for (String name : settingsOn) {
            set(name, 1);
        }
        kb = new KeyboardDriver(Robolectric.buildActivity(ActivityMain.class).setup());
    }

    private void press(int... codes) {
        kb.press(codes);
    }

    private void assertOn(int layerKey) {
        assertNotNull("layer with key " + layerKey + " on screen", kb.key(layerKey));
    }

    private void assertTyped(String expected) {
        assertEquals(expected, kb.text());
    }

    private void assertCapsIcon(int drawable) {
        // The caps lock key's icon records the drawable id it was created from, which tells
        // whether the on or the off icon is shown.
        assertEquals(drawable, shadowOf(kb.key(-1).icon).getCreatedFromResId());
    }

    @Test
    public void typesLettersAndDigits() {
        start();
        press('q', 'a', '1');
        assertTyped("qa1");
    }

    @Test
    public void backspaceDeletesAndEnterTypesNewline() {
        start();
        press('q', 'a', -5, -4, 'b');
        assertTyped("q\nb");
    }

    @Test
    public void capsLockFlipsCaseAndIcon() {
        start();
        press(-1, 'a');
        assertTyped("A");
        assertCapsIcon(R.drawable.icon_capslock_on);
        press(-1, 'a');
        assertTyped("Aa");
        assertCapsIcon(R.drawable.icon_capslock_off);
    }

    @Test
    public void shiftLayerTypesSymbolsAndCapitalsUntilShiftAgain() {
        start();
        press(992);
        assertOn(SHIFT);
        press('!', 'a');
        assertOn(SHIFT);
        press(992, 'a');
        assertOn(QWERTY);
        assertTyped("!Aa");
    }

    @Test
    public void altLayerTypesAccentsAndSymbolsUntilAltAgain() {
        start();
        press(-1, 993); // alt types lower case even with caps lock on
        assertOn(ALT);
        press(233, 8364);
        assertOn(ALT);
        press(993);
        assertOn(QWERTY);
        assertTyped("é€");
    }

    @Test
    public void shiftAltLayerTypesCapitalAccentsUntilBothReleased() {
        start();
        // Shift then alt gives the shift-alt layer, where 233 comes out as É; releasing alt with
        // 993 falls back to shift, and 992 then returns to qwerty.
        press(992, 993);
        assertOn(SHIFTALT);
        press(233, 185);
        assertOn(SHIFTALT);
        press(993);
        assertOn(SHIFT);
        press(992, 'a');
        assertOn(QWERTY);
        assertTyped("É¹a");
    }

    @Test
    public void ctrlLayerCutsCopiesAndPastesInTheEditor() {
        start();
        press('q', 'a', 994);
        assertOn(CTRL);
        // The whole editor text is selected first so the ctrl keys act on qa: copy keeps the text
        // and fills the clipboard, cut empties it, and paste brings qa back.
        kb.editor.selectAll();
        press(278);
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        assertTyped("qa");
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("qa", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        press(277);
        assertEquals("Cut", ShadowToast.getTextOfLatestToast());
        assertTyped("");
        press(279);
        assertEquals("Pasted", ShadowToast.getTextOfLatestToast());
        assertTyped("qa");
        assertOn(CTRL);
        press(994);
        assertOn(QWERTY);
    }

    @Test
    public void sideKeyboardsOpenAndCloseInTheirModifierForms() {
        start();
        // Pressing 991 or 990 again closes its side keyboard. Opening the right one while shift or
        // alt is on shows its shifted or alt form, and closing it returns to that modifier's
        // layer, so 990 after _ gives SHIFT.
        press(991);
        assertOn(LEFT);
        press('`');
        assertOn(LEFT);
        press(991);
        assertOn(QWERTY);
        press(990);
        assertOn(RIGHT);
        press('-');
        assertOn(RIGHT);
        press(992);
        assertOn(SHIFT_RIGHT);
        press('_', 990);
        assertOn(SHIFT);
        press(992, 993, 990);
        assertOn(ALT_RIGHT);
        press(165, 990);
        assertOn(ALT);
        press(993);
        assertOn(QWERTY);
        assertTyped("`-_¥");
    }

    @Test
    public void settingsReleaseLatchedKeysAfterOneUse() {
        start("settings_shift_1", "settings_alt_1", "settings_shiftalt_1", "settings_ctrl",
                "settings_sidekeyboard");
        // With the *_1, ctrl and sidekeyboard settings on, each modifier or side keyboard lets go
        // after one key: A then lower case b, é, €, É, and - closes the right keyboard.
        press(992, 'a');
        assertOn(QWERTY);
        press('b');
        assertTyped("Ab");
        press(993, 233);
        assertOn(QWERTY);
        press(993, 8364);
        assertOn(QWERTY);
        press(992, 993, 233);
        assertOn(QWERTY);
        press('c', 990, '-');
        assertOn(QWERTY);
        assertTyped("Abé€Éc-");
        press(994, 278);
        assertOn(QWERTY);
    }

    /** settings_*_2 with settings_sidekeyboard: a modified symbol closes the right keyboard. */
    @Test
    public void sideKeyboardSymbolsCloseItBackToTheLatchedLayer() {
        start("settings_shift_2", "settings_alt_2", "settings_shiftalt_2", "settings_sidekeyboard");
        // 993 990 165 types ¥ and lands back on ALT; 993 992 993 990 247 clears alt, builds
        // shift-alt, opens the right keyboard and types ÷, landing back on SHIFTALT.
        press(993, 990, 165);
        assertOn(ALT);
        press(993, 992, 993, 990, 247);
        assertOn(SHIFTALT);
        press(993, 'a', 992, 'b'); // shift stays latched until 992: a capital, then lower case
        assertTyped("¥÷Ab");
        press(990, 992, '_');
        assertOn(SHIFT);
        press('c', 992, 'd');
        assertTyped("¥÷Ab_Cd");
    }

    @Test
    public void automaticCapitalAfterPunctuation() {
        start("settings_shift_1");
        // With only settings_shift_1 on, the shift is used up by the period, so a stays lower
        // case.
        press(992, '.', 'a');
        assertTyped(".a");
        set("settings_uppercaselowercase", 1);
        // After settings_uppercaselowercase is written, the first letter after . or ? comes out
        // capital and the next one does not, with 990 opening and closing the right keyboard
        // around ?.
        press(992, '.', 'a', 'b', 990, '?', 990, 'c', 'd');
        assertTyped(".a.Ab?Cd");
    }

    @Test
    public void doubleSpaceTypesPeriodAndPendingCapital() {
        start();
        press('a', ' ', ' ');
        assertTyped("a  ");
        set("settings_miscellaneous_1", 1);
        // The setting is written while the keyboard is already running, and the next presses
        // already show it: two spaces after b turn into a period.
        press('b', ' ', ' ');
        assertTyped("a  b.");
        press('c', 'd'); // the capital is pending for one letter only
        assertTyped("a  b.Cd");
    }

    @Test
    public void storedThemeInflatesItsOwnLayout() {
        // Each theme code is color times ten plus style (0 standard, 1 simple, 2 traslucent), and
        // layouts[i] is the layout expected for themes[i]; for example 31 maps to
        // keyboard_cobaltblue_simple.
        int[] themes = {0, 1, 2, 10, 11, 12, 20, 21, 22, 30, 31, 32, 40, 41, 42};
        int[] layouts = {R.layout.keyboard_dark, R.layout.keyboard_dark_simple, R.layout.keyboard_dark_traslucent,
                R.layout.keyboard_light, R.layout.keyboard_light_simple, R.layout.keyboard_light_traslucent,
                R.layout.keyboard_burgundy, R.layout.keyboard_burgundy_simple, R.layout.keyboard_burgundy_traslucent,
                R.layout.keyboard_cobaltblue, R.layout.keyboard_cobaltblue_simple, R.layout.keyboard_cobaltblue_traslucent,
                R.layout.keyboard_iceblue, R.layout.keyboard_iceblue_simple, R.layout.keyboard_iceblue_traslucent};
        start();
        for (int i = 0; i < themes.length; i++) {
            set("theme", themes[i]);
            // onStartInputView is called after each store so the keyboard picks up the new theme
            // before its view is checked.
            kb.service.onStartInputView(new EditorInfo(), false);
            View view = kb.view();
            assertTrue(view instanceof KeyboardViewQwerty);
            assertEquals("theme " + themes[i], layouts[i], view.getSourceLayoutResId());
        }
        set("theme", 5);
        // A value outside the table, such as 5, gives no input view from a freshly created
        // service.
        assertNull(Robolectric.buildService(ActivityKeyboards.class).create().get().onCreateInputView());
    }
}
