/*
 * Draws and drives a soft keyboard whose letter keys are relabelled with glyphs from a FontMap,
 * and which commits those glyphs instead of plain letters. Three Keyboard layouts are built from
 * XML, and the QWERTY one is changed in place. applyFontMap rewrites its labels for the current
 * case, while the shift key rewrites both labels and key codes by swapping between the lower and
 * upper maps. The inner listener sends text and key events through the owning
 * BetterInputMethodService's input connection. onDraw paints icons over special keys, and
 * onTouchEvent turns the preview off during drags. applyFontMap must run before a letter is typed
 * or shift is pressed, since both read fontMap.
 */
package com.zennorex.fonts.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.zennorex.app.font.FontMap;
import com.zennorex.fonts.client.BTApplication;
import com.zennorex.fonts.client.R;

import java.util.List;

public class BTKeyboardView extends KeyboardView {

    /**
     * Changed in place by applyFontMap and shift, so its labels and codes reflect the current font
     * and case; the digit and symbol layouts are never relabelled.
     */
    public Keyboard qwertyKeyboard;
    public Keyboard digitKeyboard;
    public Keyboard symbolKeyboard;
    /**
     * Tracks the QWERTY case; applyFontMap uses it to choose between upperGlyphs and lowerGlyphs.
     */
    public boolean shifted = false;
    /**
     * Null until applyFontMap is first called.
     */
    public FontMap fontMap;

    /**
     * Position of the last ACTION_DOWN, used by onTouchEvent to measure how far a touch has moved.
     */
    public float touchStartX;
    public float touchStartY;

