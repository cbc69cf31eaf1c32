package com.main;

/**
 * Shared run flag: the canvas loop goes on while it is true.
 */
public final class AppState {

	public static boolean running = true; // Cờ chạy vòng lặp game
}
