package app.base.util.database

/**
 * Another name of the collected-video store, FavoriteStore.
 */
typealias LocalDatabase = app.base.core.store.FavoriteStore
