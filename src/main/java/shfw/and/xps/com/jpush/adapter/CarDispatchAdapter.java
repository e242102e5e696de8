/*
 * Feeds a list view with vehicle dispatch plan rows, each showing fleet, price, booking deadline,
 * loading place and customer. Tapping a row opens the dispatch details screen with that row's
 * item. The adapter works directly on the list handed to its constructor, so adddata and
 * refreashdata also change the caller's list. Neither method redraws the view, so the caller must
 * call notifyDataSetChanged afterwards.
 */
package shfw.and.xps.com.jpush.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.api.bean.YHpaicheResponce;
import shfw.and.xps.com.jpush.ui.activity.DispatchDetailsActivity;

public class CarDispatchAdapter extends BaseAdapter {
    private Context context;
    private List<YHpaicheResponce.ContractRootBean.SvcContBean.CarOutPlanListBean> list;
    private ViewHolder viewHolder=null;
    public CarDispatchAdapter(Context context,List<YHpaicheResponce.ContractRootBean.SvcContBean.CarOutPlanListBean> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * 添加车辆调度数据
     * @param list
     */
    public void adddata( List<YHpaicheResponce.ContractRootBean.SvcContBean.CarOutPlanListBean> list){
        // Appends the new items after the existing ones, so rows already shown keep their
        // positions.
        this.list.addAll(list);
    }
    public void refreashdata( List<YHpaicheResponce.ContractRootBean.SvcContBean.CarOutPlanListBean> list){
        // Clearing first makes this a full replacement rather than an append.
        this.list.clear();
        this.list.addAll(list);
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return list!=null&&list.size()>0?list.size():0;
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
        // A row view is inflated only when there is none to reuse; its child views are kept in a
        // holder stored as the view's tag, so recycled rows skip the lookups.
        if (convertView==null){
           viewHolder = new ViewHolder();
           convertView = LayoutInflater.from(context).inflate(R.layout.item_dispatch_2,null);
            viewHolder.carName= (TextView) convertView.findViewById(R.id.car_name);
            viewHolder.item_dispatch_LL= (LinearLayout) convertView.findViewById(R.id.item_dispatch_ll);
            viewHolder.tv_customerName= (TextView) convertView.findViewById(R.id.tv_customerName);
            viewHolder.car_chedui= (TextView) convertView.findViewById(R.id.car_chedui);
            viewHolder.tv_storeName= (TextView) convertView.findViewById(R.id.tv_storeName);
            viewHolder.tv_end_date= (TextView) convertView.findViewById(R.id.tv_end_date);
            viewHolder.tv_price= (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(viewHolder);
            AutoUtils.auto(convertView);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // Every text is set on each call, because a reused row still shows the previous item's
        // values until they are overwritten.
        final YHpaicheResponce.ContractRootBean.SvcContBean.CarOutPlanListBean carName = list.get(position);
        viewHolder.car_chedui.setText(carName.getFleet());//车队
        // A price of 120 shows as ¥120.
        viewHolder.tv_price.setText("¥"+carName.getPrice()+"");//价格
        viewHolder.tv_end_date.setText("预约截止日期:"+carName.getAppointmentEndTime());//预约截止时间
        viewHolder.tv_storeName.setText(carName.getStoreName());//装车地点
        viewHolder.tv_customerName.setText(carName.getCustomerName());//客户名称
        viewHolder.item_dispatch_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(context, DispatchDetailsActivity.class);
                // The new-task flag lets startActivity work when the stored context is not an
                // Activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The receiving screen must read the item back under the same "detail" key.
                i.putExtra("detail",carName);
                context.startActivity(i);
            }
        });
        return convertView;
    }
    class ViewHolder{
        TextView tv_customerName;
        TextView car_chedui;
        LinearLayout item_dispatch_LL;
        TextView tv_storeName;
        TextView carName;
        TextView tv_end_date;
        TextView tv_price;
    }
}
