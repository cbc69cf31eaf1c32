/*
 * Runs the in-game menu, drawn over the current map and the battle screen's sprite and effect
 * layers. State 1 shows a four-item menu whose cursor wraps within 0 to 3, or a pause notice while
 * battleScreen.paused is nonzero. State 2 asks whether to go back to the main menu. paint and
 * keyPressed both dereference the Midlet's mapScreen and battleScreen, so both must exist before
 * this screen is shown.
 */
package unnamed;

import com.main.Midlet;
import com.main.Screen;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class StartMenuScreen implements Screen {
	private Midlet midlet;
	private Image frameImage;
	private Image menuTextImage;
	private Image selectorImage;
	private int itemHeight;
	private int state;
	private int cursor;

	public StartMenuScreen(Midlet midlet) {
	   this.midlet = midlet;
	   this.frameImage = GameUtil.loadImage("ui/kuang");
	   this.menuTextImage = GameUtil.loadImage("Menu/string");
	   this.selectorImage = GameUtil.loadImage("Menu/selet");
	   // The menu text image holds four rows of equal height, one per item.
	   this.itemHeight = this.menuTextImage.getHeight() / 4;
	   this.state = 1;
	}

	@Override
	public void paint(Graphics g) {
		switch (this.state) {
		
		case 1:
			g.setColor(0);
			g.fillRect(0, 0, GameUtil.screenWidth, GameUtil.canvasHeight);
			

			this.midlet.mapScreen.paint(g);
			this.midlet.battleScreen.spriteLayer.paint(g);
			this.midlet.battleScreen.effectLayer.paint(g);
			
			// With paused at 0 the list is drawn, and the selector's top is the text's top plus
			// cursor rows: a 320 px screen, an 80 px text image (20 px rows) and cursor 2 give 160
			// - 40 + 40 = 160.
			if (this.midlet.battleScreen.paused == 0) {
				
				g.setClip(0,0,GameUtil.screenWidth,GameUtil.screenHeight);
				// Vẽ khung menu
				g.drawImage(this.frameImage, GameUtil.screenWidth >> 1, GameUtil.screenHeight >> 1, Graphics.VCENTER | Graphics.HCENTER);

				// Vẽ các mục trong menu
				g.drawImage(this.menuTextImage, GameUtil.screenWidth >> 1, GameUtil.screenHeight >> 1, Graphics.VCENTER | Graphics.HCENTER);

				// Vẽ con trỏ menu
				g.drawImage(this.selectorImage, GameUtil.screenWidth >> 1,
						(GameUtil.screenHeight >> 1) - (this.menuTextImage.getHeight() >> 1) + this.cursor * this.itemHeight, Graphics.TOP | Graphics.HCENTER);
			} else {
				// Nếu đang tạm dừng → vẽ dòng chữ tạm dừng
				g.setClip(0,0,GameUtil.screenWidth,GameUtil.screenHeight);
				g.drawImage(this.frameImage, GameUtil.screenWidth >> 1, GameUtil.screenHeight >> 1, Graphics.VCENTER | Graphics.HCENTER);
				g.setColor(0xffffff);
				g.drawString("Tạm dừng", GameUtil.screenWidth >> 1, (GameUtil.screenHeight >> 1) - 10, Graphics.TOP | Graphics.HCENTER);
				g.drawString("Nh\u00e2\u0301n ph\u00edm m\u1ec1m b\u00ean ph\u1ea3i \u0111\u1ec3 tr\u1edf v\u1ec1!", GameUtil.screenWidth >> 1, (GameUtil.screenHeight >> 1) + 10, Graphics.TOP | Graphics.HCENTER);
				
			}
			break;

		case 2:
			g.setColor(0);
			g.fillRect(0, 0, GameUtil.screenWidth, GameUtil.screenHeight);
			g.setColor(0xffffff);
			g.drawString("Trở về menu chính?", GameUtil.screenWidth >> 1, (GameUtil.screenHeight >> 1) - 10, Graphics.TOP | Graphics.HCENTER);
			g.drawString("Co\u0301", 1, GameUtil.screenHeight - 1, Graphics.BOTTOM | Graphics.LEFT);
			g.drawString("Không", GameUtil.screenWidth - 1, GameUtil.screenHeight - 1, Graphics.BOTTOM | Graphics.RIGHT);
		}

	}
				

	@Override
	public void update() {
		// Hiện tại không cần xử lý logic update
	}

	@Override
	public void keyPressed(int keyCode) {
		switch (this.state) {
		case 1:
			switch (keyCode) {
			case -6:
			case -5:
			case Canvas.KEY_NUM5:
				// Item 0 resumes, 1 opens the confirm state, 2 opens sound and 3 opens help; the
				// last two set screenId to 3 so that their back key returns to the game.
				switch (this.cursor) {
				case 0:
			    	switch (GameUtil.screenId) {
		
					case 3:
						midlet.showGame();
						break;
					}
					// Clearing paused means the next paint of this menu shows the list rather than
					// the pause notice.
					midlet.battleScreen.paused = 0;
										
					break;
					
				case 1:
					this.state = 2;
					break;

				case 2:
					GameUtil.screenId = 3;
					this.midlet.showSound();
					break;

				case 3:
					GameUtil.screenId = 3;
					this.midlet.showHelp();
			
				}
				break;

			// The right softkey acts like item 0: it goes back to the game when screenId is 3 and
			// clears paused either way.
			case -7:
		    	switch (GameUtil.screenId) {
					case 3:
						midlet.showGame();
						break;
				}
				midlet.battleScreen.paused = 0;
				break;

			case Canvas.KEY_NUM2:
			case -1:
				if (this.cursor == 0)
					this.cursor = 3; // 4 mục menu: 0..3
				else
					--this.cursor;
				break;

			case Canvas.KEY_NUM8:
			case -2:
				if (this.cursor == 3) {
					this.cursor = 0;
				} else {
					++this.cursor;
				}
			}
			break;

		case 2:
			switch (keyCode) {
			case -7:
				this.state = 1;
				return;

			// Confirming sets screenId to 2 so that back keys on shared screens such as sound and
			// help return to the main menu.
			case -6:
				GameUtil.screenId = 2;
				this.midlet.showMainMenu();
				
			}
		}

	}

	@Override
	public void keyReleased(int keyCode) {
		// Không cần xử lý khi nhả phím
	}
}
