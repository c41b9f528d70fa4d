// Stand-in for Minecraft: a component map.
package net.minecraft;

import java.util.*;

/**
 * Keeps components in a plain hash map, which class_1799.set writes directly.
 */
public class class_9323 {
    final Map<class_9331<?>, Object> map = new HashMap<>();

    public <T> T method_58694(class_9331<? extends T> type) { return (T) map.get(type); }

    public Set<class_9331<?>> method_57831() { return map.keySet(); }

    public boolean method_57832(class_9331<?> type) { return map.containsKey(type); }
}
