package com.google.firebase.firestore;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Stand-in for Firestore's document snapshot. toObject fills a model through its public no-argument
 * constructor and its setters, leaving out fields that have none; a missing document gives null.
 */
public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public <T> T toObject(Class<T> valueType) {
        if (data == null) {
            return null;
        }
        try {
            T object = valueType.getConstructor().newInstance();
            for (Map.Entry<String, Object> field : data.entrySet()) {
                String name = field.getKey();
                String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
                for (Method method : valueType.getMethods()) {
                    if (method.getName().equals(setter) && method.getParameterTypes().length == 1) {
                        method.invoke(object, field.getValue());
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            throw new RuntimeException("Could not deserialize object to " + valueType.getName(), e);
        }
    }
}
