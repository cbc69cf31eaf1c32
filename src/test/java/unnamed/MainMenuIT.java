/*
 * Checks the main menu and the screens it opens by playing the packaged suite through Phone: each
 * test presses keys and then reads back pixels, drawn strings, the music state or the emulator's
 * messages. The selected menu row is known from the y at which the 100x140 strip image is drawn.
 * Each test starts from a fresh Phone on the main menu with row 0 selected, so the tests do not
 * depend on one another.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * The main menu's jobs, played on the packaged suite in the emulator.
 */
public class MainMenuIT {

	// Placeholder colours: menu background, menu frame, menu strip
	static final int BACKGROUND = 0x14285a, FRAME = 0x78461e, STRIP = 0xe6c83c;
	// The menu strip is 100x140; on a 240x320 screen its selected row is drawn at 250
	static final int MENU_Y = 250;

	/**
	 * Made for each test, so every test starts the suite anew on the main menu.
	 */
	private Phone phone = new Phone();

	/**
	 * Destroys the MIDlet after each test unless the test already made it quit.
	 */
	@After
	public void close() throws Exception {
		phone.close();
	}

	/**
	 * The strip moves up 20 px for each row, so row i is drawn at MENU_Y - 20 * i; for example,
	 * row 6 is at 250 - 120 = 130.
	 */
	private int menuStripY() {
		return phone.drawn().imageY(100, 140);
	}

	@Test
	public void startShowsMainMenuWithSelectedRow() {
		assertEquals(BACKGROUND, phone.pixel(5, 5));
		assertEquals(FRAME, phone.pixel(45, 300));
		// Only the selected 20 px row of the strip shows inside the frame
		assertEquals(STRIP, phone.pixel(120, MENU_Y + 10));
		assertEquals(FRAME, phone.pixel(120, MENU_Y + 30));
		assertEquals(MENU_Y, menuStripY());
	}

	@Test
	public void browsingWrapsOverSevenItems() {
		// Left from row 0 wraps round to row 6, the last of the seven.
		phone.press(LEFT);
		assertEquals(MENU_Y - 6 * 20, menuStripY());
		phone.press(RIGHT);
		assertEquals(MENU_Y, menuStripY());
		// Keys 54 and 52 move like right and left: two presses from row 0 reach row 2, and one
		// back gives row 1.
		phone.press(54, 54);
		assertEquals(MENU_Y - 2 * 20, menuStripY());
		phone.press(52);
		assertEquals(MENU_Y - 20, menuStripY());
	}

	@Test
	public void helpWrapsScrollsAndGoesBack() {
		phone.press(RIGHT, RIGHT, OK);
		List<String> strings = phone.drawn().strings;
		assertTrue(strings.contains("Trợ giúp"));
		assertEquals("Hướng dẫn:", strings.get(0));
		// Twelve lines, two of them too wide for the 220 px box, wrapped at spaces
		int box = strings.indexOf("Trợ giúp");
		// More than twelve strings come before the title, because wrapping splits the wide lines
		// in two.
		assertTrue(box > 12);
		for (String line : strings.subList(0, box))
			assertTrue(line, width(line) <= 220);
		// The two strings just before the title are the halves of one wrapped line, split at a
		// space.
		assertEquals("Softkey phải: Tạm dừng hoặc tiếp tục trò chơi", String.join(" ", strings.subList(box - 2, box)));

		// Down and key 56 each scroll one line.
		phone.press(DOWN, 56);
		assertEquals("Phím 8: di chuyển xuống", phone.drawn().strings.get(0));
		phone.press(UP, 50, 50);
		assertEquals("Hướng dẫn:", phone.drawn().strings.get(0));
		// Down stops at the last line
		for (int i = 0; i < box + 3; i++)
			phone.press(DOWN);
		// Pressing down more times than there are lines leaves the last line at the top.
		assertEquals(strings.get(box - 1), phone.drawn().strings.get(0));

		phone.press(SOFT_RIGHT);
		assertEquals(MENU_Y, menuStripY());
	}

	@Test
	public void soundTurnsMusicOffAndOn() {
		phone.press(RIGHT, RIGHT, RIGHT, OK);
		assertNotNull(phone.text("Nhạc: Mở"));
		phone.press(OK);
		assertNotNull(phone.text("Nhạc: Tắt"));
		phone.waitForMusic(false);
		phone.press(53);
		assertNotNull(phone.text("Nhạc: Mở"));
		phone.waitForMusic(true);
		phone.press(SOFT_LEFT);
		assertNotNull(phone.text("Nhạc: Tắt"));
		phone.waitForMusic(false);
		phone.press(SOFT_RIGHT);
		assertEquals(MENU_Y, menuStripY());
	}

	@Test
	public void moreGamesAsksThenOpensTheLinkAndQuits() {
		phone.press(RIGHT, RIGHT, RIGHT, RIGHT, OK);
		assertNotNull(phone.text("Bạn có chắc chắn muốn truy cập"));
		assertNotNull(phone.text("Quay trở lại"));
		phone.press(SOFT_RIGHT);
		assertEquals(MENU_Y - 4 * 20, menuStripY());
		// Cleared so that only what the confirming keys cause is checked.
		messages.clear();
		phone.press(OK, SOFT_LEFT);
		waitFor(() -> phone.quit());
		waitFor(() -> String.valueOf(messages).contains("http://portal.example/gamecms/go/jpgd"));
	}

	@Test
	public void aboutScrollsAndGoesBack() {
		phone.press(LEFT, LEFT, OK);
		assertNotNull(phone.text("Giới thiệu"));
		assertEquals("Trên khắp các dòng X của lửa", phone.drawn().strings.get(0));
		phone.press(DOWN);
		assertEquals("Nhà phát hành: publisher.example", phone.drawn().strings.get(0));
		phone.press(SOFT_RIGHT);
		assertEquals(MENU_Y, menuStripY());
	}

	@Test
	public void exitAsksThenTheLinkPromptQuitsEitherWay() {
		phone.press(LEFT, OK);
		assertNotNull(phone.text("Thoát khỏi trò chơi?"));
		phone.press(SOFT_RIGHT);
		assertEquals(MENU_Y - 6 * 20, menuStripY());
		phone.press(OK, SOFT_LEFT);
		assertNotNull(phone.text("Bạn có chắc chắn muốn truy cập"));
		assertNotNull(phone.text("Huỷ"));
		messages.clear();
		phone.press(SOFT_RIGHT);
		waitFor(() -> phone.quit());
		// Cancelling the prompt still quits, but asks the emulator to open no link.
		assertFalse(String.valueOf(messages).contains("http://"));
	}

	@Test
	public void pauseStopsMusicAndAnyKeyResumes() {
		// Music off and on again from the sound screen, then back to the menu
		phone.press(RIGHT, RIGHT, RIGHT, OK, OK, OK, SOFT_RIGHT);
		// Music was turned off and on again, so it must be playing before the pause.
		phone.waitForMusic(true);
		phone.minimise();
		assertNotNull(phone.text("Tạm dừng trò chơi"));
		phone.waitForMusic(false);
		// Any key, here 56, clears the pause notice and starts the music again.
		phone.press(56);
		assertNull(phone.text("Tạm dừng trò chơi"));
		phone.waitForMusic(true);
		assertEquals(MENU_Y, menuStripY());
	}
}
