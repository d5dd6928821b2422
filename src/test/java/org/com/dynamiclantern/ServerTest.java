/*
 * Loads the mod as a dedicated server in its own temporary game dir. It checks that only the
 * common config is written, with 3 lines, that no client config or config screen exists, and that
 * a joining player can still wear a lantern in the belt.
 */
package org.com.dynamiclantern;

import static host.Launcher.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.architectury.platform.Platform;

import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.Test;

class ServerTest {
    @Test
    void loadsOnTheDedicatedServerWithoutTheClientParts() throws Exception {
        System.setProperty("gameDir", Files.createTempDirectory(Path.of("target"), "server").toString());
        load(Dist.DEDICATED_SERVER);
        assertEquals(3, Files.readAllLines(Platform.getConfigFolder().resolve("dynamiclantern-common.toml")).size());
        assertFalse(Files.exists(Platform.getConfigFolder().resolve("dynamiclantern-client.toml")));
        assertTrue(CONTAINER.getCustomExtension(IConfigScreenFactory.class).isEmpty());
        assertTrue(equip(join(), "belt", stack("minecraft:lantern")));
    }
}
