package ic.strandedsoldiers;

import ic.strandedsoldiers.config.ModConfig;
import ic.strandedsoldiers.sound.ModSounds;
import ic.strandedsoldiers.wave.EncounterManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The mod's start: loads the config, registers the sounds and drives the portal encounters. */
public class StrandedSoldiersMod implements ModInitializer {
    public static final String MOD_ID = "stranded_soldiers";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /** {@link ic.strandedsoldiers.wave.PortalEncounter#update} counts each call as one second. */
    private static final int TICKS_PER_ENCOUNTER_UPDATE = 20;

    /** The settings in force; the defaults until {@link #onInitialize} reads the config file. */
    public static ModConfig CONFIG = new ModConfig();

    @Override
    public void onInitialize() {
        // Loaded before the sounds and the tick handler, so encounters run on the file's settings.
        // A failed read throws and the start stops.
        CONFIG = ModConfig.load(FabricLoader.getInstance().getConfigDir().resolve(MOD_ID + ".json"));
        ModSounds.register();
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Only every twentieth counter value updates the encounters, matching the one-second
            // step of update. For example, 20 and 40 update, but 19 does not.
            if (server.method_3780() % TICKS_PER_ENCOUNTER_UPDATE == 0) {
                EncounterManager.tick(server);
            }
        });
        LOGGER.info("Stranded Soldiers initialized");
    }
}
