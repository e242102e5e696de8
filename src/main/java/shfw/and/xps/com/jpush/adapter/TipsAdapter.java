/*
 * Shows 温馨提示 entries as item_msg rows with only a title and a date. The adapter owns its list from
 * the start and copies the elements in, so setList appends a page and refreshData replaces all.
 * Neither calls notifyDataSetChanged; the caller does that.
 */
package shfw.and.xps.com.jpush.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.api.entity.TipsEntity;

/**
 * 温馨提示列表：标题和日期
 */
public class TipsAdapter extends BaseAdapter {
    private Context context;
    private List<TipsEntity> list = new ArrayList<>();
    private ViewHolder viewHolder;

    public TipsAdapter(Context context) {
        this.context = context;
    }

    /**
     * 加载更多：追加在后面
     */
    public void setList(List<TipsEntity> list) {
        this.list.addAll(list);
    }

    /**
     * 刷新：替换全部
     */
    public void refreshData(List<TipsEntity> list) {
        this.list.clear();
        this.list.addAll(list);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_msg, null);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.time = (TextView) convertView.findViewById(R.id.tv_time);
            // item_msg also has a content view, which this list hides once when the row is
            // inflated; recycled rows keep it hidden.
            convertView.findViewById(R.id.tv_content).setVisibility(View.GONE);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        TipsEntity entity = list.get(position);
        viewHolder.title.setText(entity.getTitle());
        // Keeps only the text before the first T of CreateData, e.g. "abcTdef" shows abc; a value
        // without any T is shown whole.
        viewHolder.time.setText(entity.getCreateData().split("T")[0]);
        return convertView;
    }

    class ViewHolder {
        TextView title;
        TextView time;
    }
}
