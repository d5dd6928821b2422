// Stand-in for the NeoForge loader.
package net.neoforged.fml;

import java.util.*;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    /**
     * Fixed mod set here, not the loaded mods.
     */
    public final Set<String> mods = new HashSet<>(Set.of("dynamiclantern", "curios", "architectury"));

    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return mods.contains(modId); }
}
