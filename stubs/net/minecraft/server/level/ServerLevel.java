// Game stand-in (see README).
package net.minecraft.server.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(int floor) { super(false, floor); }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> getEntities(EntityType<T> type, Predicate<? super T> predicate) {
        return entities.stream().filter(e -> e.getType() == type).map(e -> (T) e).filter(predicate).toList();
    }

    public void sendParticles(String type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Keeps one name per call whatever the count, while the game sends the particles to nearby
        // players.
        particles.add(type);
    }
}
