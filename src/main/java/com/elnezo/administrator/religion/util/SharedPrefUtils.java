package com.elnezo.administrator.religion.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a list of strings in the default shared preferences as one JSON array under the given
 * key.
 */
public class SharedPrefUtils {

    /**
     * Replaces whatever is stored under key with the whole list.
     */
    public static void saveArrayList(Context context, List<String> list, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, new Gson().toJson(list));
        editor.apply();
    }

    /**
     * Returns a new mutable list, or null when nothing is stored under key.
     */
    public static ArrayList<String> getArrayList(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String json = prefs.getString(key, null);
        if (json == null) {
            return null;
        }
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }
}
