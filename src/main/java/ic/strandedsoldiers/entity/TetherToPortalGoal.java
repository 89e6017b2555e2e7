package ic.strandedsoldiers.entity;

import java.util.EnumSet;

import net.minecraft.class_1308;
import net.minecraft.class_1352;
import net.minecraft.class_2338;
import net.minecraft.class_243;

/**
 * Movement goal: a defender without a target that strays past the tether, or any defender past the hard leash
 * (which then drops its target), walks back until it is within the guard radius of the portal.
 */
public class TetherToPortalGoal extends class_1352 {
    private static final double SPEED = 1.0;

    private final class_1308 mob;
    private final class_243 portal;
    private final double tetherSq;
    private final double hardLeashSq;
    private final double guardSq;

    public TetherToPortalGoal(class_1308 mob, class_2338 portalCenter, double tetherRadius, double hardLeashRadius,
                              double guardRadius) {
        this.mob = mob;
        // Radii are squared once, so each check compares squared distances without a root. The
        // default tether of 16 gives 256.
        this.portal = class_243.method_24953(portalCenter);
        this.tetherSq = tetherRadius * tetherRadius;
        this.hardLeashSq = hardLeashRadius * hardLeashRadius;
        this.guardSq = guardRadius * guardRadius;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        double d = distanceSq();
        // Past the hard leash the goal starts even mid-fight. Between the tether and the leash it
        // starts only with no target. With the defaults: beyond 32 always, from 16 to 32 only when
        // idle.
        return d > hardLeashSq || (d > tetherSq && mob.method_5968() == null);
    }

    @Override
    public boolean method_6266() {
        // Keeps walking while the walk is in progress and the mob is outside the guard radius (8
        // blocks, so 64 squared).
        return !mob.method_5942().method_6357() && distanceSq() > guardSq;
    }

    @Override
    public void method_6269() {
        if (distanceSq() > hardLeashSq) {
            // The target is dropped before the walk starts, so a far fight does not hold the mob
            // past the leash.
            DefenderCombatRules.assignTarget(mob, null);
        }
        mob.method_5942().method_6337(portal.field_1352, portal.field_1351, portal.field_1350, SPEED);
    }

    @Override
    public void method_6270() {
        mob.method_5942().method_6340();
    }

    private double distanceSq() {
        return mob.method_19538().method_1025(portal);
    }
}
