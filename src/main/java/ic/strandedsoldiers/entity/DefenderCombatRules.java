package ic.strandedsoldiers.entity;

import ic.strandedsoldiers.integration.CivilWarCompat;
import ic.strandedsoldiers.versioned.VersionedEntityTags;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_5136;

/** Combat targeting rules shared by defenders. */
public final class DefenderCombatRules {
    private DefenderCombatRules() {
    }

    public static boolean isDefender(class_1308 mob) {
        return VersionedEntityTags.hasTag(mob, DefenderFactory.DEFENDER_TAG);
    }

    public static boolean isValidPlayerTarget(class_1657 player) {
        return player != null
                && player.method_5805()
                && !player.method_31481()
                && !player.method_68878()
                && !player.method_7325();
    }

    /**
     * Non-defenders always pass, so the mixins leave vanilla targeting untouched; a null target
     * also passes, which lets clearing a target go through.
     */
    public static boolean canAttackTarget(class_1308 defender, class_1309 target) {
        if (!isDefender(defender)) {
            return true;
        }
        if (target == null) {
            return true;
        }
        // Players are checked before faction rules, so a defender can target any live, present,
        // non-spectator player regardless of faction.
        if (target instanceof class_1657 player) {
            return isValidPlayerTarget(player);
        }
        // Any other entity is allowed only as a faction target, so without the integration a
        // defender targets players alone.
        return CivilWarCompat.isFactionTarget(defender, target);
    }

    /** {@code true} when {@code target} violates defender targeting rules and must be cleared. */
    public static boolean shouldBlockTarget(class_1308 defender, class_1309 target) {
        return target != null && !canAttackTarget(defender, target);
    }

    /**
     * Sets the attack target; zoglins use their own attack target setter, other mobs the regular one.
     */
    public static void assignTarget(class_1308 mob, class_1309 target) {
        // Zoglins are sent to their own setter because it is filtered separately; the regular
        // setter would skip zoglin-specific handling.
        if (mob instanceof class_5136 zoglin) {
            zoglin.method_26938(target);
        } else {
            mob.method_5980(target);
        }
    }
}
