/*
 * Bridges to the optional Civil War mod. Whether the mod is installed is checked once through the
 * Fabric loader and cached. The faction-goal hook is looked up by reflection at most once and then
 * invoked for each spawned defender. isFactionTarget uses entity type tags to decide which
 * non-defender mobs a defender may attack. DefenderCombatRules falls back to isFactionTarget for
 * every non-null, non-player target, so without the mod defenders may target only players.
 */
package ic.strandedsoldiers.integration;

import ic.strandedsoldiers.StrandedSoldiersMod;
import ic.strandedsoldiers.entity.DefenderFactory;
import ic.strandedsoldiers.versioned.VersionedDefenderTypes;
import ic.strandedsoldiers.versioned.VersionedEntityTags;
import ic.strandedsoldiers.versioned.VersionedEntityTypeTags;

import java.lang.reflect.Method;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_3483;

/**
 * Optional Civil War integration, resolved at runtime only when the mod is installed.
 *
 * <p>Faction rules used for defenders:
 * <ul>
 *   <li><b>Undead defenders</b> fight illager/raider entities and arthropods that are not excluded.</li>
 *   <li><b>Illager/raider defenders</b> fight undead entities and arthropods that are not excluded.</li>
 *   <li><b>Arthropod defenders</b> (not excluded) fight undead and illager/raider entities.</li>
 * </ul>
 *
 * <p>Defenders never fight other defenders.
 */
public final class CivilWarCompat {
    private static final String CIVIL_WAR_MOD_ID = "civil-war";
    private static final String INTEGRATION_CLASS = "ic.civilwar.integration.CivilWarIntegration";

    /**
     * Cached result of the loader check; it stays null until isLoaded first runs.
     */
    private static Boolean loaded;
    /** Resolved once; stays {@code null} when the integration hook is unavailable. */
    private static Method applyFactionGoalsMethod;
    /**
     * Set before the lookup, so a failed lookup is logged once and never retried.
     */
    private static boolean hookResolved;

    private CivilWarCompat() {
    }

    public static boolean isLoaded() {
        if (loaded == null) {
            loaded = FabricLoader.getInstance().isModLoaded(CIVIL_WAR_MOD_ID);
        }
        return loaded;
    }

    /**
     * Applies Civil War faction goals when it is installed.
     *
     * <p>Only runs when {@code ic.civilwar.integration.CivilWarIntegration#applyFactionGoals} is
     * present.
     */
    public static void applyFactionGoals(class_1308 mob) {
        // Checking for the mod first means reflection never tries to load the integration class
        // when Civil War is absent.
        if (!isLoaded()) {
            return;
        }
        Method method = resolveApplyFactionGoals();
        if (method == null) {
            return;
        }
        try {
            // The hook is static, so the receiver is null. An exception thrown inside the hook
            // arrives wrapped in a ReflectiveOperationException and is only logged, and the mob
            // keeps the goals it already has.
            method.invoke(null, mob);
        } catch (ReflectiveOperationException e) {
            StrandedSoldiersMod.LOGGER.warn("Failed to apply Civil War faction goals for {}", mob, e);
        }
    }

    public static boolean isFactionTarget(class_1308 defender, class_1309 target) {
        if (!isLoaded() || target == null) {
            return false;
        }
        // Non-defenders get no faction targets here, and one defender never targets another,
        // whatever their types.
        if (!VersionedEntityTags.hasTag(defender, DefenderFactory.DEFENDER_TAG)) {
            return false;
        }
        if (VersionedEntityTags.hasTag(target, DefenderFactory.DEFENDER_TAG)) {
            return false;
        }

        class_1299<?> defenderType = defender.method_5864();
        class_1299<?> targetType = target.method_5864();
        if (defenderType == null || targetType == null) {
            return false;
        }

        // A defender type can fall into more than one group. Each matching group is checked in
        // turn, and any match allows the attack.
        boolean isUndead = VersionedEntityTypeTags.is(defenderType, class_3483.field_49931);
        boolean isIllager = VersionedEntityTypeTags.is(defenderType, class_3483.field_19168)
                || VersionedEntityTypeTags.is(defenderType, class_3483.field_48287);
        // Arthropods on the exclusion list count neither as arthropod defenders nor, through
        // isValidArthropodTarget, as arthropod targets.
        boolean isArthropod = VersionedEntityTypeTags.is(defenderType, class_3483.field_48289)
                && !VersionedDefenderTypes.isExcludedArthropod(defenderType);

        if (isUndead) {
            if (VersionedEntityTypeTags.is(targetType, class_3483.field_19168)
                    || VersionedEntityTypeTags.is(targetType, class_3483.field_48287)) {
                return true;
            }
            if (isValidArthropodTarget(targetType)) {
                return true;
            }
        }
        // A type tagged only as undead that faces an undead target matches no branch and gets
        // false.
        if (isIllager && (VersionedEntityTypeTags.is(targetType, class_3483.field_49931)
                || isValidArthropodTarget(targetType))) {
            return true;
        }
        if (isArthropod && (VersionedEntityTypeTags.is(targetType, class_3483.field_49931)
                || VersionedEntityTypeTags.is(targetType, class_3483.field_19168)
                || VersionedEntityTypeTags.is(targetType, class_3483.field_48287))) {
            return true;
        }
        return false;
    }

    private static boolean isValidArthropodTarget(class_1299<?> targetType) {
        return VersionedEntityTypeTags.is(targetType, class_3483.field_48289)
                && !VersionedDefenderTypes.isExcludedArthropod(targetType);
    }

    /**
     * Returns the cached Method, or null when the class or its one-argument method is missing.
     * Callers treat null as a silent no-op after the single log line.
     */
    private static Method resolveApplyFactionGoals() {
        if (!hookResolved) {
            hookResolved = true;
            try {
                Class<?> integration = Class.forName(INTEGRATION_CLASS);
                applyFactionGoalsMethod = integration.getMethod("applyFactionGoals", class_1308.class);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                StrandedSoldiersMod.LOGGER.info(
                        "Civil War is installed but its integration hook ({}) is unavailable; "
                                + "defender faction retaliation is disabled. "
                                + "Install a Civil War build that ships the Stranded Soldiers integration "
                                + "to enable it.",
                        INTEGRATION_CLASS);
            }
        }
        return applyFactionGoalsMethod;
    }
}
