/*
 * Exercises the input method service directly, without a running editor. It sets up the service,
 * builds its input view and drives BTKeyboardView's key listener by key code. The fields are set
 * each time JUnit constructs the test, once per test method and before AppTest's clearState. fonts
 * is the repository's own list, so it shows whatever was loaded into it. Letter codes are
 * character values: 97 for 'a' and 65 for 'A'. The negative codes are special keys whose effects
 * the assertions spell out.
 */
package com.zennorex.fonts.keyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.inputmethodservice.Keyboard.Key;
import android.view.*;
import android.view.inputmethod.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.android.internal.view.IInputMethodManager;
import com.zennorex.app.font.*;
import com.zennorex.fonts.client.*;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class KeyboardTest extends AppTest {

    BetterInputMethodService ime = Robolectric.setupService(BetterInputMethodService.class);
    View view = ime.onCreateInputView();
    BTKeyboardView kv = ime.keyboardView;
    List<FontMap> fonts = FontRepository.getInstance().fontMaps;

    Key key(int code) {
        // Returns the first key on the letter keyboard whose primary code matches, or null when
        // none does.
        for (Key key : kv.qwertyKeyboard.getKeys()) if (key.codes[0] == code) return key;
        return null;
    }

    String glyph(int font, int code) {
        // Codes below 97 read the upper table and the rest read the lower table, keyed by the code
        // in decimal; for example, glyph(0, 65) is the first font's upperGlyphs.get("65").text.
        return (code < 97 ? fonts.get(font).upperGlyphs : fonts.get(font).lowerGlyphs).get("" + code).text;
    }

    void tap(int code) {
        // Calls onKey on a new listener with a single-code array, as the view would, without any
        // touch events.
        kv.new KeyActionListener().onKey(code, new int[]{code});
    }

    @Test
    public void fontListLabelsTheKeys() {
        // An exact 1080 px width; the height spec 0 is UNSPECIFIED with size 0, so the view takes
        // the height it asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        RecyclerView list = view.findViewById(R.id.recycle_view);
        // Three font rows are laid out at this width.
        assertEquals(3, list.getChildCount());
        assertEquals(fonts.get(2).name, ((TextView) list.getChildAt(2)).getText().toString());
        // The 'a' key carries the first font's lower-case glyph; tapping the second row relabels
        // it with the second font's glyph.
        assertEquals(glyph(0, 97), key(97).label);
        list.getChildAt(1).performClick();
        assertEquals(glyph(1, 97), key(97).label);
        assertEquals("fdsfdsf", ((TextView) ime.onCreateCandidatesView()).getText().toString());
    }

    @Test
    public void typingSendsTheFontsGlyphs() throws Exception {
        List<String> sent = new ArrayList<>();
        // Records commits as their text and key events as "action:keyCode", in call order, so the
        // whole typed sequence can be compared at once.
        InputConnection ic = new BaseInputConnection(view, false) {
            @Override public boolean commitText(CharSequence text, int pos) { return sent.add("" + text); }
            @Override public boolean sendKeyEvent(KeyEvent e) { return sent.add(e.getAction() + ":" + e.getKeyCode()); }
        };
        // Calls InputMethodService's non-public doStartInput through reflection, which makes this
        // the current connection, so the service's output lands in sent.
        ReflectionHelpers.callInstanceMethod(ime, "doStartInput", ClassParameter.from(InputConnection.class, ic),
                ClassParameter.from(EditorInfo.class, new EditorInfo()), ClassParameter.from(boolean.class, false));
        Key a = key(97), shift = key(-1);
        tap(97);
        // Shift (-1) moves the keys to the upper table: the 'a' key then shows glyph 65, which is
        // 97 minus 32, and its icon comes from key_shift_down.
        tap(-1);
        assertEquals(glyph(0, 65), a.label);
        assertTrue(shift.pressed);
        assertEquals(R.mipmap.key_shift_down, shadowOf(shift.icon).getCreatedFromResId());
        tap(a.codes[0]);
        // Shift stays on after a letter, and only a second -1 turns it off, so the third 'a' goes
        // out in lower case again.
        tap(-1);
        assertFalse(shift.pressed);
        assertEquals(R.mipmap.key_shift, shadowOf(shift.icon).getCreatedFromResId());
        tap(a.codes[0]);
        // -5 sends key down then up for KEYCODE_DEL (67), and -4 does the same for KEYCODE_ENTER
        // (66). In "0:67" the 0 is ACTION_DOWN and 1 is ACTION_UP. '@' goes out as the plain
        // character.
        tap(-5);
        tap(-4);
        tap('@');
        assertEquals(List.of(glyph(0, 97), glyph(0, 65), glyph(0, 97), "0:67", "1:67", "0:66", "1:66", "@"), sent);

        // -101, -103 and -102 switch to the digit, symbol and letter keyboards in turn.
        tap(-101);
        assertSame(kv.digitKeyboard, kv.getKeyboard());
        tap(-103);
        assertSame(kv.symbolKeyboard, kv.getKeyboard());
        tap(-102);
        assertSame(kv.qwertyKeyboard, kv.getKeyboard());

        // Swaps the cached input method manager service for a proxy that records each method name
        // and returns null, to see what -105 asks of the system. The finally block puts the real
        // service back so later tests get it.
        Class<?> system = Class.forName("android.view.inputmethod.IInputMethodManagerGlobalInvoker");
        Object real = ReflectionHelpers.getStaticField(system, "sServiceCache");
        ReflectionHelpers.setStaticField(system, "sServiceCache", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IInputMethodManager.class}, (p, m, args) -> sent.add(m.getName()) ? null : null));
        try {
            tap(-105);
        } finally {
            ReflectionHelpers.setStaticField(system, "sServiceCache", real);
        }
        assertEquals("showInputMethodPickerFromClient", sent.get(sent.size() - 1));

        BTKeyboardView.KeyActionListener touch = kv.new KeyActionListener();
        // Key preview is on for a letter press and off for -5.
        touch.onPress(97);
        assertTrue(kv.isPreviewEnabled());
        touch.onPress(-5);
        assertFalse(kv.isPreviewEnabled());
        // Drawing into a 1080 by 900 bitmap passes as long as it does not throw.
        kv.draw(new Canvas(Bitmap.createBitmap(1080, 900, Bitmap.Config.ARGB_8888)));
    }
}
