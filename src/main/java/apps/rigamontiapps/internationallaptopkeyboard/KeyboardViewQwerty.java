/*
 * Draws extra markings over the stock KeyboardView rendering of a QWERTY layout. The constructor
 * turns fixed dp sizes into pixels for the current screen and builds the paints once, and onDraw
 * reuses them on every frame. After the base class has drawn the keys, onDraw walks every key of
 * the attached keyboard and tests each key's first code against fixed values. Function and arrow
 * keys get a translucent rounded backing, and character keys get small secondary glyphs placed at
 * fixed fractions of their bounds. The pixel sizes and paints set in the constructor are the state
 * that drawing depends on.
 */
package apps.rigamontiapps.internationallaptopkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.Keyboard.Key;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

/**
 * Layout, touch handling and the base key drawing stay with KeyboardView; only onDraw is
 * overridden, to paint on top of the finished keys.
 */
public class KeyboardViewQwerty extends KeyboardView {
    // Dimensions in pixels
    float px_x; // offset x
    /**
     * Holds 4 dp in pixels, computed with the same density scale as px_x.
     */
    float px_y; // offset y
    /**
     * Holds 16 dp in pixels.
     */
    float px_radius;
    /**
     * Holds 5 dp in pixels, added to the y of both backings and labels so the two line up with
     * each other.
     */
    float px_key; // vertical offset of key backgrounds and labels
    /**
     * Holds 8 dp in pixels, used for both the x and y corner radius.
     */
    float px_corner; // rounded corner radius of key backgrounds
    /**
     * Holds 10 dp in pixels, the size of every small glyph drawn in onDraw.
     */
    float px_words; // font size letters
    /**
     * Holds 13 dp in pixels.
     */
    float px_words_switchkeyboard; // font size switch keyboard

    // Painters
    Paint paint_key_action_1;
    /**
     * Red fill whose alpha is forced to 50 of 255, like the action-key paint.
     */
    Paint paint_key_quit;
    Paint paint_words;
    /**
     * Same faint centred text as paint_words but at the 13 dp size.
     */
    Paint paint_words_switchkeyboard;

