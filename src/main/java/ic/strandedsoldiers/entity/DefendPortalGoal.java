/*
 * Wandering goal for a defender with no target. It starts only when the mob has no target and its
 * navigation is idle. It then sends the mob to one random point within the guard radius of the
 * portal centre. It holds while that path runs and no target appears, and it halts the navigation
 * when it ends. It claims the same control flag as the tether goal.
 */
package ic.strandedsoldiers.entity;

import ic.strandedsoldiers.versioned.VersionedLevelRandom;

import java.util.EnumSet;

import net.minecraft.class_1308;
import net.minecraft.class_1352;
import net.minecraft.class_2338;
import net.minecraft.class_5819;

/** Movement goal: a defender with no target that stands idle walks to a random point near the portal. */
public class DefendPortalGoal extends class_1352 {
    private static final double SPEED = 0.8;

    private final class_1308 mob;
    private final class_2338 portalCenter;
    private final double guardRadius;

    public DefendPortalGoal(class_1308 mob, class_2338 portalCenter, double guardRadius) {
        this.mob = mob;
        this.portalCenter = portalCenter;
        this.guardRadius = guardRadius;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        // Needing idle navigation means a new wander point is never picked while a path, such as
        // the tether's walk back, is still running.
        return mob.method_5968() == null && mob.method_5942().method_6357();
    }

    @Override
    public boolean method_6266() {
        // The goal ends as soon as a target is set or the path finishes, so a target is never
        // fought from inside a wander.
        return mob.method_5968() == null && !mob.method_5942().method_6357();
    }

    @Override
    public void method_6269() {
        class_5819 random = VersionedLevelRandom.random(mob.method_37908());
        // Angle and distance are each drawn uniformly, so points crowd toward the centre. For
        // example, with a guard radius of 8, a draw of 0.5 gives a point 4 blocks out.
        double angle = random.method_43058() * Math.PI * 2.0D;
        double dist = random.method_43058() * guardRadius;
        // The 0.5 offsets aim at the middle of the centre block, and the height is the centre
        // block's own Y.
        mob.method_5942().method_6337(portalCenter.method_10263() + 0.5 + Math.cos(angle) * dist,
                portalCenter.method_10264(), portalCenter.method_10260() + 0.5 + Math.sin(angle) * dist, SPEED);
    }

    @Override
    public void method_6270() {
        mob.method_5942().method_6340();
    }
}
