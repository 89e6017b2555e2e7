/*
 * Two tests. The first runs every main entrypoint with no config file, then checks that the
 * written JSON has every public setting and that an edited value reads back. It also checks that a
 * wave sound is registered and that encounters update only on every twentieth server tick. The
 * second checks that the mixin config named in the mod metadata lists exactly three classes, each
 * annotated as a mixin.
 */
package ic.strandedsoldiers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ic.strandedsoldiers.config.ModConfig;
import ic.strandedsoldiers.sound.ModSounds;
import ic.strandedsoldiers.wave.EncounterManager;
import ic.strandedsoldiers.wave.PortalEncounter;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.Mixin;

class StrandedSoldiersModTest {

    @Test
    void startWritesDefaultsThatReadBackEditedRegistersSoundsAndUpdatesEncountersEveryTwentyTicks()
            throws Exception {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("stranded_soldiers.json");
        // Removing the file makes the start take the branch that writes the defaults.
        Files.deleteIfExists(file);
        for (ModInitializer mod : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) {
            mod.onInitialize();
        }

        JsonObject written = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        // Every setting is a public field, so each one found here must have a key in the written
        // JSON.
        for (Field field : ModConfig.class.getFields()) {
            assertTrue(written.has(field.getName()), field.getName());
        }
        // Changing a value in the file and reloading shows that the file's values win over the
        // defaults.
        written.addProperty("encounterRadius", 5);
        Files.writeString(file, written.toString());
        assertEquals(5, ModConfig.load(file).encounterRadius);
        assertSame(ModSounds.WAVE_CONTINUE,
                class_7923.field_41172.method_10223(class_2960.method_60655("stranded_soldiers", "wave_continue")));

        // With surges off the encounter cannot open as a surge, so its opening wave is not
        // multiplied.
        StrandedSoldiersMod.CONFIG.enablePortalSurges = false;
        class_3218 world = TestWorlds.withFloor(class_1937.field_25179);
        MinecraftServer server = new MinecraftServer(world);
        EncounterManager.start(world, TestWorlds.PORTAL);
        PortalEncounter encounter = EncounterManager.nearest(TestWorlds.player(world, 2, 2, class_1934.field_9215));
        // Killing every defender clears the wave, so the next encounter update starts the
        // cooldown.
        TestWorlds.killDefenders(world);
        int cooldown = StrandedSoldiersMod.CONFIG.waveCooldownSeconds;

        // Trace: after 19 ticks no update has run and there is no cooldown (-1). The 20th tick
        // starts the full cooldown, 19 more leave it alone, and the 40th counts one second off.
        assertEquals(-1, cooldownAfter(server, 19, encounter));
        assertEquals(cooldown, cooldownAfter(server, 1, encounter));
        assertEquals(cooldown, cooldownAfter(server, 19, encounter));
        assertEquals(cooldown - 1, cooldownAfter(server, 1, encounter));
    }

    @Test
    void everyEntryOfTheModsMixinConfigIsAMixinClassOfTheProject() throws Exception {
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        JsonObject config = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream(
                "/" + mod.getAsJsonArray("mixins").get(0).getAsString()))).getAsJsonObject();
        assertEquals(3, config.getAsJsonArray("mixins").size());
        for (JsonElement entry : config.getAsJsonArray("mixins")) {
            // Entries are names relative to the config's package key.
            Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + entry.getAsString());
            assertTrue(mixin.isAnnotationPresent(Mixin.class), entry.getAsString());
        }
    }

    private static int cooldownAfter(MinecraftServer server, int ticks, PortalEncounter encounter) {
        for (int i = 0; i < ticks; i++) {
            // Each call advances the server by one tick.
            server.method_3748(() -> true);
        }
        return encounter.cooldownSecondsRemaining();
    }
}
