// Stand-in for Minecraft's Box: an axis-aligned box.
package net.minecraft;

public final class class_238 {
    private final class_243 min;
    private final class_243 max;

    private class_238(class_243 min, class_243 max) {
        this.min = min;
        this.max = max;
    }

    /** The box of the block at {@code pos}. */
    public class_238(class_2338 pos) {
        this(new class_243(pos.method_10263(), pos.method_10264(), pos.method_10260()),
                new class_243(pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1));
    }

    public class_238 method_1014(double value) {
        return new class_238(new class_243(min.field_1352 - value, min.field_1351 - value, min.field_1350 - value),
                new class_243(max.field_1352 + value, max.field_1351 + value, max.field_1350 + value));
    }

    public boolean method_1006(class_243 pos) {
        return pos.field_1352 >= min.field_1352 && pos.field_1352 < max.field_1352
                && pos.field_1351 >= min.field_1351 && pos.field_1351 < max.field_1351
                && pos.field_1350 >= min.field_1350 && pos.field_1350 < max.field_1350;
    }
}
