package ic.strandedsoldiers.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2338;
import net.minecraft.class_3218;

/** Portal records kept per world: the world's key, and the centres of the portals that surged. */
public final class PortalDataManager {
    /** Packed portal centres that surged, by world key. */
    private static final Map<String, Set<Long>> SURGED_PORTALS = new HashMap<>();

    private PortalDataManager() {}

    /** The id of the world's dimension, e.g. {@code minecraft:overworld}. */
    public static String getWorldKey(class_3218 level) {
        // Keys are dimension ids, so portals at the same coordinates in different dimensions stay
        // apart.
        return level.method_27983().method_29177().toString();
    }

    /** Records that the portal at {@code portalCenter} surged. */
    public static void markPortalSurged(class_3218 level, class_2338 portalCenter) {
        // Each centre is packed into one long. A repeat surge at the same centre adds nothing,
        // since the set holds each value once.
        SURGED_PORTALS.computeIfAbsent(getWorldKey(level), k -> new HashSet<>()).add(portalCenter.method_10063());
    }
}
