package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The signed-in user's info page: name, avatar, the account flag and the menu of products. */
public final class UserInfoResponse implements Serializable {
	public ApiResponse status;
	public String nickname;
	public String avatarUrl;
	/** "1" hides the account entry of the options, "0" shows it; else the options decide. */
	public String hideAccount;
	public MenuInfo menuInfo;

	/**
	 * Both nested classes are Serializable so that the whole reply can be serialized.
	 */
	public static final class MenuInfo implements Serializable {
		public Menu menu;
	}

	public static final class Menu implements Serializable {
		public String title;
		/**
		 * Starts empty, so a menu with no item entries gives an empty list.
		 */
		public ArrayList<FriendDynamicItem> items = new ArrayList<FriendDynamicItem>();
	}

	public UserInfoResponse(ResponseNode root) {
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		nickname = root.getString("nickname");
		avatarUrl = root.getString("avatarUrl");
		hideAccount = root.getString("hideAccount");
		// A missing menuInfo leaves menuInfo null, and a missing menu leaves menuInfo.menu null,
		// so readers check both.
		ResponseNode info = root.getJsonObject("menuInfo");
		if (info != null) {
			menuInfo = new MenuInfo();
			ResponseNode node = info.getJsonObject("menu");
			if (node != null) {
				menuInfo.menu = new Menu();
				menuInfo.menu.title = node.getString("title");
				for (ResponseNode item : node.getList("items")) {
					menuInfo.menu.items.add(new FriendDynamicItem(item));
				}
			}
		}
	}
}
