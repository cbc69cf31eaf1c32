package com.main;

import javax.microedition.lcdui.Graphics;

/**
 * One screen of the game; the canvas hands its paint, update and keys to the current one.
 */
public interface Screen {

	void paint(Graphics g);

	void update();

	void keyPressed(int keyCode);

	void keyReleased(int keyCode);
}
