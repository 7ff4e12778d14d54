/*
 * Keeps the client-only timer HUD settings (hidden flag and screen position) in static fields,
 * backed by a properties file in the Fabric config directory. load() fills the fields from the
 * file once, and every change through toggleHidden() or cyclePosition() writes the whole file back
 * immediately. A missing file keeps the defaults: shown, above the hearts.
 */
package torrivel.client;

import torrivel.TorriVel;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Client-side settings for the reshuffle timer HUD, stored in the config
 * directory.
 */
public final class HudConfig {
    private static final String FILE_NAME = "global-shuffler-client.properties";

    public enum Position {
        ABOVE_HEARTS("above the hearts"),
        TOP_LEFT("top left"),
        TOP_RIGHT("top right");

        public final String label;

        Position(String label) {
            this.label = label;
        }

        /**
         * Cycles through the positions in declaration order and wraps, so TOP_RIGHT goes back to
         * ABOVE_HEARTS.
         */
        public Position next() {
            return values()[(ordinal() + 1) % values().length];
        }
    }

    private static boolean hidden;
    private static Position position = Position.ABOVE_HEARTS;

    private HudConfig() {
    }

    public static boolean hidden() {
        return hidden;
    }

    public static Position position() {
        return position;
    }

    public static void toggleHidden() {
        hidden = !hidden;
        save();
    }

    public static void cyclePosition() {
        position = position.next();
        // Moving the timer also unhides it, so the player can see where it went.
        hidden = false;
        save();
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
    }

    public static void load() {
        Path path = file();
        if (!Files.exists(path)) {
            return;
        }
        Properties props = new Properties();
        try (InputStream in = Files.newInputStream(path)) {
            props.load(in);
            // hidden is parsed before the position, so if the stored position is not a valid
            // constant, the parsed hidden value is kept and only the position stays at its
            // previous value.
            hidden = Boolean.parseBoolean(props.getProperty("timerHidden", "false"));
            // Upper-casing lets lower-case names in the file match the enum constants; an unknown
            // name throws IllegalArgumentException, which is caught below.
            position = Position.valueOf(
                    props.getProperty("timerPosition", Position.ABOVE_HEARTS.name()).toUpperCase(Locale.ROOT));
        } catch (IOException | IllegalArgumentException e) {
            TorriVel.LOGGER.warn("Could not read {}, using the default timer settings", path, e);
        }
    }

    private static void save() {
        Properties props = new Properties();
        props.setProperty("timerHidden", Boolean.toString(hidden));
        props.setProperty("timerPosition", position.name());
        // Writes both keys every time, creating the file or overwriting it whole; a write failure
        // is only logged, and the in-memory settings stay changed.
        try (OutputStream out = Files.newOutputStream(file())) {
            props.store(out, "Global Shuffler HUD settings");
        } catch (IOException e) {
            TorriVel.LOGGER.warn("Could not save Global Shuffler HUD settings", e);
        }
    }
}
