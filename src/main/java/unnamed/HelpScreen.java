package unnamed;

import com.main.Midlet;
import com.main.Screen;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class HelpScreen implements Screen {
	
	private Midlet midlet;
	private String[] helpLines; // nội dung hướng dẫn
	private ScrollText scroller; // đối tượng cuộn văn bản

	public HelpScreen(Midlet midlet) {
		
		this.midlet = midlet;
		
	    this.helpLines = new String[]{
				"Hướng dẫn:",
				"Phím 2: di chuyển lên",
				"Phi\u0301m 8: di chuy\u1ec3n xu\u1ed1ng",
				"Phi\u0301m 4: di chuy\u1ec3n sang tr\u00e1i",
				"Phi\u0301m 6: di chuy\u1ec3n sang pha\u0309i",
				"Phi\u0301m 3: \u0111\u1ed5i v\u0169 kh\u00ed",
				"Phi\u0301m 5: b\u0103\u0301n",
				"Phi\u0301m *: S\u1eed d\u1ee5ng \u0111\u1ea1o c\u1ee5 b\u1ea3o hi\u1ec3m",
				"Phi\u0301m 0: s\u1eed d\u1ee5ng HP",
				"Phi\u0301m #: S\u01b0\u0309 du\u0323ng \u0111a\u0323o cu\u0323 ph\u00f2ng th\u1ee7",
				"Ph\u00edm m\u1ec1m tr\u00e1i: OK ho\u0103\u0323c menu tr\u00f2 ch\u01a1i",
				"Softkey ph\u1ea3i: Ta\u0323m d\u01b0\u0300ng ho\u0103\u0323c ti\u00ea\u0301p tu\u0323c tr\u00f2 ch\u01a1i"
		};
	    // The box keeps a 10 px side margin, starts below the title line and stops above the
	    // softkey label. A 240×320 screen with lineHeight 16 gives x 10, y 26, 220 wide and 279
	    // tall.
	    this.scroller = new ScrollText(helpLines,
				10, GameUtil.lineHeight + 10, // tọa độ X,Y bắt đầu vẽ
				GameUtil.screenWidth - 20, // chiều rộng khung hiển thị
				GameUtil.screenHeight - 20 - GameUtil.lineHeight - 5); // chiều cao khung hiển thị
	}

	@Override
	public void paint(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, GameUtil.screenWidth, GameUtil.screenHeight);
		g.setFont(GameUtil.font);
		g.setColor(0xffffff); // màu chữ trắng
		scroller.paint(g);
		g.setColor(0xffffff);
		g.drawString("Trợ giúp", GameUtil.screenWidth >> 1, 10, Graphics.TOP | Graphics.HCENTER);
		g.drawString("Quay trở lại", GameUtil.screenWidth - 1, GameUtil.screenHeight - 1, Graphics.BOTTOM | Graphics.RIGHT);
	}
			
	@Override
	public void update() {
		
	}

	@Override
	public void keyPressed(int keyCode) {
		switch (keyCode) {
		case -1: // Phím lên
		case Canvas.KEY_NUM2: // Phím lên
		case -2: // Phím xuống
		case Canvas.KEY_NUM8: // Phím xuống
			// All four up/down codes are passed to the scroller unchanged.
			scroller.scroll(keyCode);
			return;
			
		case -7: // Nút quay lại
			// Back returns to where help was opened from: id 3 is the game and id 2 the main menu.
			// Any other id ignores the key.
			switch (GameUtil.screenId) {
			case 3:
				midlet.showGame();
				System.out.println("===1");
				return;
				
			case 2:
				midlet.showMainMenu();
				System.out.println("===");
				return;
			}
		}
	}

	@Override
	public void keyReleased(int keyCode) {
		// Không cần xử lý khi nhả phím
	}
}
