/*
 * Opens the default Realm once in its constructor and answers queries on that instance; findAll
 * fetches every Userbean row and keeps the results in the User field as well as returning them.
 */
package shfw.and.xps.com.jpush.api.db;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Collection;

import shfw.and.xps.com.jpush.api.bean.Userbean;

public class UserRealm implements IRealm {

    private Realm realm;

    private RealmResults<Userbean> User;

    public UserRealm(){

        this.realm = Realm.getDefaultInstance();
    }

    @Override
    public void asyncTransaction(Object object) {
    }

    @Override
    public Collection<? extends Object> findAll() {
        this.User =realm.where(Userbean.class).findAll();
        return User;
    }

    @Override
    public void delete(final int i) {
    }

    @Override
    public void deleteAllinrealm() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
            }
        });
    }
    /**
     * Returns the same Realm opened in the constructor, shared by every caller.
     */
    public Realm getRealm() {
        return realm;
    }

}
