package app.rest

import ofd.first.businesshelper.rest.ekeyapi.EkeyApi

/**
 * Client of the QES partner's order form (EkeyApi on its own Retrofit).
 */
class EkeyRestController(@JvmField val service: EkeyApi)
