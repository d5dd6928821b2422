/*
 * Runs the mod through the host launcher as a client, with iris marked loaded, and checks it end
 * to end. The checks cover config loading and migration, the equip rules as the server sends them,
 * reloads, hip rendering with its swing, and the config screen. All tests share one loaded game
 * and one static Config, so a setting changed by one test stays set for the next unless it is
 * reset.
 */
package org.com.dynamiclantern;

import static host.Launcher.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.architectury.event.events.client.ClientPlayerEvent;
import dev.architectury.networking.NetworkManager;
import dev.architectury.platform.Platform;
import dev.architectury.registry.ReloadListenerRegistry;

import io.netty.buffer.Unpooled;

import java.nio.file.*;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

import org.com.dynamiclantern.client.ShaderHeldLightMode;
import org.junit.jupiter.api.*;

import top.theillusivec4.curios.api.*;
import top.theillusivec4.curios.api.event.CurioCanEquipEvent;

/** The client and its integrated server as the launcher loads them, beside a shader mod. */
class ClientTest {
    private static final ItemStack LANTERN = stack("minecraft:lantern");
    private static final ItemStack STICK = stack("minecraft:stick");
    /**
     * The renderer's -0.3 right-hip offset plus the -0.5 centring step scaled by 0.4 gives x
     * -0.500. With leftSide on, 0.3 - 0.2 gives the 0.100 expected below.
     */
    private static final String AT_RIGHT_HIP = "block minecraft:lantern at -0.500 1.100 0.400";

    @BeforeAll
    static void loadTheClient() throws Exception {
        System.setProperty("gameDir", Files.createTempDirectory(Path.of("target"), "client").toString());
        // Marked loaded before load so that the shader held-light mode can come on, as the config
        // screen test expects.
        ModList.get().mods.add("iris");
        load(Dist.CLIENT);
    }

    private static Path config(String side) {
        return Platform.getConfigFolder().resolve("dynamiclantern-" + side + ".toml");
    }

    @Test
    void loadsNormalisesTheSettingsAndCopiesTheWhitelistOnce() throws Exception {
        assertEquals(8 + 3, Files.readAllLines(config("client")).size() + Files.readAllLines(config("common")).size());
        // Bounciness 5 is expected to clamp to 3 and leftSide = 1 to fall back to false, while the
        // two ids trim down to one a:b.
        Files.writeString(config("client"), "bounciness = 5\nleftSide = 1\nwaistRenderableItems = [\" a:b \", \"a:b\"]\n");
        Files.writeString(config("common"), "");
        Config.SPEC.load();
        Config.COMMON_SPEC.load();
        // With no equippableItems in the common file, migration copies the client's renderable
        // list there. Once the common file names the list, even as empty, migration leaves it
        // alone.
        Config.migrateLocalWhitelist();
        assertEquals(List.of(3.0d, false, List.of("a:b")), List.of(Config.BOUNCINESS.get(), Config.LEFT_SIDE.get(), Config.EQUIPPABLE_ITEMS.get()));
        Files.writeString(config("common"), "equippableItems = []\n");
        Config.COMMON_SPEC.load();
        Config.migrateLocalWhitelist();
        assertEquals(List.of(), Config.EQUIPPABLE_ITEMS.get());
    }

    @Test
    void waistSlotsFollowTheRulesThatReachTheClientOnJoinUntilItLeaves() {
        rules(false, List.of());
        ServerPlayer player = join();
        // In order: a lantern in the belt passes, a stick is not whitelisted, the lantern slot is
        // off, and a plain LivingEntity and a missing context are both refused.
        assertEquals(List.of(true, false, false, false, false), List.of(allowed("belt", player, LANTERN), allowed("belt", player, STICK),
                allowed("lantern", player, LANTERN), allowed("belt", new LivingEntity(player.level()), LANTERN), allowed(null, player, LANTERN)));
        assertEquals(0, lanternSlots(player));
        rules(true, List.of("minecraft:stick"));
        assertTrue(allowed("belt", player, STICK) && allowed("lantern", player, LANTERN));
        // This join sends the current rules to the client, and that snapshot outlives the config
        // change back. A Player that is not a ServerPlayer is judged by the snapshot.
        join();
        rules(false, List.of());
        assertEquals(new ServerRules.Snapshot(true, List.of("minecraft:stick")), ServerRules.client());
        assertTrue(allowed("belt", new Player(new Level(true)), STICK));
        // Laid out as the rules packet, a flag and then a list length, with a length the receiver
        // must refuse. The error reaches this caller because delivery here is synchronous.
        RegistryFriendlyByteBuf tooLong = new RegistryFriendlyByteBuf(Unpooled.buffer(), null);
        tooLong.writeBoolean(false);
        tooLong.writeVarInt(4097);
        assertThrows(IllegalArgumentException.class, () -> NetworkManager.sendToPlayer(player, Identifier.parse("dynamiclantern:server_rules"), tooLong));
        ClientPlayerEvent.CLIENT_PLAYER_QUIT.invoke(listener -> listener.stateChanged(player));
        assertEquals(ServerRules.local(), ServerRules.client());
    }

    /** Asks the registered predicate and CurioCanEquipEvent, which must agree; a null slot means no context. */
    private static boolean allowed(String slot, LivingEntity entity, ItemStack stack) {
        SlotContext context = slot == null ? null : new SlotContext(slot, entity, 0, false, true);
        boolean allowed = CuriosApi.getCurioPredicate(WAIST_RENDERABLE).orElseThrow().test(new SlotResult(context, stack));
        // The handler is expected to set a result only when it allows, so a non-null result must
        // match the predicate's yes.
        assertEquals(allowed, NeoForge.EVENT_BUS.post(new CurioCanEquipEvent(stack, context)).getEquipResult() != null);
        return allowed;
    }

