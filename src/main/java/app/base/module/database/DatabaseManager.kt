package app.base.module.database

/**
 * Another name of the watch history store, LookHistoryStore.
 */
typealias DatabaseManager = app.base.module.store.LookHistoryStore
