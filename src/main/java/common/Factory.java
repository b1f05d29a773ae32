package common;

import logging.Logger;

/**
 * The fail methods report a failure and return; their callers then give up, as their comments
 * say.
 */
public final class Factory {
    public final int kind;

    public Factory(int kind) {
        this.kind = kind;
    }

    /**
     * Only logs and nothing is thrown, so callers must return on their own.
     */
    public static void fail(String message) {
        Logger.logError(message);
    }

    public static void failWithValue(Object value, String prefix) {
        fail(prefix + value);
    }

    public static void failWithKey(Object key, String prefix) {
        fail(prefix + key);
    }
}
