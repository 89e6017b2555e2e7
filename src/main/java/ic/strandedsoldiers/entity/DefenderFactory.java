/*
 * Creates portal defenders. It picks a free spot in a ring around the portal, builds a mob of the
 * requested type and tags it as a defender (and as a brute where needed), buffs brutes, installs
 * the engage, tether and guard goals plus any faction goals, angers the mob at a nearby player,
 * and only then adds it to the world. DefenderCombatRules, CivilWarCompat and the targeting mixins
 * all check the tags written here, so spawning through this class is what puts a mob under
 * defender targeting rules. A failure before the final add returns null and leaves nothing in the
 * world.
 */
package ic.strandedsoldiers.entity;

import ic.strandedsoldiers.StrandedSoldiersMod;
import ic.strandedsoldiers.config.ModConfig;
import ic.strandedsoldiers.integration.CivilWarCompat;
import ic.strandedsoldiers.versioned.VersionedDefenderAi;
import ic.strandedsoldiers.versioned.VersionedEntitySpawn;
import ic.strandedsoldiers.versioned.VersionedEntityTags;
import ic.strandedsoldiers.versioned.VersionedLevelRandom;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.class_5819;

public final class DefenderFactory {
    /**
     * Every spawned defender gets this tag, and every defender check reads this exact string;
     * changing it makes mobs tagged with the old value stop counting as defenders.
     */
    public static final String DEFENDER_TAG = "stranded_defender";
    /**
     * Added only for brute-type spawns, next to the defender tag.
     */
    public static final String BRUTE_TAG = "stranded_brute";

    private DefenderFactory() {
    }

    /**
     * Returns the added mob, or null when no spawn spot is found in 24 tries or the type does not
     * create a mob, so callers must handle null.
     */
    public static class_1308 spawn(class_3218 world, class_2338 portalCenter, DefenderType type) {
        ModConfig config = StrandedSoldiersMod.CONFIG;
        // Searches a ring from 3 to 8 blocks out from the portal center.
        class_2338 spawnPos = findSpawnPosition(world, portalCenter, 3, 8);
        if (spawnPos == null) {
            return null;
        }

        class_1299<?> entityType = type.entityType();
        class_1297 entity = VersionedEntitySpawn.create(entityType, world);
        if (!(entity instanceof class_1308 mob)) {
            return null;
        }

        // Adding 0.5 centers the mob on the block: spot (10, 64, -3) puts it at (10.5, 64, -2.5).
        mob.method_5814(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5);
        mob.method_5971();

        // The tag goes on before goals and anger are set, so the targeting mixins already treat
        // the mob as a defender when the anger call assigns its first target.
        VersionedEntityTags.addTag(mob, DEFENDER_TAG);
        if (type.brute) {
            applyBruteBuffs(mob, config);
            VersionedEntityTags.addTag(mob, BRUTE_TAG);
        }

        installGoals(mob, portalCenter, config);

        // Only a player found within the encounter radius who also passes the two checks below
        // gets angered at; otherwise the mob spawns calm and relies on its goals.
        class_1657 nearest = world.method_18460(mob, config.encounterRadius);
        if (nearest != null && !nearest.method_68878() && !nearest.method_7325()) {
            VersionedDefenderAi.angerAt(world, mob, nearest);
        }

        world.method_8649(mob);
        return mob;
    }

    /**
     * When infighting is prevented, every existing goal in the first selector is removed before
     * the engage goal goes in, so only the goals added here remain there. The tether goal at
     * priority 0 sits ahead of the guard goal at 4 in the other selector.
     */
    private static void installGoals(class_1308 mob, class_2338 portalCenter, ModConfig config) {
        if (config.preventInfighting) {
            mob.field_6185.method_35113(goal -> true);
        }

        mob.field_6185.method_6277(1, new DefenderEngageGoal(mob, config.encounterRadius));
        mob.field_6201.method_6277(0, new TetherToPortalGoal(
                mob,
                portalCenter,
                config.tetherRadius,
                config.hardLeashRadius,
                config.guardRadius));
        mob.field_6201.method_6277(4, new DefendPortalGoal(mob, portalCenter, config.guardRadius));
        // Does nothing unless Civil War is installed and its hook resolves.
        CivilWarCompat.applyFactionGoals(mob);
    }

    /**
     * Adds the configured bonuses to the base values, then sets current health to the new maximum
     * so the brute spawns at full health. For example, a base of 20 plus a bonus of 10 gives 30
     * maximum and 30 current.
     */
    private static void applyBruteBuffs(class_1308 mob, ModConfig config) {
        class_1324 health = mob.method_5996(class_5134.field_23716);
        if (health != null) {
            health.method_6192(health.method_6201() + config.bruteHealthBonus);
            mob.method_6033(mob.method_6063());
        }

        class_1324 attack = mob.method_5996(class_5134.field_23721);
        if (attack != null) {
            attack.method_6192(attack.method_6201() + config.bruteAttackBonus);
        }

        // Gives the brute a held item and sets that slot's drop chance to 0.
        mob.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8825));
        mob.method_5946(class_1304.field_6173, 0.0F);
    }

    /**
     * Tries up to 24 random points and takes the top height of each column. A spot counts only
     * when the block below passes the solidity check and the spot and the block above are both
     * empty, which leaves two clear blocks for the mob. Returns null when every try fails.
     */
    private static class_2338 findSpawnPosition(class_3218 world, class_2338 center, int minRadius, int maxRadius) {
        class_5819 random = VersionedLevelRandom.random(world);
        for (int attempt = 0; attempt < 24; attempt++) {
            double angle = random.method_43058() * Math.PI * 2.0D;
            // With 3 and 8, a random draw of 0.4 gives 3 + 0.4 * 5 = 5 blocks out.
            double dist = minRadius + random.method_43058() * (maxRadius - minRadius);
            // Flooring keeps points on the negative side in the block that holds them.
            int x = (int) Math.floor(center.method_10263() + Math.cos(angle) * dist);
            int z = (int) Math.floor(center.method_10260() + Math.sin(angle) * dist);
            int y = world.method_8624(class_2902.class_2903.field_13202, x, z);
            class_2338 pos = new class_2338(x, y, z);
            class_2680 ground = world.method_8320(pos.method_10074());
            class_2680 at = world.method_8320(pos);
            class_2680 above = world.method_8320(pos.method_10084());
            if (ground.method_51366() && at.method_26215() && above.method_26215()) {
                return pos;
            }
        }
        return null;
    }
}
