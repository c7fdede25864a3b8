/*
 * Single-method callback that reports a selected position as an int index.
 */
package com.brareto.cookme.Listner;

public interface OnGetPositionSelected {
    void onGetPosition(int position);
}
