package app.core.mvvm.database;

import app.base.module.store.LookHistoryStore;

/**
 * Another name of the watch history store: VideoHistoryDao.getInstance() is
 * LookHistoryStore.getInstance().
 */
public class VideoHistoryDao extends LookHistoryStore {
    private VideoHistoryDao() {
    }
}
