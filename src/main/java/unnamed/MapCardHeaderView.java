/*
 * Header view of the map card screen: it inflates mapcardheaderview, registers its image, name,
 * address, hours, phone and footer views with the activity through static setters, and then calls
 * loadCard. The views are registered first so the activity holds them before loading starts;
 * MapCardPopulateTask reads them back through the matching getters to fill in the card.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3783507.MapCardActivity;
import cn.zhui.client3783507.R;

// MapCardHeaderView - 电子地图详情界面的头部View
public final class MapCardHeaderView extends LinearLayout {
    public MapCardHeaderView(MapCardActivity activity, Context context) {
        super(context);
        // 加载头部布局
        inflate(context, R.layout.mapcardheaderview, this);
        // 获取地图图片 View
        MapCardActivity.setImageView(activity, (ImageView) findViewById(R.id.mapcardimageview));
        // 获取名称 View
        MapCardActivity.setNameView(activity, (TextView) findViewById(R.id.mapcardname));
        // 获取地址 View
        MapCardActivity.setAddressView(activity, (TextView) findViewById(R.id.mapcardaddress));
        // 获取营业时间 View
        MapCardActivity.setHoursView(activity, (TextView) findViewById(R.id.mapcarhours));
        // 获取电话 View
        MapCardActivity.setPhoneView(activity, (TextView) findViewById(R.id.mapcardphone));
        // 获取底部操作区 View
        MapCardActivity.setFooterView(activity, (RelativeLayout) findViewById(R.id.mapcardfoot));
        // 加载电子地图详情数据
        MapCardActivity.loadCard(activity);
    }
}
