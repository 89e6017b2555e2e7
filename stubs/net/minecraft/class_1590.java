// Stand-in for Minecraft's ZombifiedPiglinEntity: an Angerable mob whose only own goal is revenge on its attacker.
package net.minecraft;

import java.util.UUID;

public class class_1590 extends class_1308 implements class_5354 {
    private static final int MIN_ANGER_TICKS = 400;
    private UUID angryAt;
    private int angerTicks;

    public class_1590(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() {
        field_6185.method_6277(1, new class_1399(this));
    }

    @Override
    public void method_29513(UUID angryAt) {
        this.angryAt = angryAt;
    }

    @Override
    public UUID method_29508() {
        return angryAt;
    }

    @Override
    public void method_29509() {
        // Anger never wears off in this stub, unlike Minecraft's.
        angerTicks = MIN_ANGER_TICKS + world.field_9229.method_43048(MIN_ANGER_TICKS);
    }
}
