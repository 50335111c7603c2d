/*
 * Plain data for one font: a display name plus a lower-case and an upper-case glyph table, both
 * filled by FontRepository.load from the same decimal key strings.
 */
package com.zennorex.app.font;

import java.util.HashMap;
import java.util.Map;

/**
 * One decorative font: glyph tables keyed by a key code written in decimal, e.g. "97" for 'a'.
 */
public class FontMap {

    public String name;
    public Map<String, Glyph> lowerGlyphs = new HashMap<>();
    public Map<String, Glyph> upperGlyphs = new HashMap<>();

    /**
     * readGlyphs builds code from the very string used as the map key, so the entry under "97"
     * always holds a Glyph with code 97.
     */
    public static class Glyph {

        public String text;
        // The plain letter code, so shift can move between the tables by adding or subtracting 32.
        public int code;

        public Glyph(String text, int code) {
            this.text = text;
            this.code = code;
        }
    }
}
