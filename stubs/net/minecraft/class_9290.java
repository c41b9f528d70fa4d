// Stand-in for Minecraft: lore, the tooltip's added lines.
package net.minecraft;

import java.util.List;

public record class_9290(List<class_2561> comp_2400) {
}
