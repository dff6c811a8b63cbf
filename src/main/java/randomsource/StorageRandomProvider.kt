package randomsource

import java.util.Random

/**
 * Provides a per-thread [Random] instance kept in [Storage].
 */
class StorageRandomProvider : RandomProvider() {
    /**
     * One Storage per provider instance; every random() call reads from it.
     */
    private val storage: Storage = Storage()

    override fun random(): Random = storage.get()
}
