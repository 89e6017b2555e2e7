// Stand-in for Minecraft's EntityNavigation: walks its mob in a straight line toward the destination, a quarter
// block a tick at speed 1, and goes idle on arrival.
package net.minecraft;

public class class_1408 {
    private static final double BLOCKS_PER_TICK = 0.25;

    private final class_1308 mob;
    private class_243 destination;
    private double speed;

    public class_1408(class_1308 mob) {
        this.mob = mob;
    }

    public boolean method_6337(double x, double y, double z, double speed) {
        this.destination = new class_243(x, y, z);
        this.speed = speed;
        // Always succeeds here. The game first looks for a path and returns false when it finds
        // none.
        return true;
    }

    public boolean method_6357() {
        return destination == null;
    }

    public void method_6340() {
        destination = null;
    }

    public void method_6360() {
        if (destination == null) {
            return;
        }
        class_243 pos = mob.method_19538();
        double distance = Math.sqrt(pos.method_1025(destination));
        double step = speed * BLOCKS_PER_TICK;
        if (distance <= step) {
            mob.method_5814(destination.field_1352, destination.field_1351, destination.field_1350);
            destination = null;
            return;
        }
        double f = step / distance;
        mob.method_5814(pos.field_1352 + (destination.field_1352 - pos.field_1352) * f,
                pos.field_1351 + (destination.field_1351 - pos.field_1351) * f,
                pos.field_1350 + (destination.field_1350 - pos.field_1350) * f);
    }
}
