/*
 * Checks that the compass given by /trackingcompass points at the nearest other player in the
 * holder's dimension. It loses its target once the holder moves to the Nether, and it is listed in
 * the tools tab.
 */
package torrivel.compass;

import static org.junit.jupiter.api.Assertions.*;
import static torrivel.TestHost.*;

import java.nio.file.Path;

import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class TrackingCompassTest {
	@TempDir
	Path world;
	@AfterEach
	void stopServer() { stop(); }
	/**
	 * Ticks the server so that the compass in slot 0 updates, then reads the block position from
	 * its lodestone tracker, or null if the tracker has no target.
	 */
	static BlockPos target() {
		server.tickServer();
		return modded.getInventory().getItem(0).get(DataComponents.LODESTONE_TRACKER).target().map(GlobalPos::pos).orElse(null);
	}
	@Test
	void pointsAtTheNearestPlayerInTheSameDimension() {
		start(world);
		run(modded, "/trackingcompass");
		vanilla.setPos(new Vec3(9, 0, 0));
		join("Near", false, 0).setPos(new Vec3(5, 0, 0));
		assertEquals(new BlockPos(5, 0, 0), target());
		server.overworld().removeEntity(modded);
		server.getLevel(Level.NETHER).addFreshEntity(modded);
		assertNull(target());
		assertTrue(CreativeModeTabs.buildContents(CreativeModeTabs.TOOLS_AND_UTILITIES).get(3).is(TrackingCompass.ITEM));
	}
}
