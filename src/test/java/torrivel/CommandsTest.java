package torrivel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static torrivel.TestHost.*;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandsTest {
    @TempDir
    Path world;

    @AfterEach
    void stopServer() {
        stop();
    }

    @Test
    void intervalSetsTheCycleAndSavesIt() throws IOException {
        start(world);
        run(modded, "/torrivel interval 20");
        assertEquals("Each cycle now lasts 00:20.000, next reshuffle in 00:20.000", lastChat(modded));
        Properties state = new Properties();
        try (Reader in = Files.newBufferedReader(world.resolve("global_shuffler.properties"))) {
            state.load(in);
        }
        assertEquals("20000000000", state.getProperty("cycleNanos"));
    }
}
