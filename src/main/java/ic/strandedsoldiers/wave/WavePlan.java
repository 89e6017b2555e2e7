package ic.strandedsoldiers.wave;

import ic.strandedsoldiers.config.ModConfig;

/** The size of each wave, from the configured counts. */
public final class WavePlan {

    private WavePlan() {}

    /** The opening wave: the configured initial counts, multiplied on a surge. */
    public static WaveComposition initial(ModConfig config, boolean surge) {
        // The opening wave is wave zero of the same formula, so opening and later sizes always
        // agree.
        return subsequentWave(config, surge, 0);
    }

    /**
     * Wave {@code waveNumber} after the opening one: the initial counts plus {@code waveNumber} times the
     * per-wave counts, multiplied on a surge.
     */
    public static WaveComposition subsequentWave(ModConfig config, boolean surge, int waveNumber) {
        // The surge factor applies after the per-wave growth. With the defaults, surge wave 2
        // gives (3+2*2)*2 = 14 piglins, (1+2)*2 = 6 zoglins and (0+2)*2 = 4 brutes.
        int factor = surge ? config.surgeMultiplier : 1;
        return new WaveComposition(
                (config.initialZombifiedPiglins + waveNumber * config.zombifiedPiglinsPerWave) * factor,
                (config.initialZoglins + waveNumber * config.zoglinsPerWave) * factor,
                (config.initialBrutes + waveNumber * config.brutesPerWave) * factor);
    }
}
