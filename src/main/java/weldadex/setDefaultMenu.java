package weldadex;

import game.MenuData;

public class setDefaultMenu {
	
	public String nvn = "Nạp Vàng Ngọc";
	
	/**
	 * Each construction prepends another copy of the entry.
	 */
	public setDefaultMenu()
	{
		// Prepend the recharge entry to the game's menu items
		if (MenuData.menuItems != null) {
			String[] cat = new String[MenuData.menuItems.length+1];
			cat[0] = nvn;
			for(int i=0; i<MenuData.menuItems.length; i++)
				cat[i + 1] = MenuData.menuItems[i];
			MenuData.menuItems = cat;
			return;
		}
	}


}
