package unnamed;

import com.main.Midlet;

import javax.microedition.lcdui.game.Sprite;

/**
 * The player's sprite and its effect layer at the player's position.
 */
public final class BattleScreen {

	public Sprite spriteLayer; // Người chơi
	public Sprite effectLayer; // Hiệu ứng trên người chơi
	public int paused; // 1 = đang tạm dừng

	public BattleScreen(Midlet midlet, int[] playerData, int[] stageData) {
		this.spriteLayer = new Sprite(GameUtil.loadImage("battle/player"));
		this.spriteLayer.setPosition(playerData[0], playerData[1]);
		this.effectLayer = new Sprite(GameUtil.loadImage("battle/effect"));
		this.effectLayer.setPosition(playerData[0], playerData[1]);
		this.paused = 0;
	}
}
