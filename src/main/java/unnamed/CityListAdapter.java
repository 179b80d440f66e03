/*
 * List adapter for one level of the city picker, backed by a raw list of CityItem that may start
 * with upper-level choices already made. Each bound row gets its name, a background that marks
 * those leading rows by level, and fresh touch and click listeners for its position. The listeners
 * reach the picker view through the package-visible cityView and cities fields.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3783507.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
    /**
     * Replaced by the constructor's list; the listeners index into it directly by position.
     */
    public ArrayList cities = new ArrayList();
    private LayoutInflater inflater;

    public CityListAdapter(WeShopSelectCityView view, Context activity, ArrayList data) {
        cityView = view;
        this.cities = data;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
    }

    final WeShopSelectCityView cityView;


    @Override
    public final int getCount() {
        return this.cities.size();
    }

    @Override
    public final Object getItem(int para) {
        return this.cities.get(para);
    }

    @Override
    public final long getItemId(int para) {
        // The position doubles as the id, so an id only names the same city while the list is
        // unchanged.
        return para;
    }

    @Override
    public final View getView(int viewPosition, View convertView, ViewGroup parent) {
        // Entries must be CityItem or the cast throws; a null entry gets no binding and no
        // listeners.
        CityItem city = (CityItem) this.cities.get(viewPosition);
        if (city != null) {
            CityViewHolder holder = null;
            // A recycled view is reused only if its tag is a CityViewHolder; anything else is
            // replaced by a freshly inflated row.
            if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CityViewHolder)) {
                holder = new CityViewHolder(this);
                convertView = this.inflater.inflate(2130903212, null);
                holder.nameView = ((TextView) convertView.findViewById(2131362528));
                convertView.setTag(holder);
            } else {
                holder = (CityViewHolder) convertView.getTag();
            }
            // An empty name clears the old text of a recycled row.
            holder.nameView.setText(city.name);
            // New listeners are made on every bind because a recycled row may now stand for a
            // different position.
            convertView.setOnTouchListener(new CityItemTouchListener(this, viewPosition));
            // the leading rows stand for the already chosen upper levels
            switch (WeShopSelectCityView.getLevel(cityView)) {
                // At level 1 only row 0 is marked; at level 2 rows 0 and 1 are marked; any other
                // level marks none.
                case 1:
                    if (viewPosition == 0) {
                        convertView.setBackgroundResource(2131230814);
                        break;
                    }
                    convertView.setBackgroundResource(2131230813);
                    break;
                case 2:
                    if (viewPosition == 0) {
                        convertView.setBackgroundResource(2131230814);
                        break;
                    } else if (viewPosition == 1) {
                        // same colour at half opacity
                        convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(cityView).getString(2131230814).replace("#ff", "#7f")));
                        break;
                    } else {
                        convertView.setBackgroundResource(2131230813);
                        break;
                    }
                default:
                    convertView.setBackgroundResource(2131230813);
                    break;
            }
            convertView.setOnClickListener(new CityItemClickListener(this, viewPosition));
        }
        return convertView;
    }
}
