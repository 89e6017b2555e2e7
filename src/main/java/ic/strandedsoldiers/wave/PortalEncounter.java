package ic.strandedsoldiers.wave;

import ic.strandedsoldiers.StrandedSoldiersMod;
import ic.strandedsoldiers.config.ModConfig;
import ic.strandedsoldiers.entity.DefenderFactory;
import ic.strandedsoldiers.entity.DefenderType;
import ic.strandedsoldiers.portal.PortalValidator;
import ic.strandedsoldiers.sound.ModSounds;
import ic.strandedsoldiers.versioned.VersionedLevelRandom;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Tracks the wave state for a single active portal: which wave is current,
 * what is currently spawned, how many seconds remain on the cooldown. The
 * {@link EncounterManager} owns the per-portal lookup table and drives the
 * {@link #update} call.
 *
 * <p>Lifecycle:
 * <ol>
 *   <li>The encounter begins and the initial wave spawns around the portal.</li>
 *   <li>When all defenders from the current wave are dead and a player is
 *       nearby, the next wave is announced and its cooldown starts.</li>
 *   <li>The cooldown elapses; the next wave spawns. Repeat.</li>
 * </ol>
 */
public class PortalEncounter {
    /**
     * Sentinel cooldown value meaning no cooldown is running; the encounter
     * is waiting for the current wave to be cleared.
     */
    private static final int COOLDOWN_INACTIVE = -1;

    private final class_3218 level;
    private final class_2338 portalCenter;
    private final boolean surge;
    private final List<UUID> currentWaveMobs = new ArrayList<>();

    /** Number of waves spawned after the initial one. */
    private int waveNumber = 0;
    /** Seconds until the next wave spawns once the previous one is cleared. */
    private int cooldownSecondsRemaining = COOLDOWN_INACTIVE;
    /**
     * True once the initial wave spawn has actually populated the world.
     * Until then, {@link #update} retries the initial spawn instead of
     * starting a cooldown.
     */
    private boolean initialWaveSpawned = false;

    public PortalEncounter(class_3218 level, class_2338 portalCenter, boolean surge) {
        this.level = level;
        this.portalCenter = portalCenter;
        this.surge = surge;
    }

    /** True if this encounter committed to a surge when it was rolled. */
    public boolean isSurge() {
        return surge;
    }

    /** The portal interior center this encounter is anchored to. */
    public class_2338 portalCenter() {
        return portalCenter;
    }

    /** Number of waves spawned after the initial one. */
    public int waveNumber() {
        return waveNumber;
    }

    /** Defenders still alive from the current wave. */
    public int livingCount() {
        return currentWaveMobs.size();
    }

    /** Seconds until the next wave spawns (only meaningful between waves). */
    public int cooldownSecondsRemaining() {
        return cooldownSecondsRemaining;
    }

    /** Spawn the opening wave. Called once by {@link EncounterManager#start}. */
    public void begin() {
        spawnInitialWave();
    }

    /**
     * Update step. Cooldown only counts down while at least one eligible
     * player is within {@code encounterRadius} of the portal center, so
     * walking away pauses the timer.
     */
    public void update() {
        ModConfig config = StrandedSoldiersMod.CONFIG;
        pruneDead();

        // Block until the current wave is fully cleared, then start ticking
        // the next wave's cooldown.
        if (cooldownSecondsRemaining == COOLDOWN_INACTIVE) {
            // The next wave waits until every defender is gone and a player is near, so an empty
            // portal never advances.
            if (currentWaveMobs.isEmpty() && playerPresent(config.encounterRadius)) {
                if (!initialWaveSpawned) {
                    // If the first spawn produced no mobs, it is retried here instead of starting
                    // a cooldown, and this tick returns.
                    spawnInitialWave();
                    return;
                }
                announce(config);
                // A cooldown of 0 or less makes the next wave spawn on the first counted tick
                // after this.
                cooldownSecondsRemaining = config.waveCooldownSeconds;
            }
            return;
        }

        // While no player is near, the timer neither counts down nor fires, which pauses it.
        if (!playerPresent(config.encounterRadius)) return;

        // Each call is treated as one second; if update runs every tick, the countdown goes twenty
        // times faster.
        cooldownSecondsRemaining--;
        if (cooldownSecondsRemaining <= 0) {
            cooldownSecondsRemaining = COOLDOWN_INACTIVE;
            // No wave spawns while the portal is lit; the wave counter
            // is left unchanged.
            if (PortalValidator.isPortalLit(level, portalCenter)) return;
            waveNumber++;
            spawnWave(WavePlan.subsequentWave(config, surge, waveNumber));
        }
    }

    /**
     * Skip the current cooldown and immediately spawn the next wave.
     */
    public void forceNextWave() {
        ModConfig config = StrandedSoldiersMod.CONFIG;
        // Clearing the cooldown first means a forced wave during a running countdown doesn't also
        // fire when that countdown ends.
        cooldownSecondsRemaining = COOLDOWN_INACTIVE;
        playWaveContinueCue(config);
        waveNumber++;
        spawnWave(WavePlan.subsequentWave(config, surge, waveNumber));
    }

    /**
     * Skip the current cooldown and immediately spawn the next wave as a
     * surge wave, regardless of {@link #surge}.
     */
    public void forceSurgeWave() {
        ModConfig config = StrandedSoldiersMod.CONFIG;
        cooldownSecondsRemaining = COOLDOWN_INACTIVE;
        playWaveContinueCue(config);
        waveNumber++;
        // Only this wave's composition uses the surge plan; the encounter's own surge flag and
        // later waves stay unchanged.
        spawnWave(WavePlan.subsequentWave(config, true, waveNumber));
    }

    private void spawnInitialWave() {
        ModConfig config = StrandedSoldiersMod.CONFIG;
        spawnWave(WavePlan.initial(config, surge));
        // A wave that spawned zero mobs must not mark the initial wave as
        // done; leave the flag false so a later update tries again.
        if (!currentWaveMobs.isEmpty()) {
            initialWaveSpawned = true;
        }
    }

    private void spawnWave(WaveComposition comp) {
        // Clearing the list drops tracking of any defenders still alive from the previous wave, so
        // they no longer hold back the next one.
        currentWaveMobs.clear();
        spawnMany(DefenderType.ZOMBIFIED_PIGLIN, comp.zombifiedPiglins());
        spawnMany(DefenderType.ZOGLIN, comp.zoglins());
        spawnMany(DefenderType.BRUTE, comp.brutes());
    }

    private void spawnMany(DefenderType type, int count) {
        for (int i = 0; i < count; i++) {
            class_1308 mob = DefenderFactory.spawn(level, portalCenter, type);
            if (mob != null) {
                // Failed spawns are left out of the list, so livingCount can be below the planned
                // wave size.
                currentWaveMobs.add(mob.method_5667());
            }
        }
    }

    private void pruneDead() {
        currentWaveMobs.removeIf(uuid -> {
            class_1297 e = level.method_66347(uuid);
            // Defenders that are unloaded or missing from this level are treated as dead, so
            // leaving their chunk clears the wave.
            return e == null || !e.method_5805();
        });
    }

    /**
     * True if any eligible, non-spectator player is within {@code radius}
     * blocks of the portal center.
     */
    private boolean playerPresent(double radius) {
        double r2 = radius * radius;
        class_243 center = class_243.method_24953(portalCenter);
        for (class_3222 p : level.method_18456()) {
            // Creative players and spectators are skipped, so they never keep timers running or
            // unblock waves.
            if (p.method_68878() || p.method_7325()) continue;
            if (p.method_19538().method_1025(center) <= r2) return true;
        }
        return false;
    }

    /**
     * Cue the next wave's arrival.
     */
    private void announce(ModConfig config) {
        playWaveContinueCue(config);
    }

    /**
     * Plays the WAVE_CONTINUE sound near the portal and sends a random line
     * from {@code waveIncomingMessages}, if any, in red italic text to
     * players within {@code encounterRadius}.
     */
    private void playWaveContinueCue(ModConfig config) {
        List<String> pool = config.waveIncomingMessages;
        // Squared in double, as in EncounterManager, so large radii don't overflow int.
        double r2 = (double) config.encounterRadius * config.encounterRadius;
        class_243 center = class_243.method_24953(portalCenter);
        ModSounds.playToNearbyPlayers(level, center, config.encounterRadius,
                ModSounds.WAVE_CONTINUE, 1.0f, 1.0f);
        if (pool == null || pool.isEmpty()) return;
        String text = pool.get(VersionedLevelRandom.random(level).method_43048(pool.size()));
        class_2561 msg = class_2561.method_43470(text)
                .method_27694(s -> s.method_36139(0xAA0000).method_10978(true));
        for (class_3222 p : level.method_18456()) {
            if (p.method_19538().method_1025(center) <= r2) {
                p.method_64398(msg);
            }
        }
    }
}
