/*
 * List adapter for the receiver address management screen. Count and items are read from the
 * view's address data on every call, so the list follows that data. Each row shows the address,
 * postcode and a default flag, and gets new click listeners that select or edit the address at its
 * position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressAdapter extends BaseAdapter {
    public ReceiverAddressAdapter(WeShopReceiverAddressMgtView view, BaseActivity baseActivity) {
        addressView = view;
        activity = baseActivity;
        inflater = LayoutInflater.from(activity);
    }

    BaseActivity activity;
    private LayoutInflater inflater;
    final WeShopReceiverAddressMgtView addressView;


    @Override
    public final int getCount() {
        // Read through the view each time rather than copied.
        return WeShopReceiverAddressMgtView.getAddressData(addressView).addresses.size();
    }

    @Override
    public final Object getItem(int para) {
        return WeShopReceiverAddressMgtView.getAddressData(addressView).addresses.get(para);
    }

    @Override
    public final long getItemId(int para) {
        return para;
    }

    @Override
    public final View getView(int para, View nowConvertView, ViewGroup viewGroup) {
        ReceiverViewHolder holder;
        View currView;

        // Reuse assumes each recycled row was built here and carries a ReceiverViewHolder tag.
        if (nowConvertView == null) {
            currView = inflater.inflate(2130903165, null);
            holder = new ReceiverViewHolder(addressView);
            holder.nameView = ((TextView) currView.findViewById(2131362246));
            holder.phoneView = ((TextView) currView.findViewById(2131362247));
            holder.addressView = ((TextView) currView.findViewById(2131362250));
            holder.postcodeView = ((TextView) currView.findViewById(2131362248));
            holder.defaultFlagView = ((TextView) currView.findViewById(2131362238));
            currView.setTag(holder);
        } else {
            holder = (ReceiverViewHolder) nowConvertView.getTag();
            currView = nowConvertView;
        }
        ReceiverInfo receiver = (ReceiverInfo) WeShopReceiverAddressMgtView.getAddressData(addressView).addresses.get(para);
        if (receiver.isDefault) {
            // 0 is View.VISIBLE and 8 is View.GONE; both branches are needed so that a recycled
            // row does not keep another address's flag.
            holder.defaultFlagView.setVisibility(0);
        } else {
            holder.defaultFlagView.setVisibility(8);
        }
        holder.addressView.setText(receiver.address);
        holder.postcodeView.setText(receiver.postCode);
        // The name view selects this address and the phone view opens it for editing; new
        // listeners capture the current position.
        holder.nameView.setOnClickListener(new ReceiverSelectClickListener(this, para));
        holder.phoneView.setOnClickListener(new ReceiverEditClickListener(this, para));
        return currView;
    }
}
