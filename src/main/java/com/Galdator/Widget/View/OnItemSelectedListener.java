package com.Galdator.Widget.View;

/**
 * Told the index of the item a LoopView settles on after a drag.
 */
public interface OnItemSelectedListener {
    /**
     * index is always a valid item index; never called for an empty list.
     */
    void onItemSelected(int index);
}
