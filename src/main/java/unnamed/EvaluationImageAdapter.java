/*
 * Feeds the evaluation view's picture grid from a list of EvaluationPicItem entries. Each entry is
 * drawn either as an add-picture cell (type 3) or as a picture cell with an upload-progress
 * overlay and an optional delete button. PhotoUploadTask and UploadResetRunnable change progress
 * and hasDelete on these items and call notifyDataSetChanged, so each refresh redraws the overlay
 * from the item's current values. Picture cells reuse their views through an EvaluationViewHolder
 * stored as the view tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3783507.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class EvaluationImageAdapter extends BaseAdapter {
    final WeShopEvaluationView evaluationView;
    private LayoutInflater inflater;
    private ArrayList items = new ArrayList();

    public EvaluationImageAdapter(WeShopEvaluationView paramWeShopEvaluationView, ArrayList paramArrayList) {
        this.evaluationView = paramWeShopEvaluationView;
        // The caller's list is kept by reference, so entries added by the caller or through
        // getItems show after notifyDataSetChanged.
        this.items = paramArrayList;
        this.inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(paramWeShopEvaluationView));
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    public final ArrayList getItems() {
        return this.items;
    }

    public final EvaluationPicItem getPicItem(int paramInt) {
        return (EvaluationPicItem) this.items.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt) {
        // Positions double as ids, so an id stays tied to an item only while the list order is
        // unchanged.
        return paramInt;
    }

    @Override
    public final Object getItem(int paramInt) {
        return getPicItem(paramInt);
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        // A null entry skips all drawing and returns the passed convertView as it came in.
        EvaluationPicItem localEvaluationPicItem = (EvaluationPicItem) this.items.get(paramInt);
        if (localEvaluationPicItem != null) {
            if (localEvaluationPicItem.type == 3) {
                // "add picture" cell
                paramView = this.inflater.inflate(2130903187, null);
                // This cell's view gets no tag, so if it is later recycled for a picture entry,
                // the tag check below fails and a fresh picture layout is inflated.
                ImageView localImageView1 = (ImageView) paramView.findViewById(2131362407);
                localImageView1.setImageResource(2130837674);
                localImageView1.setOnClickListener(new AddPictureClickListener(this));
            } else {
                EvaluationViewHolder localEvaluationViewHolder;
                // A recycled view is reused only when its tag is an EvaluationViewHolder;
                // otherwise a new layout and holder are made and linked through the tag.
                if ((paramView != null) && (paramView.getTag() != null) && (paramView.getTag() instanceof EvaluationViewHolder)) {
                    localEvaluationViewHolder = (EvaluationViewHolder) paramView.getTag();
                } else {
                    localEvaluationViewHolder = new EvaluationViewHolder(this);
                    paramView = this.inflater.inflate(2130903186, null);
                    localEvaluationViewHolder.image = (ImageView) paramView.findViewById(2131361890);
                    localEvaluationViewHolder.progressText = (TextView) paramView.findViewById(2131362405);
                    localEvaluationViewHolder.progressMask = paramView.findViewById(2131362404);
                    localEvaluationViewHolder.deleteButton = (ImageView) paramView.findViewById(2131362406);
                    paramView.setTag(localEvaluationViewHolder);
                }
                // Only type 1 items load an image, keyed by the item's id as a string.
                if (localEvaluationPicItem.type == 1)
                    WeShopEvaluationView.getActivity(this.evaluationView).imageLoader.loadImage(WeShopEvaluationView.getActivity(this.evaluationView), localEvaluationPicItem.id + "", localEvaluationViewHolder.image, null, 0, 0, null, 5);
                // Any value below 100 shows the percentage and a mask; 100 marks the upload as
                // done and hides both.
                if (localEvaluationPicItem.progress != 100) {
                    localEvaluationViewHolder.progressText.setVisibility(View.VISIBLE);
                    localEvaluationViewHolder.progressMask.setVisibility(View.VISIBLE);
                    localEvaluationViewHolder.progressText.setText(localEvaluationPicItem.progress + "%");
                    try {
                        // The mask shrinks as progress grows: an image height of 200 at 30% gives
                        // 200 * 70 / 100 = 140, and integer division drops fractions. A failure
                        // here, such as missing layout params, is only logged and the text still
                        // shows.
                        localEvaluationViewHolder.progressMask.getLayoutParams().height = (localEvaluationViewHolder.image.getLayoutParams().height * (100 - localEvaluationPicItem.progress) / 100);
                    } catch (Exception localException) {
                        localException.printStackTrace();
                    }
                } else {
                    localEvaluationViewHolder.progressText.setVisibility(View.GONE);
                    localEvaluationViewHolder.progressMask.setVisibility(View.GONE);
                }
                // Any non-zero hasDelete shows the button. PhotoUploadTask sets it to 0 while
                // uploading, and UploadResetRunnable sets it back to 1 after a failure.
                if (localEvaluationPicItem.hasDelete != 0) {
                    localEvaluationViewHolder.deleteButton.setVisibility(View.VISIBLE);
                    // The delete listener is handed the row position rather than the item.
                    localEvaluationViewHolder.deleteButton.setOnClickListener(new DeletePicClickListener(this, paramInt));
                } else {
                    localEvaluationViewHolder.deleteButton.setVisibility(View.GONE);
                }
            }
        }
        return paramView;
    }
}
