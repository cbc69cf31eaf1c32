package unnamed;

import com.main.Midlet;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.TiledLayer;

/**
 * One map: a tiled layer built from a tileset image and a map file (a byte of columns, a byte of
 * rows, then a byte a cell, row by row).
 */
public final class MapScreen {

	private static final int TILE_SIZE = 16; // Kích thước ô (px)

	private TiledLayer layer;

	public MapScreen(Midlet midlet, String tileset, String mapFile) {
		try {
			DataInputStream in = new DataInputStream(getClass().getResourceAsStream(mapFile));
			int columns = in.readUnsignedByte();
			int rows = in.readUnsignedByte();
			layer = new TiledLayer(columns, rows, GameUtil.loadImage(tileset), TILE_SIZE, TILE_SIZE);
			for (int row = 0; row < rows; row++)
				for (int col = 0; col < columns; col++)
					layer.setCell(col, row, in.readUnsignedByte());
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g) {
		layer.paint(g);
	}
}
