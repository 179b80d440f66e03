/*
 * Parses a user's home page reply: the status from StatusInfo, the profile fields and flags, and
 * the follower count. It also reads the menu entries through PersonalCenterMenu.listOf and builds
 * one Post per node of the "posts" list. Each field is read from the root node once, in the
 * constructor.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A user's home page: who it is, its followers, its two menu entries and its posts. */
public final class HomePageResult implements Serializable {
	public ApiResponse status;
	/** The page owner's id; following sends it. */
	public String token;
	public String nickname;
	public String avatarUrl;
	public String level;
	public String phone;
	public String desc;
	public boolean verified;
	public boolean self;
	public boolean followed;
	public int followers;
	public ArrayList<PersonalCenterMenu> menus;
	public ArrayList<Post> posts = new ArrayList<Post>();

	/**
	 * One post of the page: its text, time and picture URL, each kept as a string.
	 */
	public static final class Post implements Serializable {
		public String text;
		public String time;
		public String imageUrl;
	}

	public HomePageResult(ResponseNode root) {
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		token = root.getString("token");
		nickname = root.getString("nickname");
		avatarUrl = root.getString("avatarUrl");
		level = root.getString("level");
		phone = root.getString("phone");
		desc = root.getString("desc");
		verified = root.getBoolean("verified");
		self = root.getBoolean("self");
		followed = root.getBoolean("followed");
		followers = root.getInt("followers");
		menus = PersonalCenterMenu.listOf(root, "menus");
		// posts starts as an empty list and is only appended to here, in the reply's order.
		for (ResponseNode node : root.getList("posts")) {
			Post post = new Post();
			post.text = node.getString("text");
			post.time = node.getString("time");
			post.imageUrl = node.getString("imageUrl");
			posts.add(post);
		}
	}
}
