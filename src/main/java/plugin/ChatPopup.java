/*
 * Shows a chat bubble lasting 100000 attached to a new sprite with template 1139, then replaces
 * the screen's popup with a close command placed near the bottom centre.
 */
package plugin;

import app.entity.Command;
import app.entity.Sprite;

import effects.ChatManager;

import game2.Game;

public class ChatPopup {
	public static void addBigMessage(String Text) {
		Sprite sprite = new Sprite(-1, 0, 0, 0, 0, 0);
		sprite.templateId = 1139;
		ChatManager.showChat(Text, 100000, sprite);
		ChatManager.screen.popup = new Command("Đóng", ChatManager.screen, 1001, null);
		Command popup = ChatManager.screen.popup;
		
		// 35 pixels left of centre and 35 above the bottom edge.
		popup.x = Game.width / 2 - 35;
		popup.y = Game.height - 35;
	}
}
