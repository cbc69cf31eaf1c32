package unnamed;

import com.main.AppState;
import com.main.Midlet;
import com.main.Screen;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Main menu with seven items browsed left and right, plus its quit and link prompts.
 */
public final class ExitScreen implements Screen  {
	
	private Midlet midlet;
	
	private Image background; // Ảnh nền menu
	private Image exitImage; // Hình nền màn xác nhận
	private Image menuImage; // Danh sách lựa chọn
	private Image menuFrame; // Khung menu
	
	private int state; // Trạng thái: 1=menu, 2=hỏi thoát, 3,4=xác nhận mở liên kết
	private int selected; // Lựa chọn hiện tại
	private int leftPressed = 0; // Cờ phím trái
	private int rightPressed = 0; // Cờ phím phải
	
	private int itemWidth; // Chiều rộng mỗi item
	private int itemHeight; // Chiều cao mỗi item
	private int menuY; // Vị trí Y của menu
	
	public  ExitScreen(Midlet midlet) {
		this.midlet = midlet;
		
		this.background = GameUtil.loadImage("Menu/MenuBJ");
		this.exitImage = GameUtil.loadImage("back");
		this.menuImage = GameUtil.loadImage("Menu/menu");
		this.menuFrame = GameUtil.loadImage("Menu/menukuang");
		
		this.itemWidth = this.menuImage.getWidth();
		// The menu image stacks seven rows. A 140 px image gives 20 px rows, matching selected
		// range 0..6.
		this.itemHeight = this.menuImage.getHeight() / 7; 
		// Tính vị trí Y menu trong khung
		this.menuY = GameUtil.screenHeight - 10 - this.menuFrame.getHeight() + (this.menuFrame.getHeight() >> 2);
		this.state = 1;
	
	
	
	}

	@Override
	public void paint(Graphics g) {
		switch (this.state) {
		case 1: // Màn menu
			
			g.setClip(0,0,GameUtil.screenWidth,GameUtil.screenHeight);
			g.setColor(0);
			g.fillRect(0, 0, GameUtil.screenWidth, GameUtil.screenHeight);
			g.drawImage(this.background, 0, 0, 0);
			// The frame hangs from its bottom centre, so the frame top is at screenHeight - 10 - frame
			// height, and menuY sits a quarter of the frame below that. A 320 px screen and an 80
			// px frame give a top of 230 and menuY 250.
			g.drawImage(this.menuFrame, GameUtil.screenWidth >> 1, GameUtil.screenHeight - 10, Graphics.BOTTOM | Graphics.HCENTER);
			// Clip to one row and shift the strip up by selected rows so only the chosen item
			// shows. With selected 2 and 20 px rows, the image is drawn at menuY - 40.
			g.setClip((GameUtil.screenWidth >> 1) - (this.itemWidth >> 1), this.menuY, this.itemWidth, this.itemHeight);
			g.drawImage(this.menuImage, GameUtil.screenWidth >> 1, this.menuY - this.selected * this.itemHeight, Graphics.TOP | Graphics.HCENTER);
			g.setClip(0,0,GameUtil.screenWidth,GameUtil.screenHeight);
			return;

		case 2: // Hỏi thoát trò chơi
			g.setColor(0);
			g.fillRect(0, 0, GameUtil.screenWidth, GameUtil.screenHeight);
			g.setColor(0xffffff);
			g.drawString("Thoát khỏi trò chơi?", GameUtil.screenWidth >> 1, (GameUtil.screenHeight >> 1) - 10, Graphics.TOP | Graphics.HCENTER);
			g.drawString("Co\u0301", 1, GameUtil.screenHeight - 1, Graphics.BOTTOM | Graphics.LEFT);
			g.drawString("Không", GameUtil.screenWidth - 1, GameUtil.screenHeight - 1, Graphics.BOTTOM | Graphics.RIGHT);
			return;
			
		case 3: // Xác nhận mở liên kết sau khi chọn thoát
			g.setColor(0);
			g.fillRect(0, 0, GameUtil.screenWidth, GameUtil.screenHeight);
			g.drawImage(this.exitImage, GameUtil.screenWidth >> 1, GameUtil.screenHeight >> 1, Graphics.VCENTER | Graphics.HCENTER);
			g.setColor(0xffffff);
			g.drawString("Bạn có chắc chắn muốn truy cập vào tần số trò chơi", GameUtil.screenWidth >> 1, (GameUtil.screenHeight >> 1) - 15, Graphics.TOP | Graphics.HCENTER);
			g.drawString("Yu là 戏 吗 并 退 đường?", GameUtil.screenWidth >> 1, (GameUtil.screenHeight >> 1) + 15, Graphics.TOP | Graphics.HCENTER);
			g.drawString("Xác định", 1, GameUtil.screenHeight - 1, Graphics.BOTTOM | Graphics.LEFT);
			g.drawString("Huy\u0309", GameUtil.screenWidth - 1, GameUtil.screenHeight - 1, Graphics.BOTTOM | Graphics.RIGHT);
			return;
			
		case 4: // Xác nhận mở liên kết từ menu
			g.setColor(0);
			g.fillRect(0, 0, GameUtil.screenWidth, GameUtil.screenHeight);
			g.drawImage(this.exitImage, GameUtil.screenWidth >> 1, GameUtil.screenHeight >> 1, Graphics.VCENTER | Graphics.HCENTER);
			g.setColor(0xffffff);
			g.drawString("Bạn có chắc chắn muốn truy cập vào tần số trò chơi", GameUtil.screenWidth >> 1, (GameUtil.screenHeight >> 1) - 15, Graphics.TOP | Graphics.HCENTER);
			g.drawString("Yu là 戏 吗 并 退 đường?", GameUtil.screenWidth >> 1, (GameUtil.screenHeight >> 1) + 15, Graphics.TOP | Graphics.HCENTER);
			g.drawString("Xác định", 1, GameUtil.screenHeight - 1, Graphics.BOTTOM | Graphics.LEFT);
			g.drawString("Quay trở lại", GameUtil.screenWidth - 1, GameUtil.screenHeight - 1, Graphics.BOTTOM | Graphics.RIGHT);
			return;
		}
	}

