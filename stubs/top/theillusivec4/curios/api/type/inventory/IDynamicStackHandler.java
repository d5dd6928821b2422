// Stand-in for Curios API.
package top.theillusivec4.curios.api.type.inventory;

import java.util.ArrayList;
import net.minecraft.world.item.ItemStack;

public class IDynamicStackHandler extends ArrayList<ItemStack> {
    public int getSlots() { return size(); }
    public ItemStack getStackInSlot(int slot) { return get(slot); }
}