    private static int lanternSlots(Player player) {
        return CuriosApi.getCuriosInventory(player).orElseThrow().getCurios().get("lantern").getStacks().size();
    }

    private static void rules(boolean lanternSlot, List<String> equippableItems) {
        Config.ENABLE_LANTERN_SLOT.set(lanternSlot);
        Config.EQUIPPABLE_ITEMS.set(equippableItems);
    }

    @Test
    void reloadsRereadTheCommonFileResendToEveryPlayerAndClearTheCaches() throws Exception {
        ServerPlayer first = join();
        ServerPlayer second = join();
        Files.writeString(config("common"), "enableLanternSlot = true\n");
        ReloadListenerRegistry.reload(PackType.SERVER_DATA);
        assertTrue(ServerRules.client().lanternSlot());
        assertEquals(List.of(1, 1), List.of(lanternSlots(first), lanternSlots(second)));
        // Caching the empty list first lets the client resource reload prove that it clears the
        // cache; otherwise get would keep returning that empty list.
        assertEquals(List.of(), WaistItemCache.get(first));
        CuriosApi.getCuriosInventory(first).orElseThrow().getCurios().get("belt").getStacks().set(0, LANTERN);
        ReloadListenerRegistry.reload(PackType.CLIENT_RESOURCES);
        assertEquals(1, WaistItemCache.get(first).size());
    }

    /** Equipping the soul lantern clears the cache that the frames filled. */
    @Test
    void drawsTheFirstWaistItemByPriorityAtTheChosenHipSwingingAfterASuddenMove() {
        rules(true, List.of());
        ServerPlayer player = join();
        equip(player, "belt", LANTERN);
        assertEquals(List.of(AT_RIGHT_HIP), drawFrame(player));
        Config.LEFT_SIDE.set(true);
        assertEquals(List.of("block minecraft:lantern at 0.100 1.100 0.400"), drawFrame(player));
        Config.LEFT_SIDE.set(false);
        Config.RENDER_WAIST_LANTERN.set(false);
        assertEquals(List.of(), drawFrame(player));
        Config.RENDER_WAIST_LANTERN.set(true);

        // A sudden 0.5 change in x velocity swings the pendulum off its rest position.
        move(player, new Vec3(0.5d, 0.0d, 0.0d));
        assertNotEquals(List.of(AT_RIGHT_HIP), drawFrame(player));
        // Even at the slowest decay, a damping factor of 0.9 from bounciness 3, 200 still ticks
        // bring the swing back within the three printed decimals.
        for (int tick = 0; tick < 200; tick++) {
            move(player, Vec3.ZERO);
        }
        assertEquals(List.of(AT_RIGHT_HIP), drawFrame(player));
        move(player, new Vec3(0.5d, 0.0d, 0.0d));
        // Quit right after a push: drawing at rest again shows that quitting drops the swing
        // state.
        ClientPlayerEvent.CLIENT_PLAYER_QUIT.invoke(listener -> listener.stateChanged(player));
        assertEquals(List.of(AT_RIGHT_HIP), drawFrame(player));

        // The lantern slot outranks belt, so the soul lantern replaces the belt lantern at the
        // hip; this also needs equipping to have cleared the cache.
        equip(player, "lantern", stack("minecraft:soul_lantern"));
        assertEquals(List.of("block minecraft:soul_lantern at -0.500 1.100 0.400"), drawFrame(player));
    }

    /** One game tick at the given velocity, and a frame. */
    private static void move(Player player, Vec3 velocity) {
        player.setDeltaMovement(velocity);
        player.tickCount++;
        drawFrame(player);
    }

    @Test
    void configScreenAddsAnItemWithItsRendererSavesAndReturnsToTheModList() throws Exception {
        // On because iris is marked loaded and the shader override setting starts on.
        assertTrue(ShaderHeldLightMode.wornLanternLight());
        Screen modList = new Screen(Component.literal("Mods")) {
        };
        Minecraft.getInstance().setScreen(CONTAINER.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(CONTAINER, modList));
        Screen screen = Minecraft.getInstance().screen;
        List<String> renderable = Config.WAIST_RENDERABLE_ITEMS.get();
        press(screen, "Add");
        // Add with an empty box finds no item, so the setting keeps the very same list object.
        assertSame(renderable, Config.WAIST_RENDERABLE_ITEMS.get());
        ((EditBox) screen.children.get(7)).setValue("minecraft:stick");
        press(screen, "Add");
        rules(false, List.of("minecraft:stick"));
        ServerPlayer player = join();
        equip(player, "belt", STICK);
        // The stick is allowed through equippableItems and is drawn only because Add registered a
        // renderer for it. As a plain item it takes other offsets than the block lantern.
        assertEquals(List.of("item minecraft:stick at -0.300 0.900 0.200"), drawFrame(player));

        press(screen, "leftSide");
        press(screen, "shaderOffhandOverride");
        press(screen, "Done");
        assertSame(modList, Minecraft.getInstance().screen);
        assertTrue(Files.readString(config("client")).contains("leftSide = true"));
        assertFalse(ShaderHeldLightMode.wornLanternLight());
        Config.LEFT_SIDE.set(false);
    }

    private static void press(Screen screen, String label) {
        // Matches by label prefix, so a toggle is found by its setting key, as in leftSide: false.
        screen.children.stream().filter(widget -> widget.getMessage().getString().startsWith(label)).map(Button.class::cast).findFirst().orElseThrow().onPress();
    }
}
