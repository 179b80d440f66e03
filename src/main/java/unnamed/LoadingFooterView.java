/*
 * Footer row for lists that load more items: it inflates dh_simple_list_footer into itself and
 * exposes the loading indicator and message text as public fields, so list code can show, hide or
 * relabel them directly.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;

// 列表加载更多的底部View
public final class LoadingFooterView extends LinearLayout {
    // 加载动画视图
    public View loadingView;
    // 消息文本显示
    public TextView messageText;

    public LoadingFooterView(BaseActivity baseActivity, Context context) {
        super(context);
        // 加载布局文件R.layout.dh_simple_list_footer
        inflate(context, R.layout.dh_simple_list_footer, this);
        // 获取加载动画View
        loadingView = findViewById(R.id.dh_listView_load_more);
        // 获取消息文本View
        messageText = (TextView) findViewById(R.id.dh_listView_load_more_text);
    }
}
