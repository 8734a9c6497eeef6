/*
 * Maps DataBean objects to rows of the DATA_BEAN table through greenDAO: the nested Properties
 * list fixes the 19 columns and their ordinals, createTable and dropTable manage the schema,
 * bindValues writes an entity into an insert or update statement, and the readEntity and readKey
 * methods rebuild entities and keys from a cursor. The key is the goodsId string, not the SQLite
 * row id. Column order must agree across Properties, the CREATE TABLE text, the bind indexes and
 * the cursor offsets. Changing or inserting a column in one place without the others shifts every
 * later field.
 */
package com.lorvevan.m.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvevan.m.bean.shopping_bean.DataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The String key type is goodsId, the only column declared PRIMARY KEY, so entities are looked up
 * and replaced by that value.
 */
public class DataBeanDao extends AbstractDao<DataBean, String> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DATA_BEAN";

    /**
     * Properties of entity DataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is both the cursor offset used in readEntity (offset + ordinal) and, plus
         * one, the parameter index used in bindValues. For example, GoodsId has ordinal 3, so it
         * is read from offset + 3 and bound at index 4.
         */
        public final static Property MarketPrice = new Property(0, String.class, "marketPrice", false, "MARKET_PRICE");
        public final static Property GoodsDetails = new Property(1, String.class, "goodsDetails", false, "GOODS_DETAILS");
        public final static Property RushtobyPrice = new Property(2, String.class, "rushtobyPrice", false, "RUSHTOBY_PRICE");
        /**
         * Only property whose primary-key flag is true; getKey, hasKey, updateKeyAfterInsert and
         * readKey all depend on it.
         */
        public final static Property GoodsId = new Property(3, String.class, "goodsId", true, "GOODS_ID");
        public final static Property GoodsPrice = new Property(4, String.class, "goodsPrice", false, "GOODS_PRICE");
        public final static Property PartyName = new Property(5, String.class, "partyName", false, "PARTY_NAME");
        public final static Property GoodsMainImgurl = new Property(6, String.class, "goodsMainImgurl", false, "GOODS_MAIN_IMGURL");
        public final static Property SpecsId = new Property(7, String.class, "specsId", false, "SPECS_ID");
        public final static Property PatryType = new Property(8, String.class, "patryType", false, "PATRY_TYPE");
        public final static Property WareQD = new Property(9, String.class, "wareQD", false, "WARE_QD");
        public final static Property GoodsName = new Property(10, String.class, "goodsName", false, "GOODS_NAME");
        /**
         * Num, CompanyId and ServiceFee are primitive types, so their columns are NOT NULL and are
         * bound and read without null checks.
         */
        public final static Property Num = new Property(11, int.class, "num", false, "NUM");
        public final static Property Lable = new Property(12, String.class, "lable", false, "LABLE");
        public final static Property CompanyId = new Property(13, int.class, "companyId", false, "COMPANY_ID");
        public final static Property SpecsName = new Property(14, String.class, "specsName", false, "SPECS_NAME");
        public final static Property SpecsType = new Property(15, String.class, "specsType", false, "SPECS_TYPE");
        public final static Property MarkForSale = new Property(16, String.class, "markForSale", false, "MARK_FOR_SALE");
        public final static Property ServiceFee = new Property(17, double.class, "serviceFee", false, "SERVICE_FEE");
        public final static Property CheckStockCount = new Property(18, String.class, "checkStockCount", false, "CHECK_STOCK_COUNT");
    };


    /**
     * Builds the DAO from the table configuration alone, with no session attached.
     */
    public DataBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also attaches the DaoSession so the base class can reach the session that owns this DAO.
     */
    public DataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "DATA_BEAN", so
        // running it again on an existing table does nothing. With false, a second call fails
        // because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // String fields map to TEXT, int fields to INTEGER and the double field to REAL. GOODS_ID
        // is TEXT PRIMARY KEY NOT NULL, so two entities with the same goodsId cannot occupy
        // separate rows.
        db.execSQL("CREATE TABLE " + constraint + "\"DATA_BEAN\" (" + //
                "\"MARKET_PRICE\" TEXT," + // 0: marketPrice
                "\"GOODS_DETAILS\" TEXT," + // 1: goodsDetails
                "\"RUSHTOBY_PRICE\" TEXT," + // 2: rushtobyPrice
                "\"GOODS_ID\" TEXT PRIMARY KEY NOT NULL ," + // 3: goodsId
                "\"GOODS_PRICE\" TEXT," + // 4: goodsPrice
                "\"PARTY_NAME\" TEXT," + // 5: partyName
                "\"GOODS_MAIN_IMGURL\" TEXT," + // 6: goodsMainImgurl
                "\"SPECS_ID\" TEXT," + // 7: specsId
                "\"PATRY_TYPE\" TEXT," + // 8: patryType
                "\"WARE_QD\" TEXT," + // 9: wareQD
                "\"GOODS_NAME\" TEXT," + // 10: goodsName
                "\"NUM\" INTEGER NOT NULL ," + // 11: num
                "\"LABLE\" TEXT," + // 12: lable
                "\"COMPANY_ID\" INTEGER NOT NULL ," + // 13: companyId
                "\"SPECS_NAME\" TEXT," + // 14: specsName
                "\"SPECS_TYPE\" TEXT," + // 15: specsType
                "\"MARK_FOR_SALE\" TEXT," + // 16: markForSale
                "\"SERVICE_FEE\" REAL NOT NULL ," + // 17: serviceFee
                "\"CHECK_STOCK_COUNT\" TEXT);"); // 18: checkStockCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error instead of
        // being ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DataBean entity) {
        // The statement is reused across entities and null string fields are skipped rather than
        // bound. Without clearing, a value left from the previous entity would stay at that index.
        // After clearing, every index that is skipped is bound as SQL NULL.
        stmt.clearBindings();
 
        // Statement parameter indexes are 1-based, so each index is the Property ordinal plus one;
        // marketPrice, ordinal 0, goes to index 1.
        String marketPrice = entity.getMarketPrice();
        if (marketPrice != null) {
            stmt.bindString(1, marketPrice);
        }
 
        String goodsDetails = entity.getGoodsDetails();
        if (goodsDetails != null) {
            stmt.bindString(2, goodsDetails);
        }
 
        String rushtobyPrice = entity.getRushtobyPrice();
        if (rushtobyPrice != null) {
            stmt.bindString(3, rushtobyPrice);
        }
 
        // A null goodsId leaves index 4 unbound and therefore NULL, which the NOT NULL primary key
        // column rejects.
        String goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindString(4, goodsId);
        }
 
        String goodsPrice = entity.getGoodsPrice();
        if (goodsPrice != null) {
            stmt.bindString(5, goodsPrice);
        }
 
        String partyName = entity.getPartyName();
        if (partyName != null) {
            stmt.bindString(6, partyName);
        }
 
        String goodsMainImgurl = entity.getGoodsMainImgurl();
        if (goodsMainImgurl != null) {
            stmt.bindString(7, goodsMainImgurl);
        }
 
        String specsId = entity.getSpecsId();
        if (specsId != null) {
            stmt.bindString(8, specsId);
        }
 
        String patryType = entity.getPatryType();
        if (patryType != null) {
            stmt.bindString(9, patryType);
        }
 
        String wareQD = entity.getWareQD();
        if (wareQD != null) {
            stmt.bindString(10, wareQD);
        }
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(11, goodsName);
        }
        // num cannot be null, so it is always bound; the int widens to the long that bindLong
        // takes.
        stmt.bindLong(12, entity.getNum());
 
        String lable = entity.getLable();
        if (lable != null) {
            stmt.bindString(13, lable);
        }
        // companyId, ordinal 13, is also an int and always bound at index 14.
        stmt.bindLong(14, entity.getCompanyId());
 
        String specsName = entity.getSpecsName();
        if (specsName != null) {
            stmt.bindString(15, specsName);
        }
 
        String specsType = entity.getSpecsType();
        if (specsType != null) {
            stmt.bindString(16, specsType);
        }
 
        String markForSale = entity.getMarkForSale();
        if (markForSale != null) {
            stmt.bindString(17, markForSale);
        }
        // serviceFee is always bound and lands in the REAL column at index 18 (ordinal 17).
        stmt.bindDouble(18, entity.getServiceFee());
 
        String checkStockCount = entity.getCheckStockCount();
        if (checkStockCount != null) {
            stmt.bindString(19, checkStockCount);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement directly.
     * Both overloads must keep identical indexes and null handling, or rows written through either
     * path will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DataBean entity) {
        stmt.clearBindings();
 
        String marketPrice = entity.getMarketPrice();
        if (marketPrice != null) {
            stmt.bindString(1, marketPrice);
        }
 
        String goodsDetails = entity.getGoodsDetails();
        if (goodsDetails != null) {
            stmt.bindString(2, goodsDetails);
        }
 
        String rushtobyPrice = entity.getRushtobyPrice();
        if (rushtobyPrice != null) {
            stmt.bindString(3, rushtobyPrice);
        }
 
        String goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindString(4, goodsId);
        }
 
        String goodsPrice = entity.getGoodsPrice();
        if (goodsPrice != null) {
            stmt.bindString(5, goodsPrice);
        }
 
        String partyName = entity.getPartyName();
        if (partyName != null) {
            stmt.bindString(6, partyName);
        }
 
        String goodsMainImgurl = entity.getGoodsMainImgurl();
        if (goodsMainImgurl != null) {
            stmt.bindString(7, goodsMainImgurl);
        }
 
        String specsId = entity.getSpecsId();
        if (specsId != null) {
            stmt.bindString(8, specsId);
        }
 
        String patryType = entity.getPatryType();
        if (patryType != null) {
            stmt.bindString(9, patryType);
        }
 
        String wareQD = entity.getWareQD();
        if (wareQD != null) {
            stmt.bindString(10, wareQD);
        }
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(11, goodsName);
        }
        stmt.bindLong(12, entity.getNum());
 
        String lable = entity.getLable();
        if (lable != null) {
            stmt.bindString(13, lable);
        }
        stmt.bindLong(14, entity.getCompanyId());
 
        String specsName = entity.getSpecsName();
        if (specsName != null) {
            stmt.bindString(15, specsName);
        }
 
        String specsType = entity.getSpecsType();
        if (specsType != null) {
            stmt.bindString(16, specsType);
        }
 
        String markForSale = entity.getMarkForSale();
        if (markForSale != null) {
            stmt.bindString(17, markForSale);
        }
        stmt.bindDouble(18, entity.getServiceFee());
 
        String checkStockCount = entity.getCheckStockCount();
        if (checkStockCount != null) {
            stmt.bindString(19, checkStockCount);
        }
    }

    @Override
    protected final String updateKeyAfterInsert(DataBean entity, long rowId) {
        // rowId is ignored. The key is the goodsId the caller already set before inserting, so
        // there is no generated value to copy back into the entity.
        return entity.getGoodsId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DataBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getGoodsId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DataBean entity) {
        // Requires a non-null entity; the result is true whenever goodsId has been set, even to an
        // empty string.
        return entity.getGoodsId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // DataBean exposes setters, so an existing instance can be refilled in place through the
        // three-argument readEntity.
        return true;
    }
    
    @Override
    public DataBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start; it is nonzero when other
        // columns precede them. With offset 5, goodsId is read from column 8. Arguments go to
        // DataBean's constructor in ordinal order, and string columns that are NULL become null.
        DataBean entity = new DataBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // marketPrice
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // goodsDetails
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rushtobyPrice
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // goodsId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // goodsPrice
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // partyName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // goodsMainImgurl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // specsId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // patryType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // wareQD
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // goodsName
            cursor.getInt(offset + 11), // num
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // lable
            cursor.getInt(offset + 13), // companyId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // specsName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // specsType
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // markForSale
            cursor.getDouble(offset + 17), // serviceFee
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // checkStockCount
        );
        // A new instance is returned on each call; the three-argument readEntity is the method
        // that reuses an existing object.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DataBean entity, int offset) {
        // Overwrites every field of the given entity from the same offsets as the constructor
        // path, including null for NULL string columns.
        entity.setMarketPrice(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGoodsDetails(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRushtobyPrice(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // The key field is overwritten as well, so the entity takes whatever goodsId the cursor
        // row holds.
        entity.setGoodsId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGoodsPrice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPartyName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGoodsMainImgurl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSpecsId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPatryType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWareQD(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGoodsName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Primitive columns are read without an isNull check because the table declares them NOT
        // NULL.
        entity.setNum(cursor.getInt(offset + 11));
        entity.setLable(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCompanyId(cursor.getInt(offset + 13));
        entity.setSpecsName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSpecsType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMarkForSale(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // serviceFee is read from offset + 17 as a double, matching its REAL column.
        entity.setServiceFee(cursor.getDouble(offset + 17));
        entity.setCheckStockCount(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /**
     * Reads only the key column, letting the base class identify a row without building a whole
     * DataBean.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Offset 3 is GoodsId's ordinal and must change if that ordinal changes. A NULL value
        // yields a null key.
        return cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }    

}
