/*
 * Mixes into class_1799 so that, for items listed in STATS_MAP, method_57353 returns a wrapper
 * instead of the original component map. On each read, the wrapper rebuilds two components. In
 * field_49636 it swaps the base field_23721 and field_23723 entries for modifiers derived from the
 * table. To field_49632 it appends matching lines. Every other lookup goes to the original map.
 * The wrapper is built on the first call and stored on the instance, so later calls reuse it.
 */
package lol.danjaye.mixin;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lol.danjaye.MorePickaxeDamageMod;

import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9290;
import net.minecraft.class_9323;
import net.minecraft.class_9331;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemWatcher {

    /**
     * Stays null for items not in STATS_MAP, so those instances re-check the map on every call.
     */
    @Unique private class_9323 danjaye$cachedComponents = null;

    @Shadow public abstract class_1792 method_7909();

    /**
     * These ids name the two added modifiers.
     */
    private static final class_2960 CUSTOM_ATTACK_DAMAGE_ID = class_2960.method_60655("yourmod", "custom_attack_damage");
    private static final class_2960 CUSTOM_ATTACK_SPEED_ID = class_2960.method_60655("yourmod", "custom_attack_speed");


    /**
     * Runs after the original method has computed its result, and cancellable lets the result be
     * replaced through cir.
     */
    @Inject(method = "method_57353", at = @At("RETURN"), cancellable = true)
    private void injectCustomStats(CallbackInfoReturnable<class_9323> cir) {
        // Once a wrapper exists, it is returned without looking at the freshly computed map or
        // re-checking the item.
        if (danjaye$cachedComponents != null) {
            cir.setReturnValue(danjaye$cachedComponents);
            return;
        }
        class_1792 item = method_7909();

        if (MorePickaxeDamageMod.STATS_MAP.containsKey(item)) {
            MorePickaxeDamageMod.Stats customStats = MorePickaxeDamageMod.STATS_MAP.get(item);
            // The wrapper keeps this map and delegates to it for everything it does not override.
            class_9323 originalMap = cir.getReturnValue();


            // Nothing is precomputed here: each method_58694 call for the two overridden types
            // builds a new value from originalMap and customStats.
            class_9323 wrappedMap = new class_9323() {
                @Override
                public @Nullable <T> T method_58694(class_9331<? extends T> componentType) {

                    if (componentType == class_9334.field_49636) {
                        class_9285 originalModifiers = originalMap.method_58694(class_9334.field_49636);

                        if (originalModifiers == null) {
                            // A missing component falls back to field_49326, so the custom
                            // modifiers are still added.
                            originalModifiers = class_9285.field_49326;
                        }

                        class_9285.class_9286 builder = class_9285.method_57480();

                        // Remove original attack damage and speed entries to avoid duplicates
                        originalModifiers.comp_2393().forEach(entry -> {
                            // Only entries whose operation is field_6328 are dropped. Entries for
                            // the same attributes with other operations are copied through.
                            boolean isBaseDamage = entry.comp_2395().equals(class_5134.field_23721) && entry.comp_2396().comp_2450() == class_1322.class_1323.field_6328;
                            boolean isBaseSpeed = entry.comp_2395().equals(class_5134.field_23723) && entry.comp_2396().comp_2450() == class_1322.class_1323.field_6328;

                            if (!isBaseDamage && !isBaseSpeed) {
                                builder.method_57487(entry.comp_2395(), entry.comp_2396(), entry.comp_2397());
                            }
                        });

                        // Add custom modifiers, offset by the base attack damage (1) and attack speed (4)
                        builder.method_70728(class_5134.field_23721,
                                new class_1322(CUSTOM_ATTACK_DAMAGE_ID, customStats.attackDamage() - 1, class_1322.class_1323.field_6328),
                                class_9274.field_49217,
                                class_9285.class_11193.method_70733());

                        // For Stats(16, 0.6), the speed amount is 0.6 - 4 = -3.4.
                        builder.method_70728(class_5134.field_23723,
                                new class_1322(CUSTOM_ATTACK_SPEED_ID, customStats.attackSpeed() - 4, class_1322.class_1323.field_6328),
                                class_9274.field_49217,
                                class_9285.class_11193.method_70733());

                        // The unchecked cast holds because componentType was matched against
                        // field_49636 just above.
                        return (T) builder.method_57486();
                    }
                    if (componentType == class_9334.field_49632) {
                        class_9290 originalLore = originalMap.method_58694(class_9334.field_49632);
                        List<class_2561> lines = new ArrayList<>();
                        if (originalLore != null) {
                            lines.addAll(originalLore.comp_2400());
                            // A blank separator is added only when existing lore has lines. The
                            // line below adds it otherwise.
                            if (!originalLore.comp_2400().isEmpty()) {
                                lines.add(class_2561.method_43470(""));
                            }
                        }

                        // With the lines above, the header always follows exactly one blank line:
                        // after existing lore when there is some, or on its own when there is
                        // none.
                        if (lines.isEmpty()) lines.add(class_2561.method_43470(""));
                        lines.add(class_2561.method_43470("§7When in Main Hand:"));
                        // For Stats(11, 0.7), these two lines read 11 and 0.7 with their labels.
                        lines.add(class_2561.method_43470(" §2" + STAT_FORMAT.format(customStats.attackDamage()) + " Attack Damage"));
                        lines.add(class_2561.method_43470(" §2" + STAT_FORMAT.format(customStats.attackSpeed()) + " Attack Speed"));

                        return (T) new class_9290(lines);
                    }

                    // Every other component type comes unchanged from the original map.
                    return originalMap.method_58694(componentType);
                }

                @Override
                public Set<class_9331<?>> method_57831() {
                    // Copied so that the original map's key set stays untouched.
                    Set<class_9331<?>> keys = new HashSet<>(originalMap.method_57831());
                    // Both keys are added even when the original lacks them, matching method_57832
                    // below.
                    keys.add(class_9334.field_49636);
                    keys.add(class_9334.field_49632);
                    return keys;
                }

                @Override
                public boolean method_57832(class_9331<?> componentType) {
                    // Always true, because method_58694 above builds both values even when the
                    // original has none.
                    if (componentType == class_9334.field_49636 || componentType == class_9334.field_49632) return true;
                    // Every other key is answered by the original map.
                    return originalMap.method_57832(componentType);
                }
            };
            // The wrapper is cached on this instance, so later calls take the early return above.
            danjaye$cachedComponents = wrappedMap;
            cir.setReturnValue(danjaye$cachedComponents);
        }
    }

    /**
     * The pattern shows up to two decimals and drops trailing zeros: 16.0 prints as 16 and 0.6 as
     * 0.6.
     */
    private static final DecimalFormat STAT_FORMAT = new DecimalFormat("#.##");

}
