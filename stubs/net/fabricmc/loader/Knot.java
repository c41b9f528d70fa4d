// Stand-in for Fabric Loader: the system class loader, which starts the mod of fabric.mod.json and
// has Mixin weave its mixins into the game's classes as it defines them.
package net.fabricmc.loader;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.Arrays;

import com.google.gson.*;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class Knot extends ClassLoader {
    private IMixinTransformer transformer;

    public Knot(ClassLoader parent) { super(parent); }

    /** Runs the mod's main entrypoints, then the game's main class, args[0]. */
    public static void main(String[] args) throws Exception {
        ClassLoader loader = getSystemClassLoader();
        for (JsonElement name : mod().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString(), true, loader).getConstructor().newInstance()).onInitialize();
        }
        Class.forName(args[0], true, loader).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
    }

    private static JsonObject mod() {
        return new JsonParser().parse(new InputStreamReader(getSystemResourceAsStream("fabric.mod.json"), UTF_8)).getAsJsonObject();
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            if (findLoadedClass(name) != null || name.matches("(org\\.(spongepowered|objectweb)|com\\.google|net\\.fabricmc)\\..*")) {
                return super.loadClass(name, resolve);
            }
            URL url = getParent().getResource(name.replace('.', '/') + ".class");
            boolean game = name.startsWith("net.minecraft.");
            if (url == null ? !game : url.getProtocol().equals("jrt")) return super.loadClass(name, resolve);
            byte[] bytes;
            try {
                bytes = url == null ? null : url.openStream().readAllBytes();
                // No bytes: a class that Mixin makes, such as a mixin's inner class.
                if (game) bytes = bytes == null ? transformer().generateClass(MixinEnvironment.getCurrentEnvironment(), name)
                        : transformer().transformClassBytes(name, name, bytes);
            } catch (Exception e) {
                throw new ClassNotFoundException(name, e);
            }
            if (bytes == null) throw new ClassNotFoundException(name);
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    /** On the first game class: a system class loader may not start Mixin while being made. */
    private IMixinTransformer transformer() {
        if (transformer == null) {
            MixinBootstrap.init();
            mod().getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
            transformer = ((KnotMixinService) MixinService.getService()).transformerFactory().createTransformer();
        }
        return transformer;
    }
}
