package com.analytics.tracker;

import android.content.Context;

/**
 * Stand-in for the search analytics tracker, whose SDK no registry serves: a search (its words,
 * whether it found nothing, a label) is not recorded.
 */
public final class SearchTracker {
    private SearchTracker() {
    }

    public static void trackSearch(Context context, String keyword, boolean empty, String label) {
    }
}
