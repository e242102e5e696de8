/*
 * Lists news-centre items, each with a title, plain text taken from HTML content, a title image or
 * random placeholder, and the date part of its creation time. Tapping a row opens the news-centre
 * details screen with the item as a serializable extra under "newsDetail". The adapter owns its
 * list, so addData and refreshData copy elements in rather than keeping the caller's list. Neither
 * method notifies the view.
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
import com.jude.utils.JUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.jsoup.Jsoup;

import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.api.entity.NewsCenterEntity;
import shfw.and.xps.com.jpush.ui.activity.NewCenterDetailsActivity;

public class NewsCenterAdapter extends BaseAdapter {
    private Context context;
    /**
     * Created here and never reassigned, so the null check in getCount never matches.
     */
    private List<NewsCenterEntity> list=new ArrayList<>();
    private MyViewHolder viewHolder;
    public NewsCenterAdapter(Context context) {
        this.context = context;
    }
    public void addData(List<NewsCenterEntity> list){
        // Appends, so rows already bound keep their positions; the caller must notify the view
        // afterwards.
        this.list.addAll(list);
    }
    public void refreshData(List<NewsCenterEntity> list){
        // Clearing and then adding makes a full replacement with the new items.
        this.list.clear();
        this.list.addAll(list);
    }

    @Override
    public int getCount() {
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
    Random r=new Random();
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        NewsCenterEntity  entity =list.get(i);

        JUtils.Log("getView",entity.toString());
        // Inflates and looks up children only for a fresh row; reused rows bring their holder back
        // through the tag.
        if (view==null){
            viewHolder=new MyViewHolder();
            view=LayoutInflater.from(context).inflate(R.layout.news_item1,null);
            viewHolder.img= (ImageView) view.findViewById(R.id.news_item_img);
            viewHolder. title= (TextView) view.findViewById(R.id.news_item_title);
            viewHolder. details= (TextView) view.findViewById(R.id.news_item_content);
            viewHolder. time= (TextView) view.findViewById(R.id.news_item_time);
            viewHolder.item_news_ll= (RelativeLayout) view.findViewById(R.id.item_news_ll);
            view.setTag(viewHolder);
            AutoUtils.autoSize(view);
        }else {
            viewHolder=  (MyViewHolder) view.getTag();
        }

        viewHolder.title.setText(entity.getTitle());
        // Jsoup strips the markup, so "<b>News</b> today" shows as "News today".
        viewHolder.details.setText(Jsoup.parse(entity.getContent()).text());
        String  TitleImg = entity.getTitleImageUrl();
        // A title image URL equal to the text "null" counts as no image.
        if (!TitleImg.equals("null")){
            Glide.with(context).load(TitleImg).into(viewHolder.img);
        }else {
            // 没有标题图时随机显示一张占位图
            switch (r.nextInt(4) + 1) {
                // With nextInt(4)+1 the value is 1 to 4, so one of these cases always runs and a
                // reused row's image is always replaced.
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
                // Takes the part before the first T. The input "T" alone splits to an empty array,
                // so index 0 throws and the catch sets 未知.
                date=createDate.split("T")[0];
            }
        }catch (IndexOutOfBoundsException e){
            date = "未知";
            e.printStackTrace();
        }
        // Set even when empty, so a reused row without a creation date shows no stale date.
        viewHolder.time.setText(date);
        viewHolder.item_news_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured for this row and reads the list as it is when tapped.
                NewsCenterEntity entity = list.get(i);
                JUtils.Log("entity",entity.toString());
                Intent intent=new Intent(context,NewCenterDetailsActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("newsDetail",entity);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return view;
    }
    class MyViewHolder{
        ImageView img;
        RelativeLayout item_news_ll;
        TextView time;
        TextView details;
        TextView title;
    }
}
