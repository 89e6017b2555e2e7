package ic.strandedsoldiers.portal;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

/** Checks on the state of a portal. */
public final class PortalValidator {

    private PortalValidator() {}

    /** True when the block at {@code portalCenter} is a nether portal block. */
    public static boolean isPortalLit(class_3218 level, class_2338 portalCenter) {
        // Only the single block at the centre is checked. If that block is gone, the portal counts
        // as unlit even when others remain.
        return level.method_8320(portalCenter).method_27852(class_2246.field_10316);
    }
}
