// Stand-in for the Fabric loader: reads fabric.mod.json, checks each mixin's target, then runs the entrypoints.
package net.fabricmc.loader;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

public final class Loader {
    /** Each injection checked, as "mixin class -> target class.method". */
    public static final List<String> MIXINS = new ArrayList<>();
    private static final ClassLoader CLASSES = Loader.class.getClassLoader();
    private static boolean loaded;

    /** Loads every mod on the class path, once per JVM: its mixins first, then the main entrypoints, then on the client the client ones. */
    public static synchronized void load(boolean client) throws Exception {
        if (loaded) return;
        loaded = true;
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(CLASSES.getResources("fabric.mod.json"))) mods.add(read(url));
        for (JsonObject mod : mods) {
            for (JsonElement config : array(mod, "mixins")) {
                JsonObject entry = config.isJsonObject() ? config.getAsJsonObject() : null;
                String environment = entry == null ? "*" : entry.get("environment").getAsString();
                if (client || !environment.equals("client")) checkMixins(entry == null ? config.getAsString() : entry.get("config").getAsString(), client);
            }
        }
        // Without the client flag only the main entrypoints run, while Fabric on a dedicated
        // server also runs the server ones.
        for (String kind : client ? List.of("main", "client") : List.of("main")) {
            for (JsonObject mod : mods) {
                for (JsonElement name : array(mod.getAsJsonObject("entrypoints"), kind)) {
                    // Each entry must be a plain class name string, while Fabric also accepts
                    // adapter objects and Class::member references.
                    Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                    if (kind.equals("main")) ((ModInitializer) entrypoint).onInitialize();
                    else ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        }
    }

    private static void checkMixins(String config, boolean client) throws Exception {
        URL url = CLASSES.getResource(config);
        if (url == null) throw new IllegalStateException("Missing mixin config " + config);
        JsonObject json = read(url);
        for (String side : List.of("mixins", client ? "client" : "server")) {
            for (JsonElement name : array(json, side)) {
                String mixin = json.get("package").getAsString() + "." + name.getAsString();
                ClassNode node = new ClassNode();
                try (InputStream in = CLASSES.getResourceAsStream(mixin.replace('.', '/') + ".class")) {
                    new ClassReader(in).accept(node, 0);
                }
                List<Type> targets = value(node.invisibleAnnotations, "Lorg/spongepowered/asm/mixin/Mixin;", "value");
                if (targets.isEmpty()) throw new IllegalStateException(mixin + " has no @Mixin target");
                for (Type type : targets) {
                    Class<?> target = Class.forName(type.getClassName());
                    for (MethodNode method : node.methods) {
                        for (String injected : Loader.<String>value(method.visibleAnnotations, "Lorg/spongepowered/asm/mixin/injection/Inject;", "method")) {
                            if (Arrays.stream(target.getDeclaredMethods()).noneMatch(m -> m.getName().equals(injected))) {
                                throw new IllegalStateException(mixin + ": no method " + injected + " in " + target.getName());
                            }
                            MIXINS.add(mixin + " -> " + target.getName() + "." + injected);
                        }
                    }
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> value(List<AnnotationNode> annotations, String descriptor, String key) {
        for (AnnotationNode annotation : annotations == null ? List.<AnnotationNode>of() : annotations) {
            if (!annotation.desc.equals(descriptor)) continue;
            for (int i = 0; i < annotation.values.size(); i += 2) {
                if (annotation.values.get(i).equals(key)) return (List<T>) annotation.values.get(i + 1);
            }
        }
        return List.of();
    }

    private static JsonArray array(JsonObject json, String key) {
        return json != null && json.has(key) ? json.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonObject read(URL url) throws Exception {
        try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
