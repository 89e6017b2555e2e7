// Stand-in for Minecraft's ZoglinEntity: like the game's, its target is the one set through its own setter.
package net.minecraft;

public class class_5136 extends class_1308 {
    private class_1309 attackTarget;

    public class_5136(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public void method_26938(class_1309 target) {
        attackTarget = target;
    }

    @Override
    public class_1309 method_5968() {
        return attackTarget;
    }
}
