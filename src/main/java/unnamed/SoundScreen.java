/*
 * Shows whether music is on and lets the player toggle it, starting or stopping playback to match
 * the canvas soundOn flag; the back softkey returns to whichever screen GameUtil.screenId names.
 */
package unnamed;

import com.main.Midlet;
import com.main.Screen;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class SoundScreen implements Screen  {
	private Midlet midlet;

	public SoundScreen(Midlet midlet) {
		this.midlet = midlet;
	}

	@Override
	public void paint(Graphics g) {
		g.setFont(GameUtil.font);
		g.setColor(0);
	    g.fillRect(0, 0, GameUtil.screenWidth, GameUtil.screenHeight);
	    g.setColor(0xffffff);
	    
	    

	    // Dòng hiển thị trạng thái âm thanh
	    if (Midlet.canvas.soundOn) {
	        g.drawString("Nha\u0323c: M\u01A1\u0309", GameUtil.screenWidth >> 1, (GameUtil.screenHeight >> 1) - GameUtil.lineHeight - 5, Graphics.TOP | Graphics.HCENTER);
	    } else {
	        g.drawString("Nhạc: Tắt", GameUtil.screenWidth >> 1, (GameUtil.screenHeight >> 1) - GameUtil.lineHeight - 5, Graphics.TOP | Graphics.HCENTER);
	    }
	    // Nút trái dưới
	    g.setColor(0xffffff);
	    g.drawString("Xác định", 10, GameUtil.screenHeight - 10, Graphics.BOTTOM | Graphics.LEFT);
	    // Nút phải dưới
	    g.drawString("Quay trở lại", GameUtil.screenWidth - 10, GameUtil.screenHeight - 10, Graphics.BOTTOM | Graphics.RIGHT);

	}

	@Override
	public void update() {
		
	}

	@Override
	public void keyPressed(int keyCode) {
		// Up and down have cases only so that they do nothing; keys with no case are ignored as
		// well.
		switch (keyCode) {
        case -1: // Phím lên
        case Canvas.KEY_NUM2: // Phím 2
        case -2: // Phím xuống
        case Canvas.KEY_NUM8: // Phím 8
        	// Không làm gì 
            return;

        case -6: // Nút trái (bật/tắt âm thanh)
        case -5: // Nút OK
        case Canvas.KEY_NUM5: // Phím 5
        	// The flag flips first and playback follows its new value: on becomes off and
        	// stopSound runs, off becomes on and playSound runs.
        	Midlet.canvas.soundOn = !Midlet.canvas.soundOn;
        	if(!Midlet.canvas.soundOn){
        		Midlet.canvas.stopSound();
        	}else{
        		Midlet.canvas.playSound();
        	}
            break;

        case -7: // Nút quay về
            // The screens that open this one set screenId first, 2 from the main menu and 3 from
            // the in-game menu; any other id makes back do nothing.
            switch (GameUtil.screenId) {
                case 2: // Từ menu chính
                    midlet.showMainMenu();
                    break;
                case 3: // Từ trong game
                    midlet.showGame();
                    break;
            }
            break;
    }
	}

	@Override
	public void keyReleased(int keyCode) {
	}
}
