/*
 * Hooks the game's targeting so that defenders obey DefenderCombatRules wherever a target is set.
 * The generic mob target setter and the zoglin's own target check and setter are intercepted at
 * their start, then cancelled or overridden when the rules forbid the target. Neutral-mob anger
 * handling is changed so that defenders never drop anger at a player and run their engagement tick
 * after each anger update. Each hook defers to the defender tag, so other mobs behave as before.
 */
package ic.strandedsoldiers.mixin;

import ic.strandedsoldiers.StrandedSoldiersMod;
import ic.strandedsoldiers.entity.DefenderCombatRules;
import ic.strandedsoldiers.versioned.VersionedDefenderAi;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_5136;
import net.minecraft.class_5354;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class DefenderTargetingMixin {
    private DefenderTargetingMixin() {
    }

    /**
     * Cancels setting a target that the defender targeting rules forbid.
     */
    @Mixin(class_1308.class)
    public static abstract class MobTargetFilter {
        /**
         * Cancelling at the head leaves the previous target in place; a null target is never
         * blocked, so clearing a target always goes through.
         */
        @Inject(method = "method_5980", at = @At("HEAD"), cancellable = true)
        private void stranded_soldiers$filterDefenderTarget(class_1309 target, CallbackInfo ci) {
            class_1308 self = (class_1308) (Object) this;
            if (DefenderCombatRules.shouldBlockTarget(self, target)) {
                ci.cancel();
            }
        }
    }

    /**
     * Zoglins pick and set targets through their own methods, so those are filtered as well.
     */
    @Mixin(class_5136.class)
    public static abstract class ZoglinTargetFilter {
        /**
         * For defenders only, replaces the zoglin's answer with the defender rules. With require
         * and expect at 0 the game still starts when this method is absent, and the setter hook
         * below is then the only zoglin filter.
         */
        @Inject(method = "method_26936", at = @At("HEAD"), cancellable = true, require = 0, expect = 0)
        private void stranded_soldiers$filterDefenderBrainTarget(class_3218 level, class_1309 target,
                                                                 CallbackInfoReturnable<Boolean> cir) {
            class_5136 self = (class_5136) (Object) this;
            if (!DefenderCombatRules.isDefender(self)) {
                return;
            }
            // Setting a return value cancels the original check, so defenders never fall back to
            // the zoglin's own choice.
            cir.setReturnValue(DefenderCombatRules.canAttackTarget(self, target));
        }

        /**
         * Covers the zoglin setter that DefenderCombatRules.assignTarget calls for zoglins.
         */
        @Inject(method = "method_26938", at = @At("HEAD"), cancellable = true)
        private void stranded_soldiers$filterDefenderAttackTarget(class_1309 target, CallbackInfo ci) {
            class_5136 self = (class_5136) (Object) this;
            if (DefenderCombatRules.shouldBlockTarget(self, target)) {
                ci.cancel();
            }
        }
    }

    /**
     * Defenders never forgive players, and run their engagement logic after each anger tick.
     */
    @Mixin(class_5354.class)
    public interface NeutralMobDefenderMixin {
        /**
         * Cancelled outright for defenders, so a player they are angry at stays angered.
         */
        @Inject(method = "method_29516", at = @At("HEAD"), cancellable = true)
        private void stranded_soldiers$defenderNoForgive(class_3218 level, class_1657 player, CallbackInfo ci) {
            if ((Object) this instanceof class_1308 mob && DefenderCombatRules.isDefender(mob)) {
                ci.cancel();
            }
        }

        /**
         * Runs at the tail, after the regular anger update, using the configured encounter radius.
         */
        @Inject(method = "method_29510", at = @At("TAIL"))
        private void stranded_soldiers$tickDefenderEngagement(class_3218 level, boolean alertOthers,
                                                                CallbackInfo ci) {
            if (!((Object) this instanceof class_1308 mob) || !DefenderCombatRules.isDefender(mob)) {
                return;
            }
            VersionedDefenderAi.tickDefenderEngagement(level, mob, StrandedSoldiersMod.CONFIG.encounterRadius);
        }
    }
}
