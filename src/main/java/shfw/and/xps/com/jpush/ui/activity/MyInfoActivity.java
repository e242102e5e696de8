/*
 * Shows the driver details saved at login: the title bar reads 我的信息, its left icon closes the
 * screen, and five labels each pair a fixed caption with the value SPUtils holds under a UserModel
 * key. Every lookup passes an empty-string default, so SPUtils takes its string branch, and a key
 * never saved leaves only the caption, such as 姓名: with nothing after it.
 */
package shfw.and.xps.com.jpush.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.api.bean.UserModel;
import shfw.and.xps.com.jpush.utils.SPUtils;

/**
 * 我的信息：登录时保存的司机信息
 */
public class MyInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ((TextView) findViewById(R.id.actionbar_center_TV)).setText("我的信息");
        ((ImageView) findViewById(R.id.actionbar_left_IV)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only this screen, so the one beneath it shows again.
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_name)).setText("姓名:" + SPUtils.get(this, UserModel.UserModel_name, ""));
        ((TextView) findViewById(R.id.tv_telephone)).setText("手机号:" + SPUtils.get(this, UserModel.UserModel_telephone, ""));
        ((TextView) findViewById(R.id.tv_plate)).setText("车牌号:" + SPUtils.get(this, UserModel.UserModel_plate, ""));
        ((TextView) findViewById(R.id.tv_card)).setText("卡号:" + SPUtils.get(this, UserModel.UserModel_cardSN, ""));
        ((TextView) findViewById(R.id.tv_cust_type)).setText("用户类型:" + SPUtils.get(this, UserModel.UserModel_custType, ""));
    }
}
