package viewmodel

/**
 * A row of the billing transaction list: a date header or a transaction.
 */
interface ListItem
