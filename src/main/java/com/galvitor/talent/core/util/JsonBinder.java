package com.galvitor.talent.core.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Binds JSON to the fields of an object by field name (the object's class and its superclasses).
 * Keys absent from the JSON leave their fields untouched. A list or map field takes its element
 * type from {@link JsonField#type()}; other fields take their declared type.
 */
public class JsonBinder {

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface JsonField {
        Class<?> type() default String.class;
    }

    public static void bind(Object target, JSONObject json) throws JSONException {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                String name = field.getName();
                if (skip(field) || !json.has(name) || json.isNull(name)) {
                    continue;
                }
                JsonField annotation = field.getAnnotation(JsonField.class);
                Class<?> elementType = annotation != null ? annotation.type() : String.class;
                field.setAccessible(true);
                try {
                    field.set(target, convert(field.getType(), elementType, json.get(name)));
                } catch (IllegalAccessException e) {
                    throw new JSONException(e.toString());
                } catch (IllegalArgumentException e) {
                    throw new JSONException(name + ": " + e);
                }
            }
        }
    }

    /** The same as bind. */
    public static void fromJson(Object target, JSONObject json) throws JSONException {
        bind(target, json);
    }

    /**
     * Puts the non-null fields of source into json under their names.
     */
    public static void toJson(Object source, JSONObject json) {
        for (Class<?> c = source.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (skip(field)) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object value = field.get(source);
                    if (value != null && !json.has(field.getName())) {
                        json.put(field.getName(), toJsonValue(value));
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static boolean skip(Field field) {
        int m = field.getModifiers();
        return Modifier.isStatic(m) || Modifier.isTransient(m) || field.isSynthetic();
    }

    private static Object convert(Class<?> type, Class<?> elementType, Object value) throws JSONException {
        if (List.class.isAssignableFrom(type) || type == Collection.class) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < array.length(); i++) {
                list.add(array.isNull(i) ? null : convert(elementType, String.class, array.get(i)));
            }
            return list;
        }
        if (Map.class.isAssignableFrom(type)) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new HashMap<String, Object>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.isNull(key) ? null : convert(elementType, String.class, object.get(key)));
            }
            return map;
        }
        if (type == String.class) {
            return String.valueOf(value);
        }
        if (type == int.class || type == Integer.class) {
            return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString().trim());
        }
        if (type == long.class || type == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString().trim());
        }
        if (type == double.class || type == Double.class) {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
        }
        if (type == float.class || type == Float.class) {
            return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(value.toString().trim());
        }
        if (type == boolean.class || type == Boolean.class) {
            return value instanceof Boolean ? value : Boolean.parseBoolean(value.toString().trim());
        }
        if (type == BigDecimal.class) {
            return new BigDecimal(value.toString().trim());
        }
        if (value instanceof JSONObject) {
            try {
                Object nested = type.getDeclaredConstructor().newInstance();
                bind(nested, (JSONObject) value);
                return nested;
            } catch (ReflectiveOperationException e) {
                throw new JSONException(type.getName() + ": " + e);
            }
        }
        return value;
    }

    private static Object toJsonValue(Object value) throws JSONException {
        if (value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof JSONObject || value instanceof JSONArray) {
            return value;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(item == null ? JSONObject.NULL : toJsonValue(item));
            }
            return array;
        }
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (e.getValue() != null) {
                    object.put(String.valueOf(e.getKey()), toJsonValue(e.getValue()));
                }
            }
            return object;
        }
        if (value instanceof Enum || value instanceof Character) {
            return value.toString();
        }
        JSONObject object = new JSONObject();
        toJson(value, object);
        return object;
    }
}
