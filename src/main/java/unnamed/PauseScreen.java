/*
 * Draws a pause message; on any key it resumes the canvas and switches to the screen whose id was
 * stored in GameUtil.pendingScreen.
 */
package unnamed;

import com.main.Midlet;
import com.main.Screen;

import javax.microedition.lcdui.Graphics;

public final class PauseScreen implements Screen {
	
	private Midlet midlet;

	public PauseScreen(Midlet midlet) {
		this.midlet = midlet;
	}
	
	@Override
	public void paint(Graphics g) {
		// Vẽ nền đen
		g.setColor(0);
		g.fillRect(0, 0, GameUtil.screenWidth, GameUtil.screenHeight);

		
		// Vẽ dòng chữ tạm dừng
		g.setColor(0xffffff);
		g.drawString("T\u1ea1m d\u1eebng tro\u0300 ch\u01a1i", GameUtil.screenWidth >> 1, (GameUtil.screenHeight >> 1) - 15, Graphics.TOP | Graphics.HCENTER);
		g.drawString("Nhấn phím bất kỳ để tiếp tục", GameUtil.screenWidth >> 1, (GameUtil.screenHeight >> 1) + 15, Graphics.TOP | Graphics.HCENTER);
	}

	@Override
	public void update() {
	
	}

	@Override
	public void keyPressed(int keyCode) {
		
			// Resume runs for every key, before any screen is chosen.
			Midlet.canvas.resume();

			 // The pending id becomes the current screenId before the switch. For example, id 4
			 // opens help and id 11 the exit screen. Ids 1, 7 and 10, and any id not listed, call
			 // no show method.
			 GameUtil.screenId = GameUtil.pendingScreen;
		        switch (GameUtil.screenId) {
		            case 2:
		                midlet.showMainMenu(); break;
		            case 1:
		            	
		                break;
		            case 4:
		                midlet.showHelp(); break;
		            case 5:
		                midlet.showAbout(); break;
		            case 6:
		                midlet.showSound(); break;
		            case 7:
		                break;
		            case 3:
		                midlet.showGame(); break;
		            case 8:
		                midlet.showGameMenu(); break;
		            case 9:
		                midlet.showLoading(); break;
		            case 10:
		                break;
		            case 11:
		                midlet.showExit(); break;
		        }
			
			
	}

	@Override
	public void keyReleased(int keyCode) {
		// Không cần xử lý
	}
}
