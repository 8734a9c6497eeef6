/*
 * Builds this session's single DAO for DataBean. The constructor clones that DAO's config from the
 * shared map, gives the clone an identity scope of the requested type, creates the DAO over it and
 * registers it under the entity class; getDataBeanDao then hands the DAO out.
 */
package com.lorvevan.m.dao;

import com.lorvevan.m.bean.shopping_bean.DataBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAO of each entity for one database session.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dataBeanDaoConfig;

    private final DataBeanDao dataBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for DataBeanDao, or get returns null and this line throws.
        // Cloning keeps this session's identity scope out of the shared config.
        dataBeanDaoConfig = daoConfigMap.get(DataBeanDao.class).clone();
        dataBeanDaoConfig.initIdentityScope(type);

        dataBeanDao = new DataBeanDao(dataBeanDaoConfig, this);

        registerDao(DataBean.class, dataBeanDao);
    }

    public DataBeanDao getDataBeanDao() {
        return dataBeanDao;
    }
}
