package com.main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

import unnamed.GameUtil;
import unnamed.PauseScreen;

/**
 * Full-screen canvas: runs the game loop, hands paint and keys to the current screen, and plays
 * the music.
 */
public final class MainCanvas extends Canvas implements Runnable {

	public boolean soundOn = true; // Nhạc bật khi bắt đầu

	private Midlet midlet;
	private Screen screen; // Màn hiện tại
	private Player player; // Nhạc nền

	public MainCanvas(Midlet midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);
		GameUtil.screenWidth = getWidth();
		GameUtil.screenHeight = getHeight();
		GameUtil.canvasHeight = getHeight();
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
	}

	public void start() {
		new Thread(this).start();
	}

	public void run() {
		// Update and repaint the current screen until the game quits.
		while (AppState.running) {
			screen.update();
			repaint();
			serviceRepaints();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}
	}

	protected void paint(Graphics g) {
		screen.paint(g);
	}

	protected void keyPressed(int keyCode) {
		screen.keyPressed(keyCode);
	}

	protected void keyReleased(int keyCode) {
		screen.keyReleased(keyCode);
	}

	/**
	 * Starts the looping music, where it stopped.
	 */
	public void playSound() {
		try {
			if (player == null) {
				player = Manager.createPlayer(getClass().getResourceAsStream("/sound/music.mid"), "audio/midi");
				player.setLoopCount(-1);
			}
			player.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stopSound() {
		try {
			if (player != null)
				player.stop();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called from pauseApp: records the screen, stops the music and shows the pause notice.
	 */
	public void pause() {
		GameUtil.pendingScreen = GameUtil.screenId;
		stopSound();
		setScreen(new PauseScreen(midlet));
	}

	/**
	 * Called from the pause notice: starts the music again where it is on.
	 */
	public void resume() {
		if (soundOn)
			playSound();
	}
}
