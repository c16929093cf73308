/*
 * Persists player settings in two forms: four flags in the default shared preferences, and an
 * options set as JSON read from a file in the external cache directory or from a bundled asset of
 * the same name. Both readers drain their stream into a string and hand it to jsonToOptions, which
 * builds Options, Option and Value objects; optionsToJson writes the same keys, so a saved file
 * parses back the same way. Saving goes through a temp file that is renamed over the target.
 * Tri-state Bool flags are stored as ints via Bool.value and read back through Bool.of.
 */
package com.zaltenex.ijkconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zaltenex.ijkconfig.model.Bool;
import com.zaltenex.ijkconfig.model.Option;
import com.zaltenex.ijkconfig.model.Options;
import com.zaltenex.ijkconfig.model.Value;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IjkConfigStore {
    /**
     * Serves both as the file name inside the external cache directory and as the asset name, so
     * both sources share one JSON layout.
     */
    private static final String OPTIONS_FILE_NAME = "ijkconfig.data";
    private static final String MEDIACODEC_KEY_NAME = "hqplayer_use_mediacodec";
    private static final String SOUNDTOUCH_KEY_NAME = "hqplayer_use_soundtouch";
    private static final String HTTPS_KEY_NAME = "hqplayer_use_https";
    private static final String HTTPDNS_KEY_NAME = "hqplayer_use_httpdns";

    /**
     * Throws on unreadable or malformed content; IjkConfig catches this and keeps its current
     * options.
     */
    public static Options getOptionsFromLocal(Context context) throws Exception {
        return getOptionsFromFile(getOptionsFile(context));
    }

    public static Options getOptionsFromFile(String optionsFile) throws Exception {
        Options options;
        File file = new File(optionsFile);
        // An absent file is not an error: the caller gets an empty Options instead of an
        // exception.
        if (!file.exists()) {
            return new Options();
        }

        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(file));
            options = getOptionsFromBuffer(bufferedReader);
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return options;
    }

    public static Options getOptionsFromAsset(Context context) throws Exception {
        Options options;
        BufferedReader bufferedReader = null;
        try {
            // If the asset is not bundled, opening it throws IOException before the reader exists,
            // so the finally block has nothing to close.
            bufferedReader = new BufferedReader(new InputStreamReader(getOptionsAsset(context)));
            options = getOptionsFromBuffer(bufferedReader);
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return options;
    }

    /**
     * Writes the JSON to a sibling file with a .temp suffix and only then renames it onto the real
     * name, so the options file is never left half-written; the result is that of the rename,
     * false if it did not happen.
     */
    public static boolean saveOptionsToLocal(Context context, Options options) throws Exception {
        File file = new File(getOptionsFile(context));
        File tempFile = new File(file.getAbsolutePath() + ".temp");
        BufferedWriter bufferedWriter = null;
        try {
            bufferedWriter = new BufferedWriter(new FileWriter(tempFile));
            String optionsStr = optionsToJson(options);
            bufferedWriter.write(optionsStr);
            bufferedWriter.flush();
            // Closed here on success so the data is fully written before the rename below.
            bufferedWriter.close();
        } catch (Throwable e) {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            // Any failure, JSON building included, is rethrown after the writer is closed, and the
            // target file stays as it was because no rename happens.
            throw e;
        }
        return tempFile.renameTo(file);
    }

    public static void saveForceMediaCodec(Context context, Bool forceMediaCodec) {
        saveBool(context, MEDIACODEC_KEY_NAME, forceMediaCodec);
    }

    public static Bool getForceMediaCodec(Context context) {
        // Falls back to Bool.NONE when the key was never stored.
        return getBool(context, MEDIACODEC_KEY_NAME);
    }

    public static void saveForceSoundTouch(Context context, Bool forceSoundTouch) {
        saveBool(context, SOUNDTOUCH_KEY_NAME, forceSoundTouch);
    }

    public static Bool getForceSoundTouch(Context context) {
        // default: true
        return getBool(context, SOUNDTOUCH_KEY_NAME, Bool.TRUE);
    }

    public static void saveUseHttps(Context context, boolean enable) {
        saveBoolean(context, HTTPS_KEY_NAME, enable);
    }

    public static boolean getUseHttps(Context context) {
        // default: false
        return getBoolean(context, HTTPS_KEY_NAME, false);
    }

    public static void saveUseHttpDns(Context context, boolean enable) {
        saveBoolean(context, HTTPDNS_KEY_NAME, enable);
    }

    public static boolean getUseHttpDns(Context context) {
        // default: false
        return getBoolean(context, HTTPDNS_KEY_NAME, false);
    }

    private static String getOptionsFile(Context context) {
        return context.getExternalCacheDir() + File.separator + OPTIONS_FILE_NAME;
    }

    private static InputStream getOptionsAsset(Context context) throws IOException {
        return context.getAssets().open(OPTIONS_FILE_NAME);
    }

    private static Options getOptionsFromBuffer(BufferedReader bufferedReader) throws IOException, JSONException {
        StringBuilder sb = new StringBuilder();
        char[] bytes = new char[1024];
        int len;
        // Reads in 1024-char chunks until read returns -1, appending only the len characters
        // actually filled, so the whole stream ends up in the builder whatever its size.
        while ((len = bufferedReader.read(bytes)) != -1) {
            sb.append(bytes, 0, len);
        }
        return jsonToOptions(sb.toString());
    }

    /**
     * Expects {"version": int, "options": [{"category": int, "name": string, "values": [{"model":
     * string, "sdk": string, "value": any}]}]}; a missing key or wrong type makes org.json throw
     * JSONException, so one bad entry fails the whole parse rather than being skipped.
     */
    private static Options jsonToOptions(String str) throws JSONException {
        JSONObject jsonObject = new JSONObject(str);
        int version = jsonObject.getInt("version");
        List<Option> optionList = new ArrayList<>();
        JSONArray optionsArray = jsonObject.getJSONArray("options");
        for (int optionIndex = 0; optionIndex < optionsArray.length(); optionIndex++) {
            JSONObject optionObject = optionsArray.getJSONObject(optionIndex);
            int category = optionObject.getInt("category");
            String name = optionObject.getString("name");

            List<Value> valueList = new ArrayList<>();
            JSONArray valuesArray = optionObject.getJSONArray("values");
            for (int valueIndex = 0; valueIndex < valuesArray.length(); valueIndex++) {
                JSONObject valueObject = valuesArray.getJSONObject(valueIndex);
                String model = valueObject.getString("model");
                String sdk = valueObject.getString("sdk");
                // get keeps the raw JSON type, so the value may be a string, number, boolean or
                // nested JSON object, and it is passed to Value as is.
                Object value = valueObject.get("value");
                valueList.add(new Value(model, sdk, value));
            }
            optionList.add(new Option(category, name, valueList));
        }
        return new Options(version, optionList);
    }

    /**
     * Mirrors jsonToOptions key for key, so its output parses back with the same version, options
     * and values.
     */
    private static String optionsToJson(Options info) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("version", info.getVersion());
        JSONArray options = new JSONArray();
        for (Option option : info.getOptions()) {
            JSONObject optionObject = new JSONObject();
            optionObject.put("category", option.getCategory());
            optionObject.put("name", option.getName());
            JSONArray values =  new JSONArray();
            for (Value value : option.getValues()) {
                JSONObject valueObject = new JSONObject();
                valueObject.put("model", value.getModel());
                valueObject.put("sdk", value.getSdk());
                valueObject.put("value", value.getValue());
                values.put(valueObject);
            }
            optionObject.put("values", values);
            options.put(optionObject);
        }
        jsonObject.put("options", options);
        return jsonObject.toString();
    }

    private static void saveBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        // commit writes to storage synchronously before this method returns.
        editor.commit();
    }

    private static boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(key, defValue);
    }

    private static void saveBool(Context context, String key, Bool value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // Stores the Bool as its int code, so reads must decode it with Bool.of under the same
        // key.
        editor.putInt(key, value.value());
        editor.commit();
    }

    private static Bool getBool(Context context, String key) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // A key that was never stored decodes from Bool.NONE's code, giving NONE.
        return Bool.of(sp.getInt(key, Bool.NONE.value()));
    }

    private static Bool getBool(Context context, String key, Bool defValue) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return Bool.of(sp.getInt(key, defValue.value()));
    }
}
