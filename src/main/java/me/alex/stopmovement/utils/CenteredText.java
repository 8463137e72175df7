package me.alex.stopmovement.utils;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Sends a chat line whose visible text stands in the middle of the 320 pixel wide chat. Each
 * character takes its width in the default font plus one pixel, one more when bold; colour and
 * format codes take none.
 */
public class CenteredText {

	private final static int CENTER_PX = 160;
	private final static int SPACE_PX = 4;

	public static void sendCenteredMessage(Player player, String message) {
		message = ChatColor.translateAlternateColorCodes('&', message);
		int width = 0;
		boolean bold = false;
		for(int i = 0; i < message.length(); i++) {
			char c = message.charAt(i);
			if(c == '§' && i + 1 < message.length()) {
				// l turns bold on; a colour code or r turns it off; the other format codes keep it.
				char code = Character.toLowerCase(message.charAt(++i));
				if(code == 'l') {
					bold = true;
				} else if(code == 'r' || "0123456789abcdef".indexOf(code) >= 0) {
					bold = false;
				}
			} else {
				width += charWidth(c) + 1 + (bold ? 1 : 0);
			}
		}
		StringBuilder line = new StringBuilder();
		for(int pad = CENTER_PX - width / 2; pad >= SPACE_PX; pad -= SPACE_PX) {
			line.append(' ');
		}
		player.sendMessage(line.append(message).toString());
	}

	/**
	 * The width of a character in the default font, without the pixel between characters.
	 */
	private static int charWidth(char c) {
		if("!',.:;i|".indexOf(c) >= 0) return 1;
		if("`l".indexOf(c) >= 0) return 2;
		if(" \"I[]t".indexOf(c) >= 0) return 3;
		if("()*<>fk{}".indexOf(c) >= 0) return 4;
		if("@~".indexOf(c) >= 0) return 6;
		return 5;
	}
}
