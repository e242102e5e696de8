/*
 * Reuses the news detail screen for a news-centre article, filled from a NewsCenterEntity passed
 * under the extra key newsDetail.
 */
package shfw.and.xps.com.jpush.ui.activity;

import android.os.Bundle;

import shfw.and.xps.com.jpush.api.entity.NewsCenterEntity;

/**
 * 新闻中心的文章详情，与首页新闻详情同一个界面
 */
public class NewCenterDetailsActivity extends NewsDetailsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must come first, because the parent builds the layout and binds the text views that
        // show writes into.
        super.onCreate(savedInstanceState);
        NewsCenterEntity news = (NewsCenterEntity) getIntent().getSerializableExtra("newsDetail");
        if (news != null) {
            show(news.getTitle(), news.getCreateDate(), news.getFrom(), news.getContent());
        }
    }
}
