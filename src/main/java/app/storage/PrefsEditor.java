/*
 * Chained key-value writer: each put returns a PrefsEditor for further calls and may throw
 * IOException.
 */
package app.storage;

import java.io.IOException;

public interface PrefsEditor {
    PrefsEditor putBoolean(String key, boolean value) throws IOException;
    PrefsEditor putLong(String key, long value) throws IOException;
    PrefsEditor putInt(String key, int value) throws IOException;
    PrefsEditor putObject(String key, Object value) throws IOException;
}
