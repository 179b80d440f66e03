/*
 * Shows loaded module page data in one of two modes. HTML content goes into the web view;
 * otherwise the native body view is styled and rendered. Exactly one of the two views is visible
 * afterwards, and the page is refreshed in both cases.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.ModulePageView;

public final class ModuleContentUpdater implements Runnable {

	private ModulePageView view;
	
	public ModuleContentUpdater(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		if (!ModulePageView.getData(view).html.equals("")) {
			ModulePageView.getBodyView(view).setVisibility(View.GONE);
			ModulePageView.getWebView(view).setVisibility(View.VISIBLE);
			// The HTML is loaded with the configured server URL as its base, so relative links and
			// resources in it resolve against that server.
			ModulePageView.getWebView(view).loadDataWithBaseURL(ApiConfig.getServerUrl(ModulePageView.getActivity(view), ""), 
					                                    ModulePageView.getData(view).html, "text/html", "utf-8", ""); 
		} else {
			ModulePageView.getWebView(view).setVisibility(View.GONE);
			ModulePageView.getBodyView(view).setVisibility(View.VISIBLE);
			// Zero means "no color", so a fully transparent black background cannot be set this
			// way.
			if (ModulePageView.getData(view).backgroundColor != 0)
				ModulePageView.getBodyView(view).setBackgroundColor(ModulePageView.getData(view).backgroundColor);
			if (ModulePageView.getData(view).backgroundUrl != null && !ModulePageView.getData(view).backgroundUrl.equals(""))
				new TabBackgroundLoader(ModulePageView.getActivity(view), ModulePageView.getBodyView(view), ModulePageView.getData(view).backgroundUrl).execute();
			ModulePageView.getRenderer(view).render(ModulePageView.getData(view), ModulePageView.getActivity(view));
			// In this method only the native branch clears the loading flag. For HTML,
			// ModuleWebViewClient.onPageFinished clears it once the page has loaded.
			ModulePageView.setLoading(view, false);
		}
		ModulePageView.refresh(view);
	}
}
