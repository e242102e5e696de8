/*
 * Lists self-query records, each row showing fleet, reference freight, customer, warehouse,
 * weighing time and net weight in tonnes. The constructor keeps the caller's list. setData appends
 * to it and refreashData replaces its contents, and neither notifies the view.
 */
package shfw.and.xps.com.jpush.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.api.bean.SelfQueryItem;

public class SelfQueryAdapter  extends BaseAdapter {
    private ArrayList<SelfQueryItem> data;
    private Context context;
    private ViewHolder viewHolder;

    public SelfQueryAdapter(ArrayList<SelfQueryItem> data, Context context) {
        // Stores the reference, so changes made here also change the caller's list.
        this.data = data;
        this.context = context;
    }
    public void setData(ArrayList<SelfQueryItem> data){
        // Appends to the existing items; refreashData is the method that replaces them.
        this.data.addAll(data);
    }
    public void refreashData(ArrayList<SelfQueryItem> data){
        this.data.clear();
        this.data.addAll(data);
    }

    @Override
    public int getCount() {
        // The count is the list size, so an empty list shows no rows.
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
        SelfQueryItem s = data.get(position);
        // A fresh row is inflated and its children found only when there is no view to reuse; the
        // holder travels as the view's tag.
        if (convertView==null){
            viewHolder= new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_self,null);
            viewHolder.iv_car= (ImageView) convertView.findViewById(R.id.iv_car);
            viewHolder.name= (TextView) convertView.findViewById(R.id._name);
            viewHolder.carName= (TextView) convertView.findViewById(R.id.car_name);
            viewHolder.price= (TextView) convertView.findViewById(R.id.price);
            viewHolder.place= (TextView) convertView.findViewById(R.id.place);
            viewHolder.time= (TextView) convertView.findViewById(R.id.time);
            viewHolder.weight= (TextView) convertView.findViewById(R.id.weight);
            convertView.setTag(viewHolder);
         }else {
             viewHolder= (ViewHolder) convertView.getTag();
        }
        viewHolder.carName.setText(s.getFleet());//车队
        // A price of 85 shows as ¥85.
        viewHolder.price.setText("¥"+s.getPrice());//参考运费
        viewHolder.name.setText(s.getCustomerName());//客户名称
        viewHolder.place.setText(s.getStoreName());//仓库名称
        String weightTime = s.getWeightTime();//时间
        // An empty time or the text "null" clears the field, so a recycled row never keeps the
        // previous row's time.
        if (!TextUtils.isEmpty(weightTime)&&!"null".equals(weightTime)){
            viewHolder.time.setText(weightTime);//时间
        }else {
            viewHolder.time.setText("");
        }
        // A quantity of 30 shows as 净重:30吨.
        viewHolder.weight.setText("净重:"+s.getQuan()+"吨");//净重
        return convertView;
    }
    class ViewHolder{
        ImageView iv_car;
        TextView name;
        TextView carName;
        TextView price;
        TextView place;
        TextView time;
        TextView weight;
    }
}
