/*
 * Shows at most two news items on the home screen, each with a title, plain text drawn from its
 * HTML content, a title image or random placeholder, and the date part of its creation time.
 * setList swaps in the caller's list without notifying the view. Tapping a row opens the news
 * details screen with that item as a serializable extra under "news".
 */
package shfw.and.xps.com.jpush.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.jsoup.Jsoup;

import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.api.entity.HomeNewsEntity;
import shfw.and.xps.com.jpush.ui.activity.NewsDetailsActivity;

public class HomeListViewAdapter extends BaseAdapter {
    private Context context;
    private List<HomeNewsEntity> list=new ArrayList<>();
    private MyViewHolder viewHolder;
    private HomeNewsEntity entity;

    public HomeListViewAdapter(Context context) {
        this.context = context;

    }
    public void setList(List<HomeNewsEntity> list) {
        // Replaces the reference only, so the caller must call notifyDataSetChanged for the list
        // to redraw.
        this.list = list;
    }



    /**
     * Five items give a count of 2, one item gives 1, and a null or empty list gives 0.
     */
    @Override
    public int getCount() {
        // 首页最多显示两条
        return list!=null&&list.size()>0?Math.min(list.size(),2):0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    Random r=new Random();
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        // A row view is inflated only when none is given to reuse; its child views travel in a
        // holder stored as the tag.
        if (view==null){
            viewHolder=new MyViewHolder();
            view=LayoutInflater.from(context).inflate(R.layout.news_item1,null);
            viewHolder.img= (ImageView) view.findViewById(R.id.news_item_img);
            viewHolder. title= (TextView) view.findViewById(R.id.news_item_title);
            viewHolder. details= (TextView) view.findViewById(R.id.news_item_content);
            viewHolder. time= (TextView) view.findViewById(R.id.news_item_time);
            viewHolder.item_RL= (RelativeLayout) view.findViewById(R.id.item_news_ll);
            view.setTag(viewHolder);
            AutoUtils.autoSize(view);
        }else {
            viewHolder=  (MyViewHolder) view.getTag();
        }
         // Written on every call, so this field holds whichever row was bound last; the click
         // handler below reads its own item instead.
         entity = list.get(i);
        viewHolder.title.setText(entity.getTitle());
        // Jsoup parses the HTML content and keeps only its text, so "<p>Hi</p>" shows as "Hi".
        viewHolder.details.setText(Jsoup.parse(entity.getContent()).text());
        String  TitleImg = entity.getTitleImageUrl();
        // The literal string "null" marks a missing title image.
        if (!TitleImg.equals("null")){
            Glide.with(context).load(TitleImg).into(viewHolder.img);
        }else {
            // 没有标题图时随机显示一张占位图
            switch (r.nextInt(4) + 1) {
                // nextInt(4) gives 0 to 3, so the shifted value always hits one of the four cases
                // and a recycled row never keeps an old image.
                case 1:
                    Glide.with(context).load(R.drawable.place_holder1).into(viewHolder.img);
                    break;
                case 2:
                    Glide.with(context).load(R.drawable.place_holder2).into(viewHolder.img);
                    break;
                case 3:
                    Glide.with(context).load(R.drawable.place_holder3).into(viewHolder.img);
                    break;
                case 4:
                    Glide.with(context).load(R.drawable.place_holder4).into(viewHolder.img);
                    break;
            }
        }
        String  date="";
        try {
             String createDate = entity.getCreateDate();
            if (!TextUtils.isEmpty(createDate)){
                // Keeps the text before the first T, so a date followed by T and a time yields
                // only the date. The input "T" alone splits to an empty array, so index 0 throws
                // and the catch below sets 未知.
                date=createDate.split("T")[0];
            }
        }catch (IndexOutOfBoundsException e){
             date = "未知";
            e.printStackTrace();
        }

        viewHolder. time.setText(date);
        viewHolder.item_RL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item at click time from the current list, using the position captured
                // for this row.
                HomeNewsEntity entity = list.get(i);
                Intent intent=new Intent(context, NewsDetailsActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("news",entity);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return view;
    }
    class MyViewHolder{
        RelativeLayout item_RL;
        ImageView img;
        TextView time;
        TextView details;
        TextView title;
    }
}
