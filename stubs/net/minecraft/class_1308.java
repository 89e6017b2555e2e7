// Stand-in for Minecraft's MobEntity: target, goal and target selectors, navigation, persistence and drop chances;
// each tick runs the target selector, then the goal selector, then the navigation.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1308 extends class_1309 {
    private static final float DEFAULT_DROP_CHANCE = 0.085F;

    public final class_1355 field_6201 = new class_1355();
    public final class_1355 field_6185 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    private final Map<class_1304, Float> dropChances = new EnumMap<>(class_1304.class);
    private class_1309 target;
    private boolean persistent;

    public class_1308(class_1299<?> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    /** Installs the type's own goals. */
    protected void method_5959() {
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public class_1408 method_5942() {
        return navigation;
    }

    public void method_5971() {
        persistent = true;
    }

    public boolean method_5947() {
        return persistent;
    }

    public void method_5946(class_1304 slot, float chance) {
        dropChances.put(slot, chance);
    }

    public float method_5929(class_1304 slot) {
        return dropChances.getOrDefault(slot, DEFAULT_DROP_CHANCE);
    }

    @Override
    public void method_5773() {
        field_6185.method_6275();
        field_6201.method_6275();
        navigation.method_6360();
    }
}
