package unnamed;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * Values shared by the screens: screen size, font, the screen ids and the new-game flags.
 */
public final class GameUtil {

	public static int screenWidth; // Chiều rộng màn hình (từ canvas)
	public static int screenHeight; // Chiều cao màn hình (từ canvas)
	public static int canvasHeight; // Chiều cao canvas

	public static Font font = Font.getDefaultFont(); // Font mặc định
	public static int lineHeight = font.getHeight(); // Chiều cao một dòng

	public static int screenId = 2; // 2 = menu chính, 3 = trong game
	public static int pendingScreen; // Màn trở lại sau khi tạm dừng

	// Cờ đặt lại khi bắt đầu game mới
	public static boolean playerReset;
	public static boolean inventoryReset;
	public static boolean mapReset;
	public static int selectedSlot;
	public static int[] partyOrder = new int[3];

	private static Random random = new Random();

	/**
	 * Loads "/name.png" from the jar; null when it is missing.
	 */
	public static Image loadImage(String name) {
		try {
			return Image.createImage(new StringBuffer("/").append(name).append(".png").toString());
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * A random number from min to max, both ends included.
	 */
	public static int randomInt(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}
}
