/*
 * Supplies the rows for an indexed city list built on the indexablerv library. Title rows show an
 * index string and content rows show one CityData name. Each row type has its own layout and a
 * small ViewHolder that looks up its TextView once, so binding a row only sets its text.
 */
package cn.talvilia.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talvilia.coremodel.http.entities.CityData;

import com.klc.cdz.R;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CityPickerAdapter extends IndexableAdapter<CityData> {

    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;

    public CityPickerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
        View view = inflater.inflate(R.layout.city_picker_item_index, parent, false);
        return new IndexViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {

        View view = inflater.inflate(R.layout.city_picker_item, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexViewHolder) holder).indexView.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityData entity) {
        ((CityViewHolder) holder).nameView.setText(entity.getName());
    }

    private class IndexViewHolder extends RecyclerView.ViewHolder {

        TextView indexView;

        public IndexViewHolder(View itemView) {
            super(itemView);
            // The lookup happens once per holder, not on every bind.
            indexView = (TextView) itemView.findViewById(R.id.city_index);
        }
    }

    private class CityViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        public CityViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.city_name);
        }
    }
}
