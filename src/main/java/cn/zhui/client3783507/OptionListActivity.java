package cn.zhui.client3783507;

import android.app.Activity;

/** The options screen; its inside comes with the accounts and options screens. */
public class OptionListActivity extends Activity {
}
