/*
 * Logs a message at error level under the "Logger" tag.
 */
package logging;

import android.util.Log;

public final class Logger {
    public static void logError(String message) {
        Log.e("Logger", message);
    }
}
