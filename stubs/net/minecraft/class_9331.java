// Stand-in for Minecraft: a component type, holding values of T.
package net.minecraft;

public final class class_9331<T> {
}
