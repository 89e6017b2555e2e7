// Stand-in for Minecraft's RevengeGoal: a target goal that turns the mob on whoever attacked it.
package net.minecraft;

import java.util.EnumSet;

public class class_1399 extends class_1352 {
    private final class_1308 mob;

    public class_1399(class_1308 mob) {
        this.mob = mob;
        method_6265(EnumSet.of(class_1352.class_4134.field_18408));
    }

    @Override
    public boolean method_6264() {
        class_1309 attacker = mob.method_6065();
        // Minecraft also checks when the attack happened; this stub does not.
        return attacker != null && attacker.method_5805() && attacker != mob.method_5968();
    }

    @Override
    public void method_6269() {
        mob.method_5980(mob.method_6065());
    }
}
