package com.galvitor.talent.base.util;

import java.util.UUID;

/**
 * String helpers shared by the whole app (imported also as core.util.StringUtils in older code,
 * now pointed here).
 */
public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * Removes every occurrence of the character from the text.
     */
    public static String strip(String text, char c) {
        if (text == null) {
            return null;
        }
        return text.replace(String.valueOf(c), "");
    }

    public static String replace(String text, String target, String replacement) {
        if (text == null) {
            return null;
        }
        return text.replace(target, replacement);
    }

    /**
     * "TRUE"/"true" and "1" are true, "FALSE"/"false" and "0" false; anything else is the default.
     */
    public static boolean toBoolean(String text, boolean defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        String t = text.trim();
        if (t.equalsIgnoreCase("true") || t.equals("1")) {
            return true;
        }
        if (t.equalsIgnoreCase("false") || t.equals("0")) {
            return false;
        }
        return defaultValue;
    }

    /**
     * A new unique id (random UUID without dashes).
     */
    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
