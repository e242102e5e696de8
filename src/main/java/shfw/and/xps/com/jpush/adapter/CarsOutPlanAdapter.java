/*
 * Renders planned vehicle dispatch items as rows showing customer, reference freight, loading
 * place, fleet phone, planned tonnage and the fleet names one per line. The constructor keeps the
 * caller's list, so loadmoredata and refreshdata modify that same list. Neither method notifies
 * the view, so the caller must do that.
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

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.api.bean.CarOutPlanListItem;

public class CarsOutPlanAdapter  extends BaseAdapter {
    private List<CarOutPlanListItem> data=new ArrayList<>();
    private Context context;
    private ViewHolder viewHolder;

    public CarsOutPlanAdapter(List<CarOutPlanListItem> data, Context context) {
        // Stores the reference, not a copy.
        this.data = data;
        this.context = context;
    }
    public void loadmoredata(List<CarOutPlanListItem> data){
        // Appends to the end, so existing rows keep their positions.
        this.data.addAll(data);
    }
    public void refreshdata(List<CarOutPlanListItem> data){
        this.data.clear();
        this.data.addAll(data);
    }
    @Override
    public int getCount() {

        // Both tests reduce to a size above zero, so the result is simply the list size.
        return data.size()!=0&&data.size()>0?data.size():0;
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
        CarOutPlanListItem bean = data.get(position);
        // A view is inflated and its children looked up only when none is given; a reused view
        // brings its holder back through the tag.
        if (convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.item_qiti_plan_details,null);
            viewHolder=new ViewHolder();
            viewHolder.tvPrice= (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.tvLiuxiang= (TextView) convertView.findViewById(R.id.tv_liuxiang);
            viewHolder.cheduiName= (TextView) convertView.findViewById(R.id.chedui_name);
            viewHolder.tvJihuadunshu= (TextView) convertView.findViewById(R.id.tv_jihuadunshu);
            viewHolder.tvZhuangche= (TextView) convertView.findViewById(R.id.tv_zhuangche);
            viewHolder.tvName= (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
            AutoUtils.auto(convertView);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // Starts empty, so an item without a fleet clears any text left on a recycled row.
        String Fleetbuffe= "";
        if (!TextUtils.isEmpty(bean.getFleet())){
            // Full-width commas become spaces, each space becomes a backslash plus newline, and
            // removing backslashes leaves just the newline. For example "A车队，B车队" becomes "A车队"
            // and "B车队" on two lines. Backslashes already in the fleet text are removed too.
            Fleetbuffe= bean.getFleet().replace("，"," ").replace(" ","\\\n").replace("\\","");
        }
        viewHolder.tvLiuxiang.setText(bean.getCustomerName());//客户名称
        viewHolder.tvPrice.setText("参考运费:"+bean.getPrice());//参考运费
        viewHolder.tvZhuangche.setText("装车地点:"+bean.getStoreName());//地点
        viewHolder.tvName.setText(bean.getFleetTelephone());//联系方式
        viewHolder.tvJihuadunshu.setText("计划吨数:"+bean.getPton());//计划吨数
        viewHolder.cheduiName.setText(Fleetbuffe);

        return convertView;
    }
    class  ViewHolder {
        TextView tvLiuxiang;
        TextView tvZhuangche;
        TextView tvJihuadunshu;
        TextView tvPrice;
        TextView tvName;
        TextView cheduiName;
        ImageView imageView16;
    }
}