    public KeyboardViewQwerty(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Convert the dps to pixels, based on density scale
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The scale is densityDpi divided by DENSITY_DEFAULT (160). The float cast keeps the
        // fraction, so at 240 dpi the scale is 1.5 and px_x is 3.0, where integer division would
        // give 1 and then 2. At 480 dpi the scale is 3, which gives px_x 6, px_y 12, px_radius 48,
        // px_key 15, px_corner 24, px_words 30 and px_words_switchkeyboard 39.
        px_x = metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT * 2;
        px_y = metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT * 4;
        px_radius = metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT * 16;
        px_key = metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT * 5;
        // The halving happens after the float multiply, so this is 8 dp with no truncation, for
        // example 24 px at scale 3.
        px_corner = metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT * 16 / 2;
        px_words = metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT * 10;
        px_words_switchkeyboard = metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT * 13;

        // Both colours parse as fully opaque, and each paint sets its transparency afterwards.
        int color_key = Color.parseColor("#ffffff");
        int color_key_quit = Color.parseColor("#fa3d45");

        // Define painter keys
        paint_key_action_1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint_key_action_1.setColor(color_key);
        paint_key_action_1.setStyle(Paint.Style.FILL);
        // setAlpha must come after setColor, because setColor replaces the whole ARGB value, alpha
        // included. At 50 of 255 (about 20%), the white fill tints the key under it without hiding
        // the base label.
        paint_key_action_1.setAlpha(50);

        paint_key_quit = new Paint((Paint.ANTI_ALIAS_FLAG));
        paint_key_quit.setColor(color_key_quit);
        paint_key_quit.setStyle(Paint.Style.FILL);
        paint_key_quit.setAlpha(50);

        // Define painter words
        int color_font = Color.parseColor("#50ffffff");

        paint_words = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With CENTER alignment, the x passed to drawText is the middle of the glyph, so the 20%
        // and 80% positions in onDraw centre each glyph on those points.
        paint_words.setTextAlign(Paint.Align.CENTER);
        paint_words.setTextSize(px_words);
        // The colour carries its own alpha of 0x50 (80 of 255), so the small glyphs stay fainter
        // than the main key labels.
        paint_words.setColor(color_font);

        paint_words_switchkeyboard = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint_words_switchkeyboard.setTextAlign(Paint.Align.CENTER);
        paint_words_switchkeyboard.setTextSize(px_words_switchkeyboard);
        paint_words_switchkeyboard.setColor(color_font);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The base class draws first, so every backing and glyph below lands on top of the
        // framework's keys.
        super.onDraw(canvas);
        // The result is used without a null check, so a keyboard must be set on the view before it
        // draws.
        Keyboard mKeyboard = getKeyboard();


        // Only codes[0], the key's primary code, is ever tested. A key that matches none of the
        // tests below is left as the base class drew it.
        for (final Key keyloop : mKeyboard.getKeys()) {
            // This set of codes gets a backing. It mixes the negative Keyboard constants, KeyEvent
            // D-pad codes, 32 for space and the custom codes 992 to 997. A new function key in the
            // layout gets no backing unless its code is added here.
            if (keyloop.codes[0] == Keyboard.KEYCODE_SHIFT
                    || keyloop.codes[0] == Keyboard.KEYCODE_DONE // action
                    || keyloop.codes[0] == Keyboard.KEYCODE_DELETE // backspace
                    || keyloop.codes[0] == KeyEvent.KEYCODE_DPAD_UP
                    || keyloop.codes[0] == KeyEvent.KEYCODE_DPAD_DOWN
                    || keyloop.codes[0] == KeyEvent.KEYCODE_DPAD_LEFT
                    || keyloop.codes[0] == KeyEvent.KEYCODE_DPAD_RIGHT
                    || keyloop.codes[0] == 32 // space
                    || keyloop.codes[0] == 992
                    || keyloop.codes[0] == 993
                    || keyloop.codes[0] == 994
                    || keyloop.codes[0] == 995
                    || keyloop.codes[0] == 996
                    || keyloop.codes[0] == 997
            ) {
                // The rectangle is inset by px_x on the left and right and shifted down by px_key,
                // keeping the key's height. For example, at scale 3 a key with x 0, y 0, width 100
                // and height 120 gives left 6, top 15, right 94 and bottom 135.
                canvas.drawRoundRect(
                        keyloop.x + px_x,
                        keyloop.y + px_key,
                        keyloop.x + keyloop.width - px_x,
                        keyloop.y + keyloop.height + px_key,
                        px_corner, px_corner, paint_key_action_1);
            }

            // Each glyph block below is a separate if rather than else-if, but the codes differ,
            // so at most one matches a key. Glyphs go in up to three slots: top-left (20% across,
            // 30% down), top-right (80%, 30%) and bottom-right (80%, 87%), all measured to the
            // text baseline.
            if (keyloop.codes[0] == 96) { // ~`
                canvas.drawText("~", keyloop.x + keyloop.width*20/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
            }

            // The digit keys carry their own digit as the code (49 for 1) and draw the shifted
            // symbol top-left. This key also fills both right-hand slots.
            if (keyloop.codes[0] == 49) { // !1
                canvas.drawText("!", keyloop.x + keyloop.width*20/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("¹", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                // Key.width and Key.height are ints, so the percentage products truncate before
                // px_key is added. A height of 120 gives 10440/100 = 104, so at scale 3 the
                // baseline sits 119 px below the key's top. A width of 97 gives 1940/100 = 19 for
                // the left slot.
                canvas.drawText("¡", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            if (keyloop.codes[0] == 50) { // @2
                canvas.drawText("@", keyloop.x + keyloop.width*20/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("²", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            if (keyloop.codes[0] == 51) { // #3
                canvas.drawText("#", keyloop.x + keyloop.width*20/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("³", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            if (keyloop.codes[0] == 52) { // $4
                canvas.drawText("$", keyloop.x + keyloop.width*20/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                // This key and the keys for 1, =, |, ; and " are the only ones that use all three
                // slots.
                canvas.drawText("£", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("¤", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            if (keyloop.codes[0] == 53) { // %5
                canvas.drawText("%", keyloop.x + keyloop.width*20/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("€", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            if (keyloop.codes[0] == 54) { // ^6
                canvas.drawText("^", keyloop.x + keyloop.width*20/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("¼", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            if (keyloop.codes[0] == 55) { // &7
                canvas.drawText("&", keyloop.x + keyloop.width*20/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("½", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            if (keyloop.codes[0] == 56) { // *8
                canvas.drawText("*", keyloop.x + keyloop.width*20/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("¾", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            if (keyloop.codes[0] == 57) { // (9
                canvas.drawText("(", keyloop.x + keyloop.width*20/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("‘", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            // Code 48 comes after 57 here, which is harmless because the blocks do not depend on
            // one another's order.
            if (keyloop.codes[0] == 48) { // )0
                canvas.drawText(")", keyloop.x + keyloop.width*20/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("’", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            if (keyloop.codes[0] == 45) { // _-
                canvas.drawText("_", keyloop.x + keyloop.width*20/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("¥", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            // Code 61 is the unshifted character, so, like the digits, the shifted "+" goes
            // top-left.
            if (keyloop.codes[0] == 61) { // +=
                canvas.drawText("+", keyloop.x + keyloop.width*20/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("÷", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("×", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            // The letter keys use only the right-hand column, with the upper-case variant on top
            // and the lower-case one at the bottom. The top-left slot is left empty.
            if (keyloop.codes[0] == 113) { // q
                canvas.drawText("Ä", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("ä", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            if (keyloop.codes[0] == 119) { // w
                canvas.drawText("Å", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("å", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            if (keyloop.codes[0] == 101) { // e
                canvas.drawText("É", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("é", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            if (keyloop.codes[0] == 114) { // r
                // Only the bottom-right slot is filled for r, so its top-right stays empty.
                canvas.drawText("®", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            if (keyloop.codes[0] == 116) { // t
                canvas.drawText("Þ", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("þ", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            if (keyloop.codes[0] == 121) { // y
                canvas.drawText("Ü", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("ü", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            if (keyloop.codes[0] == 117) { // u
                canvas.drawText("Ú", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("ú", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            if (keyloop.codes[0] == 105) { // i
                canvas.drawText("Í", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("í", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            if (keyloop.codes[0] == 111) { // o
                canvas.drawText("Ó", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("ó", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            if (keyloop.codes[0] == 112) { // p
                canvas.drawText("Ö", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("ö", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            // Code 123 is the shifted character "{", yet the glyph drawn top-left is "[". For
            // these punctuation keys the primary code is the shifted character and the unshifted
            // one is drawn, which is the reverse of the digit row.
            if (keyloop.codes[0] == 123) { // [{
                canvas.drawText("[", keyloop.x + keyloop.width*20/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("«", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            if (keyloop.codes[0] == 125) { // ]}
                canvas.drawText("]", keyloop.x + keyloop.width*20/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("»", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            if (keyloop.codes[0] == 124) { // \|
                // The Java escape "\\" draws a single backslash, the unshifted partner of code
                // 124.
                canvas.drawText("\\", keyloop.x + keyloop.width*20/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("¦", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("¬", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            if (keyloop.codes[0] == 97) { // a
                canvas.drawText("Á", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("á", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            // On this key and on c, the top-right slot holds a symbol instead of an upper-case
            // letter.
            if (keyloop.codes[0] == 115) { // s
                canvas.drawText("§", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("ß", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            if (keyloop.codes[0] == 100) { // d
                canvas.drawText("Ð", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("ð", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            if (keyloop.codes[0] == 108) { // l
                canvas.drawText("Ø", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("ø", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            // Code 58 is ":" and the drawn top-left glyph is ";", following the shifted-code
            // pattern of the bracket keys.
            if (keyloop.codes[0] == 58) { // ;:
                canvas.drawText(";", keyloop.x + keyloop.width*20/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("°", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("¶", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            // Code 34 is the double quote, and the single quote drawn top-left is a one-character
            // string literal.
            if (keyloop.codes[0] == 34) { // "'
                canvas.drawText("'", keyloop.x + keyloop.width*20/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("¨", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("´", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            if (keyloop.codes[0] == 122) { // z
                canvas.drawText("Æ", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("æ", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            if (keyloop.codes[0] == 99) { // c
                canvas.drawText("¢", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("©", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            if (keyloop.codes[0] == 110) { // n
                canvas.drawText("Ñ", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("ñ", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            if (keyloop.codes[0] == 109) { // m
                // As with r, only the bottom-right slot is used. The glyph is written as a Unicode
                // escape in the source.
                canvas.drawText("\u00b5", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            // Code 60 is "<" and the comma is drawn top-left. The right column holds an upper- and
            // lower-case pair like the letter keys.
            if (keyloop.codes[0] == 60) { // <,
                canvas.drawText(",", keyloop.x + keyloop.width*20/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("Ç", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("ç", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }

            // Only the top-left slot is filled for this key.
            if (keyloop.codes[0] == 62) { // >.
                canvas.drawText(".", keyloop.x + keyloop.width*20/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
            }

            // This is the last labelled key. Code 63 is "?", with "/" drawn top-left and one more
            // glyph bottom-right.
            if (keyloop.codes[0] == 63) { // ?/
                canvas.drawText("/", keyloop.x + keyloop.width*20/100, keyloop.y + keyloop.height*30/100 + px_key, paint_words);
                canvas.drawText("¿", keyloop.x + keyloop.width*80/100, keyloop.y + keyloop.height*87/100 + px_key, paint_words);
            }
        }
    }
}
