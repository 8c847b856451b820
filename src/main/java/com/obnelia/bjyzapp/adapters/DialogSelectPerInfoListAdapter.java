/*
 * Feeds a list of payer records into a ListView for a selection dialog, one row per record showing
 * the owner's name and ID number in a single text view. The adapter keeps the caller's list
 * object, not a copy. deleteItem and updateListView therefore change that same list and then call
 * notifyDataSetChanged so the rows are redrawn. Rows are recycled through a ViewHolder stored in
 * each view's tag.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.WYPayModle;

import java.util.List;

/*
 * @descripe   ：选择缴纳人信息的listview Adapter
 */
public class DialogSelectPerInfoListAdapter extends BaseAdapter {

    /**
     * Shared with the caller and may be null, in which case getCount reports 0 rows.
     */
    List<WYPayModle> persons;
    private LayoutInflater inflater;
    private Context context;

    public DialogSelectPerInfoListAdapter(Context context, List<WYPayModle> persons) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.persons = persons;
    }

    @Override
    public int getCount() {
        return persons == null ? 0 : persons.size();
    }

    /**
     * Removes the record at position from the shared list and redraws. It does nothing when the
     * list is null, and position must lie in 0..size-1 or List.remove throws.
     */
    public void deleteItem(int position) {
        if (persons != null) {
            persons.remove(position);
            DialogSelectPerInfoListAdapter.this.notifyDataSetChanged();
        }
    }

    @Override
    public Object getItem(int position) {
        return persons == null && persons.size() > 0 ? null : persons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select_perinfo_dialog, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the row at index size-1 is given the bottom-edge background drawable.
        if (position == persons.size() - 1) {
            convertView.setBackground(context.getResources().getDrawable(R.drawable.photopicker_bottom_bg));
        }
        if (persons.size() >= position) {
            holder.tvName.setText("权利人姓名：" + persons.get(position).getName() + "\n权利人证件号码：" + persons.get(position).getCode());
        }
        return convertView;
    }

    /**
     * Empties and refills the existing list in place. The argument must not be that same list
     * object, or clear() would empty it before addAll copies anything.
     */
    public void updateListView(List<WYPayModle> list) {
        persons.clear();
        persons.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Caches the single text view of a row so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView tvName;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_value);
        }
    }
}