	@Override
	public void update() {

	}

	@Override
	public void keyPressed(int keyCode) {
		switch (this.state) {
		case 1: // Màn menu
			switch (keyCode) {
			case Canvas.KEY_NUM4: // Phím số 4 hoặc phím trái
			case -3:
				// Left and right wrap, so 0 goes to 6 and 6 back to 0.
				if (this.selected == 0) 
					this.selected = 6;
				else 
					
					--this.selected;
				this.leftPressed = 1;
				return;

			case Canvas.KEY_NUM6: // Phím số 6 hoặc phím phải
			case -4:
				if (this.selected == 6) 
					this.selected = 0;
				else
					++this.selected;
				this.rightPressed = 1;
				return;

			case Canvas.KEY_NUM5: // Phím số 5 hoặc phím OK
			case -5:
			case -6:
				
				switch (this.selected) {
				case 0:
					// mapNumber 0 sends LoadingScreen down its new-game path.
					this.midlet.mapNumber = 0; 	// Bắt đầu từ map 0
					this.midlet.level = 1; 	// Level 1
					
					
					// Phát nhạc nếu đang bật
					if (Midlet.canvas.soundOn)
						Midlet.canvas.playSound();
						
					
					this.midlet.resetGame();
					// LoadingScreen only loads under screen id 3, so the id is set before showing
					// it.
					GameUtil.screenId = 3;
					this.midlet.showLoading();
					this.midlet.inGame = true; 	
					
					return;

				case 1:
					// Both outcomes go to loading. A failed load only resets the level, and
					// mapNumber still decides the loading path.
					if (this.midlet.loadGame()) {
						GameUtil.screenId = 3;
						this.midlet.showLoading();
						this.midlet.inGame = true;
					} else {
						this.midlet.level = 1;
						GameUtil.screenId = 3;
						this.midlet.showLoading();
						this.midlet.inGame = true;
					}
					return;

				case 2:
					
					this.midlet.showHelp();
					return;
					
				case 3:
					// Screen id 2 makes the sound screen's back key return here.
					GameUtil.screenId = 2;
					this.midlet.showSound();
					return;

				case 4:
					this.state = 4; // Sang màn xác nhận mở liên kết
					return;
					
				case 5:
					
					this.midlet.showAbout();
					return;

				case 6:
					this.state = 2; // Sang màn hỏi thoát
					return;
				}
				return;
			}
			return;

		case 2: // Hỏi thoát trò chơi
			switch (keyCode) {
			case -6: // Có
				this.state = 3; // Sang màn xác nhận mở liên kết trước khi thoát
				return;

			case -7: // Không
				this.state = 1; // Quay lại menu
				return;
			}
			return;

		case 3: // Xác nhận mở liên kết sau khi chọn thoát
			switch (keyCode) {
			case -6: // Có
				// The program quits whether or not the request succeeds; a missing connection is
				// only printed.
				try {
					this.midlet.platformRequest(
							"http://portal.example/gamecms/go/jpgd"
							);
					
				} catch (ConnectionNotFoundException e) {
					e.printStackTrace();
				}
				
				AppState.running = false;
				this.midlet.notifyDestroyed();
				
				return;

			case -7: // Không
				// Declining still quits, without opening the link.
				AppState.running = false;
				this.midlet.notifyDestroyed();
				break;
			}
			return;

		case 4: // Xác nhận mở liên kết từ menu
			switch (keyCode) {
			// From the menu, declining goes back to the menu instead of quitting.
			case -7: // Quay lại menu
				this.state = 1;
				return;

			case -6: // Xác định → mở liên kết rồi thoát
				try {
					this.midlet.platformRequest(
							"http://portal.example/gamecms/go/jpgd"
							);
					
				} catch (ConnectionNotFoundException e) {
					e.printStackTrace();
				}
				
				AppState.running = false;
				this.midlet.notifyDestroyed();
				
				return;
			}
		}

	}

	/**
	 * Any release clears both flags, whichever key set them.
	 */
	@Override
	public void keyReleased(int keyCode) {
	    // Xoá cờ phím khi nhả phím
	    if (this.leftPressed == 1) {
	        this.leftPressed = 0;
	    }
	    if (this.rightPressed == 1) {
	        this.rightPressed = 0;
	    }
	}
}
