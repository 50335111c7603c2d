/*
 * Shows the font list in a RecyclerView. Each row is a TextView built in code and bound to one
 * FontMap's name, and a tap hands that row's index to the listener. The adapter only reads the
 * public fonts list, which its owner fills; after changing the list, the owner has to notify the
 * adapter, as RecyclerView requires.
 */
package com.zennorex.app.font;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The font list above the keyboard: one TextView per font showing its name; a tap reports the
 * position.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {

    /**
     * The int is an index into fonts as it stood when the row was bound.
     */
    public interface OnFontSelectedListener {
        void onFontSelected(int position);
    }

    public List<FontMap> fonts = new ArrayList<>();
    public OnFontSelectedListener listener;

    public FontAdapter(OnFontSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No layout file is inflated, so every row gets 18 sp black text with 30 px padding on the
        // left and right and 10 px above and below.
        TextView text = new TextView(parent.getContext());
        text.setTextSize(18);
        text.setTextColor(0xFF000000);
        text.setPadding(30, 10, 30, 10);
        return new FontHolder(text);
    }

    @Override
    public void onBindViewHolder(FontHolder holder, final int position) {
        TextView text = (TextView) holder.itemView;
        text.setText(fonts.get(position).name);
        // A fresh listener is set on every bind because holders are recycled and each one must
        // report the position it now shows.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFontSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public static class FontHolder extends RecyclerView.ViewHolder {

        public FontHolder(View itemView) {
            super(itemView);
        }
    }
}
