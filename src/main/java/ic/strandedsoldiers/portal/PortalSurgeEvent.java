package ic.strandedsoldiers.portal;

import ic.strandedsoldiers.StrandedSoldiersMod;
import ic.strandedsoldiers.config.ModConfig;
import ic.strandedsoldiers.versioned.VersionedLevelRandom;

import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * The "Portal Surge" rolled by
 * {@link ic.strandedsoldiers.wave.EncounterManager} when an encounter opens.
 * Owns the surge intro cue (particle burst + sounds + dark red bold
 * message); the wave composition itself lives in
 * {@link ic.strandedsoldiers.wave.WavePlan}, so this class only worries about
 * the announcement.
 */
public final class PortalSurgeEvent {

    private PortalSurgeEvent() {}

    /**
     * Play the surge intro at {@code portalCenter}. Caller has already
     * checked that the encounter roll landed on a surge.
     */
    public static void playSurgeIntro(class_3218 world, class_2338 portalCenter) {
        // The three cues only read the world and the config, so their order decides what players
        // see and hear first, not what state they see.
        spawnSurgeParticles(world, portalCenter);
        playSurgeSounds(world, portalCenter);
        notifyPlayersOfSurge(world, portalCenter);
    }

    /**
     * All three bursts are centred on the middle of the block (+0.5 on X and Z) and lifted above
     * it, so the effect rises out of the portal rather than its base.
     */
    private static void spawnSurgeParticles(class_3218 world, class_2338 center) {
        world.method_65096(class_2398.field_11214,
                center.method_10263() + 0.5, center.method_10264() + 2.5, center.method_10260() + 0.5,
                300, 3.0, 3.0, 3.0, 1.0);
        world.method_65096(class_2398.field_22246,
                center.method_10263() + 0.5, center.method_10264() + 1.0, center.method_10260() + 0.5,
                100, 2.0, 1.5, 2.0, 0.2);
        world.method_65096(class_2398.field_11239,
                center.method_10263() + 0.5, center.method_10264() + 2.0, center.method_10260() + 0.5,
                30, 1.5, 1.0, 1.5, 0.1);
    }

    private static void playSurgeSounds(class_3218 world, class_2338 center) {
        world.method_8396(null, center,
                class_3417.field_14669, class_3419.field_15251, 3.0f, 0.5f);
        world.method_8396(null, center,
                class_3417.field_14792, class_3419.field_15251, 2.0f, 1.5f);
    }

    private static void notifyPlayersOfSurge(class_3218 world, class_2338 center) {
        ModConfig config = StrandedSoldiersMod.CONFIG;
        // The box grows by 48 on every axis, so this is a cube with sides of about 97 blocks, not
        // a sphere, and it does not use encounterRadius like the other portal messages.
        class_238 box = new class_238(center).method_1014(48.0);
        List<class_3222> nearby = world.method_18456().stream()
                .filter(p -> box.method_1006(p.method_19538()))
                .toList();

        class_2561 primary = class_2561.method_43470(config.surgeActivationMessage)
                .method_27694(s -> s.method_36139(0x8B0000).method_10982(true));

        // The secondary line is rolled once and shared, so every nearby player reads the same
        // extra line.
        String secondaryText = pickSurgeSecondary(world, config);
        class_2561 secondary = secondaryText != null
                ? class_2561.method_43470(secondaryText)
                        .method_27694(s -> s.method_36139(0x8B0000).method_10982(true))
                : null;

        for (class_3222 p : nearby) {
            p.method_64398(primary);
            if (secondary != null) p.method_64398(secondary);
            // The ping is played per player rather than at the portal, so everyone in the box
            // hears it at the same volume wherever they stand.
            p.method_5783(class_3417.field_17266.comp_349(), 1.0f, 0.8f);
        }
    }

    /**
     * Pick the surge announcement to send. The primary {@code surgeActivationMessage}
     * is always sent first; this method picks an additional line
     * from {@link ModConfig#surgeSecondaryMessages}, or {@code null}
     * to send nothing beyond the primary.
     *
     * @return the message text to broadcast, or {@code null} if no secondary
     *         pool is configured
     */
    private static String pickSurgeSecondary(class_3218 world, ModConfig config) {
        List<String> pool = config.surgeSecondaryMessages;
        // A missing or empty pool yields null, which makes the caller send the primary line alone;
        // the size check also keeps nextInt from being given zero.
        if (pool == null || pool.isEmpty()) return null;
        return pool.get(VersionedLevelRandom.random(world).method_43048(pool.size()));
    }
}
