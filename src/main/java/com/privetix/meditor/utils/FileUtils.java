package com.privetix.meditor.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUtils {
    private static final String TAG = "com.privetix.meditor.utils.a";

    /**
     * Returns null both when the file is missing or empty and when its content is not valid JSON.
     */
    public static JSONObject loadJSONObjectFromFile(String name) {
        String specString = loadStringFromFile(name);
        // An existing but empty file also yields "" and ends here.
        if (specString.equals("")) {
            Log.w(TAG, "loadStringFromFile error: " + name);
            return null;
        }

        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(specString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }

    public static String loadStringFromFile(String fileName) {
        File file = new File(fileName);
        if (!file.exists()) {
            Log.w(TAG, fileName + " not exists");
            return "";
        }
        try {
            return loadStringFromStream(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * readLine strips line endings and each line then gets "\n", so "a\r\nb" becomes "a\nb\n". On
     * IOException, whatever was read so far is returned.
     */
    public static String loadStringFromStream(InputStream inputStream) {
        StringBuilder builder = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                builder.append(line);
                builder.append("\n");
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return builder.toString();
    }
}
