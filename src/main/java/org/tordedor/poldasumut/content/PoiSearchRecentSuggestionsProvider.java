/*
 * Records recent search queries for system search suggestions; the constructor sets AUTHORITY and
 * query-only mode, and AUTHORITY must match the provider's declared authority.
 */
package org.tordedor.poldasumut.content;

import android.content.SearchRecentSuggestionsProvider;

public class PoiSearchRecentSuggestionsProvider extends SearchRecentSuggestionsProvider {
    public final static String AUTHORITY = "org.tordedor.polresmedan.content.PoiSearchRecentSuggestionsProvider";
    public final static int MODE = DATABASE_MODE_QUERIES;

    public PoiSearchRecentSuggestionsProvider() {
        setupSuggestions(AUTHORITY, MODE);
    }

}
