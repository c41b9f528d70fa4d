// Stand-in for Minecraft: the attributes, here by name.
package net.minecraft;

public class class_5134 {
    public static final String field_23721 = "attack_damage";
    public static final String field_23723 = "attack_speed";
}
