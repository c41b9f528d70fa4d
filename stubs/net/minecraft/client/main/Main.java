// Stand-in for Minecraft: the game's start, printing the attack modifiers and lore of each pickaxe and a stick.
package net.minecraft.client.main;

import static net.minecraft.class_1802.*;
import static net.minecraft.class_9334.*;

import java.util.List;

import net.minecraft.*;

public class Main {
    /**
     * Prints item data and ignores args, rather than starting the game as Minecraft's main does.
     */
    public static void main(String[] args) {
        for (class_1792 item : List.of(field_22024, field_8377, field_8403, field_8387, field_8647, new class_1792("stick"))) {
            class_1799 stack = new class_1799(item);
            stack.set(field_49636, class_9285.method_57480().method_57487(class_5134.field_23721,
                    new class_1322(class_2960.method_60655("minecraft", "base"), 1, class_1322.class_1323.field_6328), class_9274.field_49217).method_57486());
            System.out.println(item + ":");
            stack.method_57353().method_58694(field_49636).comp_2393().forEach(e -> System.out.println("  " + e.comp_2395() + " " + e.comp_2396() + " " + e.comp_2397()));
            class_9290 lore = stack.method_57353().method_58694(field_49632);
            if (lore != null) lore.comp_2400().forEach(line -> System.out.println("  \"" + line.string() + "\""));
        }
    }
}
