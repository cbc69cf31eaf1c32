package unnamed;

import java.lang.reflect.Field;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Test helper: starts the packaged MIDlet suite in MicroEmulator's Headless (the phone, at 240x320
 * with an in-memory record store), presses its keys and reads what its screen shows.
 */
final class Phone {

	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, OK = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7;

	/** What the emulator told the user, such as a link the MIDlet asked it to open. */
	static final List<String> messages = Collections.synchronizedList(new ArrayList<String>());

	static {
		Message.addListener((level, title, text, error) -> messages.add(text));
	}

	final MIDlet midlet;
	private final int firstPlayer = players().size();

	Phone() {
		Headless.main(new String[] { "--resizableDevice", "240", "320", System.getProperty("suite.jar") });
		midlet = MIDletBridge.getCurrentMIDlet();
		waitFor(() -> display().getCurrent() instanceof Canvas);
	}

	/** Presses and releases each key in turn, and waits until the MIDlet has handled them. */
	void press(int... keys) {
		for (int key : keys) {
			DisplayAccess display = display();
			display.keyPressed(key);
			display.keyReleased(key);
			inEventQueue(display, () -> {
			});
		}
	}

	/**
	 * Runs the task in the phone's event queue, after what is queued and never beside a paint,
	 * and waits for it unless the MIDlet quits.
	 */
	private void inEventQueue(DisplayAccess display, Runnable task) {
		CountDownLatch done = new CountDownLatch(1);
		display.getDisplay().callSerially(() -> {
			task.run();
			done.countDown();
		});
		waitFor(() -> done.getCount() == 0 || quit());
	}

	/** What the phone does when its window is minimised. */
	void minimise() {
		MIDletBridge.getMIDletAccess(midlet).pauseApp();
	}

	/** Ends the MIDlet as the phone does when it is closed. */
	void close() throws Exception {
		if (!quit())
			MIDletBridge.getMIDletAccess(midlet).destroyApp(true);
	}

	/** True once the MIDlet has quit and the phone shows its launcher again. */
	boolean quit() {
		return MIDletBridge.getCurrentMIDlet() != midlet;
	}

	/** Waits until this MIDlet's media players are (or are not) playing. */
	void waitForMusic(boolean playing) {
		waitFor(() -> {
			List<?> players = players();
			boolean started = false;
			for (Object player : players.subList(firstPlayer, players.size()))
				started |= ((Player) player).getState() == Player.STARTED;
			return started == playing;
		});
	}

	/** The emulator's list of every media player made. */
	private static List<?> players() {
		try {
			Field field = MIDletBridge.class.getDeclaredField("players");
			field.setAccessible(true);
			return new ArrayList<Object>((List<?>) field.get(null));
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** The colour of a pixel of the current screen. */
	int pixel(int x, int y) {
		Image image = Image.createImage(240, 320);
		inEventQueue(display(), () -> display().paint(image.getGraphics()));
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}

	/** The strings (composed, NFC), images and clips the current screen draws. */
	Drawn drawn() {
		Drawn drawn = new Drawn();
		inEventQueue(display(), () -> display().paint(drawn));
		return drawn;
	}

	/** The first string drawn that starts with the prefix, or null. */
	String text(String prefix) {
		for (String text : drawn().strings)
			if (text.startsWith(prefix))
				return text;
		return null;
	}

	static int width(String text) {
		return Font.getDefaultFont().stringWidth(text);
	}

	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	private DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}


	/** A Graphics that records what is drawn on it. */
	static final class Drawn extends Graphics {
		final List<String> strings = new ArrayList<String>();
		/** Width, height, x and y of each image drawn. */
		final List<int[]> images = new ArrayList<int[]>();
		/** Each clip set: x, y, width, height. */
		final List<int[]> clips = new ArrayList<int[]>();

		/** The y of the last image of that size, or -1. */
		int imageY(int width, int height) {
			int y = -1;
			for (int[] image : images)
				if (image[0] == width && image[1] == height)
					y = image[3];
			return y;
		}

		@Override
		public void drawString(String text, int x, int y, int anchor) {
			strings.add(Normalizer.normalize(text, Normalizer.Form.NFC));
		}

		@Override
		public void drawImage(Image image, int x, int y, int anchor) {
			images.add(new int[] { image.getWidth(), image.getHeight(), x, y });
		}

		@Override
		public void setClip(int x, int y, int width, int height) {
			clips.add(new int[] { x, y, width, height });
		}

		@Override
		public void drawRegion(Image image, int sx, int sy, int w, int h, int transform, int x, int y, int anchor) {
		}

		@Override
		public void setColor(int rgb) {
		}

		@Override
		public void setFont(Font font) {
		}

		@Override
		public void fillRect(int x, int y, int width, int height) {
		}

		@Override
		public void translate(int x, int y) {
		}

		@Override
		public int getClipX() {
			return 0;
		}

		@Override
		public int getClipY() {
			return 0;
		}

		@Override
		public int getClipWidth() {
			return 0;
		}

		@Override
		public int getClipHeight() {
			return 0;
		}
	}
}
