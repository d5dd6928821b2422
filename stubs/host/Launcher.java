// Stand-in for the host: starts the mod as Minecraft with NeoForge would, and plays a short session.
package host;

import com.mojang.blaze3d.vertex.PoseStack;
import dev.architectury.event.events.client.ClientPlayerEvent;
import dev.architectury.event.events.common.*;
import java.util.*;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import org.com.dynamiclantern.neoforge.DynamiclanternNeoForge;
import org.joml.Vector3f;
import top.theillusivec4.curios.api.*;
import top.theillusivec4.curios.api.client.ICurioRenderer;
import top.theillusivec4.curios.api.event.CurioCanEquipEvent;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public final class Launcher {
    /** The validator of the belt and lantern slots, as the mod's Curios data names it. */
    public static final Identifier WAIST_RENDERABLE = Identifier.parse("dynamiclantern:waist_renderable");
    public static final ModContainer CONTAINER = new ModContainer();
    public static final MinecraftServer SERVER = new MinecraftServer();

    /** Arguments: the dist (client or server) and the item to wear in the belt slot. */
    public static void main(String[] args) {
        load(args[0].equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER);
        ServerPlayer player = join();
        System.out.println((equip(player, "belt", stack(args[1])) ? "Equipped " : "Refused ") + args[1] + " in belt");
        if (FMLEnvironment.dist == Dist.CLIENT) {
            drawFrame(player).forEach(System.out::println);
            ClientPlayerEvent.CLIENT_PLAYER_QUIT.invoke(listener -> listener.stateChanged(player));
        }
        LifecycleEvent.SERVER_STOPPED.invoke(listener -> listener.stateChanged(SERVER));
        System.out.println("Server stopped");
    }

    /** Constructs the mod on the dist, runs the client setup there, and starts the server. */
    public static void load(Dist dist) {
        FMLEnvironment.dist = dist;
        IEventBus modBus = BusBuilder.builder().build();
        new DynamiclanternNeoForge(modBus, CONTAINER);
        // Only client setup is posted; NeoForge also fires common setup and other lifecycle
        // events.
        if (dist == Dist.CLIENT) { modBus.post(new FMLClientSetupEvent()).runEnqueuedWork(); }
        LifecycleEvent.SERVER_STARTED.invoke(listener -> listener.stateChanged(SERVER));
    }

    /** A player joins with a lantern slot (size 0) and a belt slot (size 1). */
    public static ServerPlayer join() {
        ServerPlayer player = new ServerPlayer();
        Map<String, ICurioStacksHandler> curios = CuriosApi.getCuriosInventory(player).orElseThrow().getCurios();
        // Slots are put in by hand; Curios builds them from its slot data.
        curios.put("lantern", new ICurioStacksHandler(0));
        curios.put("belt", new ICurioStacksHandler(1));
        SERVER.getPlayers().add(player);
        PlayerEvent.PLAYER_JOIN.invoke(listener -> listener.join(player));
        return player;
    }

    public static ItemStack stack(String id) { return new ItemStack(BuiltInRegistries.ITEM.getOptional(Identifier.parse(id)).orElseThrow()); }

    /** Equips as Curios does: a CurioCanEquipEvent result decides, else the slot's validator. */
    public static boolean equip(Player player, String slot, ItemStack stack) {
        SlotContext context = new SlotContext(slot, player, 0, false, true);
        Boolean result = NeoForge.EVENT_BUS.post(new CurioCanEquipEvent(stack, context)).getEquipResult();
        boolean allowed = result != null ? result : CuriosApi.getCurioPredicate(WAIST_RENDERABLE).orElseThrow().test(new SlotResult(context, stack));
        if (allowed) { CuriosApi.getCuriosInventory(player).orElseThrow().setEquippedCurio(slot, 0, stack); }
        return allowed;
    }

    /** Draws one frame of the player through Curios' render layer; returns what it drew, and where. */
    public static List<String> drawFrame(Player player) {
        List<String> drawn = new ArrayList<>();
        SubmitNodeCollector collector = new SubmitNodeCollector() {
            @Override
            public void submitBlock(PoseStack poseStack, BlockState state, int light, int overlay, int outlineColor) { drawn.add("block " + BuiltInRegistries.BLOCK.getKey(state.getBlock()) + at(poseStack)); }
            @Override
            public void submitItem(PoseStack poseStack, ItemStackRenderState state, int light, int overlay, int outlineColor) { drawn.add("item " + BuiltInRegistries.ITEM.getKey(state.item) + at(poseStack)); }
        };
        CuriosApi.getCuriosInventory(player).orElseThrow().getCurios().forEach((id, slot) -> {
            for (int i = 0; i < slot.getStacks().size(); i++) {
                ItemStack stack = slot.getStacks().get(i);
                if (ICurioRenderer.RENDERERS.containsKey(stack.getItem())) {
                    // Each renderer gets a fresh identity PoseStack and a fixed light value, not
                    // the entity's pose as Curios' render layer passes, so positions come out in
                    // model space.
                    ICurioRenderer.RENDERERS.get(stack.getItem()).get().render(stack, new SlotContext(id, player, i, false, slot.getRenders().get(i)),
                            new PoseStack(), collector, 0xF000F0, new LivingEntityRenderState(), HumanoidModel::new, new EntityRendererProvider.Context(), 0.0F, 0.0F);
                }
            }
        });
        return drawn;
    }

    private static String at(PoseStack poseStack) {
        Vector3f position = poseStack.last().pose().getTranslation(new Vector3f());
        return String.format(Locale.ROOT, " at %.3f %.3f %.3f", position.x, position.y, position.z);
    }
}
