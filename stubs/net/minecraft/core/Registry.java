// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.Identifier;

public class Registry<T> implements Iterable<T> {
    private final Map<Identifier, T> byId = new LinkedHashMap<>();

    /**
     * A repeated id overwrites here; Minecraft's registry rejects it.
     */
    public <V extends T> V register(String id, V value) {
        byId.put(Identifier.parse(id), value);
        return value;
    }

    public Identifier getKey(T value) { return byId.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null); }
    public Optional<T> getOptional(Identifier id) { return Optional.ofNullable(byId.get(id)); }
    @Override
    public Iterator<T> iterator() { return byId.values().iterator(); }
}
