/*
 * Background job that fetches one page of up to 20 coupons, records the paging state on the
 * activity and merges the page into the shared coupon list. It then posts either a list refresh or
 * the empty page to the activity's handler. The response is stored on the activity first, and
 * every later step reads it back from there.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3783507.MyCouponActivity;

public final class CouponPageTask implements Runnable {
	
	final MyCouponActivity activity;
	
	public CouponPageTask(MyCouponActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {

		try {
			Context context = MyCouponActivity.getContext(activity);
			int currentPage = MyCouponActivity.getCurrentPage(activity);
			String url = ApiConfig.getServerUrl(context, "");
			url += "/weshop/coupon/wsusercouponlist.json?&CurrentPage=" + currentPage + "&PageSize=" + 20;
			url += ApiConfig.getCommonParams(context);
			CouponListResponse operationRsp = new CouponListResponse(HttpClient.request(context, url, 0, true, false));
			
			MyCouponActivity.setCouponListResponse(activity, operationRsp);
			if (MyCouponActivity.getCouponListResponse(activity).status.success) {
				
				if (MyCouponActivity.getCouponListResponse(activity).pageInfo != null) {
					MyCouponActivity.setCurrentPage(activity, MyCouponActivity.getCouponListResponse(activity).pageInfo.currentPage);
					MyCouponActivity.setPageCount(activity, MyCouponActivity.getCouponListResponse(activity).pageInfo.pageCount);
				}

				// Reaching the reported page count marks the list view as being on its last page.
				// For example, page 3 of 3 sets isLastPage, while page 2 of 3 clears it.
				if (MyCouponActivity.getCurrentPage(activity) == MyCouponActivity.getPageCount(activity)) {
					MyCouponActivity.getListView(activity).isLastPage = true;
				} else {
					MyCouponActivity.getListView(activity).isLastPage = false;
				}

				// Pages after the first are appended to the existing list; page 1 or lower
				// replaces it.
				if (MyCouponActivity.getCurrentPage(activity) > 1) {
					MyCouponActivity.getCoupons(activity).addAll(MyCouponActivity.getCouponListResponse(activity).coupons);
				} else {
					MyCouponActivity.setCoupons(activity, MyCouponActivity.getCouponListResponse(activity).coupons);
				}

				// Extra coupons from the reply are appended after the page's own coupons.
				if (MyCouponActivity.getCouponListResponse(activity).extraCoupons != null && MyCouponActivity.getCouponListResponse(activity).extraCoupons.size() > 0) {
					MyCouponActivity.getCoupons(activity).addAll(MyCouponActivity.getCouponListResponse(activity).extraCoupons);
				}

				if (MyCouponActivity.getCoupons(activity) == null || MyCouponActivity.getCoupons(activity).size() <= 0) {
					MyCouponActivity.getHandler(activity).post(new CouponShowEmptyPageTask(this));
				} else {
					MyCouponActivity.getHandler(activity).post(new CouponRefreshListTask(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
