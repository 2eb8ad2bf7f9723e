// Stand-in for the Volley HTTP library API, written for this project from its callers
// (AppService.kt). It is not the real Volley library.
package com.android.volley;

import android.util.Log;
import java.util.IllegalFormatException;
import java.util.Locale;

/** Error logging through android.util.Log under the tag "Volley". */
public final class VolleyLog {

    private static final String TAG = "Volley";

    private VolleyLog() {
    }

    /**
     * Logs String.format(format, args). When format has no conversion (AppService passes its
     * own tag as format and the text as an argument) or does not fit the arguments, the format
     * and the arguments are logged joined by spaces instead, so no text is lost.
     */
    public static void e(String format, Object... args) {
        Log.e(TAG, buildMessage(format, args));
    }

    private static String buildMessage(String format, Object... args) {
        String text = String.valueOf(format);
        if (args == null || args.length == 0) {
            return text;
        }
        if (text.indexOf('%') >= 0) {
            try {
                return String.format(Locale.US, text, args);
            } catch (IllegalFormatException ignored) {
                // fall through to joining
            }
        }
        StringBuilder sb = new StringBuilder(text);
        for (Object arg : args) {
            sb.append(' ').append(arg);
        }
        return sb.toString();
    }
}
