// Stand-in for TinyProtocol (no registry serves it): only what RecordPlugin calls.
package com.comphenix.tinyprotocol;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.bukkit.Bukkit;

public final class Reflection {
    public interface MethodInvoker {
        Object invoke(Object target, Object... arguments);
    }

    public interface FieldAccessor<T> {
        T get(Object target);

        void set(Object target, Object value);
    }

    /** A class by name, where {nms} and {obc} stand for the server's internal packages. */
    public static Class<?> getClass(String name) {
        String obc = Bukkit.getServer().getClass().getPackage().getName();
        String nms = obc.replace("org.bukkit.craftbukkit", "net.minecraft.server");
        try {
            return Class.forName(name.replace("{nms}", nms).replace("{obc}", obc));
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Cannot find " + name, e);
        }
    }

    public static MethodInvoker getMethod(Class<?> clazz, String name, Class<?>... params) {
        try {
            // getDeclaredMethod sees only clazz's own methods here; TinyProtocol's Reflection also
            // searches superclasses, so an inherited method fails in this stub.
            Method method = clazz.getDeclaredMethod(name, params);
            method.setAccessible(true);
            return (target, arguments) -> {
                try {
                    return method.invoke(target, arguments);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot invoke " + method, e);
                }
            };
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("Cannot find method " + name + " in " + clazz, e);
        }
    }

    /** The index-th field of clazz whose type is fieldType. */
    @SuppressWarnings("unchecked")
    public static <T> FieldAccessor<T> getField(Class<?> clazz, Class<T> fieldType, int index) {
        // Only clazz's own fields are searched; TinyProtocol's Reflection goes on into
        // superclasses before throwing.
        for (Field field : clazz.getDeclaredFields()) {
            if (fieldType.isAssignableFrom(field.getType()) && index-- <= 0) {
                field.setAccessible(true);
                return new FieldAccessor<T>() {
                    public T get(Object target) {
                        try {
                            return (T) field.get(target);
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException(e);
                        }
                    }

                    public void set(Object target, Object value) {
                        try {
                            field.set(target, value);
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException(e);
                        }
                    }
                };
            }
        }
        throw new IllegalArgumentException("Cannot find field of type " + fieldType + " in " + clazz);
    }
}
