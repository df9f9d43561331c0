/*
 * Wraps one private SharedPreferences file, named by ConstantValues, for boolean flags and whole
 * objects. writeObject turns an object into bytes with Java serialization, Base64-encodes them
 * without line breaks and stores the string; readObject undoes the same steps, so both must use
 * NO_WRAP and the stored class must still match.
 */
package com.teldevio.guardone.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Flags and Java-serialized objects kept in the app's shared preferences.
 */
public class Preferences {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(ConstantValues.PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        // apply writes to disk in the background; the new value is visible to later reads right
        // away.
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false, the same as a saved false.
        return preferences(context).getBoolean(key, false);
    }

    public static void writeObject(Context context, String key, Serializable object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The stream is closed before toByteArray is called, so its buffered bytes are flushed
        // into the array first.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        preferences(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
    }

    /**
     * Returns null when nothing is saved under the key.
     */
    @SuppressWarnings("unchecked")
    public static <T> T readObject(Context context, String key) throws IOException, ClassNotFoundException {
        String saved = preferences(context).getString(key, null);
        // A stored string that is not valid Base64 makes decode throw IllegalArgumentException,
        // which is unchecked and not declared.
        if (saved == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(saved, Base64.NO_WRAP)))) {
            // The cast is unchecked: a wrong T shows up as ClassCastException where the caller
            // uses the result.
            return (T) in.readObject();
        }
    }
}
