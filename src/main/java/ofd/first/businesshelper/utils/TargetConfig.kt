/*
 * Holds a target switch and a revenue amount for one orgId; only orgId is fixed after creation.
 */
package ofd.first.businesshelper.utils

data class TargetConfig(
    val orgId: Int,
    var isTargetEnabled: Boolean,
    var targetRevenue: Long
)
