package ic.strandedsoldiers.wave;

import ic.strandedsoldiers.StrandedSoldiersMod;
import ic.strandedsoldiers.config.ModConfig;
import ic.strandedsoldiers.portal.PortalSurgeEvent;
import ic.strandedsoldiers.sound.ModSounds;
import ic.strandedsoldiers.util.PortalDataManager;
import ic.strandedsoldiers.versioned.VersionedLevelRandom;
import ic.strandedsoldiers.versioned.VersionedWeather;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Tracks every active {@link PortalEncounter} in the server. This class
 * drives the per-tick loop and exposes lookup APIs.
 *
 * <p>The encounter map is keyed by {@code worldKey@portal-center} so two
 * portals at different positions in the same dimension keep independent
 * state.
 */
public final class EncounterManager {

    /** Per-portal encounter table keyed by {@code worldKey@portalCenter}. */
    private static final Map<String, PortalEncounter> ENCOUNTERS = new HashMap<>();
    /** 12000 ticks at 20 ticks per second is ten minutes. */
    private static final int INITIAL_WAVE_THUNDER_TICKS = 12000;

    private EncounterManager() {}

    /** Composite key for an encounter map entry. */
    private static String key(class_3218 level, class_2338 portalCenter) {
        // Packed block coordinates keep the key unique per position, and the world-key prefix
        // keeps the same position in different dimensions apart.
        return PortalDataManager.getWorldKey(level) + "@" + portalCenter.method_10063();
    }

    /** True if an encounter already exists at this portal center. */
    public static boolean hasEncounter(class_3218 level, class_2338 portalCenter) {
        return ENCOUNTERS.containsKey(key(level, portalCenter));
    }

    /**
     * Begin a new portal encounter unless one already exists at this exact
     * {@code portalCenter}.
     *
     * @param level        the world hosting the portal
     * @param portalCenter center of the portal interior
     */
    public static void start(class_3218 level, class_2338 portalCenter) {
        ModConfig config = StrandedSoldiersMod.CONFIG;
        String k = key(level, portalCenter);
        // Without this guard a second start would roll again, replay the intro and respawn a wave
        // for a portal that is already running.
        if (ENCOUNTERS.containsKey(k)) return;

        boolean surge = config.enablePortalSurges
                && VersionedLevelRandom.random(level).method_43048(Math.max(1, config.surgeChance)) == 0;

        if (surge) {
            PortalSurgeEvent.playSurgeIntro(level, portalCenter);
            PortalDataManager.markPortalSurged(level, portalCenter);
        } else {
            // Surge portals play their own intro; the normal path gets
            // particles and a foreboding line.
            playNormalIntro(level, portalCenter);
            sendForeboding(level, portalCenter, config);
        }

        PortalEncounter encounter = new PortalEncounter(level, portalCenter, surge);
        // The opening wave spawns before the encounter goes into the map, so the first tick sees
        // the wave already tracked.
        encounter.begin();
        triggerInitialWaveThunder(level);

        ENCOUNTERS.put(k, encounter);
        playWaveStart(level, portalCenter, config);
    }

    /** Remove the encounter at {@code portalCenter} (idempotent). */
    public static void end(class_3218 level, class_2338 portalCenter) {
        ENCOUNTERS.remove(key(level, portalCenter));
    }

    /**
     * Forward one update to every active encounter.
     */
    public static void tick(MinecraftServer server) {
        for (PortalEncounter encounter : ENCOUNTERS.values()) {
            encounter.update();
        }
    }

    /**
     * Returns the encounter whose portal center is closest to {@code player}
     * within the same dimension, or {@code null} if the player is not in a
     * server level or there are no encounters in this dim.
     *
     * @param player the query origin
     */
    public static PortalEncounter nearest(class_3222 player) {
        if (player.method_51469() instanceof class_3218 level) {
            ModConfig config = StrandedSoldiersMod.CONFIG;
            String prefix = PortalDataManager.getWorldKey(level) + "@";
            PortalEncounter best = null;
            double bestDist = Double.MAX_VALUE;
            for (Map.Entry<String, PortalEncounter> e : ENCOUNTERS.entrySet()) {
                // Only encounters whose key carries this dimension's prefix are compared, so
                // portals in other dimensions never count as nearest.
                if (!e.getKey().startsWith(prefix)) continue;
                // Squared distances are compared, which gives the same order as true distance
                // without a square root.
                double d = player.method_19538().method_1025(class_243.method_24953(e.getValue().portalCenter()));
                if (d < bestDist) {
                    bestDist = d;
                    best = e.getValue();
                }
            }
            return best;
        }
        return null;
    }

    /** Total active encounter count across every world. */
    public static int activeCount() {
        return ENCOUNTERS.size();
    }

    /** Clear every encounter. */
    public static void clearAll() {
        ENCOUNTERS.clear();
    }

    private static void playNormalIntro(class_3218 level, class_2338 center) {
        level.method_65096(class_2398.field_11214,
                center.method_10263() + 0.5, center.method_10264() + 1.0, center.method_10260() + 0.5,
                50, 1.5, 1.5, 1.5, 0.1);
        level.method_65096(class_2398.field_11251,
                center.method_10263() + 0.5, center.method_10264() + 1.0, center.method_10260() + 0.5,
                20, 1.0, 0.5, 1.0, 0.02);
    }

    /**
     * Cue the initial-wave arrival with the WAVE_START sound for players
     * near the portal.
     */
    private static void playWaveStart(class_3218 level, class_2338 center, ModConfig config) {
        ModSounds.playToNearbyPlayers(level, class_243.method_24953(center), config.encounterRadius,
                ModSounds.WAVE_START, 1.0f, 1.0f);
    }

    /**
     * Start a thunderstorm when the encounter opens in the overworld.
     */
    private static void triggerInitialWaveThunder(class_3218 level) {
        if (level.method_27983() != class_1937.field_25179) return;
        // Every new overworld encounter resets the storm to 12000 ticks, which is ten minutes,
        // even if one is already raging.
        VersionedWeather.setThunderStorm(level, INITIAL_WAVE_THUNDER_TICKS);
    }

    /**
     * Roll one of the configured foreboding messages and send it
     * to every player within {@code encounterRadius} of the portal, in
     * dark red italic text.
     */
    private static void sendForeboding(class_3218 level, class_2338 center, ModConfig config) {
        List<String> pool = config.forebodingMessages;
        if (pool == null || pool.isEmpty()) return;
        String text = pool.get(VersionedLevelRandom.random(level).method_43048(pool.size()));
        class_2561 msg = class_2561.method_43470(text)
                .method_27694(s -> s.method_36139(0x8B0000).method_10978(true));
        // Squared radius is computed in double so large radii don't overflow int; a player exactly
        // on the edge still receives the line.
        double r2 = (double) config.encounterRadius * config.encounterRadius;
        class_243 c = class_243.method_24953(center);
        for (class_3222 p : level.method_18456()) {
            if (p.method_19538().method_1025(c) <= r2) {
                p.method_64398(msg);
            }
        }
    }
}
