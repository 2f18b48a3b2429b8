// Stand-in for the game's AI goal and goal selector. A goal that does not say otherwise never starts.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class class_1352 {
    public enum class_4134 { field_18405, field_18406 }

    private EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);

    public boolean method_6264() { return false; }

    public boolean method_6266() { return false; }

    public void method_6269() {}

    public void method_6268() {}

    public void method_6270() {}

    public void method_6265(EnumSet<class_4134> controls) { this.controls = controls; }

    /** Polls each idle goal in priority order, starts it unless a running goal holds one of its controls, ticks running goals while they continue, then stops them. */
    public static class Selector {
        private record Entry(int priority, class_1352 goal) {}

        private final List<Entry> goals = new ArrayList<>();
        private final Set<class_1352> running = new HashSet<>();

        public void method_6277(int priority, class_1352 goal) {
            goals.add(new Entry(priority, goal));
            goals.sort(Comparator.comparingInt(Entry::priority));
        }

        void tick() {
            for (Entry entry : goals) {
                class_1352 goal = entry.goal();
                if (!running.contains(goal) && goal.method_6264()
                        && running.stream().allMatch(other -> Collections.disjoint(other.controls, goal.controls))) {
                    running.add(goal);
                    goal.method_6269();
                }
            }
            for (Entry entry : goals) {
                class_1352 goal = entry.goal();
                if (!running.contains(goal)) continue;
                if (goal.method_6266()) {
                    goal.method_6268();
                } else {
                    running.remove(goal);
                    goal.method_6270();
                }
            }
        }
    }
}
