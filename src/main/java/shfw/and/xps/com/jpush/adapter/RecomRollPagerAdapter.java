/*
 * Supplies the pages of a rolling weather pager. Each page shows a day's date, weather type and
 * high temperature, and for recognised types a matching icon and background image. The adapter
 * keeps the list passed to its constructor, and setData refills that same list before telling the
 * pager to redraw. Every page is inflated fresh on each getView call.
 */
package shfw.and.xps.com.jpush.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.DynamicPagerAdapter;
import com.jude.utils.JUtils;

import java.util.ArrayList;

import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.api.bean.WeatherBean;

public  class RecomRollPagerAdapter extends DynamicPagerAdapter {
    Context mcontext;
    ArrayList<WeatherBean> rolls;
    public RecomRollPagerAdapter(
            RollPagerView viewPager, Context context, ArrayList<WeatherBean> data) {
        this.mcontext = context;
        this.rolls=data;
    }
    public void setData(ArrayList<WeatherBean> all) {
        // Because clearing runs first, passing this adapter's own list would leave it empty, since
        // addAll then has nothing to copy.
        this.rolls.clear();
        this.rolls.addAll(all);
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // The pager asks for a page by position in this list, so the position must be below
        // rolls.size().
        WeatherBean entity = rolls.get(position);
      View view = LayoutInflater.from(mcontext).inflate(R.layout.home_weather_item, null);
        TextView time = (TextView) view.findViewById(R.id.weather_time);
        TextView tv_info = (TextView) view.findViewById(R.id.weather_weatherInfo);
        ImageView item_news_back = (ImageView) view.findViewById(R.id.item_news_back);
        ImageView imageIcon = (ImageView) view.findViewById(R.id.home_weather_item_img);
        TextView text = (TextView) view.findViewById(R.id.home_weather_tempture_item_TV);//温度
        time.setText(entity.getDate());
        tv_info.setText(entity.getType());
        text.setText(entity.getHigh());
        JUtils.Log(entity.toString());
        // Null types, "null" types, and types that match no branch, such as "阴", keep the raw type
        // text set above and the layout's default images.
        if (!"null".equals(entity.getType())&&entity.getType()!=null){
            // Order matters. "多云" is tested first, so a type containing both cloud and rain shows
            // 多云; 阵雨 comes before the other rain.
            if (entity.getType().contains("多云")) {
                tv_info.setText("多云");
                imageIcon.setImageResource(R.drawable.weather_1);
               Glide.with(mcontext).load(R.drawable.duoyun).into(item_news_back);
            } else if (entity.getType().contains("阵雨")) {
                tv_info.setText("阵雨");
                imageIcon.setImageResource(R.drawable.weather_2);
                Glide.with(mcontext).load(R.drawable.zhenyutian).into(item_news_back);
            } else if (entity.getType().equals("晴")) {
                // Reached only on an exact "晴", so "晴转多云" has already been taken by the 多云 branch.
                tv_info.setText("晴");
                imageIcon.setImageResource(R.drawable.weather_3);
                Glide.with(mcontext).load(R.drawable.qingtian).into(item_news_back);
            } else if (entity.getType().contains("雪")) {
                // 雪 is checked before plain rain, so "雨夹雪" shows 雪.
                tv_info.setText("雪");
                imageIcon.setImageResource(R.drawable.weather_4);
                Glide.with(mcontext).load(R.drawable.xuetian).into(item_news_back);
            } else if (entity.getType().contains("雨")) {
                // Any other type containing 雨, such as "小雨", lands here.
                tv_info.setText("雨");
                imageIcon.setImageResource(R.drawable.weather_5);
                Glide.with(mcontext).load(R.drawable.yutian).into(item_news_back);
            } else if (entity.getType().contains("雾") ) {
                // Fog and haze share one background and icon and differ only in the label.
                Glide.with(mcontext).load(R.drawable.wutian).into(item_news_back);
                imageIcon.setImageResource(R.drawable.weather_6);
                tv_info.setText("雾");
            } else if(entity.getType().contains("霾")){
                Glide.with(mcontext).load(R.drawable.wutian).into(item_news_back);
                imageIcon.setImageResource(R.drawable.weather_6);
                tv_info.setText("霾");
            }
        }

        return view;
    }

    @Override
    public int getCount() {
        // The page count follows the list size, which setData changes.
        return  rolls.size();
    }
}
