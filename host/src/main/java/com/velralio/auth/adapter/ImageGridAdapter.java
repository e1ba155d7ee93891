/*
 * Backs an image-picking grid in which each cell shows a thumbnail through BitmapCache and a check
 * mark plus highlighted label while ImageItem.isSelected is set. Each click toggles that
 * selection, records the path in the public map and reports the running selectTotal through
 * TextCallback. A click that would select beyond mPictureCount sends message 0 to the supplied
 * Handler instead. Images chosen earlier are counted from Bimp.cdrr when a complaint tag was
 * given, otherwise from Bimp.drr, and added to selectTotal for the limit check.
 */
package com.velralio.auth.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velralio.auth.R;
import com.velralio.auth.entity.ImageItem;
import com.velralio.auth.utils.Bimp;
import com.velralio.auth.utils.BitmapCache;
import com.velralio.auth.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片列表适配器
 */
public class ImageGridAdapter extends BaseAdapter {

    /**
     * Optional; each notification is skipped while it is null.
     */
    private TextCallback textcallback = null;
    final String TAG = getClass().getSimpleName();
    Activity act;
    List<ImageItem> dataList;
    BitmapCache cache;
    /**
     * Key and value are both the image path, so it works as the set of paths selected through this
     * adapter.
     */
    public Map<String, String> map = new HashMap<String, String>();
    /**
     * Counts only selections and deselections made here; starts at 0 whatever isSelected values
     * the items arrive with.
     */
    private int selectTotal = 0;

    private Handler mHandler;
    /**
     * Upper bound on the Bimp list size plus selectTotal.
     */
    private int mPictureCount;

    /**
     * Non-empty selects Bimp.cdrr for the limit check; empty or null selects Bimp.drr.
     */
    private String compalintTag;

    /**
     * @param act
     * @param list
     * @param mHandler
     * @param PictureCount 最多可选图片数
     */
    public ImageGridAdapter(Activity act, List<ImageItem> list, Handler mHandler, int PictureCount) {
        this.act = act;
        dataList = list;
        cache = new BitmapCache();
        this.mHandler = mHandler;
        this.mPictureCount = PictureCount;
    }

    /**
     * @param act
     * @param list
     * @param mHandler
     * @param PictureCount
     * @param complaintTag 不为空时按 Bimp.cdrr 计数，否则按 Bimp.drr 计数
     */

    public ImageGridAdapter(Activity act, List<ImageItem> list, Handler mHandler, int PictureCount, String complaintTag) {
        this.act = act;
        dataList = list;
        cache = new BitmapCache();
        this.mHandler = mHandler;
        this.mPictureCount = PictureCount;
        this.compalintTag = complaintTag;
    }

    public interface TextCallback {
        /**
         * 回调判断照片的选择数量
         */
        public void onListen(int count);
    }

    public void setTextCallback(TextCallback listener) {
        textcallback = listener;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (dataList != null) {
            count = dataList.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(act, R.layout.item_image_grid, null);
            holder.iv = (ImageView) convertView.findViewById(R.id.hotel_comment_item_grid_image);
            holder.selected = (ImageView) convertView.findViewById(R.id.hotel_comment_item_grid_isselected);
            holder.text = (TextView) convertView.findViewById(R.id.hotel_comment_item_grid_text);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        final ImageItem item = dataList.get(position);
        final int clickPosition = position;
        holder.iv.setTag(item.imagePath);
        cache.displayBmp(holder.iv, item.thumbnailPath, item.imagePath);

        if (item.isSelected) {
            holder.selected.setImageResource(R.drawable.icon_data_select);
            holder.text.setBackgroundResource(R.drawable.bgd_relatly_line);
        } else {
            // Unselected cells get a transparent label background so recycled views lose the
            // highlight.
            holder.selected.setImageResource(-1);
            holder.text.setBackgroundColor(0x00000000);
        }

        // Final copy so the click listener updates this cell's views, not whatever holder the
        // variable later refers to.
        final Holder clickHolder = holder;


        holder.iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The path is read from dataList at click time, using the position captured when
                // the view was bound.
                final String path = dataList.get(clickPosition).imagePath;
                if (!StringUtils.isEmpty(compalintTag)) {
                    // Below the limit a click toggles either way. For example, with mPictureCount
                    // 9, cdrr size 6 and selectTotal 2, 8 < 9, so selecting raises selectTotal to
                    // 3. The next unselected click sees 9 >= 9 and is refused.
                    if ((Bimp.cdrr.size() + selectTotal) < mPictureCount) {
                        item.isSelected = !item.isSelected;
                        if (item.isSelected) {
                            clickHolder.selected.setImageResource(R.drawable.icon_data_select);
                            clickHolder.text.setBackgroundResource(R.drawable.bgd_relatly_line);
                            selectTotal++;
                            if (textcallback != null)
                                textcallback.onListen(selectTotal);
                            map.put(path, path);
                        } else if (!item.isSelected) {
                            clickHolder.selected.setImageResource(-1);
                            clickHolder.text.setBackgroundColor(0x00000000);
                            selectTotal--;
                            if (textcallback != null)
                                textcallback.onListen(selectTotal);
                            map.remove(path);
                        }
                    } else if ((Bimp.cdrr.size() + selectTotal) >= mPictureCount) {
                        if (item.isSelected == true) {
                            item.isSelected = !item.isSelected;
                            clickHolder.selected.setImageResource(-1);
                            clickHolder.text.setBackgroundColor(0x00000000);
                            selectTotal--;
                            if (textcallback != null)
                                textcallback.onListen(selectTotal);
                            map.remove(path);
                        } else {
                            // Sends what = 0 with no extras; the owner of mHandler decides how to
                            // tell the user the limit is reached.
                            Message message = Message.obtain(mHandler, 0);
                            message.sendToTarget();
                        }
                    }
                } else {
                    // Same toggle and limit logic as above, counted against Bimp.drr instead.
                    if ((Bimp.drr.size() + selectTotal) < mPictureCount) {
                        item.isSelected = !item.isSelected;
                        if (item.isSelected) {
                            clickHolder.selected.setImageResource(R.drawable.icon_data_select);
                            clickHolder.text.setBackgroundResource(R.drawable.bgd_relatly_line);
                            selectTotal++;
                            if (textcallback != null)
                                textcallback.onListen(selectTotal);
                            map.put(path, path);
                        } else if (!item.isSelected) {
                            clickHolder.selected.setImageResource(-1);
                            clickHolder.text.setBackgroundColor(0x00000000);
                            selectTotal--;
                            if (textcallback != null)
                                textcallback.onListen(selectTotal);
                            map.remove(path);
                        }
                    } else if ((Bimp.drr.size() + selectTotal) >= mPictureCount) {
                        if (item.isSelected == true) {
                            item.isSelected = !item.isSelected;
                            clickHolder.selected.setImageResource(-1);
                            clickHolder.text.setBackgroundColor(0x00000000);
                            selectTotal--;
                            if (textcallback != null)
                                textcallback.onListen(selectTotal);
                            map.remove(path);
                        } else {
                            Message message = Message.obtain(mHandler, 0);
                            message.sendToTarget();
                        }
                    }
                }
            }
        });

        return convertView;
    }

    class Holder {
        private ImageView iv;
        private ImageView selected;
        private TextView text;
    }

}
