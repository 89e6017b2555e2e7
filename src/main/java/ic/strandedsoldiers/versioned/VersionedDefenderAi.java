package ic.strandedsoldiers.versioned;

import ic.strandedsoldiers.entity.DefenderCombatRules;

import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5354;

/**
 * Defender anger and engagement, kept in one place so the spawn, the engage goal and the anger-tick mixin share
 * them.
 */
public final class VersionedDefenderAi {

    private VersionedDefenderAi() {}

    /**
     * Make {@code mob} angry at {@code player} and target them; the target goes through
     * {@link DefenderCombatRules#assignTarget}, so zoglins use their own setter.
     */
    public static void angerAt(class_3218 level, class_1308 mob, class_1657 player) {
        // Mobs that are not class_5354 skip the anger step and are only targeted.
        if (mob instanceof class_5354 angerable) {
            angerable.method_29513(player.method_5667());
            angerable.method_29509();
        }
        DefenderCombatRules.assignTarget(mob, player);
    }

    /** Turn {@code mob} on the nearest valid player within {@code radius} when its target is not a valid player. */
    public static void tickDefenderEngagement(class_3218 level, class_1308 mob, double radius) {
        class_1657 player = engagementTarget(level, mob, radius);
        if (player != null) {
            angerAt(level, mob, player);
        }
    }

    /**
     * The nearest valid player within {@code radius} of {@code mob}, or {@code null} when there is none or the
     * mob's target already is a valid player.
     */
    public static class_1657 engagementTarget(class_3218 level, class_1308 mob, double radius) {
        // A mob already on a valid player keeps it, so a nearer player never steals the target. A
        // non-player or invalid target is replaced.
        if (mob.method_5968() instanceof class_1657 target && DefenderCombatRules.isValidPlayerTarget(target)) {
            return null;
        }
        class_1657 nearest = null;
        // Starting at the radius squared leaves farther players out. A radius of 32 admits squared
        // distances up to 1024.
        double best = radius * radius;
        for (class_3222 p : level.method_18456()) {
            double d = p.method_19538().method_1025(mob.method_19538());
            // With <=, a player at an equal distance later in the list replaces an earlier one, so
            // ties go to the last.
            if (DefenderCombatRules.isValidPlayerTarget(p) && d <= best) {
                nearest = p;
                best = d;
            }
        }
        return nearest;
    }
}
