/*
 * Lazily creates one shared instance on the first getInstance call and returns it afterwards; that
 * first call constructs a UserRealm, which opens the default Realm, so Realm must be configured
 * beforehand.
 */
package shfw.and.xps.com.jpush.api.db;

import android.content.Context;

import io.realm.Realm;

public class UpdateUserInfoModel {

    private static UpdateUserInfoModel updateUserInfoModel = null;

    private UpdateUserInfoModel(){
    }



    public static UpdateUserInfoModel getInstance() {
        if (updateUserInfoModel == null) {
            updateUserInfoModel = new UpdateUserInfoModel();
        }
        return updateUserInfoModel;
    }

    Context context;
    UserRealm userRealm = new UserRealm();

    public UserRealm getUserRealm() {
        return userRealm;
    }

    public Realm getRealm(){
        return  userRealm.getRealm();
    }

}
