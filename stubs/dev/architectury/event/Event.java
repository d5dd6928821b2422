// Stand-in for Architectury API.
package dev.architectury.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class Event<T> {
    private final List<T> listeners = new CopyOnWriteArrayList<>();

    public void register(T listener) { listeners.add(listener); }

    /** Calls every listener in order; the host fires events through it. */
    public void invoke(Consumer<T> call) { listeners.forEach(call); }
}
