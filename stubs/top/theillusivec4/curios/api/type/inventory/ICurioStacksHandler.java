// Stand-in for Curios API: one slot type, sized by its base size and slot modifiers.
package top.theillusivec4.curios.api.type.inventory;

import java.util.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public class ICurioStacksHandler {
    private final int baseSize;
    private final Map<Identifier, Double> modifiers = new HashMap<>();
    private final IDynamicStackHandler stacks = new IDynamicStackHandler();
    private final IDynamicStackHandler cosmeticStacks = new IDynamicStackHandler();
    private final List<Boolean> renders = new ArrayList<>();

    public ICurioStacksHandler(int baseSize) {
        this.baseSize = baseSize;
        setModifier(null, null);
    }

    public IDynamicStackHandler getStacks() { return stacks; }
    public IDynamicStackHandler getCosmeticStacks() { return cosmeticStacks; }
    public List<Boolean> getRenders() { return renders; }

    /** Puts a modifier, or removes it when null, and resizes the slot. */
    public void setModifier(Identifier id, Double amount) {
        modifiers.remove(id);
        if (amount != null) { modifiers.put(id, amount); }
        // Every modifier adds, cast down to int; Curios applies each modifier's own operation.
        int size = baseSize + (int) modifiers.values().stream().mapToDouble(Double::doubleValue).sum();
        for (List<?> list : List.of(stacks, cosmeticStacks, renders)) { list.subList(Math.min(size, list.size()), list.size()).clear(); }
        while (renders.size() < size) {
            stacks.add(ItemStack.EMPTY);
            cosmeticStacks.add(ItemStack.EMPTY);
            renders.add(true);
        }
    }
}
