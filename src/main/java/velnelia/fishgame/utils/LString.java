/*
 * Holds one text in several languages, keyed by tags such as zh-CN. It moves those values to and
 * from JSON objects and database rows, using keys built from a prefix plus the tag. The device
 * language is resolved once per instance into currLang, the key used by getValue and setValue when
 * no language is given. getJson and readCursor replace all stored values, while putJson and
 * putContentValues write out every non-null value.
 */
package velnelia.fishgame.utils;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LString {
    public static String ZH_CN = "zh-CN";
    public static String ZH_TW = "zh-TW";
    public static String EN_US = "en-US";
    public static String ZH_HK = "zh-HK";
    /**
     * Only these three tags are read back; zh-HK is mapped onto zh-TW rather than kept separately.
     */
    public static String[] LangIds = {ZH_CN, ZH_TW, EN_US};
    public static String LANG_DEFAULT = EN_US;

    Map<String, String> values = new HashMap<String, String>();
    /**
     * Captured at construction, so a later locale change does not affect an existing instance.
     */
    String currLang = getCurrLang();

    public LString() {
        // Seeds the current language with an empty value, so getValue returns it rather than null
        // before anything is set.
        values.put(currLang, "");
    }

    public LString(String value, String lang) {
        // this() runs first, so if lang equals currLang the empty seed is overwritten; otherwise
        // the currLang entry stays empty.
        this();
        values.put(lang, value);
    }

    public LString(String value) {
        this();
        values.put(currLang, value);
    }

    public static String getCurrLang() {
        Locale locale = Locale.getDefault();
        // For example, a zh/HK locale gives zh-HK, which becomes zh-TW; fr-FR is not listed and
        // falls back to en-US.
        String lang = String.format("%s-%s", locale.getLanguage(), locale.getCountry());
        if (lang.equals(ZH_HK)) lang = ZH_TW;
        if (!Arrays.asList(LangIds).contains(lang)) lang = LANG_DEFAULT;
        return lang;
    }

    public String getValue() {
        return values.get(currLang);
    }

    public String getValue(String lang) {
        // Falls back to the current language when the requested one has no entry.
        if (values.containsKey(lang))
            return values.get(lang);
        else
            return values.get(currLang);
    }

    public void setValue(String value) {
        values.put(currLang, value);
    }

    public void setValue(String value, String lang) {
        values.put(lang, value);
    }

    // Json 取值
    public void getJson(JSONObject jobject, String prefix) {
        values.clear();

        for (String lang : LangIds) {
            // JSON keys are lower-cased with underscores, so prefix name and zh-CN give the key
            // name_zh_cn.
            String key = prefix + "_" + lang.toLowerCase().replace("-", "_");
            if (jobject.has(key)) {
                try {
                    values.put(lang, jobject.getString(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Json 拼接
    public void putJson(JSONObject jobject, String prefix) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            String lang = entry.getKey();
            String val = entry.getValue();
            String key = prefix + "_" + lang.toLowerCase().replace("-", "_");
            // Entries with null values are skipped.
            if (val != null) {
                try {
                    jobject.put(key, val);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Cursor 取值
    public void readCursor(Cursor cursor, String prefix) {
        values.clear();

        for (String lang : LangIds) {
            // Column names keep the tag's case, so prefix name and zh-CN give the column
            // name_zh_CN.
            String key = prefix + "_" + lang.replace("-", "_");
            int index = cursor.getColumnIndex(key);
            // Languages without a column are left out, so getValue may return null after this
            // call.
            if (index != -1)
                values.put(lang, cursor.getString(index));
        }
    }

    // ContentValues 拼接
    public void putContentValues(ContentValues contentValues, String prefix) {

        for (Map.Entry<String, String> entry : values.entrySet()) {
            String lang = entry.getKey();
            String val = entry.getValue();
            String key = prefix + "_" + lang.replace("-", "_");
            if (val != null) {
                contentValues.put(key, val);
            }
        }
    }

    public static String ExtendFieldName(String fieldname) {
        // For example, title on an en-US device gives title_en_US, the same column form that
        // readCursor reads.
        return fieldname + "_" + getCurrLang().replace("-", "_");
    }
}
