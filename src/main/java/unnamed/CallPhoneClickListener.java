/*
 * Opens the phone dialer with the current card's number, read at click time: a phone of "12345"
 * sends ACTION_DIAL with "tel:12345", which fills in the dialer without placing the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3783507.MapCardActivity;

final class CallPhoneClickListener implements View.OnClickListener {
    private MapCardPopulateTask owner;

    CallPhoneClickListener(MapCardPopulateTask task) {
        super();
        owner = task;
    }

    public final void onClick(View view) {
        Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(owner.activity).phone);
        Intent intent = new Intent("android.intent.action.DIAL", uri);
        owner.activity.startActivity(intent);
    }
}
