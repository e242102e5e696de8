/*
 * Feeds a ListView with the timed-out car-out plans, one item_dispatch_2 row per
 * CarOutPlanListBean. The list passed to the constructor becomes the adapter's own backing list,
 * so refreash and setdata change it in place and the caller sees those changes too. Neither method
 * notifies the view, so the caller calls notifyDataSetChanged afterwards. getView reuses rows
 * through a ViewHolder kept in each row's tag.
 */
package shfw.and.xps.com.jpush.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.api.bean.outtimeyuyueR;

/**
 * 超时预约列表：车队、运费、装车地点、开票地点、开单截止时间、客户
 */
public class SubscribeLateAdapter extends BaseAdapter {
    private ArrayList<outtimeyuyueR.ContractRootBean.SvcContBean.CarOutPlanListBean> data;
    private Context context;
    /**
     * Holds the holder of the row being bound in the current getView call only; every call
     * overwrites it.
     */
    private ViewHolder viewHolder;

    public SubscribeLateAdapter(ArrayList<outtimeyuyueR.ContractRootBean.SvcContBean.CarOutPlanListBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    /**
     * 刷新：替换全部
     */
    public void refreash(ArrayList<outtimeyuyueR.ContractRootBean.SvcContBean.CarOutPlanListBean> data) {
        // Clearing first makes this a full replacement; if the argument is the same list object as
        // data, clear empties it and the adapter ends up with no rows.
        this.data.clear();
        this.data.addAll(data);
    }

    /**
     * 加载更多：追加在后面
     */
    public void setdata(ArrayList<outtimeyuyueR.ContractRootBean.SvcContBean.CarOutPlanListBean> data) {
        this.data.addAll(data);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means a new row: its views are looked up once and stored as the row's
        // tag, and a recycled row gives its holder back through getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dispatch_2, null);
            viewHolder = new ViewHolder();
            viewHolder.fleet = (TextView) convertView.findViewById(R.id.car_chedui);
            viewHolder.printAddress = (TextView) convertView.findViewById(R.id.car_name);
            viewHolder.customerName = (TextView) convertView.findViewById(R.id.tv_customerName);
            viewHolder.storeName = (TextView) convertView.findViewById(R.id.tv_storeName);
            viewHolder.printEndTime = (TextView) convertView.findViewById(R.id.tv_end_date);
            viewHolder.price = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        outtimeyuyueR.ContractRootBean.SvcContBean.CarOutPlanListBean bean = data.get(position);
        viewHolder.fleet.setText(bean.getFleet());//车队
        // price is text, so it is shown as received after the ¥ sign, e.g. "35.5" becomes ¥35.5,
        // and a null price shows ¥null.
        viewHolder.price.setText("¥" + bean.getPrice());//运费
        viewHolder.storeName.setText(bean.getStoreName());//装车地点
        viewHolder.printAddress.setText("开票地点:" + bean.getPrintAddress());
        viewHolder.printEndTime.setText("开单截止时间:" + bean.getPrintEndTime());
        viewHolder.customerName.setText(bean.getCustomerName());//客户
        return convertView;
    }

    class ViewHolder {
        TextView fleet;
        TextView price;
        TextView storeName;
        TextView printAddress;
        TextView printEndTime;
        TextView customerName;
    }
}
