package unnamed;

import com.main.Midlet;
import com.main.Screen;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * The game screen: draws the map and the player; the soft keys open the in-game menu.
 */
public final class GameScreen implements Screen {

	private Midlet midlet;

	public int[] playerData; // Vị trí người chơi: x, y
	public int[] stageData; // mapNumber, level

	public GameScreen(Midlet midlet) {
		this.midlet = midlet;
		// Người chơi mới đứng giữa màn hình
		this.playerData = new int[] { GameUtil.screenWidth >> 1, GameUtil.screenHeight >> 1 };
		this.stageData = new int[] { midlet.mapNumber, midlet.level };
	}

	/**
	 * Reads playerData and stageData back from the saved game.
	 */
	public void loadData() {
		DataInputStream in = midlet.openSave();
		if (in == null)
			return;
		try {
			in.readInt(); // mapNumber và level: Midlet.loadGame đã đọc
			in.readInt();
			for (int i = 0; i < playerData.length; i++)
				playerData[i] = in.readInt();
			for (int i = 0; i < stageData.length; i++)
				stageData[i] = in.readInt();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, GameUtil.screenWidth, GameUtil.canvasHeight);
		midlet.mapScreen.paint(g);
		midlet.battleScreen.spriteLayer.paint(g);
		midlet.battleScreen.effectLayer.paint(g);
	}

	public void update() {
	}

	public void keyPressed(int keyCode) {
		switch (keyCode) {
		case -6: // Phím mềm trái: menu trò chơi
			midlet.showGameMenu();
			break;
		case -7: // Phím mềm phải: tạm dừng
			midlet.battleScreen.paused = 1;
			midlet.showGameMenu();
			break;
		}
	}

	public void keyReleased(int keyCode) {
	}
}
