// Stand-in for Curios API: one player's curios inventory.
package top.theillusivec4.curios.api.type.capability;

import java.util.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.event.CurioChangeEvent;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public class ICuriosItemHandler {
    private final LivingEntity wearer;
    private final Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>();

    public ICuriosItemHandler(LivingEntity wearer) { this.wearer = wearer; }
    public Map<String, ICurioStacksHandler> getCurios() { return curios; }
    /**
     * Operation is ignored here and amounts are added; Curios applies the given operation.
     */
    public void addTransientSlotModifier(String slot, Identifier id, double amount, AttributeModifier.Operation operation) { curios.get(slot).setModifier(id, amount); }
    public void removeSlotModifier(String slot, Identifier id) { curios.get(slot).setModifier(id, null); }
    public void setEquippedCurio(String slot, int index, ItemStack stack) {
        curios.get(slot).getStacks().set(index, stack);
        NeoForge.EVENT_BUS.post(new CurioChangeEvent.Item(new SlotContext(slot, wearer, index, false, true)));
    }
}
