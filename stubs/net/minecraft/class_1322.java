// Stand-in for Minecraft: an attribute modifier; operation field_6328 adds the value.
package net.minecraft;

public record class_1322(class_2960 id, double value, class_1323 comp_2450) {
    public enum class_1323 { field_6328, MULTIPLY_BASE }
}
