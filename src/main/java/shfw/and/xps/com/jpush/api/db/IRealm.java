package shfw.and.xps.com.jpush.api.db;

import java.util.Collection;

/**
 * Because of the wildcard in findAll's type, callers can read the result but cannot add elements
 * to it, apart from null.
 */
public interface IRealm {

    void asyncTransaction(Object object);//异步添加数据

    /**
     * 查询所有数据
     * @return  Collection<? extends Object>
     */
    Collection<? extends Object> findAll();

    void delete(int i);//删除单个对象

    void deleteAllinrealm();//删除realm数据库中所有数据
}
