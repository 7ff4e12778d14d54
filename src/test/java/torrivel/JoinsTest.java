package torrivel;

import static org.junit.jupiter.api.Assertions.*;
import static torrivel.TestHost.*;
import static torrivel.effect.EffectContext.*;

import java.nio.file.*;
import java.util.List;

import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.alchemy.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import torrivel.core.*;

class JoinsTest {
    @TempDir
    Path world;

    @BeforeEach
    void startWithFixedSalt() throws Exception {
        Files.writeString(world.resolve("global_shuffler.properties"), "worldSalt=7");
        start(world);
    }

    @AfterEach
    void stopServer() {
        stop();
    }

    @Test
    void effectsAndPotionsAreMappedOnceButOminousStrengthIsNot() {
        var speed = new MobEffectInstance(MobEffects.SPEED, 100, 1);
        modded.addEffect(speed);
        assertEquals(List.of(Randomizers.remapEffect(ENTITY_CATEGORY, speed)), List.copyOf(modded.getActiveEffects()));
        var turtle = new PotionContents(Potions.TURTLE_MASTER);
        turtle.applyToLivingEntity(vanilla);
        var mapped = Randomizers.remapPotionEffects(POTION_CATEGORY, turtle, turtle.getAllEffects(), 0);
        assertEquals(mapped, List.copyOf(vanilla.getActiveEffects()));
        assertNotEquals(mapped, mapped.stream().map(e -> Randomizers.remapEffect(ENTITY_CATEGORY, e)).toList());
        var strength = new MobEffectInstance(MobEffects.STRENGTH, -1, 0);
        assertNotEquals(strength, Randomizers.remapEffect(ENTITY_CATEGORY, strength));
        var creeper = EntityTypes.CREEPER.create(null);
        OminousGear.buff(creeper);
        assertEquals(List.of(strength), List.copyOf(creeper.getActiveEffects()));
    }
}
