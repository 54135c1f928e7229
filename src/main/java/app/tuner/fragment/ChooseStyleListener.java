/*
 * Carries the fragment and adapter to StyleAdapter.onClick, which casts its listener to this type
 * to reach the prefs and redraw the grid.
 */
package app.tuner.fragment;

import app.ui.adapter.StyleAdapter;

public class ChooseStyleListener implements StyleAdapter.StyleSelectListener {
    public final ChooseStyleFragment fragment;
    public final StyleAdapter adapter;

    public ChooseStyleListener(ChooseStyleFragment fragment, StyleAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }
}
