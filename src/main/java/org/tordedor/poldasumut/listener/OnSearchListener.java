/*
 * Callback that receives a search query string.
 */
package org.tordedor.poldasumut.listener;

public interface OnSearchListener {
    void onSearch(String query);
}
