/*
 * Creates one instance per class name by reflection and caches it.
 */
package kd.bos.dataentity;

import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the platform's TypesContainer. */
public class TypesContainer {

    private static final ConcurrentHashMap<String, Object> instances = new ConcurrentHashMap<>();

    public static Object getOrRegisterSingletonInstance(String className) {
        return instances.computeIfAbsent(className, name -> {
            try {
                return Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
