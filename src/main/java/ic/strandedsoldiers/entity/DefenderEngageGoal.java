package ic.strandedsoldiers.entity;

import ic.strandedsoldiers.versioned.VersionedDefenderAi;

import java.util.EnumSet;

import net.minecraft.class_1308;
import net.minecraft.class_1352;
import net.minecraft.class_1657;
import net.minecraft.class_3218;

/** Target goal: a defender without a valid player target engages the nearest valid player within the radius. */
public class DefenderEngageGoal extends class_1352 {
    private final class_1308 mob;
    private final double radius;
    private class_1657 player;

    public DefenderEngageGoal(class_1308 mob, double radius) {
        this.mob = mob;
        this.radius = radius;
        // Uses a different flag from the movement goals, so engaging can run while they walk.
        method_6265(EnumSet.of(class_1352.class_4134.field_18408));
    }

    @Override
    public boolean method_6264() {
        // The player is cached for the start step. It is null when the mob already has a valid
        // player target, so that target is never swapped.
        player = VersionedDefenderAi.engagementTarget(level(), mob, radius);
        return player != null;
    }

    @Override
    public void method_6269() {
        VersionedDefenderAi.angerAt(level(), mob, player);
    }

    private class_3218 level() {
        // Goals only run on the server, so the mob's world is a server world.
        return (class_3218) mob.method_37908();
    }
}
