// Stand-in for Minecraft's ServerWorld: its entities and players, the weather it was set to and the particles and
// sounds it was asked for; its tick ticks each living entity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

public class class_3218 extends class_1937 {
    private final List<class_1297> entities = new ArrayList<>();
    private final List<class_3222> players = new ArrayList<>();
    /** Particle effects and world sounds asked for, oldest first (stand-in only). */
    public final List<class_2394> particles = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();
    private boolean thundering;

    public class_3218(class_5321<class_1937> key, long seed) {
        super(key, seed);
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        if (entity instanceof class_3222 player) {
            players.add(player);
        }
        // Always reports success, whereas the game's spawnEntity can refuse an entity.
        return true;
    }

    public Iterable<class_1297> method_27909() {
        return entities;
    }

    public class_1297 method_66347(UUID uuid) {
        for (class_1297 entity : entities) {
            if (entity.method_5667().equals(uuid)) {
                return entity;
            }
        }
        return null;
    }

    public List<class_3222> method_18456() {
        return players;
    }

    /** The closest non-spectator player within {@code maxDistance} of {@code entity}, or null. */
    public class_1657 method_18460(class_1297 entity, double maxDistance) {
        class_1657 closest = null;
        // A negative maxDistance still limits the search here, whereas the game treats it as no
        // limit.
        double best = maxDistance * maxDistance;
        for (class_3222 player : players) {
            double distance = player.method_19538().method_1025(entity.method_19538());
            if (!player.method_7325() && distance <= best) {
                closest = player;
                best = distance;
            }
        }
        return closest;
    }

    public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) {
        // Keeps only the thunder flag and ignores durations and rain.
        this.thundering = thundering;
    }

    public boolean method_8546() {
        return thundering;
    }

    public int method_65096(class_2394 particle, double x, double y, double z, int count,
                            double deltaX, double deltaY, double deltaZ, double speed) {
        particles.add(particle);
        return count;
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category,
                            float volume, float pitch) {
        sounds.add(sound);
    }

    public void method_18765(BooleanSupplier shouldKeepTicking) {
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (entity.method_5805()) {
                // Runs only each living entity's own tick, with no other world updates.
                entity.method_5773();
            }
        }
    }
}
