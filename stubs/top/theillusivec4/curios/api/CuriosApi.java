// Stand-in for Curios API.
package top.theillusivec4.curios.api;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public final class CuriosApi {
    private static final Map<Identifier, Predicate<SlotResult>> PREDICATES = new HashMap<>();
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

    public static void registerCurioPredicate(Identifier id, Predicate<SlotResult> predicate) { PREDICATES.put(id, predicate); }
    public static Optional<Predicate<SlotResult>> getCurioPredicate(Identifier id) { return Optional.ofNullable(PREDICATES.get(id)); }
    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) { return entity instanceof Player ? Optional.of(INVENTORIES.computeIfAbsent(entity, ICuriosItemHandler::new)) : Optional.empty(); }
}
