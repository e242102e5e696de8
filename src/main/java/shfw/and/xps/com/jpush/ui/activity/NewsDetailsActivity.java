/*
 * Shows one news item's title, date, source and HTML body, taken from a HomeNewsEntity in the
 * intent extra news. onCreate binds the four text views before anything calls show. Subclasses
 * also call show after super.onCreate to fill the same views from other entities. When no extra is
 * present, the views stay as the layout left them.
 */
package shfw.and.xps.com.jpush.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.api.entity.HomeNewsEntity;
import shfw.and.xps.com.jpush.ui.view.URLImageParser;

/**
 * 新闻详情：标题、日期、来源和正文，正文里的图片由 URLImageParser 下载
 */
public class NewsDetailsActivity extends AppCompatActivity {
    TextView tv_title, tv_time, tv_from, tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        ((TextView) findViewById(R.id.actionbar_center_TV)).setText("新闻详情");
        ((ImageView) findViewById(R.id.actionbar_left_IV)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_from = (TextView) findViewById(R.id.tv_from);
        tv_content = (TextView) findViewById(R.id.tv_content);
        HomeNewsEntity news = (HomeNewsEntity) getIntent().getSerializableExtra("news");
        if (news != null) {
            show(news.getTitle(), news.getCreateDate(), news.getFrom(), news.getContent());
        }
    }

    void show(String title, String createDate, String from, String content) {
        tv_title.setText(title);
        // Keeps the text before the first T, so a value of the form date T time shows only its
        // date part. A value with no T shows whole, and a null date throws.
        tv_time.setText(createDate.split("T")[0]);
        tv_from.setText("来源:" + from);
        // URLImageParser is the image getter, given the content view and this activity, and no tag
        // handler is used.
        tv_content.setText(Html.fromHtml(content, new URLImageParser(tv_content, this), null));
    }
}
