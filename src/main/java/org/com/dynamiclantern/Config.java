/*
 * Declares two TOML-backed settings files, a client one and a common one, and the typed settings
 * each holds. Each Setting is added to its file's list when it is created during class
 * initialization. A file's load therefore reads every registered key, checks its type, passes it
 * through that setting's normalizer, falls back to the default on bad data, and then writes all
 * values back. A file's save does nothing until that file has loaded once, so defaults never
 * overwrite a file that was not read. migrateLocalWhitelist needs both files loaded so that the
 * client list and the common file's missing flag are current.
 */
package org.com.dynamiclantern;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import dev.architectury.platform.Platform;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public final class Config {

    public static final ConfigFile SPEC = new ConfigFile("dynamiclantern-client.toml");
    public static final ConfigFile COMMON_SPEC = new ConfigFile("dynamiclantern-common.toml");

    public static final Setting<Boolean> RENDER_WAIST_LANTERN = SPEC.bool("renderWaistLantern", true);

    public static final Setting<Boolean> ENABLE_PHYSICS = SPEC.bool("enablePhysics", true);

    public static final Setting<Double> BOUNCINESS = SPEC.decimal("bounciness", 0.75d);

    public static final Setting<Boolean> LEFT_SIDE = SPEC.bool("leftSide", false);

    public static final Setting<Boolean> BACK_LANTERN = SPEC.bool("backLantern", true);

    public static final Setting<Boolean> SHADER_OFFHAND_OVERRIDE = SPEC.bool("shaderOffhandOverride", true);

    public static final Setting<Boolean> RENDER_DIAGNOSTIC_LOG = SPEC.bool("renderDiagnosticLog", false);
    public static final Setting<List<String>> WAIST_RENDERABLE_ITEMS = SPEC.list("waistRenderableItems");

    /**
     * The default is true only when a mod with id trinkets is loaded at class initialization. A
     * value present in the file overrides this default.
     */
    public static final Setting<Boolean> ENABLE_LANTERN_SLOT = COMMON_SPEC.bool(
            "enableLanternSlot",
            Platform.isModLoaded("trinkets")
    );

    public static final Setting<Boolean> SOULSPRING_LAMP_DEBUG_LOG =
            COMMON_SPEC.bool("soulspringLampDebugLog", false);
    public static final Setting<List<String>> EQUIPPABLE_ITEMS = COMMON_SPEC.list("equippableItems");

    private Config() {
    }

    public static boolean isLoaded() {
        return SPEC.loaded;
    }

    public static boolean isCommonLoaded() {
        return COMMON_SPEC.loaded;
    }

    /**
     * Copies only when the common file had no equippableItems key at its last load and the client
     * list is non-empty. set runs the list normalizer, and the common file is then saved. missing
     * stays true until the common file is read again.
     */
    public static void migrateLocalWhitelist() {
        if (EQUIPPABLE_ITEMS.missing && !WAIST_RENDERABLE_ITEMS.get().isEmpty()) {
            EQUIPPABLE_ITEMS.set(WAIST_RENDERABLE_ITEMS.get());
            COMMON_SPEC.save();
        }
    }

    public static final class Setting<T> {

        private final String key;
        private final T defaultValue;
        private final UnaryOperator<T> normalize;
        /**
         * volatile so that threads calling get without locking see the value most recently written
         * by set or read.
         */
        private volatile T value;
        /**
         * True when the key was absent from the file at the last read. migrateLocalWhitelist uses
         * it to tell an unset list from one deliberately left empty.
         */
        private boolean missing;

        private Setting(String key, T value, UnaryOperator<T> normalize) {
            this.key = key;
            this.defaultValue = value;
            this.value = value;
            this.normalize = normalize;
        }

        public T get() {
            return value;
        }

        public String key() {
            return key;
        }

        /**
         * Every value passes through the normalizer, so setting 5.0 on a decimal setting stores
         * 3.0.
         */
        public void set(T value) {
            this.value = normalize.apply(value);
        }

        private void read(CommentedFileConfig file) {
            missing = !file.contains(key);
            // An absent key yields the default, which still goes through set below.
            Object raw = file.getOrElse(key, defaultValue);
            try {
                // Integers in the file, such as bounciness = 1, are widened to double before the
                // cast.
                if (defaultValue instanceof Double && raw instanceof Number n) raw = n.doubleValue();
                if (defaultValue instanceof Boolean && !(raw instanceof Boolean)) throw new IllegalArgumentException();
                // A list is accepted only if every element is a String. Anything else throws, and
                // the catch restores the default.
                if (defaultValue instanceof List<?> && (!(raw instanceof List<?> list) || list.stream().anyMatch(v -> !(v instanceof String))))
                    throw new IllegalArgumentException();
                set((T) raw);
            } catch (RuntimeException ex) {
                // Also reached when a string sits under a decimal key, because unboxing in the
                // Double normalizer throws ClassCastException. The default is assigned directly,
                // without normalizing.
                value = defaultValue;
                Dynamiclantern.LOGGER.warn("Invalid config value {}; using its default", key);
            }
        }
    }

    public static final class ConfigFile {

        private final String name;
        /**
         * Filled in declaration order, and read and saved in that order.
         */
        private final List<Setting<?>> settings = new ArrayList<>();
        /**
         * Gates save until the first successful load. It is never reset.
         */
        private boolean loaded;

        private ConfigFile(String name) {
            this.name = name;
        }

        private <T> Setting<T> setting(String key, T value, UnaryOperator<T> normalize) {
            Setting<T> setting = new Setting<>(key, value, normalize);
            settings.add(setting);
            return setting;
        }

        private Setting<Boolean> bool(String key, boolean value) {
            return setting(key, value, v -> v);
        }

        private Setting<Double> decimal(String key, double value) {
            // The captured value is the default. Non-finite input falls back to it, and finite
            // input is clamped to 0..3, so -1 becomes 0.0 and 4.5 becomes 3.0.
            return setting(key, value, v -> Double.isFinite(v) ? Math.max(0.0d, Math.min(3.0d, v)) : value);
        }

        private Setting<List<String>> list(String key) {
            // Trims entries, drops blanks and entries over 256 characters, removes duplicates
            // keeping the first, and keeps at most 4096. These are the same bounds ConfigSync
            // writes and checks. For example, [" a", "a", ""] becomes [a].
            return setting(key, List.of(), v -> v.stream()
                    .map(String::trim)
                    .filter(s -> !s.isEmpty() && s.length() <= 256)
                    .distinct()
                    .limit(4096)
                    .toList());
        }

        private Path path() {
            return Platform.getConfigFolder().resolve(name);
        }

        public synchronized void load() {
            // The file is opened, read and closed within this block. If it cannot be read, the
            // exception propagates and loaded stays unchanged.
            try (CommentedFileConfig file = CommentedFileConfig.builder(path()).sync().build()) {
                file.load();
                settings.forEach(s -> s.read(file));
                // loaded is set before save so that the save that follows actually writes.
                loaded = true;
            }
            // Writing back adds any absent keys and replaces rejected values with their defaults.
            save();
        }

        /**
         * Synchronized with load on the same file, so a read and a write never interleave.
         */
        public synchronized void save() {
            if (!loaded) {
                return;
            }
            try (CommentedFileConfig file = CommentedFileConfig.builder(path()).sync().build()) {
                // The existing file is read first, so entries no Setting covers are kept when it
                // is saved.
                file.load();
                settings.forEach(s -> file.set(s.key, s.get()));
                file.save();
            }
        }
    }
}
