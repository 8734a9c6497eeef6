/*
 * Drives a grid of images chosen for upload, where a shared placeholder item at the end lets the
 * user add more. listData holds the real images, followed by imageAddBean when the add cell is
 * shown; that item is recognised by eventType equal to addType. setListDate, notifyDate and clear
 * restore the placeholder at the tail, and getImageCount and getList leave it out. A real cell
 * loads a local file path first, else a remote URL, and shows its delete button only while edit is
 * true. Deleting removes the item, restores the tail placeholder and then notifies the
 * DeleteClickListener.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseRlvAdapter;
import com.lorvevan.m.bean.ImageItemBean;
import com.lorvevan.m.utils.GlideUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片
 */

public class NewImageAdapter extends BaseRlvAdapter {
    /**
     * eventType value that marks the add placeholder; an item with a null or different eventType
     * is a real image.
     */
    public static final String addType = "1";
    Context context;
    LayoutInflater inflate;
    /**
     * maxItemCount caps how many images still leave room for the add cell in setListDate; the
     * one-argument constructor keeps the defaults.
     */
    private int maxItemCount = 4;
    private int itemDp = 50;
    private boolean edit = true;
    private boolean remark = false;
    public List<ImageItemBean> listData = new ArrayList<>();
    /**
     * A single shared placeholder, so remove(bean) and the tail checks act on this same object.
     */
    private final ImageItemBean imageAddBean;

    public NewImageAdapter(Context context) {
        this.context = context;
        inflate = LayoutInflater.from(context);
        imageAddBean = new ImageItemBean();
        imageAddBean.setEventType(addType);
    }

    public NewImageAdapter(Context context, int maxItemCount, int itemDp) {
        this.context = context;
        inflate = LayoutInflater.from(context);
        imageAddBean = new ImageItemBean();
        imageAddBean.setEventType(addType);
        this.maxItemCount = maxItemCount;
        this.itemDp = itemDp;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses item_new_img; the placeholder and real images differ only in which
        // child views are visible.
        View view = inflate.inflate(R.layout.item_new_img, parent, false);
        return new ImageViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ImageViewHolder imageHolder = (ImageViewHolder) holder;
        final ImageItemBean imageItemBean = listData.get(position);

        // A null eventType counts as a real image and is tested first, so equals is never called
        // on null.
        if (imageItemBean.getEventType() == null || !imageItemBean.getEventType().equals(addType)) {
            // A local path wins over a URL: an item with both shows the file through Uri.fromFile.
            if (!TextUtils.isEmpty(imageItemBean.getImagePath())) {
                imageHolder.llAdd.setVisibility(View.GONE);
                imageHolder.iv_content.setVisibility(View.VISIBLE);
                Glide.with(context).load(Uri.fromFile(new File(imageItemBean.getImagePath()))).into(imageHolder.iv_content);
                if (edit) {
                    imageHolder.iv_delete.setVisibility(View.VISIBLE);
                } else {
                    imageHolder.iv_delete.setVisibility(View.GONE);
                }
            } else if (!TextUtils.isEmpty(imageItemBean.getImageUrl())) {
                imageHolder.llAdd.setVisibility(View.GONE);
                imageHolder.iv_content.setVisibility(View.VISIBLE);
                imageHolder.iv_delete.setVisibility(edit ? View.VISIBLE : View.GONE);
                GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, imageItemBean.getImageUrl(), imageHolder.iv_content, context);
            }
        } else {
            imageHolder.llAdd.setVisibility(View.VISIBLE);
            imageHolder.iv_content.setVisibility(View.GONE);
            imageHolder.iv_delete.setVisibility(View.GONE);
        }


        // The placeholder gets the same listener, so the receiver can tell an add tap from an
        // image tap by the item's eventType.
        imageHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(imageItemBean, position);
            }
        });

        imageHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal by object keeps the right item even if the captured position is stale
                // after earlier deletions.
                listData.remove(imageItemBean);
                // notifyDate runs before the listener, so the listener sees the list with the
                // placeholder already restored.
                notifyDate();
                if (deleteClickListener != null) {
                    deleteClickListener.delete(imageItemBean);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }


    /**
     * Keeps the placeholder at the tail after a removal. A list ending in a real image gets it
     * appended without checking maxItemCount, e.g. max 4 with four images and no add cell becomes
     * three images plus the add cell after one delete.
     */
    private void notifyDate() {
        // the list may be empty after deleting the only image when no add item was shown
        if (listData.isEmpty()) {
            listData.add(imageAddBean);
        } else {
            ImageItemBean bean = listData.get(listData.size() - 1);
            if (bean.getEventType() == null || !bean.getEventType().equals(addType)) {
                listData.add(imageAddBean);
            }
        }
        notifyDataSetChanged();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_content)
        ImageView iv_content;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.ll_add)
        LinearLayout llAdd;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface EditClickListener {
        void edit(ImageItemBean item, int position);
    }

    public interface DeleteClickListener {
        void delete(ImageItemBean item);
    }

    private DeleteClickListener deleteClickListener;

    /**
     * Appends data after the current images. A trailing placeholder is dropped first and added
     * back only if editing is on and the total is under maxItemCount, e.g. with max 4, two
     * existing images plus one new gives three images and the add cell, while two plus two gives
     * four and no add cell.
     */
    public void setListDate(List<ImageItemBean> data) {
        if (listData.size() > 0) {
            ImageItemBean bean = listData.get(listData.size() - 1);
            if (bean.getEventType() != null && bean.getEventType().equals(addType)) {
                listData.remove(bean);
            }
        }
        listData.addAll(data);
        if (listData.size() < maxItemCount && edit) listData.add(imageAddBean);
        notifyDataSetChanged();
    }

    /**
     * Leaves only the placeholder; notifyDate then finds it at the tail and just refreshes.
     */
    public void clear() {
        listData.clear();
        listData.add(imageAddBean);
        notifyDate();
    }

    public void setMaxItem(int maxItem) {
        this.maxItemCount = maxItem;
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    /**
     * Affects only rows bound later and setListDate's placeholder check; nothing is redrawn here.
     */
    public void setIsEdit(boolean isEdit) {
        this.edit = isEdit;
    }

    public void setRemark(boolean isRemark) {
        this.remark = isRemark;
    }


    /**
     * Counts real images by leaving out a trailing placeholder, e.g. three images plus the add
     * cell gives 3. listData must not be empty, because its last item is read unconditionally.
     */
    public int getImageCount() {
        ImageItemBean bean = listData.get(listData.size() - 1);
        if (bean.getEventType() != null && bean.getEventType().equals(addType)) {
            return listData.size() - 1;
        }
        return listData.size();
    }

    /**
     * Builds a new list, so callers can change it without touching the grid; only a trailing
     * placeholder is dropped.
     */
    public List<ImageItemBean> getList() {
        List<ImageItemBean> list = new ArrayList<>();
        list.addAll(listData);
        ImageItemBean bean = list.get(list.size() - 1);
        if (bean.getEventType() != null && bean.getEventType().equals(addType)) {
            list.remove(bean);
        }

        return list;
    }

    public void setDeleteClickListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    /**
     * Replaces the item at position in place. The position must lie within listData, and replacing
     * the placeholder slot turns that cell into a real image.
     */
    public void setAppointItem(ImageItemBean bean, int position) {
        listData.set(position, bean);
        notifyDataSetChanged();
    }
}
