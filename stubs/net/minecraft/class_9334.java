// Stand-in for Minecraft: the component types, attribute modifiers and lore.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9285> field_49636 = new class_9331<>();
    public static final class_9331<class_9290> field_49632 = new class_9331<>();
}
