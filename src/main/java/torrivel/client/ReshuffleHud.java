package torrivel.client;

import torrivel.TorriVel;
import torrivel.client.journal.ClientJournal;
import torrivel.core.ReshuffleWarnings;
import torrivel.net.TimerSyncPayload;

import java.util.Locale;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudStatusBarHeightRegistry;
import net.minecraft.ChatFormatting;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffectInstance;

import org.jspecify.annotations.Nullable;

/**
 * A small timer on the player HUD. The client counts down locally between server
 * syncs, beeps on the warnings and flashes the timer on each one.
 */
public final class ReshuffleHud {
	/** How long the reshuffle banner holds solid. */
	private static final long RESHUFFLED_SOLID_NANOS = 3_000_000_000L;
	/**
	 * How long a warning message holds solid before fading; shorter than the reshuffle banner.
	 */
	private static final long WARNING_SOLID_NANOS = 2_000_000_000L;
	private static final long MESSAGE_FADE_NANOS = 1_000_000_000L;
	/**
	 * The timer flashes for 1.5 s after a warning, switching color every 0.25 s: gold at 0, 0.5
	 * and 1.0 s, white in between.
	 */
	private static final long FLASH_NANOS = 1_500_000_000L;
	private static final long FLASH_PERIOD_NANOS = 250_000_000L;
	/**
	 * At 10 s or less the timer turns red, and this wins over any flash.
	 */
	private static final long FINAL_MILLIS = 10_000L;

	/** Half the hotbar width; the timer lines up with the hotbar's left edge. */
	private static final int HOTBAR_HALF_WIDTH = 91;
	private static final int LINE_HEIGHT = 11;
	private static final int CORNER_MARGIN = 3;
	/** Height of one row of active-effect icons. */
	private static final int EFFECT_ROW_HEIGHT = 26;
	/**
	 * ARGB; the 0x90 alpha keeps the box behind the text translucent.
	 */
	private static final int BACKGROUND = 0x90000000;
	private static final int TIMER_COLOR = 0xFFFFFFFF;
	private static final int FLASH_COLOR = 0xFFFFAA00;
	private static final int FINAL_COLOR = 0xFFFF5555;
	/**
	 * RGB only; the fade's alpha byte is OR'd in at draw time.
	 */
	private static final int RESHUFFLED_RGB = 0x55FF55;
	private static final int WARNING_RGB = 0xFFAA00;
	/** The journal's unread count. */
	private static final int UNREAD_COLOR = 0xFFFFD86B;

	/** The 12px book icon shown beside the unread count. */
	private static final Identifier HUD_BOOK = TorriVel.id("textures/gui/journal/hud_book.png");

	/** Id of this element in the status bar stack. */
	public static final Identifier ID = TorriVel.id("reshuffle_timer");

	/** Locally extrapolated countdown; negative = server has told us nothing. */
	private static double remainingMillis = -1;
	/**
	 * nanoTime of the last sync or update; the countdown subtracts the time elapsed since then.
	 */
	private static long lastFrameNanos;
	/**
	 * Threshold of the last fired warning in millis; Long.MAX_VALUE means none yet, so any warning
	 * can fire.
	 */
	private static long lastWarnedMillis = Long.MAX_VALUE;
	/** Nanos when the timer started flashing; -1 = no flash. */
	private static long flashAtNanos = -1;
	private static @Nullable Component message;
	private static int messageRgb;
	/** Nanos when the current message was shown; -1 = nothing to show. */
	private static long messageAtNanos = -1;
	/** How long the current message holds solid before it fades. */
	private static long messageSolidNanos;

	private ReshuffleHud() {}

	/** Applies a timer sync from the server. */
	public static void onSync(TimerSyncPayload payload) {
		// Counts down to now first, so a warning crossed since the last update still fires.
		update();
		remainingMillis = payload.remainingMillis();
		lastFrameNanos = System.nanoTime();
		// A timer that jumped back up re-arms the warning beeps.
		if (remainingMillis > lastWarnedMillis + 1000) {
			lastWarnedMillis = Long.MAX_VALUE;
		}
		if (payload.reshuffled()) {
			showMessage(
				Component.literal("WORLD RESHUFFLED!").withStyle(ChatFormatting.BOLD),
				RESHUFFLED_RGB,
				RESHUFFLED_SOLID_NANOS
			);
			// The timer is fresh again; stop any flash.
			flashAtNanos = -1;
		}
	}

