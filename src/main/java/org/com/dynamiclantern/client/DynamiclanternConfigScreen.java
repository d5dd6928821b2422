/*
 * Builds a single 200-pixel column centred on the screen: one toggle per boolean setting, a
 * bounciness slider, and an item-id box with its Add button. Toggles and the slider write the
 * in-memory settings at once. Only Done writes the client file and recomputes the shader
 * held-light mode. Add checks the id against the item registry, appends it to the renderable list,
 * drops the cached renderable set and registers a renderer for the item.
 */
package org.com.dynamiclantern.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

import org.com.dynamiclantern.Config;
import org.com.dynamiclantern.WaistItemRules;

/**
 * Edits the client settings; Done saves them and returns to the screen it was opened from.
 */
public final class DynamiclanternConfigScreen extends VersionScreen {
    private static final List<Config.Setting<Boolean>> TOGGLES = List.of(Config.RENDER_WAIST_LANTERN, Config.ENABLE_PHYSICS, Config.LEFT_SIDE, Config.BACK_LANTERN, Config.SHADER_OFFHAND_OVERRIDE, Config.RENDER_DIAGNOSTIC_LOG);

    private final Screen parent;
    private EditBox itemBox;

    public DynamiclanternConfigScreen(Screen parent) {
        super(Component.literal("Dynamic Lantern"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int x = width / 2 - 100;
        // Rows step 24 pixels from y 30, so the six toggles end at y 170 and the slider follows at
        // 174.
        for (int i = 0; i < TOGGLES.size(); i++) {
            Config.Setting<Boolean> setting = TOGGLES.get(i);
            // The label is set again after each flip, since the button keeps its own message text.
            addRenderableWidget(Button.builder(Component.literal(setting.key() + ": " + setting.get()), button -> {
                setting.set(!setting.get());
                button.setMessage(Component.literal(setting.key() + ": " + setting.get()));
            }).bounds(x, 30 + 24 * i, 200, 20).build());
        }
        // The slider runs from 0 to 1 and bounciness from 0 to 3, so a bounciness of 1.5 starts
        // the knob at 0.5.
        addRenderableWidget(new AbstractSliderButton(x, 174, 200, 20, Component.literal("Bounciness: " + Config.BOUNCINESS.get()), Config.BOUNCINESS.get() / 3.0d) {
            @Override
            protected void updateMessage() {
                setMessage(Component.literal("Bounciness: " + Config.BOUNCINESS.get()));
            }

            @Override
            protected void applyValue() {
                // Stores the value times 3 at each change; updateMessage shows the stored setting,
                // not the raw slider position.
                Config.BOUNCINESS.set(value * 3.0d);
            }
        });
        itemBox = addRenderableWidget(new EditBox(font, x, 198, 146, 20, Component.literal("Item id")));
        addRenderableWidget(Button.builder(Component.literal("Add"), button -> addItem()).bounds(x + 150, 198, 50, 20).build());
        addRenderableWidget(Button.builder(Component.literal("Done"), button -> {
            Config.SPEC.save();
            ShaderHeldLightMode.refresh();
            onClose();
        }).bounds(x, 226, 200, 20).build());
    }

    /**
     * An id that names no registered item adds nothing.
     */
    private void addItem() {
        // tryParse gives null for a malformed id, so the Optional covers malformed and
        // unregistered input alike.
        Identifier id = Identifier.tryParse(itemBox.getValue().trim());
        Optional<Item> item = Optional.ofNullable(id).flatMap(BuiltInRegistries.ITEM::getOptional);
        if (item.isEmpty()) {
            return;
        }
        // A new list object is set each time, and an id already present is appended again.
        List<String> items = new ArrayList<>(Config.WAIST_RENDERABLE_ITEMS.get());
        items.add(id.toString());
        Config.WAIST_RENDERABLE_ITEMS.set(items);
        WaistItemRules.invalidate();
        DynamiclanternClient.registerConfiguredRenderer(item.get());
        itemBox.setValue("");
    }

    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partial) {
        renderConfigBackground(graphics, mouseX, mouseY, partial);
        graphics.drawCenteredString(font, title, width / 2, 12, 0xFFFFFFFF);
    }

    @Override
    public void onClose() {
        // Escape also ends here, and nothing is saved on this path.
        minecraft.setScreen(parent);
    }
}
