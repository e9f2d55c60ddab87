/*
 * Keeps app preferences in an EncryptedSharedPreferences file protected by an AES-256-GCM master
 * key from the Android keystore. init must run once with a Context before getInstance returns
 * anything but null, and a second init throws. Building the instance moves every entry from the
 * plain SPCActivity preferences file into the encrypted one, decrypting the sensitive strings with
 * KeyStoreCipher; afterwards the typed getters and putters use only the encrypted file.
 */
package com.garrinix.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import crypto.KeyStoreCipher;

import java.util.Map;
import java.util.Set;

public class SecurePrefs {
    private static SecurePrefs instance = null;
    /**
     * Stays null if creating the encrypted file throws, because the constructor only prints the
     * exception; every accessor then throws NullPointerException.
     */
    private SharedPreferences prefs;

    private SecurePrefs(Context context) {
        KeyGenParameterSpec masterKeySpec = MasterKeys.AES256_GCM_SPEC;
        try {
            // getOrCreate returns the alias of the existing master key when one is present, so the
            // same key opens the file on later launches.
            String masterKeyAlias = MasterKeys.getOrCreate(masterKeySpec);
            // Preference names use AES256-SIV, which is deterministic so a name can be looked up,
            // and values use AES256-GCM.
            prefs = EncryptedSharedPreferences.create(
                    "sbx_pref_enc",
                    masterKeyAlias,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );

            // Migration
            migrateLegacyPrefs(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Prevent external instantiation
    private SecurePrefs() {}

    /**
     * Returns the legacy value decrypted and trimmed, or null when the key is absent or decryption
     * throws, so a sensitive entry that fails to decrypt is migrated as null.
     */
    private synchronized String readDecrypted(String key, SharedPreferences legacyPrefs) {
        try {
            String value = legacyPrefs.getString(key, null);
            if (value == null) return null;

            KeyStoreCipher keyStoreCipher = new KeyStoreCipher();
            return keyStoreCipher.decrypt(value).trim();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null until init has been called.
     */
    public static SecurePrefs getInstance() {
        return instance;
    }

    public static void init(Context context) {
        if (instance != null) {
            throw new RuntimeException("Prefs has already been instantiated");
        }
        instance = new SecurePrefs(context);
    }

    // whiteList sensitive list
    private boolean isSensitiveKey(String key) {
        // Only these seven exact, case-sensitive names are decrypted during migration; other
        // strings are copied as stored.
        switch (key) {
            case "user":
            case "password":
            case "MPIN_AUTH_TOKEN_ID":
            case "AuthTokenObjectJson":
            case "IV_KEY":
            case "SabaCertificate":
            case "AuthTokenObjectEncryptedJson":
                return true;
            default:
                return false;
        }
    }

    private void migrateLegacyPrefs(Context context) {
        SharedPreferences legacyPrefs = context.getSharedPreferences("SPCActivity", Context.MODE_PRIVATE);

        // With nothing in the legacy file no editor is opened.
        if (legacyPrefs.getAll().isEmpty()) return;
        Map<String, ?> legacyMap = legacyPrefs.getAll();
        SharedPreferences.Editor editor = prefs.edit();

        for (Map.Entry<String, ?> entry : legacyMap.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();

            // Null entries are left in the legacy file.
            if (value == null){
                continue;
            }

            if (value instanceof Integer) {
                // Each value is committed synchronously to the encrypted file before its legacy
                // entry is removed, so an entry is never gone from both; if the app stops in
                // between, the next launch copies it again over the same key.
                editor.putInt(key, (Integer) value).commit();
                legacyPrefs.edit().remove(key).apply();
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value).commit();
                legacyPrefs.edit().remove(key).apply();
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value).commit();
                legacyPrefs.edit().remove(key).apply();
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value).commit();
                legacyPrefs.edit().remove(key).apply();
            } else if (value instanceof Set) {
                editor.putStringSet(key, (Set<String>) value).commit();
                legacyPrefs.edit().remove(key).apply();
            } else {
                // Everything that is not a number, boolean or string set is treated as a string.
                if (isSensitiveKey(key)) {
                    String decryptedVal = readDecrypted(key, legacyPrefs);
                    editor.putString(key, decryptedVal).commit();
                } else {
                    // Only String reaches this cast, the one remaining type SharedPreferences
                    // stores.
                    editor.putString(key, (String) value).commit();
                }
                legacyPrefs.edit().remove(key).apply();
            }
        }
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public synchronized String getString(String key) {
        // Returns null for an absent key; a key stored with another type throws
        // ClassCastException, which getStringSafe catches.
        return prefs.getString(key, null);
    }

    public synchronized boolean getBoolean(String key) {
        try {
            // A key stored as another type gives false instead of throwing, the same as an absent
            // key.
            return prefs.getBoolean(key, false);
        } catch (ClassCastException e) {
            return false;
        }
    }
    public synchronized String getStringSafe(String key) {
        try {
            return this.getString(key);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public synchronized int getInt(String key) {
        // -1 is also returned for an absent key, so contains is needed to tell a stored -1 apart.
        return prefs.getInt(key, -1);
    }

    public synchronized long getLong(String key) {
        return prefs.getLong(key, -1);
    }

    /**
     * All removals share one editor and one asynchronous apply, so they are written together.
     */
    public void removeAll(String[] keys) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String k: keys) {
            editor.remove(k);
        }
        editor.apply();
    }

    public synchronized void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // apply changes the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public synchronized void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public synchronized void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public synchronized void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public synchronized void putStringIfNotEmpty(String key, String value) {
        // Null and empty values are skipped, so any value already stored under the key is kept.
        if ((value == null) || (value.length() == 0)) return;
        putString(key, value);
    }

    /**
     * Matches only the five exact spellings listed: "TRUE", "on" or added spaces give false, and a
     * null value throws NullPointerException from the switch.
     */
    public Boolean parseBoolean(String value) {

        // handles many possible representations of boolean

        switch (value) {
            case "true":
            case "True":
            case "yes":
            case "Yes":
            case "1":
                return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
