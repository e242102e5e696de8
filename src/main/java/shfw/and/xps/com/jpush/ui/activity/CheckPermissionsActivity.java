/*
 * Asks for the runtime permissions listed in needPermissions on the first onResume of each
 * instance. Only permissions not yet granted are requested, and this class does not handle the
 * user's answer.
 */
package shfw.and.xps.com.jpush.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次显示时申请应用用到的运行时权限（拨打电话）
 */
public class CheckPermissionsActivity extends AppCompatActivity {
    /**
     * Protected so that a subclass can change the list before its first onResume.
     */
    protected String[] needPermissions = {
            Manifest.permission.CALL_PHONE
    };
    private boolean isNeedCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedCheck) {
            // The flag is cleared before the check because closing the permission dialog resumes
            // the activity again, and this stops a second request; a recreated activity starts at
            // true and checks again.
            isNeedCheck = false;
            List<String> denied = new ArrayList<>();
            for (String permission : needPermissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (!denied.isEmpty()) {
                ActivityCompat.requestPermissions(this, denied.toArray(new String[denied.size()]), 0);
            }
        }
    }
}
