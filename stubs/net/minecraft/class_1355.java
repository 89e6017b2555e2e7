// Stand-in for Minecraft's GoalSelector: by priority, lower numbers first. A goal starts when it can and no running
// goal of the same or a lower number holds one of its controls; it stops running goals of higher numbers that do.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class class_1355 {
    private final List<Slot> slots = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        // Slots are kept sorted by priority here. The game keeps goals in the order they were
        // added and uses priority only to decide which goal may displace another.
        slots.add(new Slot(priority, goal));
        slots.sort(Comparator.comparingInt(slot -> slot.priority));
    }

    public void method_35113(Predicate<class_1352> predicate) {
        slots.removeIf(slot -> {
            if (!predicate.test(slot.goal)) {
                return false;
            }
            slot.stop();
            return true;
        });
    }

    public void method_6275() {
        for (Slot slot : slots) {
            if (slot.running && !slot.goal.method_6266()) {
                slot.stop();
            }
        }
        for (Slot slot : slots) {
            if (slot.running || slots.stream().anyMatch(other -> other.blocks(slot)) || !slot.goal.method_6264()) {
                continue;
            }
            for (Slot other : slots) {
                if (other.running && other.sharesControl(slot)) {
                    other.stop();
                }
            }
            slot.running = true;
            slot.goal.method_6269();
        }
        for (Slot slot : slots) {
            if (slot.running) {
                slot.goal.method_6268();
            }
        }
    }

    private static final class Slot {
        private final int priority;
        private final class_1352 goal;
        private boolean running;

        private Slot(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }

        private boolean sharesControl(Slot other) {
            return !Collections.disjoint(goal.method_6271(), other.goal.method_6271());
        }

        private boolean blocks(Slot other) {
            return running && other != this && priority <= other.priority && sharesControl(other);
        }

        private void stop() {
            if (running) {
                running = false;
                goal.method_6270();
            }
        }
    }
}
