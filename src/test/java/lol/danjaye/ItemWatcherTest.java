/*
 * Checks how the listed pickaxes' stacks read back: their attack modifiers are rewritten and lore
 * lines are added, while an unlisted item is left as set. Each test sets components with set and
 * reads them through method_57353. The last test runs the whole launch through Knot and reads what
 * it prints.
 */
package lol.danjaye;

import static net.minecraft.class_1322.class_1323.field_6328;
import static net.minecraft.class_5134.*;
import static net.minecraft.class_9334.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.List;

import net.fabricmc.loader.Knot;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

// Runs under the loader stand-in (surefire's argLine), so stacks carry the mixin.
class ItemWatcherTest {
    /**
     * Builds a main-hand entry with modifier id yourmod:custom_<attribute>, so equal arguments
     * give equal records for assertEquals.
     */
    static class_9285.Entry entry(String attribute, double value, class_1322.class_1323 operation) {
        return new class_9285.Entry(attribute, new class_1322(class_2960.method_60655("yourmod", "custom_" + attribute), value, operation), class_9274.field_49217);
    }

    @Test
    void attackStatsReplaceOnlyTheAddValueEntries() {
        class_9285.Entry other = entry(field_23721, 2, class_1322.class_1323.MULTIPLY_BASE);
        class_1799 stack = new class_1799(class_1802.field_22024);
        stack.set(field_49636, new class_9285(List.of(entry(field_23721, 5, field_6328), other, entry(field_23723, 1, field_6328))));
        // The MULTIPLY_BASE entry comes first, then add-value damage 15 and speed 0.6 - 4 = -3.4;
        // the given 5 and 1 are gone.
        assertEquals(List.of(other, entry(field_23721, 15, field_6328), entry(field_23723, 0.6 - 4, field_6328)),
                stack.method_57353().method_58694(field_49636).comp_2393());
    }

    @Test
    void loreAddsTheStatsAfterOwnLinesAndOneSeparator() {
        class_1799 stack = new class_1799(class_1802.field_8647);
        stack.set(field_49632, new class_9290(List.of(class_2561.method_43470("own"))));
        // No modifiers were set, yet an empty separator and the stat lines follow the stack's own
        // line.
        assertEquals("[own, , §7When in Main Hand:,  §27 Attack Damage,  §21 Attack Speed]",
                stack.method_57353().method_58694(field_49632).comp_2400().stream().map(class_2561::string).toList().toString());
    }

    @Test
    void mapReportsTheModifiersAndLoreAndIsKept() {
        class_1799 stack = new class_1799(class_1802.field_8647);
        stack.set(field_49636, class_9285.field_49326);
        class_9323 map = stack.method_57353();
        // Only an empty modifier list was set, yet the map also lists and holds lore.
        assertTrue(map.method_57831().containsAll(List.of(field_49636, field_49632)) && map.method_57832(field_49636));
        assertTrue(map.method_57832(field_49632) && map.method_58694(field_49636) != null);
        // Repeated reads give one map object.
        assertSame(map, stack.method_57353());
    }

    @Test
    void unlistedItemKeepsItsOwnComponents() {
        class_1799 stick = new class_1799(new class_1792("stick"));
        stick.set(field_49636, class_9285.field_49326);
        class_9323 map = stick.method_57353();
        // The stick keeps the very instance it was given and gets no lore.
        assertTrue(map.method_58694(field_49636) == class_9285.field_49326 && !map.method_57832(field_49632));
    }

    @Test
    void idIsKeyedByModId() {
        assertEquals("more_pickaxe_damage_mod:x", MorePickaxeDamageMod.id("x").toString());
    }

    @Test
    void startShowsThePickaxeStats() throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // System.out is put back before the assert, so a failure message still prints.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Knot.main(new String[] {"net.minecraft.client.main.Main"});
        System.setOut(stdout);
        // A modifier line ending in the slot name, then the separator and the lore with 16 damage
        // and 0.6 speed, as Main indents and quotes them.
        assertTrue(out.toString("UTF-8").contains("field_49217\n  \"\"\n  \"§7When in Main Hand:\"\n  \" §216 Attack Damage\"\n  \" §20.6 Attack Speed\""));
    }
}
