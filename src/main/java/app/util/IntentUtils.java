/*
 * Static helpers that start activities for URIs and for prepared intents from any context.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Starts the intents that ad clicks lead to.
 */
public final class IntentUtils {

    /**
     * Opens data in the app that views it and returns 5, the code for an opened intent. A missing
     * viewer throws ActivityNotFoundException.
     */
    public static int openData(Context context, Uri data) {
        // Goes through startActivity, so the new-task rule below applies here too.
        startActivity(context, new Intent(Intent.ACTION_VIEW, data));
        return 5;
    }

    /** Starts intent, in a new task when context is not an activity. */
    public static void startActivity(Context context, Intent intent) {
        // A context that is not an activity has no task to start in, so FLAG_ACTIVITY_NEW_TASK is
        // added; without it, starting from such a context throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Asks a browser that shows custom tabs to open the view intent as one. */
    public static void prepareIntent(Context context, Intent intent) {
        Bundle extras = new Bundle();
        // The null binder requests a tab without tying it to any session.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        // putExtras merges into the intent's existing extras rather than replacing them.
        intent.putExtras(extras);
    }
}
