package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Lines of text wrapped to a box and scrolled one line at a time.
 */
public final class ScrollText {

	private String[] lines; // Các dòng đã ngắt theo chiều rộng
	private int x;
	private int y;
	private int width;
	private int height;
	private int top; // Dòng đầu tiên đang hiện

	public ScrollText(String[] text, int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		Vector wrapped = new Vector();
		for (int i = 0; i < text.length; i++)
			wrap(text[i], wrapped);
		this.lines = new String[wrapped.size()];
		wrapped.copyInto(this.lines);
	}

	// Ngắt một dòng tại dấu cách sao cho vừa chiều rộng khung
	private void wrap(String text, Vector out) {
		StringBuffer line = new StringBuffer();
		int start = 0;
		while (start <= text.length()) {
			int end = text.indexOf(' ', start);
			if (end < 0)
				end = text.length();
			String word = text.substring(start, end);
			int wide = GameUtil.font.stringWidth(line.toString()) + GameUtil.font.charWidth(' ') + GameUtil.font.stringWidth(word);
			if (line.length() > 0 && wide > width) {
				out.addElement(line.toString());
				line.setLength(0);
			}
			if (line.length() > 0)
				line.append(' ');
			line.append(word);
			start = end + 1;
		}
		out.addElement(line.toString());
	}

	public void paint(Graphics g) {
		g.setClip(x, y, width, height);
		for (int i = top; i < lines.length; i++)
			g.drawString(lines[i], x, y + (i - top) * GameUtil.lineHeight, Graphics.TOP | Graphics.LEFT);
		g.setClip(0, 0, GameUtil.screenWidth, GameUtil.screenHeight);
	}

	/**
	 * Up (-1, 2) and down (-2, 8) move one line, stopping at the first and the last line.
	 */
	public void scroll(int keyCode) {
		switch (keyCode) {
		case -1:
		case Canvas.KEY_NUM2:
			if (top > 0)
				--top;
			break;
		case -2:
		case Canvas.KEY_NUM8:
			if (top < lines.length - 1)
				++top;
			break;
		}
	}
}
