// Stand-in for Minecraft's World: its dimension key, a seeded random and its blocks, kept in a map in which an
// absent position is air.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
    public static final class_5321<class_1937> field_25179 =
            new class_5321<>(class_2960.method_60655("minecraft", "overworld"));
    public static final class_5321<class_1937> field_25180 =
            new class_5321<>(class_2960.method_60655("minecraft", "the_nether"));
    private static final int MIN_Y = -64;
    private static final int MAX_Y = 319;

    public final class_5819 field_9229;
    private final class_5321<class_1937> key;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();

    public class_1937(class_5321<class_1937> key, long seed) {
        this.key = key;
        this.field_9229 = class_5819.method_43049(seed);
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        if (state.method_26215()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        return true;
    }

    /** The Y just above the highest non-air block of the column, or the bottom of the world for an empty one. */
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        for (int y = MAX_Y; y >= MIN_Y; y--) {
            if (!method_8320(new class_2338(x, y, z)).method_26215()) {
                return y + 1;
            }
        }
        return MIN_Y;
    }
}
