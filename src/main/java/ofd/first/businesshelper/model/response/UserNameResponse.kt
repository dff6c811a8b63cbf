/*
 * Wraps a single name string returned as a response.
 */
package ofd.first.businesshelper.model.response

data class UserNameResponse(
        val name: String
)
