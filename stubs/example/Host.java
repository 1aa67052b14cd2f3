// Stand-in for the host program (Fabric Loader, Minecraft, Mod Menu), which the README's start runs.
package example;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.terraformersmc.modmenu.api.ModMenuApi;
import me.shedaniel.clothconfig2.api.ConfigBuilder.ConfigScreen;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder.Entry;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_634;
import net.minecraft.class_640;
import net.minecraft.class_9779;

public class Host {
    public static final List<ModMenuApi> MOD_MENU = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        load();
        join(args);
        tick(20);
        System.out.println("HUD frame, 427x240:");
        frame().forEach(line -> System.out.println("  " + line));
        MOD_MENU.forEach(api -> print(open(api)));
    }

    /** As Fabric Loader does, then Minecraft's loading of the mod's English strings. */
    public static void load() throws Exception {
        JsonObject mod = read("fabric.mod.json");
        create(mod, "main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        create(mod, "client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        MOD_MENU.addAll(create(mod, "modmenu", ModMenuApi.class));
        read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()
                .forEach(e -> class_2561.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
    }

    public static void join(String... names) {
        class_310.method_1551().networkHandler =
                new class_634(Stream.of(names).map(name -> new class_640(new GameProfile(name))).toList());
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(class_310.method_1551());
        }
    }

    /** Renders one HUD frame and returns what was drawn. */
    public static List<String> frame() {
        class_332 drawContext = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(drawContext, new class_9779());
        return drawContext.drawn;
    }

    public static ConfigScreen open(ModMenuApi api) {
        // Passes null as the parent, where Mod Menu passes the screen the config screen is opened
        // from.
        return (ConfigScreen) api.getModConfigScreenFactory().create(null);
    }

    @SuppressWarnings("unchecked")
    private static void print(ConfigScreen screen) {
        System.out.println("Config screen: " + screen.title.getString());
        for (ConfigCategory category : screen.categories) {
            System.out.println("  [" + category.name.getString() + "]");
            for (Entry<?> entry : category.entries) {
                String value = entry.value == null ? ""
                        : ": " + ((Entry<Object>) entry).nameProvider.apply(entry.value).getString();
                System.out.println("    " + entry.label.getString() + value);
            }
        }
    }

    /** Creates each class named for the entrypoint, as the type Fabric calls it by. */
    private static <T> List<T> create(JsonObject mod, String entrypoint, Class<T> type) throws Exception {
        List<T> created = new ArrayList<>();
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(entrypoint)) {
            // Each entry must be a class-name string with a no-argument constructor. Fabric Loader
            // also accepts objects naming a language adapter, and field or method references,
            // which this stub does not.
            created.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
        }
        return created;
    }

    private static JsonObject read(String resource) throws Exception {
        byte[] json = Host.class.getResourceAsStream("/" + resource).readAllBytes();
        return JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