	/**
	 * The -1 "no sync yet" value reads as 0.
	 */
	public static long currentRemainingMillis() {
		return (long) Math.max(0, remainingMillis);
	}

	public static void reset() {
		remainingMillis = -1;
		lastWarnedMillis = Long.MAX_VALUE;
		flashAtNanos = -1;
		message = null;
		messageAtNanos = -1;
	}

	public static boolean serverActive() {
		return remainingMillis >= 0;
	}

	public static boolean visible() {
		return remainingMillis >= 0 && Minecraft.getInstance().level != null;
	}

	/** Advances the local countdown and fires the warnings as they are crossed. */
	public static void update() {
		if (!visible()) {
			return;
		}
		Minecraft minecraft = Minecraft.getInstance();
		long now = System.nanoTime();
		double before = remainingMillis;
		if (!minecraft.isPaused()) {
			// While paused the countdown holds; the result never drops below 0.
			remainingMillis = Math.max(0, remainingMillis - (now - lastFrameNanos) / 1_000_000d);
		}
		// Updated even while paused, so the paused span isn't subtracted on resume.
		lastFrameNanos = now;
		// Both values are truncated to whole millis before the crossing test.
		int warning = ReshuffleWarnings.crossed((long) before, (long) remainingMillis);
		// warning * 1000 is compared with lastWarnedMillis in millis; only a lower threshold than
		// the last one fires, so each warning fires once per countdown.
		if (warning > 0 && warning * 1000L < lastWarnedMillis) {
			lastWarnedMillis = warning * 1000L;
			showMessage(ReshuffleWarnings.message(warning), WARNING_RGB, WARNING_SOLID_NANOS);
			flashAtNanos = now;
			// A UI sound plays regardless of where the player is.
			minecraft.getSoundManager().play(SimpleSoundInstance.forUI(
				ReshuffleWarnings.sound(warning).value(),
				ReshuffleWarnings.pitch(warning),
				ReshuffleWarnings.volume()
			));
		}
	}

	private static void showMessage(Component text, int rgb, long solidNanos) {
		message = text;
		messageRgb = rgb;
		messageSolidNanos = solidNanos;
		messageAtNanos = System.nanoTime();
	}

	private static boolean showingMessage() {
		return message != null && messageAtNanos >= 0;
	}

	private static boolean showingTimer() {
		return !HudConfig.hidden();
	}

	/** The status-bar height our element reports to vanilla. */
	public static int height() {
		// Only the above-hearts position reserves status-bar space: 0, 11 or 22 px depending on
		// which rows show.
		if (!visible() || HudConfig.position() != HudConfig.Position.ABOVE_HEARTS) {
			return 0;
		}
		return (showingTimer() ? LINE_HEIGHT : 0) + (showingMessage() ? LINE_HEIGHT : 0);
	}

