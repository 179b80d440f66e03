/*
 * Fills the map card screen from the activity's current card: it asks the image loader for a map
 * image built from the card's image URL and the activity's latitude, longitude and zoom level,
 * sets the name, address, hours and phone text, wires the call button to CallPhoneClickListener
 * and titles the header with the card name. It sets view text, so it must run on the UI thread.
 */
package unnamed;

import cn.zhui.client3783507.MapCardActivity;

public final class MapCardPopulateTask implements Runnable {
    final MapCardActivity activity;

    public MapCardPopulateTask(MapCardActivity mapCardActivity) {
        super();
        activity = mapCardActivity;
    }

    public final void run() {
        // 加载地图图片
        activity.imageLoader.load(activity,
                ApiClient.buildMapUrl(activity,
                        MapCardActivity.getCard(activity).imageUrl,
                        MapCardActivity.getLatitude(activity),
                        MapCardActivity.getLongitude(activity)),
                MapCardActivity.getZoomLevel(activity),
                activity.targetView,
                MapCardActivity.getLatitude(activity),
                MapCardActivity.getLongitude(activity),
                null, 0);

        // 设置名称
        MapCardActivity.getNameView(activity).setText(MapCardActivity.getCard(activity).name);
        // 设置地址
        MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCard(activity).address);
        // 设置营业时间
        MapCardActivity.getHoursView(activity).setText(MapCardActivity.getCard(activity).hours);
        // 设置电话
        MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCard(activity).phone);
        // 设置拨打电话按钮点击事件
        MapCardActivity.getCallButton(activity).setOnClickListener(new CallPhoneClickListener(this));
        // 设置标题
        activity.setHeaderTitle(MapCardActivity.getCard(activity).name, null);
    }
}
