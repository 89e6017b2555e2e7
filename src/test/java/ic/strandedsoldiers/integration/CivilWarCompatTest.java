/*
 * Runs with the faction mod present and its test hook on the class path. It checks that a
 * zombified piglin defender may attack the pillager and a second mob type but not a third, nor a
 * zoglin defender. It also checks that spawning passes each defender to the hook, whose tag then
 * shows on the mob.
 */
package ic.strandedsoldiers.integration;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ic.strandedsoldiers.TestWorlds;
import ic.strandedsoldiers.entity.DefenderCombatRules;
import ic.strandedsoldiers.entity.DefenderFactory;
import ic.strandedsoldiers.entity.DefenderType;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

import org.junit.jupiter.api.Test;

/** Runs with a mod of id {@code civil-war} and its integration hook on the class path (see pom.xml). */
class CivilWarCompatTest {
    private final class_3218 world = TestWorlds.withFloor(class_1937.field_25179);

    @Test
    void undeadDefenderFightsRaidersAndArthropodsButNotExcludedOnesOrDefenders() {
        class_1308 defender = DefenderFactory.spawn(world, TestWorlds.PORTAL, DefenderType.ZOMBIFIED_PIGLIN);

        assertTrue(DefenderCombatRules.canAttackTarget(defender, spawn(class_1299.field_6105)));
        assertTrue(DefenderCombatRules.canAttackTarget(defender, spawn(class_1299.field_6079)));
        // The pillager and the second type are accepted, while the third type is refused even
        // though the integration is present.
        assertFalse(DefenderCombatRules.canAttackTarget(defender, spawn(class_1299.field_6125)));
        // Another defender stays off limits with the integration.
        assertFalse(DefenderCombatRules.canAttackTarget(defender,
                DefenderFactory.spawn(world, TestWorlds.PORTAL, DefenderType.ZOGLIN)));
    }

    @Test
    void spawnHandsTheDefenderToTheIntegrationHook() {
        class_1308 defender = DefenderFactory.spawn(world, TestWorlds.PORTAL, DefenderType.ZOGLIN);

        // This string matches the tag the test hook adds, so finding it proves the factory handed
        // the mob to the hook.
        assertTrue(defender.method_5752().contains("civil_war_faction_goals"));
    }

    private class_1308 spawn(class_1299<class_1308> type) {
        // Mobs made here carry no defender tag; they serve only as targets.
        return type.method_5883(world, class_3730.field_16459);
    }
}
