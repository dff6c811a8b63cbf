/*
 * Reads and writes a TargetConfig per organisation id; a read may return null.
 */
package app.core

import ofd.first.businesshelper.utils.TargetConfig

interface TargetConfigRepository {

    fun getTargetConfig(orgId: Int): TargetConfig?

    fun setTargetConfig(orgId: Int, config: TargetConfig)
}
