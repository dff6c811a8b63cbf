package ofd.first.businesshelper.rest.exception

/**
 * Исключение, которое генерируется в случае несовместимости версий API и клиента.
 */
class ApiObsoletedException : RuntimeException()
