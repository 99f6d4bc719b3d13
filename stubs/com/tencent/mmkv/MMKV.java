/*
 * Stand-in for MMKV (com.tencent:mmkv): the served AAR's native libmmkv.so does not load on the JVM.
 * Keeps every key in one SharedPreferences file per store; byte arrays and Parcelables are kept as
 * Base64 text of their bytes (a Parcelable through Parcel.marshall, read back through its CREATOR).
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

public class MMKV {

    private static Context appContext;
    private static final MMKV defaultMMKV = new MMKV();

    private MMKV() {
    }

    /** The store's file of the app last initialized: every MMKV object, however old, reads the one file, as MMKV's do. */
    private SharedPreferences preferences() {
        return appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE);
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Only computes the path. Unlike MMKV's initialize, this stub creates no directory and
        // loads no native library; its data goes to the SharedPreferences file instead.
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        if (appContext == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return defaultMMKV;
    }

    public void encode(String key, boolean value) {
        // apply() updates memory at once and writes the file later, so a process killed in between
        // can lose the value, which MMKV's memory-mapped file keeps.
        preferences().edit().putBoolean(key, value).apply();
    }

    public void encode(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public void encode(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public void encode(String key, float value) {
        preferences().edit().putFloat(key, value).apply();
    }

    public void encode(String key, String value) {
        if (value == null) {
            preferences().edit().remove(key).apply();
            return;
        }
        preferences().edit().putString(key, value).apply();
    }

    private void encodeBytes(String key, byte[] value) {
        encode(key, Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public void encode(String key, Parcelable value) {
        if (value == null) {
            preferences().edit().remove(key).apply();
            return;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, value.describeContents());
            encodeBytes(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = preferences().getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Object value = preferences().getAll().get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Object value = preferences().getAll().get(key);
        if (value instanceof Long) return (Long) value;
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public float decodeFloat(String key) {
        return decodeFloat(key, 0f);
    }

    public float decodeFloat(String key, float defaultValue) {
        Object value = preferences().getAll().get(key);
        return value instanceof Float ? (Float) value : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object value = preferences().getAll().get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    private byte[] decodeBytes(String key) {
        String value = decodeString(key);
        if (value == null) return null;
        try {
            return Base64.decode(value, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null || tClass == null) return null;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator == null ? null : creator.createFromParcel(parcel);
        } catch (Exception e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public void clearAll() {
        preferences().edit().clear().apply();
    }

    /** Nothing is cached apart from the stored file, so there is nothing to drop. */
    public void clearMemoryCache() {
    }

    // SharedPreferences-style access, as MMKV offers it

    public String getString(String key, String defValue) {
        return decodeString(key, defValue);
    }

    /**
     * Returns nothing here, while MMKV, which implements SharedPreferences.Editor, returns itself
     * so calls can be chained.
     */
    public void putString(String key, String value) {
        encode(key, value);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return decodeBool(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        encode(key, value);
    }
}
