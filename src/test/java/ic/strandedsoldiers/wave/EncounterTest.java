/*
 * Exercises the encounter lifecycle through EncounterManager's static methods and the
 * PortalEncounter objects they return: starting at a portal, the first wave and the lines and
 * sounds a nearby player gets, surges, the cooldown between waves, forced waves, lookup and
 * removal, and WavePlan's wave sizes. Each test gets a fresh config, world and survival player at
 * (2, 2). setUp installs that config as the mod's global one and clears every encounter. Waves are
 * checked by comparing livingCount with the summed counts from WavePlan, and messages by their
 * text.
 */
package ic.strandedsoldiers.wave;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ic.strandedsoldiers.StrandedSoldiersMod;
import ic.strandedsoldiers.TestWorlds;
import ic.strandedsoldiers.config.ModConfig;
import ic.strandedsoldiers.sound.ModSounds;

import java.util.List;

import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EncounterTest {
    private final ModConfig config = new ModConfig();
    private final class_3218 world = TestWorlds.withFloor(class_1937.field_25179);
    private final class_3222 player = TestWorlds.player(world, 2, 2, class_1934.field_9215);

    @BeforeEach
    void setUp() {
        config.enablePortalSurges = false;
        config.waveCooldownSeconds = 2;
        StrandedSoldiersMod.CONFIG = config;
        // The manager is used only through static calls. Without clearing, activeCount and nearest
        // could see encounters started by earlier tests.
        EncounterManager.clearAll();
    }

    @Test
    void startOpensOneEncounterWithItsWaveWarningAndThunder() {
        EncounterManager.start(world, TestWorlds.PORTAL);
        // A second start at the same portal in the same world must not add an encounter. The
        // nether start below shows that the world is also part of what tells encounters apart.
        EncounterManager.start(world, TestWorlds.PORTAL);

        PortalEncounter encounter = EncounterManager.nearest(player);
        assertEquals(1, EncounterManager.activeCount());
        assertEquals(size(WavePlan.initial(config, false)), encounter.livingCount());
        assertTrue(config.forebodingMessages.contains(lines(player).get(0)));
        assertEquals(1, lines(player).size());
        assertEquals(List.of(ModSounds.WAVE_START), player.receivedSounds());
        // method_8546 holds true after the overworld start and false after the nether start below.
        assertTrue(world.method_8546());

        class_3218 nether = TestWorlds.withFloor(class_1937.field_25180);
        EncounterManager.start(nether, TestWorlds.PORTAL);
        assertEquals(2, EncounterManager.activeCount());
        assertFalse(nether.method_8546());
    }

    @Test
    void surgeSendsTheSurgeLinesAndSpawnsTheSurgeWave() {
        config.enablePortalSurges = true;
        config.surgeChance = 1;

        EncounterManager.start(world, TestWorlds.PORTAL);

        PortalEncounter encounter = EncounterManager.nearest(player);
        assertTrue(encounter.isSurge());
        assertEquals(size(WavePlan.initial(config, true)), encounter.livingCount());
        // A surge sends exactly two lines, the activation message and then the first secondary
        // message, and no foreboding line.
        assertEquals(List.of(config.surgeActivationMessage, config.surgeSecondaryMessages.get(0)), lines(player));
    }

    @Test
    void clearedWaveAnnouncesTheNextWhoseCooldownWaitsForAPlayer() {
        PortalEncounter encounter = startAndClear();

        // The first update after the defenders die announces the next wave. The countdown starts
        // at waveCooldownSeconds (2), the incoming line comes after the opening one, and
        // WAVE_CONTINUE follows WAVE_START.
        encounter.update();
        assertEquals(2, encounter.cooldownSecondsRemaining());
        assertTrue(config.waveIncomingMessages.contains(lines(player).get(1)));
        assertEquals(ModSounds.WAVE_CONTINUE, player.receivedSounds().get(1));

        // With the player at (100, 65, 100), an update leaves the countdown at 2, so it does not
        // run without a player near.
        player.method_5814(100, 65, 100);
        encounter.update();
        assertEquals(2, encounter.cooldownSecondsRemaining());

        player.method_5814(2, 65, 2);
        // Back at (2, 65, 2), two updates carry the 2-second countdown through to wave 1.
        encounter.update();
        encounter.update();
        assertEquals(1, encounter.waveNumber());
        assertEquals(size(WavePlan.subsequentWave(config, false, 1)), encounter.livingCount());
    }

    @Test
    void litPortalHoldsTheWaveBack() {
        config.waveCooldownSeconds = 1;
        PortalEncounter encounter = startAndClear();
        // The cooldown is cut to 1, so the two updates below outlast it. Even so, the lit portal
        // leaves wave 0, no living mobs and no countdown (-1).
        world.method_8501(TestWorlds.PORTAL, class_2246.field_10316.method_9564());

        encounter.update();
        encounter.update();

        assertEquals(0, encounter.waveNumber());
        assertEquals(0, encounter.livingCount());
        assertEquals(-1, encounter.cooldownSecondsRemaining());
    }

    @Test
    void initialWaveThatSpawnedNothingIsRetried() {
        // Built directly with seed 7 and without the floor the fields get, so the first wave has
        // nothing to stand on and spawns no mobs.
        class_3218 bare = new class_3218(class_1937.field_25179, 7L);
        EncounterManager.start(bare, TestWorlds.PORTAL);
        PortalEncounter encounter = EncounterManager.nearest(TestWorlds.player(bare, 2, 2, class_1934.field_9215));
        assertEquals(0, encounter.livingCount());

        TestWorlds.addFloor(bare);
        // Once a floor exists, one update spawns the whole initial wave, and no countdown starts,
        // since that wave is now standing.
        encounter.update();

        assertEquals(size(WavePlan.initial(config, false)), encounter.livingCount());
        assertEquals(-1, encounter.cooldownSecondsRemaining());
    }

    @Test
    void forcedWavesSpawnAtOnceAndCueAPlayerEvenInAHugeRadius() {
        config.encounterRadius = 50_000;
        EncounterManager.start(world, TestWorlds.PORTAL);
        PortalEncounter encounter = EncounterManager.nearest(player);

        encounter.forceNextWave();
        assertTrue(config.waveIncomingMessages.contains(lines(player).get(1)));
        assertEquals(1, encounter.waveNumber());
        // livingCount equals the forced wave's size alone, though the initial wave was never
        // killed.
        assertEquals(size(WavePlan.subsequentWave(config, false, 1)), encounter.livingCount());

        encounter.forceSurgeWave();
        assertEquals(2, encounter.waveNumber());
        assertEquals(size(WavePlan.subsequentWave(config, true, 2)), encounter.livingCount());
        // forceSurgeWave spawns a surge-sized wave 2 but leaves isSurge false.
        assertFalse(encounter.isSurge());
    }

    @Test
    void nearestFindsTheClosestEncounterAndEndRemovesIt() {
        class_2338 far = new class_2338(10, 65, 10);
        EncounterManager.start(world, TestWorlds.PORTAL);
        EncounterManager.start(world, far);
        player.method_5814(9, 65, 9);

        // From (9, 65, 9) the encounter at (10, 65, 10) is the nearest. assertSame checks that the
        // very position object passed to start comes back.
        assertSame(far, EncounterManager.nearest(player).portalCenter());
        EncounterManager.end(world, far);
        assertSame(TestWorlds.PORTAL, EncounterManager.nearest(player).portalCenter());
        EncounterManager.clearAll();
        assertNull(EncounterManager.nearest(player));
    }

    @Test
    void wavePlanGrowsEachWaveAndMultipliesSurges() {
        // With ModConfig defaults, the initial wave is 3, 1, 0 and wave 2 is 7, 3, 2. A surge
        // doubles each count at wave 2, giving 14, 6, 4.
        assertEquals(new WaveComposition(3, 1, 0), WavePlan.initial(config, false));
        assertEquals(new WaveComposition(7, 3, 2), WavePlan.subsequentWave(config, false, 2));
        assertEquals(new WaveComposition(14, 6, 4), WavePlan.subsequentWave(config, true, 2));
    }

    private PortalEncounter startAndClear() {
        EncounterManager.start(world, TestWorlds.PORTAL);
        TestWorlds.killDefenders(world);
        return EncounterManager.nearest(player);
    }

    private static List<String> lines(class_3222 player) {
        // The text of each received message, in order, so index 0 is the encounter's opening line.
        return player.receivedMessages().stream().map(class_2561::method_10851).toList();
    }

    private static int size(WaveComposition wave) {
        return wave.zombifiedPiglins() + wave.zoglins() + wave.brutes();
    }
}
