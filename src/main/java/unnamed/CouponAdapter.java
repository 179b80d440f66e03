/*
 * Binds a list of CouponItem objects to ListView rows for MyCouponActivity, choosing one of three
 * row layouts per item. Type 1 or 3 with id 0 gets the coupon layout with a validity line, and
 * type 2 with id 0 gets the couponsimple layout. Any item of those types with a non-zero id gets
 * mycoupondetail with use and detail buttons. Each layout keeps its views in its own holder object
 * stored as the row's tag. The listeners built per row call back into MyCouponActivity through the
 * adapter's activity field.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3783507.MyCouponActivity;
import cn.zhui.client3783507.R;

import java.util.ArrayList;

public final class CouponAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Package-visible so the use and detail listeners can pass this activity to MyCouponActivity's
	 * static actions.
	 */
	final MyCouponActivity activity;
	/**
	 * The constructor keeps the caller's list itself, and getView casts each element to
	 * CouponItem, so the list must hold only those.
	 */
	private ArrayList coupons;
	
	
	public CouponAdapter(MyCouponActivity act, Context cxt, ArrayList al) {
		this.activity = act;
		this.coupons = al;
		this.context = cxt;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public final int getCount() {
		return this.coupons.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.coupons.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are just positions, so they shift when items are inserted or removed ahead of a row.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final CouponItem coupon = (CouponItem)this.coupons.get(position);
		// Only types 1, 2 and 3 build a row; inside each case, an id of 0 versus non-zero then
		// picks the layout.
		switch(coupon.type) {
		case 1:
		case 3:
			if(coupon.id == 0){
				CouponViewHolder h = null;
				// A recycled row is reused only when its tag is this exact holder type. A row
				// built for another layout fails the instanceof test, and a fresh coupon layout is
				// inflated; for example, a type 2 simple row coming back for a type 1 coupon.
				if(convertView != null && convertView.getTag() != null && convertView.getTag() instanceof CouponViewHolder){
					h = (CouponViewHolder) convertView.getTag(); 
				}else{
					h = new CouponViewHolder(this.activity);
					convertView = this.inflater.inflate(R.layout.coupon, null);
					h.icon = (ImageView)convertView.findViewById(R.id.icon);
					h.title = (TextView)convertView.findViewById(R.id.title);
					h.value = (TextView)convertView.findViewById(R.id.value);
					h.expireDate = (TextView)convertView.findViewById(R.id.expireDate);
					h.validity = (TextView)convertView.findViewById(R.id.status);
					convertView.setTag(h);
				}
				h.title.setText(coupon.title);
				// A null remark sets empty text, so a recycled row does not keep the previous
				// coupon's remark.
				h.value.setText(coupon.remark != null ? coupon.remark.getText() : "");
				// expireDate is hidden when there is no expiry info, since a reused row may have
				// shown it for an earlier coupon.
				if(coupon.expireInfo != null) {
					h.expireDate.setVisibility(View.VISIBLE);
					h.expireDate.setText(String.format(this.activity.getResources().getString(R.string.coupon_will_expire), coupon.expireInfo.value));
				} 
				else {
					h.expireDate.setVisibility(View.GONE);
				}
				
				if(coupon.isPeriod){//时间段
					// Each dash in both dates becomes a dot, and the two dates are then joined by
					// a single dash, so the range keeps one separator between start and end.
					// startDate and endDate must be non-null when isPeriod is set.
					h.validity.setText(this.context.getResources().getString(R.string.coupon_validity) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
				}else{//永久
					h.validity.setText(this.context.getResources().getString(R.string.coupon_validity) + this.context.getResources().getString(R.string.coupon_always));
				}
				
				
				// Types 1 and 3 differ here only in the drawable; the text fields are filled the
				// same way.
				if(coupon.type == 1){
					h.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon));
				}else if(coupon.type == 3){
					
					h.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon2));
				}
				
			}else{
				//id不为0时显示带使用和详情按钮的布局
				CouponDetailViewHolder dh = null;
				if(convertView != null && convertView.getTag() != null && convertView.getTag() instanceof CouponDetailViewHolder){
					dh = (CouponDetailViewHolder) convertView.getTag();  
				}else{
					dh = new CouponDetailViewHolder(this.activity);
					convertView = this.inflater.inflate(R.layout.mycoupondetail, null);
					dh.icon = (ImageView)convertView.findViewById(R.id.icon);
					dh.title = (TextView)convertView.findViewById(R.id.title);
					dh.value = (TextView)convertView.findViewById(R.id.value);
					dh.expireDate = (TextView)convertView.findViewById(R.id.expireDate);
					dh.code = (TextView)convertView.findViewById(R.id.code);
					dh.useButton = (TextView)convertView.findViewById(R.id.usebutton);
					dh.detailButton = (TextView)convertView.findViewById(R.id.detailbutton);
					dh.expireHint = (TextView)convertView.findViewById(R.id.expire_hint);
					convertView.setTag(dh);
				}
				dh.title.setText(coupon.title);
				if(coupon.type == 1){
					dh.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon));
				}else if(coupon.type == 3){
					dh.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon2));
				}
				
				dh.value.setVisibility(View.VISIBLE);
				dh.value.setText(coupon.remark != null ? coupon.remark.getText() : "");
				
				// mycoupon_date is formatted with amount first and count second, so the
				// placeholders in that string must follow that order.
				String dateString = String.format(this.activity.getResources().getString(R.string.mycoupon_date), coupon.amount, coupon.count);
				
				dh.expireDate.setText(dateString);
				dh.code.setText(coupon.note);
				if(coupon.expireInfo != null){
					dh.expireHint.setVisibility(View.VISIBLE);
					dh.expireHint.setText(String.format(this.activity.getResources().getString(R.string.coupon_will_expire), coupon.expireInfo.value));
				}else{
					dh.expireHint.setVisibility(View.GONE);
				}
				
				//使用按钮
				dh.useButton.setOnClickListener(new CouponUseListener(this,coupon));
				
				//详情页
				dh.detailButton.setOnClickListener(new CouponDetailListener(this,coupon));
			}
			break;
		case 2:
			// Type 2 items with id 0 use a simpler row: a fixed red icon and a status line built
			// like the validity text of type 1 and 3 rows.
			if(coupon.id == 0){
				CouponSimpleViewHolder sh = null;
				if(convertView != null && convertView.getTag() != null && convertView.getTag() instanceof CouponSimpleViewHolder){
					sh = (CouponSimpleViewHolder) convertView.getTag();
				}else{
					sh = new CouponSimpleViewHolder(this.activity);
					convertView = this.inflater.inflate(R.layout.couponsimple, null);
					sh.icon = (ImageView)convertView.findViewById(R.id.icon);
					sh.title = (TextView)convertView.findViewById(R.id.title);
					sh.status = (TextView)convertView.findViewById(R.id.status);
					convertView.setTag(sh);
				}
				sh.title.setText(coupon.title);
                sh.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.v521_redq));
                if(coupon.isPeriod){//时间段
					sh.status.setText(this.context.getResources().getString(R.string.coupon_validity) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));

				}else{//永久
					sh.status.setText(this.context.getResources().getString(R.string.coupon_validity)+this.context.getResources().getString(R.string.coupon_always));
				}
				
			}else{
				CouponDetailViewHolder dh = null;
				if(convertView != null && convertView.getTag() != null && convertView.getTag() instanceof CouponDetailViewHolder){
					dh = (CouponDetailViewHolder) convertView.getTag();  
				}else{
					dh = new CouponDetailViewHolder(this.activity);
					convertView = this.inflater.inflate(R.layout.mycoupondetail, null);
					dh.icon = (ImageView)convertView.findViewById(R.id.icon);
					dh.title = (TextView)convertView.findViewById(R.id.title);
					dh.value = (TextView)convertView.findViewById(R.id.value);
					dh.expireDate = (TextView)convertView.findViewById(R.id.expireDate);
					dh.code = (TextView)convertView.findViewById(R.id.code);
					dh.useButton = (TextView)convertView.findViewById(R.id.usebutton);
					dh.detailButton = (TextView)convertView.findViewById(R.id.detailbutton);
					dh.expireHint = (TextView)convertView.findViewById(R.id.expire_hint);
					convertView.setTag(dh);
				}
				// Hidden here; types 1 and 3 show them again on a recycled row.
				dh.expireHint.setVisibility(View.GONE);
				dh.value.setVisibility(View.GONE);
				dh.title.setText(coupon.title);
				dh.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.v521_redq));
				
				if(coupon.remark != null) {
					dh.value.setText(coupon.remark.getText());
				}
				
				String dateString = String.format(this.activity.getResources().getString(R.string.mycoupon_date), coupon.amount, coupon.count);
				
				dh.expireDate.setText(dateString);
				dh.code.setText(coupon.note);
				//使用按钮
				dh.useButton.setOnClickListener(new CouponUseSimpleListener(this,coupon));
				//详情页
				dh.detailButton.setOnClickListener(new CouponDetailSimpleListener(this,coupon));
			}
			break;
			
			
		default:
			break;
		}
		return convertView;
	}
}