    public BTKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initKeyboards(context);
    }

    public BTKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initKeyboards(context);
    }

    public final void initKeyboards(Context context) {
        qwertyKeyboard = new Keyboard(context, R.xml.qwerty);
        digitKeyboard = new Keyboard(context, R.xml.digit);
        symbolKeyboard = new Keyboard(context, R.xml.symbol);
        this.setKeyboard(qwertyKeyboard);
        this.setOnKeyboardActionListener(new KeyActionListener());
    }

    public void applyFontMap(FontMap fontMap) {
        this.fontMap = fontMap;
        // Only labels change here, not key codes, and a key whose code has no entry keeps its old
        // label. Map keys are the code written as a decimal string; for example, a key with code
        // 97 looks up "97".
        if (shifted) {

            List<Keyboard.Key> keys = qwertyKeyboard.getKeys();
            for (Keyboard.Key key : keys) {
                if (key.codes[0] != 32 && key.codes[0] != Keyboard.KEYCODE_DONE ) {
                    String code = String.valueOf(key.codes[0]);
                    if (fontMap.upperGlyphs.containsKey(code)) {
                        key.label = fontMap.upperGlyphs.get(code).text;
                    }
                }
            }

        } else {
            List<Keyboard.Key> keys = qwertyKeyboard.getKeys();
            for (Keyboard.Key key : keys) {
                if (key.codes[0] != 32 && key.codes[0] != Keyboard.KEYCODE_DONE) {
                    String code = String.valueOf(key.codes[0]);
                    if(fontMap.lowerGlyphs.containsKey(code)) {
                        key.label = fontMap.lowerGlyphs.get(code).text;
                    }
                }
            }
        }
        // Set again so the view picks up the changed labels.
        this.setKeyboard(qwertyKeyboard);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Icons are drawn after super.onDraw, so they cover the default key faces; keys are
        // matched by primary code on whichever layout is active.
        List<Keyboard.Key> keys = getKeyboard().getKeys();
        // Draw Key Icon
        for (Keyboard.Key key : keys) {
            if(key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                drawKeyIcon(R.drawable.keyboard_shift, canvas, key);
            }
            if(key.codes[0] == -105) {
                drawKeyIcon(R.drawable.keyboard_switch, canvas, key);
            }
            if(key.codes[0] == Keyboard.KEYCODE_DELETE) {
                drawKeyIcon(R.drawable.keyboard_delete, canvas, key);
            }
            if(key.codes[0] == Keyboard.KEYCODE_DONE) {
                drawKeyIcon(R.drawable.keyboard_enter, canvas, key);
            }

            // Layout-switch keys -101, -102 and -103 get a gray background, and their label is
            // drawn again on top of it.
            if (key.codes[0] == -103 || key.codes[0] == -102 || key.codes[0] == -101){
                drawKeyIcon(R.drawable.keyboard_gray, canvas, key);
                Rect bounds = new Rect();
                bounds.set(key.x, key.y, key.x + key.width, key.y + key.height);
                Paint paint = new Paint();
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(40);
                paint.setAntiAlias(true);
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                paint.setColor(Keyboard.KEYCODE_DONE == key.codes[0] ? Color.WHITE : ContextCompat.getColor(BTApplication.instance, android.R.color.black));
                if (key.label != null) {
                    // getTextBounds overwrites bounds with the text's own size, and half its
                    // height is added to the key centre to place the baseline so the text sits
                    // about centred.
                    paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), bounds);
                    canvas.drawText(key.label.toString(), key.x + key.width / 2, key.y + key.height / 2 + bounds.height() / 2, paint);
                }
            }
        }
    }

    public final void drawKeyIcon(int drawableRes, Canvas canvas, Keyboard.Key key) {
        Drawable drawable = getContext().getResources().getDrawable(drawableRes);
        int[] drawableState = key.getCurrentDrawableState();

        // A key with code 0 keeps the drawable's default state instead of taking the key's current
        // state.
        if (key.codes[0] != 0)
            drawable.setState(drawableState);
        drawable.setBounds(
                key.x,
                key.y,
                key.x + key.width,
                key.y + key.height
        );
        drawable.draw(canvas);
    }

    public class KeyActionListener implements OnKeyboardActionListener {

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Precondition: the view must be inflated with the BetterInputMethodService as its
            // context, or this cast throws ClassCastException.
            final BetterInputMethodService inputMethodService = (BetterInputMethodService) getContext();
            InputConnection connection = inputMethodService.getCurrentInputConnection();
            // -105 opens the system input-method picker; the same code gets the switch icon in
            // onDraw.
            if (primaryCode == -105) {

                ((InputMethodManager) inputMethodService.getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();

            } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {

                // Shift swaps both label and code. Going to upper case looks up each letter's code
                // minus 32 ('a' - 'A') in upperGlyphs, and going back adds 32 and looks in
                // lowerGlyphs. For example, code 97 looks up "65", and the entry's code must then
                // be 65 so that the next press finds "97" again.
                List<Keyboard.Key> keys = qwertyKeyboard.getKeys();
                Resources res = BTApplication.instance.getResources();


                if (shifted) {
                    for (Keyboard.Key key : keys) {
                        // Keys without a label, space and Done fall to the else branch, where only
                        // the sticky shift key gets its icon and pressed state updated.
                        if (!TextUtils.isEmpty(key.label) && key.codes[0] != 32 && key.codes[0] != Keyboard.KEYCODE_DONE) {
                            String code = String.valueOf(key.codes[0] + ('a' - 'A') );
                            if(fontMap.lowerGlyphs.containsKey(code)) {
                                key.label = fontMap.lowerGlyphs.get(code).text;
                                key.codes[0] = fontMap.lowerGlyphs.get(code).code;
                            }
                        } else {
                            if (key.sticky && key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                                key.icon = res.getDrawable(R.mipmap.key_shift);
                                key.pressed = false;
                            }
                        }
                    }
                } else {
                    for (Keyboard.Key key : keys) {
                        if (!TextUtils.isEmpty(key.label) && key.codes[0] != 32 && key.codes[0] != Keyboard.KEYCODE_DONE) {
                            String code = String.valueOf(key.codes[0] - ('a' - 'A') );
                            if(fontMap.upperGlyphs.containsKey(code)) {
                                key.label = fontMap.upperGlyphs.get(code).text;
                                key.codes[0] = fontMap.upperGlyphs.get(code).code;
                            }
                        } else {
                            if (key.sticky && key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                                key.icon = res.getDrawable(R.mipmap.key_shift_down);
                                key.pressed = true;
                            }
                        }
                    }
                }
                // Flipped only after relabelling, so the branch above reads the case being left.
                shifted = !shifted;
                BTKeyboardView.this.setKeyboard(qwertyKeyboard);

            } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                if (connection != null) {
                    // Delete is sent as a down/up key event pair, and is skipped when there is no
                    // input connection.
                    connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                }
            } else if (primaryCode == Keyboard.KEYCODE_DONE) {
                // Enter is likewise sent as a down/up key event pair.
                connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            } else if (primaryCode == -101) {
                // Layout switches replace the whole Keyboard, but qwertyKeyboard is reused rather
                // than rebuilt, so its shift state and font labels survive the switch.
                BTKeyboardView.this.setKeyboard(digitKeyboard);
            } else if (primaryCode == -102) {
                BTKeyboardView.this.setKeyboard(qwertyKeyboard);
            } else if (primaryCode == -103) {
                BTKeyboardView.this.setKeyboard(symbolKeyboard);
            } else if (primaryCode == -100) {
                // This key does nothing.
            } else {
                // Any other code is typed as a character. It is looked up first in lowerGlyphs and
                // then in upperGlyphs; the glyph text is committed if one is found, and otherwise
                // the character itself. The cast to char keeps only the low 16 bits of the code.
                char code = (char) primaryCode;
                int codeInt = code;
                String glyph = null;
                if (BTKeyboardView.this.fontMap.lowerGlyphs.containsKey(String.valueOf(codeInt))) {
                    glyph = BTKeyboardView.this.fontMap.lowerGlyphs.get(String.valueOf(codeInt)).text;
                } else if (BTKeyboardView.this.fontMap.upperGlyphs.containsKey(String.valueOf(codeInt))) {
                    glyph = BTKeyboardView.this.fontMap.upperGlyphs.get(String.valueOf(codeInt)).text;
                }
                if (glyph == null) {
                    // A newCursorPosition of 1 leaves the cursor after the inserted text.
                    connection.commitText(String.valueOf(code), 1);
                } else {
                    connection.commitText(glyph, 1);
                }
            }
        }

        @Override
        public void onPress(int primaryCode) {
            // The preview popup is shown only for character keys. Space and all function keys,
            // including KEYCODE_MODE_CHANGE, turn it off.
            if (primaryCode != Keyboard.KEYCODE_SHIFT && primaryCode != Keyboard.KEYCODE_DELETE && primaryCode != Keyboard.KEYCODE_DONE && primaryCode != 32
            && primaryCode != -102 && primaryCode != -101 && primaryCode != -103 && primaryCode != -100 && primaryCode != -105 && primaryCode != Keyboard.KEYCODE_MODE_CHANGE)
                setPreviewEnabled(true);
            else
                setPreviewEnabled(false);
        }

        @Override
        public void onRelease(int i) {

        }

        @Override
        public void onText(CharSequence charSequence) {

        }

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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:{
                touchStartX = x;
                touchStartY = y;
                break;
            }
            case MotionEvent.ACTION_MOVE:{
                this.setPreviewEnabled(false);
                // The distance from the ACTION_DOWN point is checked on each axis separately, not
                // along the diagonal, and the preview stays off for any move.
                if(Math.abs(x - touchStartX) > a.a.b.a.a_2.a(10.0F) || Math.abs(y - touchStartY) > a.a.b.a.a_2.a(10.0F)){
                    this.setPopupOffset(0, a.a.b.a.a_2.a(0.0F));
                }
                break;
            }
        }
        // Always passes the event on to KeyboardView so that key presses still register; this
        // method only adjusts preview settings.
        return super.onTouchEvent(event);
    }
}
