// Stand-in for Minecraft: a list of attribute modifiers, each on an attribute and a slot.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_9285(List<Entry> comp_2393) {
    public static final class_9285 field_49326 = new class_9285(List.of());

    public record Entry(String comp_2395, class_1322 comp_2396, class_9274 comp_2397) {}

    public static class_9286 method_57480() { return new class_9286(new ArrayList<>()); }

    public record class_9286(List<Entry> entries) {
        public class_9286 method_57487(String attribute, class_1322 modifier, class_9274 slot) {
            entries.add(new Entry(attribute, modifier, slot)); return this;
        }

        /**
         * The display argument is dropped here, while Minecraft's builder keeps it in the entry.
         */
        public class_9286 method_70728(String attribute, class_1322 modifier, class_9274 slot, class_11193 display) {
            return method_57487(attribute, modifier, slot);
        }

        public class_9285 method_57486() { return new class_9285(List.copyOf(entries)); }
    }

    public enum class_11193 { DEFAULT; public static class_11193 method_70733() { return DEFAULT; } }
}
