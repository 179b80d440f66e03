/*
 * A bar holding a menu button and a list of menu entries that slides down into view and back up.
 * toggleMenu starts the slide and gives the bar to the animation listeners, while the static
 * setters hold the animating and shown flags. The refresh callback and image loader are exposed
 * through static getters.
 */
package cn.zhui.client3783507.view;

import java.util.ArrayList;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3783507.R;
import unnamed.ImageLoader;
import unnamed.MenuBarClickListener;
import unnamed.MenuHideAnimationListener;
import unnamed.MenuListAdapter;
import unnamed.MenuShowAnimationListener;
import unnamed.WeiboPageRefreshCallback;

/** A menu button over a sliding list of menu entries (home, options, refresh, quit, server entries). */
public class BaseMenuBar extends LinearLayout {
	private final ListView menuList;
	private final WeiboPageRefreshCallback refreshCallback;
	private final ImageLoader imageLoader = new ImageLoader();
	private boolean animating;
	private boolean menuShown;

	public BaseMenuBar(Activity activity, ArrayList items, String title,
			WeiboPageRefreshCallback refreshCallback) {
		super(activity);
		this.refreshCallback = refreshCallback;
		// The layout is inflated straight into this bar, so menu_list and menu_button are found on
		// it.
		inflate(activity, R.layout.base_menu_bar, this);
		setOrientation(VERTICAL);
		menuList = (ListView) findViewById(R.id.menu_list);
		menuList.setAdapter(new MenuListAdapter(this, activity, items, title));
		((Button) findViewById(R.id.menu_button)).setOnClickListener(new MenuBarClickListener(this));
	}

	/** Slides the menu in, or out when it is shown; ignored while it moves. */
	public void toggleMenu() {
		// Nothing happens while animating is true; setAnimating is the only way that flag changes.
		if (animating) {
			return;
		}
		Animation animation;
		if (menuShown) {
			// Hiding slides the list up by its own height; showing slides it from that offset back
			// into place.
			animation = new TranslateAnimation(0, 0, 0, -menuList.getHeight());
			animation.setAnimationListener(new MenuHideAnimationListener(this));
		} else {
			animation = new TranslateAnimation(0, 0, -menuList.getHeight(), 0);
			animation.setAnimationListener(new MenuShowAnimationListener(this));
		}
		animation.setDuration(250);
		// The list is made visible before either slide so the motion can be seen; setMenuShown
		// sets its final visibility.
		menuList.setVisibility(VISIBLE);
		menuList.startAnimation(animation);
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	public static void setMenuShown(BaseMenuBar bar, boolean shown) {
		bar.menuShown = shown;
		bar.menuList.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	public static WeiboPageRefreshCallback getRefreshCallback(BaseMenuBar bar) {
		return bar.refreshCallback;
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.imageLoader;
	}
}
