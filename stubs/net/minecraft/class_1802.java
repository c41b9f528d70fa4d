// Stand-in for Minecraft: the game's items.
package net.minecraft;

/**
 * Bare named items, unlike Minecraft's registered items with default components.
 */
public class class_1802 {
    public static final class_1792 field_22024 = new class_1792("netherite_pickaxe");
    public static final class_1792 field_8377 = new class_1792("diamond_pickaxe");
    public static final class_1792 field_8403 = new class_1792("iron_pickaxe");
    public static final class_1792 field_8387 = new class_1792("stone_pickaxe");
    public static final class_1792 field_8647 = new class_1792("wooden_pickaxe");
}
