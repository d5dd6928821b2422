// Stand-in for Architectury API.
package dev.architectury.platform;

import dev.architectury.utils.Env;
import java.nio.file.Path;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLEnvironment;

public final class Platform {
    public static Env getEnvironment() { return FMLEnvironment.getDist() == Dist.CLIENT ? Env.CLIENT : Env.SERVER; }

    /** The game dir comes from the system property gameDir, "run" when unset. */
    public static Path getConfigFolder() {
        Path folder = Path.of(System.getProperty("gameDir", "run"), "config");
        folder.toFile().mkdirs();
        return folder;
    }

    public static boolean isModLoaded(String id) { return ModList.get().isLoaded(id); }
}
