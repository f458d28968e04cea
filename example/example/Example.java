// The game's part, as the loader and a client would play it; kept out of the mod jar.
package example;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.mcreator.thebigdestroyer.TheBigDestroyerMod;
import net.mcreator.thebigdestroyer.client.KeyInputHandler;
import net.mcreator.thebigdestroyer.entity.TheBigDestroyer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * Plays the loader's and a client's part. load wires the mod's subscribers to two buses, and main
 * drives a login, 100 server ticks and two smoke-key presses through those buses.
 */
public class Example {
    public record Buses(IEventBus modBus, IEventBus gameBus) {
    }

    /** Constructs the mod and registers each @EventBusSubscriber class on the bus it names, as the loader does on a client. */
    public static Buses load() throws Exception {
        // The marker type makes this bus accept only IModBusEvent events.
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        // Registering a listener for a mod-bus event type on the game bus throws, so a subscriber
        // sent to the wrong bus fails at once.
        IEventBus gameBus = BusBuilder.builder().classChecker(type -> {
            if (IModBusEvent.class.isAssignableFrom(type)) throw new IllegalArgumentException(type + " belongs on the mod bus");
        }).build();
        // The mod object is built before any subscriber is registered.
        new TheBigDestroyerMod();
        // Files.walk below needs this location to be a directory of compiled classes, not a jar.
        Path root = Path.of(TheBigDestroyerMod.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root.resolve("net/mcreator/thebigdestroyer"))) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                // The relative path becomes a class name, for example
                // net/mcreator/thebigdestroyer/client/KeyInputHandler.class becomes
                // net.mcreator.thebigdestroyer.client.KeyInputHandler. Class.forName also runs the
                // class's static initialisers.
                Class<?> type = Class.forName(root.relativize(file).toString().replace(File.separatorChar, '.').replace(".class", ""));
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                // Only classes whose subscriber annotation includes the client dist are taken. Bus
                // MOD sends them to modBus, and any other bus sends them to gameBus.
                if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT))
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(type);
            }
        }
        return new Buses(modBus, gameBus);
    }

    public static void main(String[] args) throws Exception {
        Buses buses = load();
        // Listeners fill the event's mappings list, and each mapping is printed with its name and
        // key code.
        buses.modBus().post(new RegisterKeyMappingsEvent()).mappings
                .forEach(key -> System.out.println("Key registered: " + key.name + " (key code " + key.key + ")"));

        ServerLevel world = new ServerLevel(64);
        Player player = new Player(world);
        // Three numeric arguments set the join position; any other argument count uses (100, 64,
        // -20). A non-numeric argument throws NumberFormatException.
        double[] at = args.length == 3 ? Stream.of(args).mapToDouble(Double::parseDouble).toArray() : new double[] { 100, 64, -20 };
        player.setPos(at[0], at[1], at[2]);
        world.addFreshEntity(player);
        buses.gameBus().post(new PlayerEvent.PlayerLoggedInEvent(player));
        System.out.println("Player joined at " + player.position() + "; inventory: " + player.getInventory());
        // This assumes the login spawned a boss. get(0) throws if no RAVAGER-typed entity exists,
        // and the cast throws if the first one is not a TheBigDestroyer.
        TheBigDestroyer boss = (TheBigDestroyer) world.getEntities(EntityType.RAVAGER, e -> true).get(0);
        System.out.println(boss.getCustomName().getString() + " stands at " + boss.position());

        for (int i = 0; i < 100; i++) world.tick();
        System.out.println("After 100 ticks: target " + (boss.getTarget() == player ? "the player" : "none") + ", scale " + boss.getScale()
                + ", world holds " + world.entities.stream().collect(Collectors.groupingBy(e -> e.getClass().getSimpleName(), Collectors.counting())));

        // The client side is built by hand: a local player at the server player's spot and a boss
        // copy already targeting that player.
        Minecraft mc = Minecraft.getInstance();
        mc.level = new ClientLevel(64);
        mc.player = new LocalPlayer(mc.level);
        mc.player.moveTo(player.position());
        TheBigDestroyer copy = new TheBigDestroyer(EntityType.RAVAGER, mc.level);
        copy.moveTo(boss.position());
        copy.setTarget(mc.player);
        mc.level.addFreshEntity(mc.player);
        mc.level.addFreshEntity(copy);
        // Each click is queued and then consumed by the following ClientTickEvent.Post. The second
        // press lands inside the cooldown that KeyInputHandlerTest shows, so only the first press
        // adds smoke.
        for (int press = 0; press < 2; press++) {
            KeyInputHandler.SMOKE_KEY.click();
            buses.gameBus().post(new ClientTickEvent.Post());
        }
        System.out.println("V pressed twice: " + mc.level.particles.size() + " smoke particles, boss copy target " + copy.getTarget());
        mc.player.messages.forEach(message -> System.out.println("Action bar: " + message));
    }
}
