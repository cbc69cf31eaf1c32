package com.main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import unnamed.AboutScreen;
import unnamed.BattleScreen;
import unnamed.ExitScreen;
import unnamed.GameScreen;
import unnamed.HelpScreen;
import unnamed.LevelScreen;
import unnamed.LoadingScreen;
import unnamed.MapScreen;
import unnamed.SoundScreen;
import unnamed.StartMenuScreen;

/**
 * The MIDlet: makes the canvas, switches its screens and keeps the saved game.
 */
public final class Midlet extends MIDlet {

	public static MainCanvas canvas; // Canvas duy nhất của game

	public int mapNumber; // Map hiện tại, 0 = game mới
	public int level; // Level hiện tại
	public boolean inGame; // Đang chơi (lưu game khi về menu chính)

	public GameScreen gameScreen;
	public MapScreen mapScreen;
	public BattleScreen battleScreen;
	public LevelScreen levelScreen;

	private static final String SAVE = "save"; // Tên RecordStore lưu game

	protected void startApp() {
		// Only the first start makes the canvas; a start after a pause keeps it.
		if (canvas == null) {
			canvas = new MainCanvas(this);
			showMainMenu();
			canvas.start();
		}
		Display.getDisplay(this).setCurrent(canvas);
	}

	protected void pauseApp() {
		canvas.pause();
	}

	protected void destroyApp(boolean unconditional) {
		AppState.running = false;
		canvas.stopSound();
	}

	public void showMainMenu() {
		// Leaving a game for the main menu saves it.
		if (inGame) {
			saveGame();
			inGame = false;
		}
		canvas.setScreen(new ExitScreen(this));
	}

	public void showExit() {
		canvas.setScreen(new ExitScreen(this));
	}

	public void showHelp() {
		canvas.setScreen(new HelpScreen(this));
	}

	public void showSound() {
		canvas.setScreen(new SoundScreen(this));
	}

	public void showAbout() {
		canvas.setScreen(new AboutScreen(this));
	}

	public void showLoading() {
		canvas.setScreen(new LoadingScreen(this));
	}

	public void showGameMenu() {
		canvas.setScreen(new StartMenuScreen(this));
	}

	public void showGame() {
		canvas.setScreen(gameScreen);
	}

	/**
	 * Deletes the saved game.
	 */
	public void resetGame() {
		try {
			RecordStore.deleteRecordStore(SAVE);
		} catch (Exception e) {
			// Chưa có game lưu
		}
	}

	/**
	 * Reads mapNumber and level from the saved game; false when there is none.
	 */
	public boolean loadGame() {
		DataInputStream in = openSave();
		if (in == null)
			return false;
		try {
			mapNumber = in.readInt();
			level = in.readInt();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * The saved record: mapNumber, level, playerData, stageData; null when there is none.
	 */
	public DataInputStream openSave() {
		try {
			RecordStore store = RecordStore.openRecordStore(SAVE, false);
			byte[] data = store.getRecord(1);
			store.closeRecordStore();
			return new DataInputStream(new ByteArrayInputStream(data));
		} catch (Exception e) {
			return null;
		}
	}

	private void saveGame() {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeInt(mapNumber);
			out.writeInt(level);
			writeInts(out, gameScreen.playerData);
			writeInts(out, gameScreen.stageData);
			byte[] data = bytes.toByteArray();
			RecordStore store = RecordStore.openRecordStore(SAVE, true);
			if (store.getNumRecords() == 0)
				store.addRecord(data, 0, data.length);
			else
				store.setRecord(1, data, 0, data.length);
			store.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void writeInts(DataOutputStream out, int[] values) throws IOException {
		for (int i = 0; i < values.length; i++)
			out.writeInt(values[i]);
	}
}
