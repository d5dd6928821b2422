/*
 * Registry of waist equipment backends, with at most one per Source. register throws when a
 * backend with the same source is already present. backends returns a copy, so callers iterating
 * it are unaffected by later registrations.
 */
package org.com.dynamiclantern;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WaistEquipment {

    private static final List<WaistEquipmentBackend> BACKENDS = new CopyOnWriteArrayList<>();

    private WaistEquipment() {
    }

    public static void register(WaistEquipmentBackend backend) {
        if (BACKENDS.stream().anyMatch(b -> b.source() == backend.source())) {
            throw new IllegalStateException("Duplicate waist equipment backend: " + backend.source());
        }
        BACKENDS.add(backend);
    }

    public static List<WaistEquipmentBackend> backends() {
        return List.copyOf(BACKENDS);
    }
}
