/*
 * General row holder for list adapters. It inflates a row layout once, stores itself in the row's
 * tag, and caches child views by id so later lookups skip findViewById. get() either builds a new
 * holder or reuses the one tagged on a recycled convertView, updating its position. The setters
 * look up the child, apply the value and return this so calls can be chained.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ViewHolder {

    /**
     * Child views keyed by view id, filled lazily by getView.
     */
    private SparseArray<View> mViews;

    private int mPosition;

    private Context mContext;

    private View mConvertView;

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * attachToRoot is false, so the inflated row keeps the parent's layout params but is not added
     * to the parent. The caller returns getConvertView() to the list.
     */
    public ViewHolder(Context context, ViewGroup viewGroup,
                      int layoutID, int Position) {
        mViews = new SparseArray<View>();
        mContext = context;
        mPosition = Position;
        mConvertView = LayoutInflater.from(context).inflate(layoutID, viewGroup, false);
        mConvertView.setTag(this);// 把ViewHolder储存到mConvertView中去
    }

    /**
     * 拿到一个Viewholder对象
     */
    public static ViewHolder get(Context mContext, View convertView,
                                 ViewGroup parent, int layoutID, int position) {
        if (convertView == null) {
            return new ViewHolder(mContext, parent, layoutID, position);
        } else {
            // The recycled view must have been created by this class, or the cast of its tag
            // fails.
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.mPosition = position;
            return holder;
        }

    }

    /**
     * 通过控件的Id获得对应的控件，如果没有则加入Views，此类型泛型T增强了通用性
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewID) {
        View view = mViews.get(viewID);
        // A missing id stores null, so the next call for that id searches the row again.
        if (view == null) {
            view = mConvertView.findViewById(viewID);
            mViews.put(viewID, view);
        }
        return (T) view;
    }


    /**
     * 设置TextView 的值
     */
    public ViewHolder setText(int viewID, String text) {
        TextView view = (TextView) getView(viewID);
        // Null or empty text makes the view INVISIBLE rather than GONE, so it still takes its
        // space and the row layout does not shift.
        if (!TextUtils.isEmpty(text)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
        view.setText(text);
        return this;
    }

    /**
     * 设置Button 的值
     */
    public ViewHolder setBtnText(int viewID, String text) {
        TextView view = (TextView) getView(viewID);
        if (!TextUtils.isEmpty(text)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
        // Centers the label, which setText does not do.
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return this;
    }


    /**
     * 设置图片资源
     */
    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView imageView = (ImageView) getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    /**
     * 使用fresco加载图片
     */
    public ViewHolder setFrescoImageResourceFromUrl(int viewId, String url) {

        SimpleDraweeView view = (SimpleDraweeView) getView(viewId);
        // With null or empty url nothing changes, so the view keeps whatever visibility and image
        // it had before.
        if(!TextUtils.isEmpty(url)){
            int index = Math.max(url.indexOf("http://"), url.indexOf("https://"));
            if(!TextUtils.isEmpty(url) && index !=-1){
                view.setVisibility(View.VISIBLE);
                view.setImageURI(Uri.parse(url));
            }else {
                view.setVisibility(View.GONE);
            }
        }
        return this;
    }


    /**
     * 显示标签
     */
    public ViewHolder setTagContainerLayout(int viewId, List<String> list) {
        TagContainerLayout tagContainerLayou = (TagContainerLayout) getView(viewId);
        // Replaces every tag in the container with the given list.
        tagContainerLayou.setTags(list);
        return this;
    }

    /**
     * The position given to the constructor or to the most recent get() call.
     */
    public int getPosition() {
        return mPosition;
    }

    /**
     * 预留的图片加载方法，目前不做任何处理
     */
    public ViewHolder setPassioImageResourceFromUrl(int viewId, String url) {

        return this;
    }
}
