/*
 * Two-column product grid for the shop home screen, built as a list whose entries are ShopItemPair
 * rows. getView inflates a row once and caches its views in a ShopItemViewHolder tag. It then
 * sizes each cell's image from the screen width, starts the image load, fills in title and price
 * and attaches a click listener for that item. setItems only swaps the backing list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopHomeAdapter extends BaseAdapter {
    /**
     * Holds ShopItemPair entries; the cast in getView fails for anything else.
     */
    private ArrayList items = new ArrayList();
    private LayoutInflater inflater;
    private WeShopShopHomeView shopView;
    BaseActivity activity;

    public ShopHomeAdapter(WeShopShopHomeView shopHomeView, BaseActivity activity, ArrayList items) {
        shopView = shopHomeView;
        this.activity = activity;
        this.items = items;
        inflater = LayoutInflater.from(this.activity);
    }

    /**
     * Only replaces the reference; nothing is redrawn here.
     */
    public final void setItems(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int viewPosition, View convertView, ViewGroup parent) {
        // each row shows two items side by side
        PersonalCenterMenu leftItem = ((ShopItemPair) items.get(viewPosition)).leftItem;
        PersonalCenterMenu rightItem = ((ShopItemPair) items.get(viewPosition)).rightItem;
        ShopItemViewHolder viewholder;
        View v;
        // Reuse assumes each recycled view was built here and carries a ShopItemViewHolder tag.
        if (convertView == null) {
            viewholder = new ShopItemViewHolder(shopView);
            v = inflater.inflate(2130903191, null);
            viewholder.leftRow = (LinearLayout)v.findViewById(2131362176);
            viewholder.leftImage = (ImageView)v.findViewById(2131362177);
            viewholder.leftTitle = (TextView)v.findViewById(2131362178);
            viewholder.leftPrice = (TextView)v.findViewById(2131362179);
            viewholder.leftImageBox = (RelativeLayout)v.findViewById(2131362419);
            viewholder.rightImageBox = (RelativeLayout)v.findViewById(2131362420);
            viewholder.rightRow = (LinearLayout)v.findViewById(2131362180);
            viewholder.rightImage = (ImageView)v.findViewById(2131362181);
            viewholder.rightTitle = (TextView)v.findViewById(2131362182);
            viewholder.rightPrice = (TextView)v.findViewById(2131362183);
            v.setTag(viewholder);
        } else {
            viewholder = (ShopItemViewHolder)convertView.getTag();
            v = convertView;
        }
        if (leftItem == null){
            v = null;
        }else {
            // Box and image heights are half of the screen width less 30 dp. With a 1080-pixel
            // screen and 30 dp as 90 px, each is (1080 - 90) / 2 = 495 px.
            RelativeLayout.LayoutParams lpImage = (RelativeLayout.LayoutParams)viewholder.leftImage.getLayoutParams();
            ((LinearLayout.LayoutParams)viewholder.leftImageBox.getLayoutParams()).height = (WeShopShopHomeView.getScreenWidth(shopView)-AppUtils.dipToPx(activity, (float)30))/2;
            lpImage.height=(WeShopShopHomeView.getScreenWidth(shopView)-AppUtils.dipToPx(activity, (float)30))/2;
            viewholder.leftImageBox.setLayoutParams(((LinearLayout.LayoutParams)viewholder.leftImageBox.getLayoutParams()));
            viewholder.leftImage.setLayoutParams(lpImage);
            // The image is requested at half of the screen width less 15 dp; in the same example
            // (1080 - 45) / 2 = 517 px by integer division, a little larger than the box. Only the
            // first URL is used, so imageUrls needs at least one entry.
            activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, (String)leftItem.imageUrls.get(0), (WeShopShopHomeView.getScreenWidth(shopView)-AppUtils.dipToPx(activity, (float)15))/2), viewholder.leftImage, (WeShopShopHomeView.getScreenWidth(shopView)-AppUtils.dipToPx(activity, (float)15))/2, (WeShopShopHomeView.getScreenWidth(shopView)-AppUtils.dipToPx(activity, (float)15))/2, null, 0);
            viewholder.leftTitle.setText(leftItem.title);
            viewholder.leftPrice.setText(leftItem.price.getText());
            // A new listener per bind ties the cell to the item now shown.
            viewholder.leftRow.setOnClickListener(new ShopLeftItemClickListener(this,leftItem));
            // hide the right cell when the row has only one item
            if(rightItem == null){
                // INVISIBLE rather than GONE keeps the empty right cell's space, so a lone left
                // item stays in its column.
                viewholder.rightRow.setVisibility(View.INVISIBLE);
            }else{
                // Made visible again because a recycled row may have been hidden for a row without
                // a right item.
                viewholder.rightRow.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lpImage_right = (RelativeLayout.LayoutParams)viewholder.rightImage.getLayoutParams();
                ((LinearLayout.LayoutParams)viewholder.rightImageBox.getLayoutParams()).height = (WeShopShopHomeView.getScreenWidth(shopView)-AppUtils.dipToPx(activity, (float)30))/2;
                // Sized and loaded the same way as the left cell.
                lpImage_right.height=(WeShopShopHomeView.getScreenWidth(shopView)-AppUtils.dipToPx(activity, (float)30))/2;
                viewholder.rightImageBox.setLayoutParams(((LinearLayout.LayoutParams)viewholder.rightImageBox.getLayoutParams()));
                viewholder.rightImage.setLayoutParams(lpImage_right);
                activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, (String)rightItem.imageUrls.get(0), (WeShopShopHomeView.getScreenWidth(shopView)-AppUtils.dipToPx(activity, (float)15))/2), viewholder.rightImage, (WeShopShopHomeView.getScreenWidth(shopView)-AppUtils.dipToPx(activity, (float)15))/2, (WeShopShopHomeView.getScreenWidth(shopView)-AppUtils.dipToPx(activity, (float)15))/2, null, 0);
                viewholder.rightTitle.setText(rightItem.title);
                viewholder.rightPrice.setText(rightItem.price.getText());
                viewholder.rightRow.setOnClickListener(new ShopRightItemClickListener(this,rightItem));
            }
        }
        return v;
    }
}
