package org.com.dynamiclantern.client;

import dev.architectury.platform.Platform;

import org.com.dynamiclantern.Config;
import org.com.dynamiclantern.Dynamiclantern;

/**
 * Whether the worn lantern stands in for the off-hand held light of a shader mod; the shader side
 * that acts on it belongs to that mod.
 */
public final class ShaderHeldLightMode {
    /**
     * False until refresh first runs. Volatile so readers on other threads see each refresh.
     */
    private static volatile boolean wornLanternLight;

    private ShaderHeldLightMode() {
    }

    public static void refresh() {
        // The result is fixed until the next refresh, so changing the setting has no effect until
        // then.
        wornLanternLight = Config.SHADER_OFFHAND_OVERRIDE.get() && (Platform.isModLoaded("iris") || Platform.isModLoaded("oculus"));
        Dynamiclantern.LOGGER.info("Shader held-light mode: {}", wornLanternLight ? "worn lantern as the off-hand light" : "off");
    }

    public static boolean wornLanternLight() {
        return wornLanternLight;
    }
}
