// Stand-in for Curios API.
package top.theillusivec4.curios.api.event;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;
import top.theillusivec4.curios.api.SlotContext;

public abstract class CurioChangeEvent extends Event {
    private final SlotContext slotContext;

    protected CurioChangeEvent(SlotContext slotContext) { this.slotContext = slotContext; }
    public LivingEntity getEntity() { return slotContext.entity(); }
    public SlotContext getSlotContext() { return slotContext; }
    /**
     * Carries no old or new stack, unlike Curios' change event.
     */
    public static class Item extends CurioChangeEvent {
        public Item(SlotContext slotContext) { super(slotContext); }
    }

    public static class State extends CurioChangeEvent {
        public State(SlotContext slotContext) { super(slotContext); }
    }
}
