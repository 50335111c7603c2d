/*
 * Keeps the fonts parsed from a JSON string, and the index of the chosen one, in one lazily
 * created instance. load rebuilds fontMaps in place rather than swapping the list, so code that
 * holds that list, such as KeyboardTest's fonts field, sees the new fonts. select only records the
 * index, which readers apply to fontMaps.
 */
package com.zennorex.app.font;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FontRepository {

    private static FontRepository instance;

    public List<FontMap> fontMaps = new ArrayList<>();
    /**
     * Stays 0 until select is called; select stores any int, so callers keep it within the size of
     * fontMaps.
     */
    public int selected;

    public static FontRepository getInstance() {
        if (instance == null) {
            instance = new FontRepository();
        }
        return instance;
    }

    /**
     * Replaces the fonts with those of keyboard.json: an array of {"name", "lower", "upper"}, the
     * tables mapping a key code in decimal to the glyph text.
     */
    public void load(String json) {
        // The list is cleared first, so a failure partway through leaves only the fonts read
        // before it.
        fontMaps.clear();
        try {
            JSONArray fonts = new JSONArray(json);
            for (int i = 0; i < fonts.length(); i++) {
                JSONObject font = fonts.getJSONObject(i);
                FontMap fontMap = new FontMap();
                fontMap.name = font.getString("name");
                readGlyphs(font.getJSONObject("lower"), fontMap.lowerGlyphs);
                readGlyphs(font.getJSONObject("upper"), fontMap.upperGlyphs);
                fontMaps.add(fontMap);
            }
        } catch (JSONException e) {
            // Invalid JSON or a missing name, lower or upper key comes out as an unchecked
            // exception instead of an empty list.
            throw new RuntimeException(e);
        }
    }

    private void readGlyphs(JSONObject table, Map<String, FontMap.Glyph> glyphs) throws JSONException {
        Iterator<String> codes = table.keys();
        while (codes.hasNext()) {
            String code = codes.next();
            // The key doubles as the glyph's code: "97" mapped to "x" gives Glyph("x", 97). A
            // non-numeric key throws NumberFormatException, which load's JSONException catch does
            // not wrap.
            glyphs.put(code, new FontMap.Glyph(table.getString(code), Integer.parseInt(code)));
        }
    }

    public void select(int index) {
        selected = index;
    }
}
