// Stand-in for the game's start: loads the mod as the client does, builds its renderers, then runs a server console.
package net.fabricmc.loader;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.imageio.ImageIO;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_558;
import net.minecraft.class_5617;
import net.minecraft.class_927;
import net.minecraft.server.MinecraftServer;

public final class Launch {
    /** Reads console lines to the end of input: a whole number N ticks the server N times, any other line runs as a command. */
    public static void main(String[] args) throws Exception {
        Loader.load(true);
        Loader.MIXINS.forEach(mixin -> System.out.println("[mixin] " + mixin));
        renderers().forEach((type, renderer) -> System.out.println("[renderer] " + type.id() + ": texture " + renderer.texture()
            + ", model layer " + ((class_558) renderer.model()).part().layer() + ", scale " + renderer.scale()[0]));
        MinecraftServer server = new MinecraftServer();
        class_3222 player = new class_3222(server.overworld(), "Player");
        player.method_5808(0, 64, 0, 0, 0);
        server.overworld().method_8649(player);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.matches("\\d+")) {
                for (int i = Integer.parseInt(line); i > 0; i--) server.tick();
            } else if (!line.isEmpty()) {
                server.method_3734().method_44252(server.method_3739(), line);
            }
        }
    }

    /** Builds each registered renderer and loads its texture from the resources; a missing texture stops the start. */
    public static Map<class_1299<?>, class_927<?, ?, ?>> renderers() throws Exception {
        Map<class_1299<?>, class_927<?, ?, ?>> renderers = new LinkedHashMap<>();
        for (Map.Entry<class_1299<?>, class_5617<?>> entry : EntityRendererRegistry.factories().entrySet()) {
            class_927<?, ?, ?> renderer = entry.getValue().create(new class_5617.class_5618());
            class_2960 texture = renderer.texture();
            String path = "assets/" + texture.namespace() + "/" + texture.path();
            try (InputStream in = Launch.class.getClassLoader().getResourceAsStream(path)) {
                if (in == null || ImageIO.read(in) == null) throw new IllegalStateException("Missing texture " + path + " for " + entry.getKey().id());
            }
            renderers.put(entry.getKey(), renderer);
        }
        return renderers;
    }
}
