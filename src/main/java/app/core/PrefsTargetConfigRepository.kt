/*
 * Stores revenue target configs per organisation id as a JSON list in the target_config
 * preference, loaded into a map on construction. A single older target kept under separate
 * preference keys is read at start. On the first lookup that misses the map, it is copied to that
 * orgId and persisted, and its key is removed. While the user data provider reports active, reads
 * return a fixed default and writes are ignored.
 */
package app.core

import com.fasterxml.jackson.databind.ObjectMapper
import ofd.first.businesshelper.utils.TargetConfig

class PrefsTargetConfigRepository(
        private val appPreferences: AppPreferences,
        private val objectMapper: ObjectMapper,
        private val userDataProvider: MapLocationHolder
) : TargetConfigRepository {

    private var targetConfigs: MutableMap<Int, TargetConfig> =
            mutableMapOf()
    private var legacyTargetConfig: TargetConfig? = null

    init {
        // Only the presence of target_revenue triggers the carry-over; the enabled flag reads as
        // false when absent.
        if (appPreferences.preferences.contains("target_revenue")) {
            legacyTargetConfig = TargetConfig(0,
                    appPreferences.preferences.getBoolean("is_target_revenue_enabled", false),
                    appPreferences.preferences.getLong("target_revenue", 0) / 1)
        }

        // an unreadable saved config leaves the map empty
        val savedConfigs: List<TargetConfig>? = try {
            objectMapper.readValue(appPreferences.targetConfig,
                    objectMapper.typeFactory.constructCollectionType(List::class.java, TargetConfig::class.java))
        } catch (e: Throwable) {
            null
        }
        savedConfigs?.let {
            // If the saved list holds duplicate orgIds, the last one wins.
            targetConfigs = it.associateBy({ target -> target.orgId }, {target -> target}).toMutableMap()
        }
    }

    override fun getTargetConfig(orgId: Int): TargetConfig? {
        return if (!userDataProvider.active) {
            // A miss copies the unkeyed target to this orgId once, writes target_config and drops
            // its old key.
            targetConfigs[orgId] ?: legacyTargetConfig?.let {
                TargetConfig(orgId, it.isTargetEnabled, it.targetRevenue)
            }?.also {
                // Only target_revenue is removed; is_target_revenue_enabled remains but is no
                // longer read once that key is gone.
                appPreferences.preferences.edit().remove("target_revenue").apply()
                legacyTargetConfig = null
                // This runs inside the inactive branch, so setTargetConfig does persist the copy.
                setTargetConfig(orgId, it)
            }
        } else {
            defaultConfig
        }
    }

    override fun setTargetConfig(orgId: Int, config: TargetConfig) {
        if (!userDataProvider.active) {
            targetConfigs[orgId] = config
            // Every write serialises the whole map's values, rewriting all configs.
            appPreferences.targetConfig = objectMapper.writeValueAsString(targetConfigs.values)
        }
    }

    companion object {

        /**
         * Returned for every orgId while active: enabled, with a target of 6 500 000 and orgId 0.
         */
        private val defaultConfig =
                TargetConfig(0, true, 6_500_000L)
    }
}
