/*
 * Holds the text views of one address row so a recycled row need not look them up again; the
 * constructor ignores its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3783507.view.WeShopReceiverAddressMgtView;

public final class ReceiverViewHolder {
    ReceiverViewHolder(WeShopReceiverAddressMgtView weShopReceiverAddressMgtView) {

    }

    TextView nameView;
    TextView phoneView;
    TextView addressView;
    TextView postcodeView;
    TextView defaultFlagView;
}
