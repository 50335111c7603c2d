/*
 * Supplies the keyboard's input view. It inflates a layout holding a BTKeyboardView and a
 * horizontal list of fonts, reads the keyboard.json asset into a string, and has the shared
 * FontRepository load it. The resulting FontMaps fill a FontAdapter, and the first one is applied
 * to the keyboard. Tapping a font selects it in the repository and relabels the keyboard. The
 * candidates view is a fixed TextView.
 */
package com.zennorex.fonts.keyboard;

import android.inputmethodservice.InputMethodService;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennorex.app.font.FontAdapter;
import com.zennorex.app.font.FontMap;
import com.zennorex.app.font.FontRepository;
import com.zennorex.fonts.client.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class BetterInputMethodService extends InputMethodService {

    /**
     * Replaced each time onCreateInputView runs, so the selection listener always relabels the
     * latest view.
     */
    public BTKeyboardView keyboardView;

    /**
     * position is an index into FontRepository's fontMaps. The selection is stored and the keyboard
     * is relabelled with that map.
     */
    public FontAdapter.OnFontSelectedListener selectionListener = new FontAdapter.OnFontSelectedListener() {
        @Override
        public void onFontSelected(int position) {
            FontRepository.getInstance().select(position);
            keyboardView.applyFontMap(FontRepository.getInstance().fontMaps.get(position));
        }
    };

    public FontAdapter adapter;

    @Override
    public View onCreateInputView() {
        // The service is used as the context so that BTKeyboardView's getContext() returns this
        // service, which its key listener casts to.
        LayoutInflater inflater = getLayoutInflater().cloneInContext(this);
        String json = null;
        View inputView = inflater.inflate(R.layout.keyboard_global, null);

        keyboardView = inputView.findViewById(R.id.keyboardView);

        // Scrollable recycle view
        RecyclerView recycleView = inputView.findViewById(R.id.recycle_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleView.setLayoutManager(layoutManager);

        //以下是适配器的使用方式
        InputStreamReader inputStreamReader = null;
        try {
            // JSON needs no line breaks, so joining the lines without them still yields text that
            // can be parsed.
            inputStreamReader = new InputStreamReader(getAssets().open("keyboard.json"), StandardCharsets.UTF_8);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            String line = "";
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            inputStreamReader.close();
            reader.close();
            json = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        FontRepository fontRepository = FontRepository.getInstance();
        fontRepository.load(json);
        adapter = new FontAdapter(selectionListener);
        for (FontMap data : fontRepository.fontMaps) {
            adapter.fonts.add(data);
            adapter.notifyDataSetChanged();
        }
        recycleView.setAdapter(adapter);
        // Precondition: load must have produced at least one FontMap, or get(0) throws.
        keyboardView.applyFontMap(fontRepository.fontMaps.get(0));
        return inputView;
    }

    @Override
    public View onCreateCandidatesView() {
        TextView text = new TextView(getBaseContext());
        text.setText("fdsfdsf");
        return text;
    }
}
