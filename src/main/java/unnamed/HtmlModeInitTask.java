/*
 * Sets up the HTML-mode screen of the activity in its HtmlModeHolder in one pass that touches
 * views, so it must run on the UI thread. It clears the page title, points the current URL at the
 * configured home URL, binds the toolbar buttons, wires or hides controls by config.hasToolbar,
 * configures the WebView and loads the home URL. Each listener and client built here, except the
 * JavaScript interface, gets this task and reaches the activity through host.activity. The WebView
 * runs JavaScript with DOM storage and databases, exposes a JavascriptInterface to page scripts
 * under the name "zhuievent" and blocks network images.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3783507.HtmlModeActivity;
import cn.zhui.client3783507.JavascriptInterface;

final class HtmlModeInitTask implements Runnable {
    /**
     * Holder whose activity every step below reads and changes.
     */
    final HtmlModeHolder host;

    HtmlModeInitTask(HtmlModeHolder holder) {
        super();
        host = holder;
    }

    /**
     * Without a toolbar, the quit and forward buttons and the bottom bar are set GONE and no
     * button listeners are attached; getBottomBar is not assigned in this method, so it must
     * already return a view. With a toolbar, the quit button gets both a click and a touch
     * listener while the forward button gets only a touch listener.
     */
    public final void run() {
        host.activity.pageTitle = "";
        // currentUrl is set first because the final loadUrl and the debug log both read it.
        host.activity.currentUrl = host.activity.config.homeUrl;

        // 绑定顶部工具栏及其按钮
        HtmlModeActivity.setTopBar(host.activity, (LinearLayout) host.activity.findViewById(2131361993));
        // The setters store each button before the getters below read it back, so this order must
        // stay.
        HtmlModeActivity.setBackButton(host.activity, (ImageView) host.activity.findViewById(2131361994));
        HtmlModeActivity.setHomeButton(host.activity, (ImageView) host.activity.findViewById(2131361995));
        HtmlModeActivity.setQuitButton(host.activity, (ImageView) host.activity.findViewById(2131361999));
        HtmlModeActivity.setForwardButton(host.activity, (ImageView) host.activity.findViewById(2131361997));
        HtmlModeActivity.setRefreshButton(host.activity, (ImageView) host.activity.findViewById(2131361998));
        // The refresh button is hidden next, whatever the toolbar setting.
        HtmlModeActivity.setMenuButton(host.activity, (ImageView) host.activity.findViewById(2131361996));

        // 设置刷新按钮不可见
        HtmlModeActivity.getRefreshButton(host.activity).setVisibility(8);

        // 根据配置设置事件监听器
        if (host.activity.config.hasToolbar) {
            // 设置菜单按钮监听器
            HtmlModeActivity.getMenuButton(host.activity).setOnClickListener(new HtmlMenuClickListener(this));
            // 设置后退按钮监听器
            HtmlModeActivity.getBackButton(host.activity).setOnClickListener(new HtmlBackClickListener(this));
            // 设置主页按钮监听器
            HtmlModeActivity.getHomeButton(host.activity).setOnClickListener(new HtmlHomeClickListener(this));
            // 设置退出按钮监听器
            HtmlModeActivity.getQuitButton(host.activity).setOnClickListener(new HtmlQuitClickListener(this));
            // 设置退出按钮触摸监听器
            HtmlModeActivity.getQuitButton(host.activity).setOnTouchListener(new HtmlDragTouchListener(this));
            // 设置前进按钮触摸监听器
            HtmlModeActivity.getForwardButton(host.activity).setOnTouchListener(new PanelDragTouchListener(this));
        } else {
            // 设置退出按钮不可见
            HtmlModeActivity.getQuitButton(host.activity).setVisibility(8);
            // 设置前进按钮不可见
            HtmlModeActivity.getForwardButton(host.activity).setVisibility(8);
            // 设置底部操作栏不可见
            HtmlModeActivity.getBottomBar(host.activity).setVisibility(8);
        }

        // 获取WebView组件
        host.activity.webView = (WebView) host.activity.findViewById(2131361992);
        // 启用JavaScript
        host.activity.webView.getSettings().setJavaScriptEnabled(true);
        // 禁用表单数据保存
        host.activity.webView.getSettings().setSaveFormData(false);
        // 禁用密码保存
        host.activity.webView.getSettings().setSavePassword(false);
        // 禁用缩放
        host.activity.webView.getSettings().setSupportZoom(false);
        // 滚动条覆盖在内容内侧
        host.activity.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // 请求焦点
        host.activity.webView.requestFocus(View.FOCUS_DOWN);
        // 启用数据库
        host.activity.webView.getSettings().setDatabaseEnabled(true);
        // 启用DOM存储
        host.activity.webView.getSettings().setDomStorageEnabled(true);
        // 设置WebChromeClient
        host.activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
        // 设置触摸监听器
        host.activity.webView.setOnTouchListener(new FocusTouchListener(this));
        // 设置下载监听器
        host.activity.webView.setDownloadListener(new HtmlDownloadListener(this));
        // 禁用多窗口支持
        host.activity.webView.getSettings().setSupportMultipleWindows(false);
        // 启用宽视口
        host.activity.webView.getSettings().setUseWideViewPort(true);
        // 设置布局算法为普通
        host.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // 启用自动打开窗口
        host.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 添加JavaScript接口
        host.activity.webView.addJavascriptInterface(new JavascriptInterface(host.activity), "zhuievent");

        // 设置WebViewClient
        host.activity.webView.setWebViewClient(new HtmlWebViewClient(this));

        // 启用阻止网络图片
        host.activity.webView.getSettings().setBlockNetworkImage(true);

        // 加载当前URL
        host.activity.webView.loadUrl(host.activity.currentUrl);
        // 输出日志
        ApiClient.logDebug("ZhuiDebug", host.activity.currentUrl);
    }
}