	/** Draws the timer, the unread badge and the current message. */
	public static void extract(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
		Minecraft minecraft = Minecraft.getInstance();
		if (!visible()) {
			return;
		}
		// Called every frame, so the countdown advances at frame rate.
		update();
		long now = System.nanoTime();
		Font font = minecraft.font;

		HudConfig.Position position = HudConfig.position();
		boolean right = position == HudConfig.Position.TOP_RIGHT;
		int anchorX;
		int lineY;
		int messageY;
		if (position == HudConfig.Position.ABOVE_HEARTS) {
			// Sits in the status bar band; height() already reserves these rows.
			anchorX = graphics.guiWidth() / 2 - HOTBAR_HALF_WIDTH;
			int top = graphics.guiHeight() - HudStatusBarHeightRegistry.getHeight(ID);
			// The timer takes the bottom reserved row; the message goes one row above it.
			lineY = top + height() - LINE_HEIGHT + 1;
			messageY = showingTimer() ? lineY - LINE_HEIGHT : lineY;
		} else {
			anchorX = right ? graphics.guiWidth() - CORNER_MARGIN : CORNER_MARGIN;
			// In the top-right corner the timer drops below the effect icons.
			lineY = CORNER_MARGIN + (right ? effectRowsHeight(minecraft) : 0);
			messageY = showingTimer() ? lineY + LINE_HEIGHT : lineY;
		}

		if (showingTimer()) {
			long ms = (long) remainingMillis;
			// Example: 125_042 ms gives "02:05.042". Minutes are not capped, so 100+ minutes just
			// widen the text.
			String text = String.format(Locale.ROOT,"%02d:%02d.%03d", ms / 60_000, ms / 1000 % 60, ms % 1000);
			int width = font.width(text);
			int x = right ? anchorX - width : anchorX;
			graphics.fill(x - 1, lineY - 1, x + width + 1, lineY + font.lineHeight, BACKGROUND);
			graphics.text(font, text, x, lineY, timerColor(ms, now));

			// The count sits a few px from the timer's background so the two don't
			// read as one chip.
			int unread = ClientJournal.unreadCount();
			if (unread > 0) {
				String count = String.valueOf(unread);
				// 12 px icon plus 1 px before the count.
				int badgeWidth = 13 + font.width(count);
				// The gap is 5 px on the right layout and 4 px on the left.
				int bx = right ? x - 5 - badgeWidth : x + width + 4;
				graphics.fill(bx - 1, lineY - 1, bx + badgeWidth + 1, lineY + font.lineHeight, BACKGROUND);
				// The 12 px icon sits 2 px above the text line.
				graphics.blit(RenderPipelines.GUI_TEXTURED, HUD_BOOK, bx, lineY - 2, 0, 0, 12, 12, 12, 12);
				graphics.text(font, count, bx + 13, lineY, UNREAD_COLOR);
			}
		}

		if (showingMessage()) {
			long elapsed = now - messageAtNanos;
			// Held solid, then fades out over MESSAGE_FADE_NANOS.
			if (elapsed >= messageSolidNanos + MESSAGE_FADE_NANOS) {
				message = null;
				messageAtNanos = -1;
				return;
			}
			float alpha = elapsed <= messageSolidNanos
				? 1f
				: 1f - (float) (elapsed - messageSolidNanos) / MESSAGE_FADE_NANOS;
			// Example: halfway through the fade alpha is 0.5, giving 127.
			int alphaByte = (int) (alpha * 255);
			// Bytes of 8 or less draw nothing, so the last ~3% of the fade is skipped.
			if (alphaByte > 8) {
				int x = right ? anchorX - font.width(message) : anchorX;
				graphics.text(font, message, x, messageY, (alphaByte << 24) | messageRgb);
			}
		}
	}

	/** Red in the final seconds; flashes gold and white for a while after a warning. */
	private static int timerColor(long ms, long now) {
		if (ms <= FINAL_MILLIS) {
			return FINAL_COLOR;
		}
		// -1 disables the flash; reshuffles and reset() set it.
		if (flashAtNanos >= 0 && now - flashAtNanos < FLASH_NANOS) {
			return ((now - flashAtNanos) / FLASH_PERIOD_NANOS) % 2 == 0 ? FLASH_COLOR : TIMER_COLOR;
		}
		return TIMER_COLOR;
	}

	/** Height of the effect icon rows in the top-right corner, which the timer dodges. */
	private static int effectRowsHeight(Minecraft minecraft) {
		if (minecraft.player == null) {
			return 0;
		}
		boolean beneficial = false;
		boolean harmful = false;
		for (MobEffectInstance instance : minecraft.player.getActiveEffects()) {
			if (!instance.showIcon()) {
				continue;
			}
			if (instance.getEffect().value().isBeneficial()) {
				beneficial = true;
			} else {
				harmful = true;
			}
		}
		// Any visible harmful effect reserves two rows (52 px), even without a beneficial one.
		return harmful ? 52 : beneficial ? EFFECT_ROW_HEIGHT : 0;
	}

}
