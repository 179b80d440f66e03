package cn.zhui.client3783507;

import android.app.Activity;

/** The payment screen; its inside comes with the payment issue. */
public class WeShopPayActivity extends Activity {
}
