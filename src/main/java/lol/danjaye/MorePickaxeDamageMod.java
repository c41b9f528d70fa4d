/*
 * Holds the mod's id and logger, plus a table of replacement damage and speed values per item that
 * a static block fills once. Startup only writes a log line. The table is read by the ItemWatcher
 * mixin.
 */
package lol.danjaye;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MorePickaxeDamageMod implements ModInitializer {
    // This logger is used to write text to the console and the log file.
    public static final String MOD_ID = "more_pickaxe_damage_mod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);


	@Override
	public void onInitialize() {
		LOGGER.info("Hello Fabric world!");
	}

    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    /**
     * Both values are the final totals that ItemWatcher shows in lore. It subtracts 1 from damage
     * and 4 from speed to get the modifier amounts.
     */
    public record Stats(double attackDamage, double attackSpeed){}

    public static final Map<class_1792, Stats> STATS_MAP = new HashMap<>();

    static {
        // Two keys map to the same values. Any item missing from the map keeps its original
        // components untouched.
        STATS_MAP.put(class_1802.field_22024, new Stats(16, 0.6));
        STATS_MAP.put(class_1802.field_8377, new Stats(16, 0.6));
        STATS_MAP.put(class_1802.field_8403, new Stats(11, 0.7));
        STATS_MAP.put(class_1802.field_8387, new Stats(10, 0.6));
        STATS_MAP.put(class_1802.field_8647, new Stats(7, 1.0));
    }

}
