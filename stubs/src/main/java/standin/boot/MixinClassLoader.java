// Stand-in for Fabric Loader's Knot class loader.
package standin.boot;

import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.*;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class MixinClassLoader extends ClassLoader {
    private static final String[] SHARED = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
            "org.objectweb.", "com.google.", "org.junit.", "org.opentest4j.", "org.apiguardian.", "org.apache.",
            "org.codehaus.", "org.slf4j.", "io.netty.", "standin.boot."};

    static MixinClassLoader instance;
    private static List<JsonObject> mods;
    private IMixinTransformer transformer;
    private boolean booting;

    static { registerAsParallelCapable(); }

    public MixinClassLoader(ClassLoader parent) {
        super(parent);
        instance = this;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : SHARED) {
            if (name.startsWith(prefix)) return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] bytes = readClass(name);
                if (bytes == null) throw new ClassNotFoundException(name);
                bytes = transform(name, bytes);
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    boolean isLoaded(String name) {
        return findLoadedClass(name) != null;
    }

    byte[] readClass(String name) {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    private byte[] transform(String name, byte[] bytes) {
        if (transformer == null && !booting) boot();
        return transformer == null ? bytes : transformer.transformClassBytes(name, name, bytes);
    }

    private void boot() {
        booting = true;
        try {
            MixinBootstrap.init();
            for (JsonObject mod : mods()) {
                if (!mod.has("mixins")) continue;
                for (JsonElement config : mod.getAsJsonArray("mixins")) {
                    // An object entry's environment key is ignored here, so every listed config is
                    // added, whereas Fabric Loader adds such a config only when its environment
                    // matches the running side.
                    Mixins.addConfiguration(config.isJsonObject()
                            ? config.getAsJsonObject().get("config").getAsString() : config.getAsString());
                }
            }
            // The side is fixed to CLIENT here, whereas Fabric Loader sets it from the environment
            // type it was launched in.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = StandinMixinService.factory.createTransformer();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mixin could not be booted", e);
        } finally {
            booting = false;
        }
    }

    /**
     * Each fabric.mod.json found is taken as is; unlike Fabric Loader, nothing here validates
     * metadata or resolves dependencies.
     */
    public static synchronized List<JsonObject> mods() {
        if (mods != null) return mods;
        mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (InputStream in = url.openStream()) {
                    JsonObject mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    mod.addProperty("$root", url.toString().substring(0, url.toString().length() - "fabric.mod.json".length()));
                    mods.add(mod);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return mods;
    }
}
