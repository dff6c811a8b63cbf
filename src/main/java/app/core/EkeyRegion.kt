/*
 * An immutable value holding a region's ekeyCode, name and regionCode.
 */
package app.core

data class EkeyRegion(
    val ekeyCode: String,
    val name: String,
    val regionCode: String
)
