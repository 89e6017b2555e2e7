/*
 * Checks the defender combat rules. A mob without the defender tag may target anything. A defender
 * may target only a player in the first game mode used here who is alive. Setting a defender's
 * target to another defender is blocked, while setting it to null is not. A zoglin's target set
 * through the rules reads back.
 */
package ic.strandedsoldiers.entity;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ic.strandedsoldiers.TestWorlds;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5136;

import org.junit.jupiter.api.Test;

class DefenderCombatRulesTest {
    private final class_3218 world = TestWorlds.withFloor(class_1937.field_25179);

    @Test
    void mobWithoutTheDefenderTagMayTargetAnything() {
        // A freshly created pillager carries no defender tag, so the rules place no limit on it.
        class_1308 pillager = class_1299.field_6105.method_5883(world, class_3730.field_16459);

        assertTrue(DefenderCombatRules.canAttackTarget(pillager, defender()));
        assertTrue(DefenderCombatRules.canAttackTarget(pillager, player(class_1934.field_9219)));
    }

    @Test
    void defenderTargetsOnlyValidPlayersWithoutTheIntegration() {
        class_1308 defender = defender();
        class_3222 dead = player(class_1934.field_9215);
        // Zero health makes this player dead, so it fails the validity check even in the accepted
        // game mode.
        dead.method_6033(0.0F);

        assertTrue(DefenderCombatRules.canAttackTarget(defender, player(class_1934.field_9215)));
        assertFalse(DefenderCombatRules.canAttackTarget(defender, dead));
        assertFalse(DefenderCombatRules.canAttackTarget(defender, player(class_1934.field_9220)));
        // The other two game modes are refused, as is any non-player mob, because no integration
        // hook is on this class path.
        assertFalse(DefenderCombatRules.canAttackTarget(defender, player(class_1934.field_9219)));
        assertFalse(DefenderCombatRules.canAttackTarget(defender,
                class_1299.field_6105.method_5883(world, class_3730.field_16459)));
        // Making one defender target another is blocked, but clearing a target with null is never
        // blocked.
        assertTrue(DefenderCombatRules.shouldBlockTarget(defender, defender()));
        assertFalse(DefenderCombatRules.shouldBlockTarget(defender, null));
    }

    @Test
    void zoglinIsTargetedThroughItsOwnSetter() {
        class_5136 zoglin = class_1299.field_23696.method_5883(world, class_3730.field_16459);
        class_3222 player = player(class_1934.field_9215);

        DefenderCombatRules.assignTarget(zoglin, player);

        // The target reads back as the same player.
        assertSame(player, zoglin.method_5968());
    }

    private class_3222 player(class_1934 mode) {
        return TestWorlds.player(world, 0, 0, mode);
    }

    private class_1308 defender() {
        // Defenders come from the factory at the portal, so they carry the tag the rules look for.
        return DefenderFactory.spawn(world, TestWorlds.PORTAL, DefenderType.ZOMBIFIED_PIGLIN);
    }
}
