/*
 * Fills the personal centre view from a HomePageResult in one bind call. The header shows the
 * user's fields and up to two menu rows, each wired to its own click listener. One inflated row
 * per post is rebuilt under the items layout, and every row shows the page owner's avatar, name
 * and level beside the post's own time, text and picture. Images go through loadImage, which sizes
 * the request and the view from a dip value.
 */
package unnamed;

import java.util.ArrayList;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.component.LayoutImageView;
import cn.zhui.client3783507.component.RoundImageView;
import cn.zhui.client3783507.view.WeShopPersonalCenterView;

/** The personal centre's host and view; fills the page's header and a row per post. */
public final class PersonalCenterHolder {
	BaseActivity activity;
	WeShopPersonalCenterView personalCenterView;

	public PersonalCenterHolder(BaseActivity activity, WeShopPersonalCenterView view) {
		this.activity = activity;
		this.personalCenterView = view;
	}

	public void bind(HomePageResult page) {
		View root = personalCenterView;
		// A new header holder is made and its views are looked up on every bind; nothing keeps it
		// between calls.
		PersonalCenterHeaderHolder header = new PersonalCenterHeaderHolder(personalCenterView);
		header.avatar = (ImageView) root.findViewById(R.id.pc_avatar);
		header.nameText = (TextView) root.findViewById(R.id.pc_name);
		header.levelText = (TextView) root.findViewById(R.id.pc_level);
		header.phoneText = (TextView) root.findViewById(R.id.pc_phone);
		header.descText = (TextView) root.findViewById(R.id.pc_desc);
		header.badge = (ImageView) root.findViewById(R.id.pc_badge);
		header.orderLayout = (LinearLayout) root.findViewById(R.id.pc_order);
		header.addressLayout = (LinearLayout) root.findViewById(R.id.pc_address);
		// The header avatar is requested at 70 dip; post rows use 40.
		loadImage(page.avatarUrl, header.avatar, 70);
		header.nameText.setText(page.nickname);
		header.levelText.setText(page.level);
		header.phoneText.setText(page.phone);
		header.descText.setText(page.desc);
		header.badge.setVisibility(page.verified ? View.VISIBLE : View.GONE);
		// the first two menu entries; back from either, the page loads again
		ArrayList<PersonalCenterMenu> menus = page.menus;
		// With no menus both rows hide, and with one only the order row shows. Entries past the
		// second are not shown here.
		header.orderLayout.setVisibility(menus.size() > 0 ? View.VISIBLE : View.GONE);
		header.addressLayout.setVisibility(menus.size() > 1 ? View.VISIBLE : View.GONE);
		// These guards keep get(0) and get(1) from running on a list too short for them.
		if (menus.size() > 0) {
			((TextView) header.orderLayout.getChildAt(0)).setText(menus.get(0).title);
			header.orderLayout.setOnClickListener(new PersonalCenterMenuClickListener(this, menus.get(0)));
		}
		if (menus.size() > 1) {
			((TextView) header.addressLayout.getChildAt(0)).setText(menus.get(1).title);
			header.addressLayout.setOnClickListener(
					new PersonalCenterSecondClickListener(this, menus.get(1)));
		}
		LinearLayout rows = (LinearLayout) root.findViewById(R.id.pc_items);
		// The old rows are cleared first so that binding again does not add every post a second
		// time.
		rows.removeAllViews();
		for (int i = 0; i < page.posts.size(); i++) {
			HomePageResult.Post post = page.posts.get(i);
			// The row is inflated with attachToRoot false so that the LayoutParams of rows apply.
			// The addView at the end of the loop attaches it.
			View row = LayoutInflater.from(activity).inflate(R.layout.personal_center_item, rows, false);
			PersonalCenterItemHolder item = new PersonalCenterItemHolder(personalCenterView);
			item.avatar = (RoundImageView) row.findViewById(R.id.pci_avatar);
			item.nameText = (TextView) row.findViewById(R.id.pci_name);
			item.phoneText = (TextView) row.findViewById(R.id.pci_time);
			item.levelText = (TextView) row.findViewById(R.id.pci_level);
			item.descText = (TextView) row.findViewById(R.id.pci_text);
			item.contentLayout = (LinearLayout) row.findViewById(R.id.pci_content);
			item.coverImage = (LayoutImageView) row.findViewById(R.id.pci_cover);
			item.divider = row.findViewById(R.id.pci_divider);
			// Avatar, name and level come from the page, not the post, so every row shows the same
			// user.
			loadImage(page.avatarUrl, item.avatar, 40);
			item.nameText.setText(page.nickname);
			item.phoneText.setText(post.time);
			item.levelText.setText(page.level);
			item.descText.setText(post.text);
			// An empty imageUrl hides the cover, but the one-URL list is still passed to
			// setImageResource.
			item.coverImage.setVisibility(post.imageUrl.length() > 0 ? View.VISIBLE : View.GONE);
			item.coverImage.setImageResource(activity, java.util.Collections.singletonList(post.imageUrl));
			// The divider is hidden after the last post only. With 3 posts, rows 0 and 1 show it
			// and row 2 does not.
			item.divider.setVisibility(i < page.posts.size() - 1 ? View.VISIBLE : View.GONE);
			row.setTag(item);
			rows.addView(row);
		}
	}

	private void loadImage(String url, ImageView view, int dip) {
		// The dip value is converted to pixels once and used as both the width and the height. The
		// same value is passed as the size in buildImageUrl.
		int size = AppUtils.dipToPx(activity, dip);
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, url, size),
				view, Integer.valueOf(activity.defaultImage), size, size, null, 0);
	}
}
