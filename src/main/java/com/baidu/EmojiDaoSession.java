/*
 * A greenDAO session that owns twelve DAOs over one Database. The constructor copies each DAO's
 * config from the supplied map and initializes an identity scope of the requested type on that
 * copy. It then builds the DAO on the copy with this session and registers it under an entity
 * class, so the base session's generic entity calls reach the right DAO. Every DAO and config is a
 * public final field, also returned by a getter. Nothing is created lazily, so all twelve DAOs
 * exist once construction finishes.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.data.db.greendao.gen.AREmojiInfoDao;
import com.baidu.input.emotion.data.db.greendao.gen.ARPraiseBeanDao;
import com.baidu.input.emotion.data.db.greendao.gen.EmojiRecentBeanDao;
import com.baidu.input.emotion.data.db.greendao.gen.EmojiSkinBeanDao;
import com.baidu.input.emotion.data.db.greendao.gen.EmoticonCollectionBeanDao;
import com.baidu.input.emotion.data.db.greendao.gen.EmoticonRecentBeanDao;
import com.baidu.input.emotion.data.db.greendao.gen.EmotionBean;
import com.baidu.input.emotion.data.db.greendao.gen.EmotionBeanDao;
import com.baidu.input.emotion.data.db.greendao.gen.EmotionPackInfoBeanDao;
import com.baidu.input.emotion.data.db.greendao.gen.PackEmoticonInfoBeanDao;
import com.baidu.input.emotion.data.db.greendao.gen.PackStickInfoBeanDao;
import com.baidu.input.emotion.data.db.greendao.gen.TietuCollectionBeanDao;
import com.baidu.input.emotion.data.db.greendao.gen.TietuRecentBeanDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class EmojiDaoSession extends AbstractDaoSession {
    /**
     * Each DAO is paired with the cloned config it was built on; that config's identity scope is
     * the per-session entity cache the DAO works with.
     */
    public final AREmojiInfoDao arEmojiInfoDao;
    public final DaoConfig arEmojiInfoDaoConfig;
    public final ARPraiseBeanDao arPraiseBeanDao;
    public final DaoConfig arPraiseBeanDaoConfig;
    public final EmojiRecentBeanDao emojiRecentBeanDao;
    public final DaoConfig emojiRecentBeanDaoConfig;
    public final EmojiSkinBeanDao emojiSkinBeanDao;
    public final DaoConfig emojiSkinBeanDaoConfig;
    public final EmoticonCollectionBeanDao emoticonCollectionBeanDao;
    public final DaoConfig emoticonCollectionBeanDaoConfig;
    public final EmoticonRecentBeanDao emoticonRecentBeanDao;
    public final DaoConfig emoticonRecentBeanDaoConfig;
    public final EmotionBeanDao emotionBeanDao;
    public final DaoConfig emotionBeanDaoConfig;
    public final EmotionPackInfoBeanDao emotionPackInfoBeanDao;
    public final DaoConfig emotionPackInfoBeanDaoConfig;
    public final PackEmoticonInfoBeanDao packEmoticonInfoBeanDao;
    public final DaoConfig packEmoticonInfoBeanDaoConfig;
    public final PackStickInfoBeanDao packStickInfoBeanDao;
    public final DaoConfig packStickInfoBeanDaoConfig;
    public final TietuCollectionBeanDao tietuCollectionBeanDao;
    public final DaoConfig tietuCollectionBeanDaoConfig;
    public final TietuRecentBeanDao tietuRecentBeanDao;
    public final DaoConfig tietuRecentBeanDaoConfig;

    /**
     * daoConfigMap needs an entry for each of the twelve DAO classes; a missing one makes get
     * return null and clone throw NullPointerException, aborting construction. type picks the
     * identity scope kind, and IdentityScopeType.None means no entity caching.
     */
    public EmojiDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        AppMethodBeat.i(138713);
        // Cloning leaves the map's configs untouched, so several sessions built from the same map
        // each get their own identity scope instead of sharing one entity cache across sessions.
        this.arEmojiInfoDaoConfig = daoConfigMap.get(AREmojiInfoDao.class).clone();
        // The scope is set on the copy before any DAO is built, because each DAO takes the config
        // as it is at construction.
        this.arEmojiInfoDaoConfig.initIdentityScope(type);
        this.arPraiseBeanDaoConfig = daoConfigMap.get(ARPraiseBeanDao.class).clone();
        this.arPraiseBeanDaoConfig.initIdentityScope(type);
        this.emojiRecentBeanDaoConfig = daoConfigMap.get(EmojiRecentBeanDao.class).clone();
        this.emojiRecentBeanDaoConfig.initIdentityScope(type);
        this.emojiSkinBeanDaoConfig = daoConfigMap.get(EmojiSkinBeanDao.class).clone();
        this.emojiSkinBeanDaoConfig.initIdentityScope(type);
        this.emoticonCollectionBeanDaoConfig = daoConfigMap.get(EmoticonCollectionBeanDao.class).clone();
        this.emoticonCollectionBeanDaoConfig.initIdentityScope(type);
        this.emoticonRecentBeanDaoConfig = daoConfigMap.get(EmoticonRecentBeanDao.class).clone();
        this.emoticonRecentBeanDaoConfig.initIdentityScope(type);
        this.emotionBeanDaoConfig = daoConfigMap.get(EmotionBeanDao.class).clone();
        this.emotionBeanDaoConfig.initIdentityScope(type);
        this.emotionPackInfoBeanDaoConfig = daoConfigMap.get(EmotionPackInfoBeanDao.class).clone();
        this.emotionPackInfoBeanDaoConfig.initIdentityScope(type);
        this.packEmoticonInfoBeanDaoConfig = daoConfigMap.get(PackEmoticonInfoBeanDao.class).clone();
        this.packEmoticonInfoBeanDaoConfig.initIdentityScope(type);
        this.packStickInfoBeanDaoConfig = daoConfigMap.get(PackStickInfoBeanDao.class).clone();
        this.packStickInfoBeanDaoConfig.initIdentityScope(type);
        this.tietuCollectionBeanDaoConfig = daoConfigMap.get(TietuCollectionBeanDao.class).clone();
        this.tietuCollectionBeanDaoConfig.initIdentityScope(type);
        this.tietuRecentBeanDaoConfig = daoConfigMap.get(TietuRecentBeanDao.class).clone();
        this.tietuRecentBeanDaoConfig.initIdentityScope(type);
        // DAOs are created only after all configs are cloned and scoped; each gets its own copy
        // plus this session, so the DAO and session stay tied together.
        this.arEmojiInfoDao = new AREmojiInfoDao(this.arEmojiInfoDaoConfig, this);
        this.arPraiseBeanDao = new ARPraiseBeanDao(this.arPraiseBeanDaoConfig, this);
        this.emojiRecentBeanDao = new EmojiRecentBeanDao(this.emojiRecentBeanDaoConfig, this);
        this.emojiSkinBeanDao = new EmojiSkinBeanDao(this.emojiSkinBeanDaoConfig, this);
        this.emoticonCollectionBeanDao = new EmoticonCollectionBeanDao(this.emoticonCollectionBeanDaoConfig, this);
        this.emoticonRecentBeanDao = new EmoticonRecentBeanDao(this.emoticonRecentBeanDaoConfig, this);
        this.emotionBeanDao = new EmotionBeanDao(this.emotionBeanDaoConfig, this);
        this.emotionPackInfoBeanDao = new EmotionPackInfoBeanDao(this.emotionPackInfoBeanDaoConfig, this);
        this.packEmoticonInfoBeanDao = new PackEmoticonInfoBeanDao(this.packEmoticonInfoBeanDaoConfig, this);
        this.packStickInfoBeanDao = new PackStickInfoBeanDao(this.packStickInfoBeanDaoConfig, this);
        this.tietuCollectionBeanDao = new TietuCollectionBeanDao(this.tietuCollectionBeanDaoConfig, this);
        this.tietuRecentBeanDao = new TietuRecentBeanDao(this.tietuRecentBeanDaoConfig, this);
        // Maps an entity class to its DAO for the base session's generic insert, update, delete
        // and load calls. For example, a TimestampedValue passed to the session is handled by
        // arPraiseBeanDao, and a StatusRecord by emojiSkinBeanDao. Each class is registered once
        // here.
        registerDao(AREmojiInfo.class, this.arEmojiInfoDao);
        registerDao(TimestampedValue.class, this.arPraiseBeanDao);
        registerDao(EmojiRecentBean.class, this.emojiRecentBeanDao);
        registerDao(StatusRecord.class, this.emojiSkinBeanDao);
        registerDao(EmoticonCollectionEntity.class, this.emoticonCollectionBeanDao);
        registerDao(EmoticonRecentBean.class, this.emoticonRecentBeanDao);
        registerDao(EmotionBean.class, this.emotionBeanDao);
        registerDao(RecordEntity.class, this.emotionPackInfoBeanDao);
        registerDao(TimedRangeRecord.class, this.packEmoticonInfoBeanDao);
        registerDao(ReportRecord.class, this.packStickInfoBeanDao);
        registerDao(TietuCollectionBean.class, this.tietuCollectionBeanDao);
        registerDao(TietuRecentBean.class, this.tietuRecentBeanDao);
        AppMethodBeat.o(138713);
    }

    /**
     * The getters return the same instances as the public fields and never create or replace a
     * DAO.
     */
    public AREmojiInfoDao getArEmojiInfoDao() {
        return this.arEmojiInfoDao;
    }

    public ARPraiseBeanDao getArPraiseBeanDao() {
        return this.arPraiseBeanDao;
    }

    public EmojiRecentBeanDao getEmojiRecentBeanDao() {
        return this.emojiRecentBeanDao;
    }

    public EmojiSkinBeanDao getEmojiSkinBeanDao() {
        return this.emojiSkinBeanDao;
    }

    public EmoticonCollectionBeanDao getEmoticonCollectionBeanDao() {
        return this.emoticonCollectionBeanDao;
    }

    public EmoticonRecentBeanDao getEmoticonRecentBeanDao() {
        return this.emoticonRecentBeanDao;
    }

    public EmotionBeanDao getEmotionBeanDao() {
        return this.emotionBeanDao;
    }

    public EmotionPackInfoBeanDao getEmotionPackInfoBeanDao() {
        return this.emotionPackInfoBeanDao;
    }

    public PackEmoticonInfoBeanDao getPackEmoticonInfoBeanDao() {
        return this.packEmoticonInfoBeanDao;
    }

    public PackStickInfoBeanDao getPackStickInfoBeanDao() {
        return this.packStickInfoBeanDao;
    }

    public TietuCollectionBeanDao getTietuCollectionBeanDao() {
        return this.tietuCollectionBeanDao;
    }

    public TietuRecentBeanDao getTietuRecentBeanDao() {
        return this.tietuRecentBeanDao;
    }
}
