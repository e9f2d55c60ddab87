package app.cmi;

import com.garrinix.model.CMIPreference;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;

/**
 * Merges a partial preference from the player into the stored one: every value the partial one
 * holds replaces the stored value, the others stay.
 */
public class PreferenceMerger {

    private final CMIPreference stored;

    public PreferenceMerger(CMIPreference stored) {
        this.stored = stored;
    }

    public Object merge(CMIPreference partial) {
        if (stored == null) {
            return partial;
        }
        return copySetValues(stored, partial);
    }

    /**
     * Copies into target each field of partial (its class and superclasses) that holds a value: not
     * null, not a collection (lists are merged by their own mergers), and for primitives not zero or
     * false.
     */
    static <T> T copySetValues(T target, T partial) {
        if (partial == null) {
            return target;
        }
        for (Class<?> type = partial.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Collection.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(partial);
                    boolean unset = value == null || (field.getType().isPrimitive()
                            && (Boolean.FALSE.equals(value) || (value instanceof Number && ((Number) value).doubleValue() == 0)));
                    if (!unset) {
                        field.set(target, value);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return target;
    }
}
