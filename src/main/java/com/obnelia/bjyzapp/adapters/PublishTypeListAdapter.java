/*
 * Lists publish types for a ListView-style widget, each row showing an icon, a name and a
 * description. getView inflates item_publish_type only when no view is passed in, and caches the
 * three child views in a tagged holder. On every call it copies the fields of the PublishType at
 * that position into those views.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.beans.PublishType;

import java.util.List;

public class PublishTypeListAdapter extends BaseAdapter {

    Context context;
    List<PublishType> list;

    /**
     * The list parameter is a raw List, so its elements are cast to PublishType only when getView
     * reads them. Any other element type fails there with a ClassCastException.
     */
    public PublishTypeListAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        PublishTypeViewHolder publishTypeViewHolder;
        if (view==null){
            view= LayoutInflater.from(context).inflate(R.layout.item_publish_type,null);
            publishTypeViewHolder=new PublishTypeViewHolder(view);
            view.setTag(publishTypeViewHolder);
        }
        else {
            publishTypeViewHolder= (PublishTypeViewHolder) view.getTag();
        }
        PublishType PublishType = list.get(position);
        // typeIconId is used as a drawable resource id and is resolved through the context's
        // Resources on each bind.
        publishTypeViewHolder.iv_type.setImageDrawable(context.getResources().getDrawable(PublishType.typeIconId));
        publishTypeViewHolder.tv_type_name.setText(PublishType.typeName);
        publishTypeViewHolder.tv_type_desc.setText(PublishType.typeDesc);
        return view;
    }



    private class PublishTypeViewHolder {
        ImageView iv_type;
        TextView tv_type_name,tv_type_desc;

        /**
         * The children are found with findViewById once per inflated row, and the cached
         * references are reused on every recycled bind.
         */
        PublishTypeViewHolder(View view) {
            iv_type=view.findViewById(R.id.iv_type);
            tv_type_name=view.findViewById(R.id.tv_publish_type_name);
            tv_type_desc=view.findViewById(R.id.tv_publish_type_desc);
        }
    }
}
