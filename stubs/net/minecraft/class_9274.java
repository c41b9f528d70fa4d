// Stand-in for Minecraft: an equipment slot group; field_49217 is the main hand.
package net.minecraft;

public enum class_9274 { field_49217 }
