// Stand-in for Curios API.
package top.theillusivec4.curios.api.event;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import top.theillusivec4.curios.api.SlotContext;

public class CurioCanEquipEvent extends Event {
    private final ItemStack stack;
    private final SlotContext slotContext;
    /** Null until a handler decides. */
    private Boolean equipResult;

    public CurioCanEquipEvent(ItemStack stack, SlotContext slotContext) {
        this.stack = stack;
        this.slotContext = slotContext;
    }

    public ItemStack getStack() { return stack; }
    public SlotContext getSlotContext() { return slotContext; }
    public Boolean getEquipResult() { return equipResult; }
    public void setEquipResult(boolean equipResult) { this.equipResult = equipResult; }
}
