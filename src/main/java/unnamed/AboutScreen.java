package unnamed;

import com.main.Midlet;
import com.main.Screen;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Credits text in a scrolling box.
 */
public final class AboutScreen implements Screen{
    private Midlet midlet;
    private String[] creditLines;// nội dung giới thiệu
    private ScrollText scroller;// đối tượng cuộn văn bản


    /**
     * The box uses the same geometry as the help screen: 10 px margins, its top below the title
     * line and its bottom above the back label.
     */
    public AboutScreen(Midlet midlet) {
    	this.midlet = midlet;
        
        // Tạo mảng string cho scrolltext.
    	this.creditLines = new String[]{
                "Trên khắp các dòng X của lửa", "Nh\u00e0 pha\u0301t ha\u0300nh: publisher.example Mobile",
                "S\u00f4\u0301 \u0110i\u1ec7n tho\u1ea1i Minh:", "0123456789",
                "E-mail:", "support@publisher.example",
                "H\u00f4\u0303 tr\u01a1\u0323: Minh - publisher.example",
                "为<穿越X火线>的软件著作权人 "
        };
    	// Khởi tạo ScrollText với vùng hiển thị trên màn hình
        this.scroller = new ScrollText(creditLines, 
                10,                              // x
                GameUtil.lineHeight + 10,        // y
                GameUtil.screenWidth - 20,       // width
                GameUtil.screenHeight - 20 - GameUtil.lineHeight - 5  // height
        );

    }

    @Override
    public void paint(Graphics g) {
      
        // Vẽ nền đen
    	g.setColor(0);
        g.fillRect(0, 0, GameUtil.screenWidth, GameUtil.screenHeight);
        
        g.setFont(GameUtil.font);
        g.setColor(0xffffff);// màu trắng
        
        // Vẽ nội dung scroll
        this.scroller.paint(g);
        // Vẽ nút
        g.setColor(0xffffff);
        // Dòng trên cùng
        g.drawString("Gi\u01a1\u0301i thi\u00ea\u0323u", GameUtil.screenWidth >> 1, 10, Graphics.TOP | Graphics.HCENTER);
        // Dòng dưới cùng
        g.drawString("Quay trở lại", GameUtil.screenWidth - 1, GameUtil.screenHeight - 1, Graphics.BOTTOM | Graphics.RIGHT);
    }

    @Override
    public void update() {

    }

    @Override
    public void keyPressed(int keyCode) {
        // Up and down codes scroll; every other key except -7 is ignored.
        switch (keyCode) {
            case -1: // Phím lên
            case Canvas.KEY_NUM2: // Phím 2
            case -2: // Phím xuống
            case Canvas.KEY_NUM8: // Phím 8
            	this.scroller.scroll(keyCode);// cuộn chữ
                break;
                

            // Back always goes to the main menu, whatever screenId holds, unlike the help and
            // sound screens, which check it.
            case -7: // Nút quay về
                midlet.showMainMenu();
                break;
        }
    }

    @Override
    public void keyReleased(int keyCode) {

    }
}
