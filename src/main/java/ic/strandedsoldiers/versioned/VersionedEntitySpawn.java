package ic.strandedsoldiers.versioned;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

/**
 * Entity instantiation by entity type, isolated so callers do not embed
 * the creation call and its spawn reason.
 */
public final class VersionedEntitySpawn {

    private VersionedEntitySpawn() {}

    /**
     * Create an entity instance for {@code type}; callers must still add it
     * to the level. Returns {@code null} if {@code type} is {@code null} or
     * the type yields no entity.
     */
    public static class_1297 create(class_1299<?> type, class_3218 level) {
        if (type == null) {
            return null;
        }
        // Every entity made here carries the same fixed spawn reason, whatever the caller is doing
        // with it.
        return type.method_5883(level, class_3730.field_16459);
    }
}
