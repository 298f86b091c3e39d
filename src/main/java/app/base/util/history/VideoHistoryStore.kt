package app.base.util.history

/**
 * Another name of the watch history store, LookHistoryStore.
 */
typealias VideoHistoryStore = app.base.module.store.LookHistoryStore
