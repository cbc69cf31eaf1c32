package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Test;

/**
 * New game, continue and the in-game menu, played on the packaged suite in the emulator.
 */
public class GameIT {

	// Placeholder colours: the map/map1 and map/map2 tilesets and the player (24x32)
	static final int MAP1 = 0x287828, MAP2 = 0x8c6e3c, PLAYER = 0xfafa00;
	static final List<String> TIPS = Arrays.asList("Phím 3 để thay đổi vũ khí.", "Có ba loại vũ khí để lựa chọn.",
			"Phím 0, *, # để đạo cụ hỗ trợ.");
	// The in-game menu's 100x20 selector: row 0 at 120 on a 320 px screen, 20 px a row
	static final int SELECTOR_Y = 120;

	private Phone phone = new Phone();

	@After
	public void close() throws Exception {
		phone.close();
	}

	/** The game screen: the map, with the player at x, y. */
	private void assertGame(int map, int x, int y) {
		waitFor(() -> phone.pixel(x + 12, y + 16) == PLAYER);
		assertEquals(map, phone.pixel(2, 2));
		assertEquals(map, phone.pixel(x - 2, y));
	}

	private int selectorY() {
		return phone.drawn().imageY(100, 20);
	}

	private static boolean saved() {
		String[] stores = RecordStore.listRecordStores();
		return stores != null && Arrays.asList(stores).contains("save");
	}

	@Test
	public void newGameLoadsMapOneAndShowsThePlayer() {
		phone.press(OK);
		phone.waitForMusic(true);
		// Loading: the bar grows step by step under one of the three tips
		List<Integer> bar = new ArrayList<Integer>();
		List<String> tips = new ArrayList<String>();
		waitFor(() -> {
			Drawn drawn = phone.drawn();
			for (String text : drawn.strings)
				if (TIPS.contains(text))
					tips.add(text);
			if (drawn.clips.size() > 1 && drawn.clips.get(1)[0] == 50)
				bar.add(drawn.clips.get(1)[2]);
			return !tips.isEmpty() && drawn.strings.isEmpty();
		});
		assertTrue(bar.toString(), bar.size() > 1 && bar.get(bar.size() - 1) > bar.get(0));
		assertGame(MAP1, 120, 160);
	}

	@Test
	public void inGameMenuBrowsesLeavesAndComesBack() {
		phone.press(OK);
		assertGame(MAP1, 120, 160);
		phone.press(SOFT_LEFT);
		assertEquals(SELECTOR_Y, selectorY());
		phone.press(UP);
		assertEquals(SELECTOR_Y + 3 * 20, selectorY());
		phone.press(56);
		assertEquals(SELECTOR_Y, selectorY());
		phone.press(OK);
		assertGame(MAP1, 120, 160);

		// Row 2: sound, whose back key returns to the game
		phone.press(SOFT_LEFT, DOWN, DOWN, OK);
		assertNotNull(phone.text("Nhạc: Mở"));
		phone.press(SOFT_RIGHT);
		assertGame(MAP1, 120, 160);
		// Row 3: help, likewise
		phone.press(SOFT_LEFT, UP, OK);
		assertNotNull(phone.text("Trợ giúp"));
		phone.press(SOFT_RIGHT);
		assertGame(MAP1, 120, 160);

		// Row 1: back to the main menu, after No, then Yes
		phone.press(SOFT_LEFT, DOWN, OK);
		assertNotNull(phone.text("Trở về menu chính?"));
		phone.press(SOFT_RIGHT);
		assertEquals(SELECTOR_Y + 20, selectorY());
		phone.press(OK, SOFT_LEFT);
		assertEquals(MainMenuIT.MENU_Y, phone.drawn().imageY(100, 140));
	}

	@Test
	public void rightSoftKeyPausesInTheMenu() {
		phone.press(OK);
		assertGame(MAP1, 120, 160);
		phone.press(SOFT_RIGHT);
		assertNotNull(phone.text("Tạm dừng"));
		phone.press(SOFT_RIGHT);
		assertGame(MAP1, 120, 160);
		// The paused notice is cleared: the menu opens with its rows again
		phone.press(SOFT_LEFT);
		assertNull(phone.text("Tạm dừng"));
		assertEquals(SELECTOR_Y, selectorY());
	}

	@Test
	public void continueLoadsTheSavedMapAndPosition() throws Exception {
		// A saved game of map 7, level 2, with the player at 40, 60
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		for (int value : new int[] { 7, 2, 40, 60, 7, 2 })
			out.writeInt(value);
		RecordStore store = RecordStore.openRecordStore("save", true);
		store.addRecord(bytes.toByteArray(), 0, bytes.size());
		store.closeRecordStore();

		phone.press(RIGHT, OK);
		assertGame(MAP2, 40, 60);
	}

	@Test
	public void continueWithoutSaveStartsMapOne() {
		phone.press(RIGHT, OK);
		assertGame(MAP1, 120, 160);
	}

	@Test
	public void leavingSavesAndNewGameDeletesTheSave() {
		phone.press(OK);
		assertGame(MAP1, 120, 160);
		assertFalse(saved());
		phone.press(SOFT_LEFT, DOWN, OK, SOFT_LEFT);
		assertTrue(saved());
		// Continue reads back what leaving wrote
		phone.press(RIGHT, OK);
		assertGame(MAP1, 120, 160);
		phone.press(SOFT_LEFT, DOWN, OK, SOFT_LEFT, OK);
		assertFalse(saved());
	}
}
