package app.base.module.data

/**
 * Another name of the watch history store, LookHistoryStore.
 */
typealias HistoryManager = app.base.module.store.LookHistoryStore
