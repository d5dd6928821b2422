/*
 * A reload listener that loads nothing itself: prepare returns a constant, and apply drops the
 * cached waist rules and items. When built for server data while a server is running, it also
 * schedules a server-thread task. That task reloads the common config file and then resyncs every
 * online player.
 */
package org.com.dynamiclantern;

import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

public final class RulesReloadListener extends SimplePreparableReloadListener<Boolean> {

    private final boolean serverData;

    public RulesReloadListener(boolean serverData) {
        this.serverData = serverData;
    }

    @Override
    protected Boolean prepare(ResourceManager manager, ProfilerFiller profiler) {
        return true;
    }

    @Override
    protected void apply(Boolean prepared, ResourceManager manager, ProfilerFiller profiler) {
        WaistItemRules.invalidate();
        WaistItemCache.clearAll();

        if (serverData && Dynamiclantern.server() != null) {
            // Both steps share one task so the resync sends the freshly loaded values. syncAll
            // then schedules its own further task.
            Dynamiclantern.server().execute(() -> {
                Config.COMMON_SPEC.load();
                LanternSlotManager.syncAll(Dynamiclantern.server());
            });
        }
    }
}
