/*
 * Tests DefenderFactory spawns and the defender goals by ticking a floored world. It covers where
 * a defender lands and its tags, persistence, target and anger. It also covers brute bonuses,
 * infighting, a spawn with no spot, the tether, the hard leash and picking the nearest player.
 * Before each test a fresh default ModConfig replaces the global one, so a test can edit settings
 * without touching the next test.
 */
package ic.strandedsoldiers.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ic.strandedsoldiers.StrandedSoldiersMod;
import ic.strandedsoldiers.TestWorlds;
import ic.strandedsoldiers.config.ModConfig;

import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1590;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DefenderTest {
    private final ModConfig config = new ModConfig();
    private final class_3218 world = TestWorlds.withFloor(class_1937.field_25179);

    @BeforeEach
    void setUp() {
        // The factory and goals read the global config, so swapping it here makes this test's
        // instance the one they use.
        StrandedSoldiersMod.CONFIG = config;
    }

    @Test
    void spawnLandsBesideThePortalTaggedPersistentAndAngryAtSurvivalPlayersOnly() {
        class_3222 survivor = TestWorlds.player(world, 1, 1, class_1934.field_9215);

        class_1308 mob = spawn(DefenderType.ZOMBIFIED_PIGLIN);

        class_243 pos = mob.method_19538();
        // The ring is measured from the centre block's corner; flooring moves a spot by under a block each way.
        double ring = Math.hypot(pos.field_1352 - 0.5, pos.field_1350 - 0.5);
        // The spawn distance must be between 3 and 8 blocks, widened on each side by one block's
        // diagonal.
        assertTrue(ring > 3.0 - Math.sqrt(2) && ring < 8.0 + Math.sqrt(2), "ring " + ring);
        // The Y is cast without flooring because standing on the floor leaves the mob at a
        // whole-number height.
        class_2338 feet = new class_2338((int) Math.floor(pos.field_1352), (int) pos.field_1351,
                (int) Math.floor(pos.field_1350));
        assertTrue(world.method_8320(feet.method_10074()).method_51366());
        // Solid ground below with empty feet and head blocks means a two-block-tall free space.
        assertTrue(world.method_8320(feet).method_26215() && world.method_8320(feet.method_10084()).method_26215());
        assertTrue(DefenderCombatRules.isDefender(mob));
        assertTrue(mob.method_5947());
        assertSame(survivor, mob.method_5968());
        // The anger target's UUID matches the survivor, so anger and target were both set.
        assertEquals(survivor.method_5667(), ((class_1590) mob).method_29508());
        // Looking the mob up by UUID shows that the factory added it to the world.
        assertSame(mob, world.method_66347(mob.method_5667()));

        survivor.method_7336(class_1934.field_9220);
        // Once the only player is in another mode no valid player remains, so a new spawn gets no
        // target.
        assertNull(spawn(DefenderType.ZOMBIFIED_PIGLIN).method_5968());
    }

    @Test
    void bruteGetsItsBonusesFullHealthAndAnAxeThatNeverDrops() {
        class_1308 brute = spawn(DefenderType.BRUTE);

        // Worked numbers with the defaults: max health 20 + 20 = 40 and attack 5 + 4 = 9.
        assertEquals(20.0 + config.bruteHealthBonus, brute.method_6063());
        // Current health equals the raised maximum, so the bonus is in place before health is
        // filled.
        assertEquals(brute.method_6063(), brute.method_6032());
        assertEquals(5.0 + config.bruteAttackBonus, brute.method_5996(class_5134.field_23721).method_6194());
        assertSame(class_1802.field_8825, brute.method_6118(class_1304.field_6173).method_7909());
        // A drop chance of zero keeps the main-hand axe from ever dropping.
        assertEquals(0.0F, brute.method_5929(class_1304.field_6173));
        assertTrue(brute.method_5752().contains(DefenderFactory.BRUTE_TAG));
    }

    @Test
    void preventInfightingClearsTheMobsOwnTargetGoals() {
        class_1308 attacker = spawn(DefenderType.ZOMBIFIED_PIGLIN);
        class_1308 forgiving = spawn(DefenderType.ZOMBIFIED_PIGLIN);
        // The flag is changed after two spawns, which shows it is read at spawn time.
        config.preventInfighting = false;
        class_1308 vengeful = spawn(DefenderType.ZOMBIFIED_PIGLIN);
        forgiving.method_6015(attacker);
        // Both mobs record the same attacker, but after one tick only the mob whose target goals
        // were kept has turned on it.
        vengeful.method_6015(attacker);

        world.method_18765(() -> true);

        assertNull(forgiving.method_5968());
        assertSame(attacker, vengeful.method_5968());
    }

    @Test
    void noValidSpotGivesNull() {
        // This world has no floor, so the factory finds no valid spot and returns null.
        assertNull(DefenderFactory.spawn(new class_3218(class_1937.field_25179, 1L), TestWorlds.PORTAL,
                DefenderType.ZOGLIN));
    }

    @Test
    void defenderPastTheTetherWalksBackWithinGuard() {
        class_1308 mob = spawn(DefenderType.ZOGLIN);
        // The mob is placed 20 blocks from the centre, past the default 16-block tether. The 200
        // ticks give it time to walk back inside the 8-block guard radius.
        mob.method_5814(20.5, 65, 0.5);

        for (int i = 0; i < 200; i++) {
            world.method_18765(() -> true);
        }

        // The distance is measured to the same block-centre point the tether goal steers to.
        double distance = Math.sqrt(mob.method_19538().method_1025(class_243.method_24953(TestWorlds.PORTAL)));
        assertTrue(distance <= config.guardRadius, "distance " + distance);
    }

    @Test
    void defenderPastTheHardLeashDropsItsTarget() {
        class_1308 mob = spawn(DefenderType.ZOGLIN);
        DefenderCombatRules.assignTarget(mob, TestWorlds.player(world, 40, 0, class_1934.field_9215));
        // The mob sits about 40.05 blocks from the centre, past the default 32-block hard leash,
        // so one tick of the tether goal clears its target.
        mob.method_5814(40.5, 65, 2.5);

        world.method_18765(() -> true);

        assertNull(mob.method_5968());
    }

    @Test
    void engagementPicksTheNearestValidPlayer() {
        class_1308 mob = spawn(DefenderType.ZOMBIFIED_PIGLIN);
        double x = mob.method_19538().field_1352;
        double z = mob.method_19538().field_1350;
        TestWorlds.player(world, x + 1, z, class_1934.field_9220);
        TestWorlds.player(world, x + 2, z, class_1934.field_9219);
        class_3222 nearest = TestWorlds.player(world, x + 3, z, class_1934.field_9215);
        // Players sit 1 and 2 blocks away in refused modes, 3 blocks away in the accepted mode,
        // and 6 blocks away also accepted. The 3-block player wins as the nearest valid one, not
        // the nearest overall.
        TestWorlds.player(world, x + 6, z, class_1934.field_9215);

        world.method_18765(() -> true);

        assertSame(nearest, mob.method_5968());
    }

    private class_1308 spawn(DefenderType type) {
        return DefenderFactory.spawn(world, TestWorlds.PORTAL, type);
    }
}
